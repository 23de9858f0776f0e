/*
 * Resolves the launcher intent within the app's package and expects exactly one MAIN/LAUNCHER
 * match. It builds that activity with the same intent and checks that it is Billing_Pad, with a
 * visible toolbar, a support action bar and three tabs.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsHomeWithToolbarAndThreeTabs() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("calculation.world.billing_pad");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // More than one match would make the launcher ambiguous, and none would leave nothing to
        // start.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        // The class comes from the resolved manifest entry rather than being named in the test, so
        // the check follows whatever the manifest marks as the launcher.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(Billing_Pad.class, home.getClass());
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertNotNull(((AppCompatActivity) home).getSupportActionBar());
        TabLayout tabs = home.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
    }
}
