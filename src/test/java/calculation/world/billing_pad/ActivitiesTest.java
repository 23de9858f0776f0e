/*
 * Asks the package manager for every activity the manifest declares, loads each class by its
 * declared name and drives it through Robolectric's full create, start, resume and visible setup.
 * It then checks that the activity's window is on screen.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity the manifest declares opens with its layout and resources. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("calculation.world.billing_pad", PackageManager.GET_ACTIVITIES).activities;
        // The loop below passes on an empty array, so a floor on the count keeps a missing or
        // shrunk declaration list from passing unnoticed.
        assertTrue(declared.length >= 33);
        for (ActivityInfo info : declared) {
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            Activity opened = Robolectric.buildActivity(screen).setup().get();
            assertTrue(info.name, opened.getWindow().getDecorView().isShown());
        }
    }
}
