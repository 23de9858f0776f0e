/*
 * Checks rules shared by the bill screens, one per test. An unparsable entry leaves earlier totals
 * alone, and timer-driven screens stop calculating once destroyed. The print item sends a bitmap
 * of the laid-out bill to the print service, back and home finish a screen when no ad is loaded,
 * and a dismissed interstitial finishes its screen. The rate dialog stops appearing once its box
 * is ticked. The Config annotation swaps in a PrintManager shadow that records the print call
 * instead of printing.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.CheckBox;

import app.billing.menu.ads.InterstitialListener;
import calculation.world.billing_pad.Accountant_Bill.Simple_Accountant_Sno_10;
import calculation.world.billing_pad.Advance_Store.Advance_Store_Bill_10;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_10_white;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_15;
import calculation.world.billing_pad.White_Billing_pad.Simple_BOQ_SNO_5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The rules the bill screens rest on, beyond each screen's own totals. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RulesTest.RecordingPrintManager.class)
public class RulesTest {

    /** Records what reaches the system print service. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * These fields are static so the test can read what the screen passed, and they hold the
         * last call's values until the next print.
         */
        static String jobName;
        static PrintDocumentAdapter document;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobName = name;
            document = adapter;
            return null;
        }
    }

    @Test
    public void unparsableFieldLeavesTotalsAsTheyWere() {
        Advance_Store_Bill_10 screen = Screens.open(Advance_Store_Bill_10.class);
        Screens.type(screen, "q_1", "2");
        Screens.type(screen, "r_1", "50");
        // "5.0.1" cannot parse as a number, and the assertions show that a_1 and the gross keep
        // the 100 from the 2 x 50 typed before it.
        Screens.type(screen, "r_1", "5.0.1");
        assertEquals("100", Screens.shown(screen, "a_1"));
        assertEquals("100", Screens.shown(screen, "gross_total"));
    }

    @Test
    public void calculatingTimerStopsWhenItsScreenIsDestroyed() {
        for (Class<? extends Activity> screenClass : Arrays.asList(
                MainActivity.class, Advance_billing_Pad_10_white.class, Advance_billing_Pad_15.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
            Activity screen = controller.get();
            Screens.runFor(100);
            // With no rows typed, the timer's first runs show 0.
            assertEquals("0", Screens.shown(screen, "a_1"));

            // Typing after destroy would change a_1 if the timer still ran; 200 ms of looper time
            // gives it the chance, yet a_1 must stay 0.
            controller.pause().stop().destroy();
            Screens.type(screen, "q_1", "2");
            Screens.type(screen, "r_1", "50");
            Screens.runFor(200);
            assertEquals(screenClass.getSimpleName(), "0", Screens.shown(screen, "a_1"));
        }
    }

    @Test
    public void printItemHandsTheLaidOutBillToPrintHelper() {
        Simple_BOQ_SNO_5 screen = Screens.open(Simple_BOQ_SNO_5.class);
        View bill = screen.findViewById(R.id.layout);

        // On this screen the item with the delete id is the one that prints.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.delete)));

        assertEquals("general_store_bill", RecordingPrintManager.jobName);
        // The bitmap is read from the adapter's mBitmap field, and matching the bill layout's
        // width and height shows it is a capture of that view at its laid-out size.
        Bitmap printed = ReflectionHelpers.getField(RecordingPrintManager.document, "mBitmap");
        // Checking for a non-zero size first keeps two zero sizes from passing the comparison
        // below.
        assertTrue(bill.getWidth() > 0 && bill.getHeight() > 0);
        assertEquals(bill.getWidth(), printed.getWidth());
        assertEquals(bill.getHeight(), printed.getHeight());
    }

    @Test
    public void backAndHomeFinishTheScreenWhenNoAdIsLoaded() {
        Simple_BOQ_SNO_5 screen = Screens.open(Simple_BOQ_SNO_5.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        Simple_BOQ_SNO_5 other = Screens.open(Simple_BOQ_SNO_5.class);
        // The toolbar's home arrow arrives as android.R.id.home and must also finish the screen.
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }

    @Test
    public void dismissedInterstitialFinishesItsScreen() {
        Simple_BOQ_SNO_5 screen = Screens.open(Simple_BOQ_SNO_5.class);
        new InterstitialListener(screen).onInterstitialDismissed(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateDialogStopsShowingOnceItsBoxIsTicked() {
        Screens.open(Simple_Accountant_Sno_10.class);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // Pressing the negative button with the box unticked closes the dialog but leaves it due
        // on the next open.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.runFor(100);

        // reset clears the recorded dialog, so the next lookup sees only a dialog shown by the
        // following open.
        ShadowAlertDialog.reset();
        Screens.open(Simple_Accountant_Sno_10.class);
        rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("unticked: shown again", rate.isShowing());
        ((CheckBox) rate.findViewById(R.id.skip)).setChecked(true);
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.runFor(100);

        ShadowAlertDialog.reset();
        Screens.open(Simple_Accountant_Sno_10.class);
        // With the box ticked, opening the screen again shows no alert dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
