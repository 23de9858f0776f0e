package calculation.world.billing_pad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the app starts them, and types into and reads their views by id name. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        // An explicit intent, as the app's own starts use, so getIntent is never null in the
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int id(String name) {
        // This returns 0 when the package has no such id; has relies on that.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "calculation.world.billing_pad");
    }

    static boolean has(Activity screen, String name) {
        // An id can exist in resources yet be absent from this screen's layout.
        return id(name) != 0 && screen.findViewById(id(name)) != null;
    }

    /**
     * This throws if the view is absent or is not a TextView, such as a Spinner.
     */
    static void type(Activity screen, String name, String text) {
        ((TextView) screen.findViewById(id(name))).setText(text);
    }

    static String shown(Activity screen, String name) {
        return ((TextView) screen.findViewById(id(name))).getText().toString();
    }

    /** Runs the main looper for a bounded time: the white pads' timer restarts itself. */
    static void runFor(long millis) {
        // idleFor advances the clock and runs only tasks due within the window, so a
        // self-restarting timer fires a few times and then stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
