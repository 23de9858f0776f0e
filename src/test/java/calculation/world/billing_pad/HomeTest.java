/*
 * Drives a home screen built fresh before each test. menuPage switches the tile pager to a page
 * and returns that page fragment's view, click presses a view and returns whatever activity it
 * started, and settle advances the drawer's slide. Each test then checks one of these: the intent
 * a tile, drawer item or menu item started; a dialog's state; or the drawer and finishing state
 * after back.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import calculation.world.billing_pad.Advance_Accoutant_Bill.Advance_Accountant_Sno_10;
import calculation.world.billing_pad.Advance_Store.Advance_Store_Bill_5;
import calculation.world.billing_pad.Electrical_Bill.Simple_Electrical_Sno_15;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_10_white;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_15;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: its three tile menus, the Pro dialog, the drawer, sharing and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Billing_Pad home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(Billing_Pad.class).setup().get();
    }

    /**
     * The jump is instant, with no smooth scroll, and runFor lets the pager attach the page before
     * its fragment is looked up by the tag it gets, "f" followed by the position.
     */
    private View menuPage(int position) {
        ((ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        Screens.runFor(100);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page.getView();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped as drawing would step it. */
    private static void settle(DrawerLayout drawer) {
        // Forty frames of 16 ms give 640 ms of looper time, and each computeScroll moves the
        // drawer one step toward its settled position.
        for (int frame = 0; frame < 40; frame++) {
            Screens.runFor(16);
            drawer.computeScroll();
        }
    }

    private Intent click(View tile) {
        // performClick returns true only when a click listener ran, so a tile with no listener
        // fails here rather than later as a null intent.
        assertTrue(tile.performClick());
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void fiveRowMenuTileOpensItsScreen() {
        // Page 0 holds the five-row tiles, page 1 the ten-row ones and page 2 the fifteen-row
        // ones, as the three tile tests show.
        Intent started = click(menuPage(0).findViewById(R.id.advance_shop_store));
        assertEquals(Advance_Store_Bill_5.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void fifteenRowMenuTileOpensItsScreen() {
        Intent started = click(menuPage(2).findViewById(R.id.electrician));
        assertEquals(Simple_Electrical_Sno_15.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tenRowAdvanceAccountantTileOpensATotallingBill() {
        Intent started = click(menuPage(1).findViewById(R.id.advance_accountant));
        assertEquals(Advance_Accountant_Sno_10.class.getName(), started.getComponent().getClassName());

        // The bill is built with the very intent the tile started, so it opens as the tile would
        // open it.
        Advance_Accountant_Sno_10 bill = Robolectric.buildActivity(Advance_Accountant_Sno_10.class, started)
                .setup().get();
        assertEquals("Tax %", Screens.shown(bill, "des_text"));
        Screens.type(bill, "q_10", "2");
        Screens.type(bill, "r_10", "50");
        Screens.type(bill, "u_10", "18");
        Screens.type(bill, "discount", "10");
        Screens.type(bill, "cash_received", "100");
        // Row 10 with per-row tax: 2 x 50 = 100 plus 18 % gives 118, which is also the gross.
        // Taking 10 % off gives 106.2, and 106.2 − 100 cash leaves 6.2.
        assertEquals("118", Screens.shown(bill, "a_10"));
        assertEquals("118", Screens.shown(bill, "gross_total"));
        assertEquals("106.2", Screens.shown(bill, "net_total"));
        assertEquals("6.2", Screens.shown(bill, "cash_remain"));
    }

    @Test
    public void proTileDialogOpensStoreLinkAndCloses() {
        // The Pro tile shows a dialog instead of starting an activity, so click's returned intent
        // is ignored and the dialog is read from the shadow.
        click(menuPage(0).findViewById(R.id.pro_version));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Intent store = click(dialog.findViewById(R.id.pro));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=calculation.world.billing_pad_pro", store.getDataString());

        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_history, R.id.nav_tax_bill, R.id.nav_advance_10, R.id.nav_advance_15,
                R.id.nav_screenshot};
        Class<?>[] screens = {History.class, MainActivity.class, Advance_billing_Pad_10_white.class,
                Advance_billing_Pad_15.class, MainActivity2.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation puts the drawer fully open at once, so each item is chosen
            // from the same open state.
            drawer.openDrawer(Gravity.START, false);
            assertTrue(navigation.getMenu().performIdentifierAction(items[i], 0));
            // The drawer's closing slide has to be stepped before isDrawerOpen can report false.
            settle(drawer);
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void shareItemOffersTheAppTextThroughAChooser() {
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.shareapp)));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT extra, and that
        // intent's text must include the app's store details id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=calculation.world.billing_pad"));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, the first back only closes it; the second back, with the drawer
        // closed, finishes the home screen.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
