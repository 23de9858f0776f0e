/*
 * Hosts the app's home screen: a three-tab pager fed by BillingPagerAdapter, a white toolbar, and
 * a navigation drawer that opens the other billing screens. onCreate wires these up in a fixed
 * order: layout, ad SDK start-up, toolbar styling, pager adapter, tab titles, then the drawer
 * toggle and the drawer's item listener. No field holds the drawer. Each method that needs it
 * looks it up by id, so back presses and drawer picks act on the same layout view. The options
 * menu has one handled action, which shares a plain-text recommendation through a chooser.
 */
package calculation.world.billing_pad;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.billing.menu.BillingPagerAdapter;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_10_white;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_15;

public class Billing_Pad extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Back closes the drawer first if it is open. Only when the drawer is already closed does the
     * default behavior run, which leaves this screen.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(android.view.Gravity.START)) {
            drawer.closeDrawer(android.view.Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        // Starts the Audience Network SDK with this screen as context. It runs on every creation
        // of the screen, including recreation after a configuration change.
        AudienceNetworkAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000")); // Changes toolbar title color to black
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light status bar flag makes the status bar icons dark, so they stay visible against
        // the white status bar color set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        final ViewPager2 viewPager2 = findViewById(R.id.viewPager);

        BillingPagerAdapter adapter = new BillingPagerAdapter(this);
        viewPager2.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tablayout);



        // The mediator asks for a title by pager position. Positions past 2 get an empty title, so
        // a page added to the adapter without a matching case here shows as a blank tab.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Title of each tab by position
                switch (position) {
                    case 0:
                        tab.setText("Sales");
                        break;
                    case 1:
                        tab.setText("History");
                        break;

                    case 2:
                        tab.setText("Setting");
                        break;

                    default:
                        tab.setText("");
                        break;
                }
            }

        });

        // attach needs the adapter already set on the pager, which is why the adapter is set
        // above. It then builds one tab per adapter page and keeps tab selection and page swipes
        // in step.
        tabLayoutMediator.attach();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and uses the two strings as
        // accessibility descriptions for opening and closing. The toggle is registered as the
        // drawer's listener so the icon follows drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.syncState();
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        //noinspection SimplifiableIfStatement


        if (id == R.id.shareapp){

            // Builds a text share: the subject is the app name, and the body is a recommendation
            // followed by the store listing address. Returning true marks the item as handled, so
            // the default handling below is skipped.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String sAux = "Billing Pad";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, sAux);
            sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux+ "https://play.google.com/store/apps/details?id=calculation.world.billing_pad\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT,sAux);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
            return true;

        }



        return super.onOptionsItemSelected(item);
    }

    /**
     * Each drawer item maps to one screen, launched on top of this one. An id with no match
     * launches nothing, yet the drawer still closes and true is returned, which shows the item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_history) {
            startActivity(new Intent(this, History.class));
        } else if (id == R.id.nav_tax_bill) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == R.id.nav_advance_10) {
            startActivity(new Intent(this, Advance_billing_Pad_10_white.class));
        } else if (id == R.id.nav_advance_15) {
            startActivity(new Intent(this, Advance_billing_Pad_15.class));
        } else if (id == R.id.nav_screenshot) {
            startActivity(new Intent(this, MainActivity2.class));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(android.view.Gravity.START);
        return true;
    }
}
