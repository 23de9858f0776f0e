package calculation.world.billing_pad;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import c.b.c.l;
import c.b.e.a.d_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.billing.menu.BillingPagerAdapter;

public class Billing_Pad extends l implements NavigationView.a {

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.n(android.view. Gravity.START)) {
            drawer.b(android.view. Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        AudienceNetworkAds.initialize(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        v(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000")); // Changes toolbar title color to black
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(c.h.c.a.a(this, R.color.white));

        final ViewPager2 viewPager2 = findViewById(R.id.viewPager);

        BillingPagerAdapter adapter = new BillingPagerAdapter(this);
        viewPager2.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tablayout);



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

        tabLayoutMediator.attach();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        c.b.c.c_2 toggle = new c.b.c.c_2(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.e(toggle.b.n(android.view.Gravity.START) ? 1 : 0);
         d_2 upArrow = toggle.c;
        int contentDescription = toggle.b.n(android.view.Gravity.START)
                ? toggle.e
                : toggle.d;
        if (!toggle.f && !toggle.a.d()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
                            + " is not visible. You may need to call"
                            + " actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.b(upArrow, contentDescription);
        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener((NavigationView.a) this);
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
}
