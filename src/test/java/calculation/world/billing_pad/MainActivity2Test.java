package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void buttonSavesTheScreenPictureAndOffersItToShare() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity2 screen = Screens.open(MainActivity2.class);

        screen.findViewById(R.id.btnSS).performClick();

        File picture = new File(Environment.getExternalStorageDirectory() + "/myPic/mylove.jpg");
        assertTrue(picture.length() > 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(picture.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
