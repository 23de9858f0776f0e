/*
 * Presses the screen-picture button on MainActivity2 with external storage reported as mounted. It
 * checks that a JPEG lands at a fixed path under external storage and is offered through a share
 * chooser as a readable content URI whose name and size match the file. When a directory blocks
 * that path, nothing is shared.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * Both tests use this fixed path: the first reads the saved file back from it, and the second
     * blocks it.
     */
    private final File picture = new File(Environment.getExternalStorageDirectory() + "/myPic/mylove.jpg");

    @Test
    public void buttonSavesTheScreenPictureAndOffersItToShare() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity2 screen = Screens.open(MainActivity2.class);

        screen.findViewById(R.id.btnSS).performClick();

        byte[] saved = Files.readAllBytes(picture.toPath());
        assertTrue(saved.length > 2);
        // 0xFF followed by 0xD8 is the start marker that every JPEG file opens with.
        assertEquals("a JPEG, as its name and type say", (byte) 0xFF, saved[0]);
        assertEquals((byte) 0xD8, saved[1]);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The read grant lets the app picked in the chooser open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Querying the shared URI through the screen's content resolver shows that the provider
        // serves the saved file, since its display name and size must match what was written.
        try (Cursor shared = screen.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("mylove.jpg", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void pictureThatCannotBeWrittenIsNotShared() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A directory created at the picture's own path makes writing the file fail, and the
        // assertion confirms that the directory really was made.
        assertTrue(picture.mkdirs());
        MainActivity2 screen = Screens.open(MainActivity2.class);

        screen.findViewById(R.id.btnSS).performClick();

        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
