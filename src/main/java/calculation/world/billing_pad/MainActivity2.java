/*
 * Captures the view with id root as a bitmap when the button is pressed, saves its upper part as a
 * JPEG on external storage, and then offers the file to other apps. The save path runs only when
 * external storage is mounted. The share intent is sent only after the file is written and closed
 * without error. It carries a FileProvider content URI, and the chosen app is granted leave to
 * read it.
 */
package calculation.world.billing_pad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity2 extends AppCompatActivity {
    public Button screenshotButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        screenshotButton = findViewById(R.id.btnSS);
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View v) {
                Activity v1 = MainActivity2.this;
                View v2 = v1.getWindow().getDecorView().findViewById(R.id.root);
                v2.getRootView();
                // create bitmap screen capture
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // Every capture uses the same folder and file name. Opening the output stream
                    // truncates an existing file, so only the latest capture is kept.
                    File folder = new File(Environment.getExternalStorageDirectory() + "/myPic");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }


                    // The drawing cache gives a bitmap of the view as it is currently drawn.
                    // destroyDrawingCache releases it after the save attempt.
                    v2.setDrawingCacheEnabled(true);
                    v2.buildDrawingCache(true);
                    Bitmap bitmap = v2.getDrawingCache();
                    File mypath = new File(folder + "/mylove.jpg");
                    FileOutputStream fos = null;
                    boolean saved = false;
                    try {
                        mypath.createNewFile();
                        fos = new FileOutputStream(mypath);
                        // CROP A BIT FROM THE BOTTOM OF THE SCREEN
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                (int)(bitmap.getHeight()/1.2));
                        // The crop keeps height / 1.2 pixels from the top, about five sixths of
                        // the capture: a 1920-pixel-tall capture keeps rows 0 to 1599. JPEG
                        // quality is 100. If compress returns false, no toast is shown and nothing
                        // is shared.
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            Toast.makeText(v1.getApplicationContext(),
                                    "Image saved to your device Pictures "
                                            + "directory!", Toast.LENGTH_SHORT).show();
                            saved = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // A failed close also counts as a failed save, since the file may then
                            // be incomplete.
                            if (fos != null) fos.close();
                        } catch (Exception e) {
                            saved = false;
                        }
                    }
                    v2.destroyDrawingCache();
                    // A picture that could not be written is not offered to share.
                    if (!saved) return;


                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    // A content URI that the chosen app is given leave to read
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(v1,
                            getPackageName() + ".fileprovider", mypath));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share via"));
                }

            }

        });

    }
}
