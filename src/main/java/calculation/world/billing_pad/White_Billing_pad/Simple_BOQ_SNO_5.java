/*
 * Turns an Android screen into a five-row bill of quantities, where each row's amount is its
 * quantity times its rate, and the screen shows a gross total and a net total after a percentage
 * discount. onCreate binds the views, stamps today's date, restores the header and item-name
 * fields from the default SharedPreferences, and wires one shared watcher to every quantity, rate
 * and discount input so that all totals are recomputed on each keystroke. A separate "PREFERENCE"
 * store keeps the time an interstitial was last requested, which throttles how often one loads.
 * The back and up actions show that interstitial if it has loaded and otherwise close the screen.
 * A menu action prints a snapshot of the laid-out bill.
 */
package calculation.world.billing_pad.White_Billing_pad;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.billing.menu.ads.InterstitialListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every view reference below is assigned in onCreate, so it stays null until setContentView has
 * run and the lookups are done.
 */
public class Simple_BOQ_SNO_5 extends AppCompatActivity {

    /**
     * Stays null unless the time check in onCreate passes, which is why every later use first
     * tests for null.
     */
    public InterstitialAd interstitialAd;
    /**
     * These eleven inputs are the only ones calcWatcher reads, and each of them triggers it when
     * edited.
     */
    public EditText quantity1,quantity2,quantity3,quantity4,quantity5,
            rate1,rate2,rate3,rate4,rate5,discount;
    public Spinner unit1,unit2,unit3,unit4,unit5;

    /**
     * Written only by calcWatcher, so until the first edit they show whatever the layout gives
     * them.
     */
    public TextView amount1, amount2, amount3, amount4, amount5,grossTotal,netTotal;
    /**
     * Header and item-description fields that survive between launches because each one mirrors
     * its text into a preference key.
     */
    public EditText companyName,companyNo,companyAddress,sin,part1,part2,part3,part4
            ,part5;
    public AdView bannerAd;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_boq_5);

        // The date has a two-digit day and month, then a four-digit year, joined by hyphens. It is
        // set once when the screen is created and is not refreshed afterwards.
        final SimpleDateFormat postFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        final String newDateStr = postFormat.format(Calendar.getInstance().getTime());
        final TextView t = findViewById(R.id.date1);
        t.setText(newDateStr);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title on a white bar, matching the white status bar set below.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light-status-bar flag turns the status icons dark, which keeps them visible once the
        // status bar is painted white on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // Load an interstitial only when enough time has passed since the last one
        final SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // If no timestamp is stored yet, the default acts as if the last ad was requested ad_time1
        // seconds ago. On a first launch an ad therefore loads only when ad_time1 is larger than
        // ad_time2.
        final long adTime = prefs.getLong("duration", System.currentTimeMillis() -
                TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // Both resource strings are parsed as whole seconds and converted to milliseconds. A
        // non-numeric value would throw here and stop onCreate.
        if (System.currentTimeMillis() - adTime > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The timestamp is saved before the load is even attempted, so reopening the screen
            // within ad_time2 seconds skips the interstitial whether or not this load succeeds.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            this.interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            // The listener gets this activity so that ad events can act on the screen. It is built
            // from the ad's own load-config builder, as the ad library requires.
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(this)).build());
        }
        // The banner is always created, unlike the interstitial. It is added to its container
        // before loading so that it has a place to render.
        this.bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(this.bannerAd);
        this.bannerAd.loadAd();

        // calcWatcher is a field initialised when the object is constructed, so it already exists
        // here even though it is declared at the end of the class.
        quantity1 = findViewById(R.id.q_1);
        quantity1.addTextChangedListener(calcWatcher);

        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(calcWatcher);

        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(calcWatcher);

        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(calcWatcher);

        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(calcWatcher);

        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(calcWatcher);

        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(calcWatcher);

        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(calcWatcher);

        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(calcWatcher);

        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(calcWatcher);

        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(calcWatcher);

        // Output views only. No watcher is attached to them, so writing to them cannot retrigger
        // the calculation.
        amount1 = findViewById(R.id.a_1);
        amount2 = findViewById(R.id.a_2);
        amount3 = findViewById(R.id.a_3);
        amount4 = findViewById(R.id.a_4);
        amount5 = findViewById(R.id.a_5);
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);

        final TextView netTotal2 = findViewById(R.id.net_total2);
        final TextView cashRemain = findViewById(R.id.cash_remain);
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        final EditText customName = findViewById(R.id.custom_name);
        sin = findViewById(R.id.sin);
        part1 = findViewById(R.id.p_1);
        part2 = findViewById(R.id.p_2);
        part3 = findViewById(R.id.p_3);
        part4 = findViewById(R.id.p_4);
        part5 = findViewById(R.id.p_5);
        unit1 = findViewById(R.id.u_1);
        // Each spinner gets its own list holding the same ten unit labels. The chosen unit is
        // display-only, because calcWatcher never reads the spinners.
        List<String> categories = new ArrayList<String>();
        categories.add("m³");
        categories.add("ft³");
        categories.add("cm³");
        categories.add("m²");
        categories.add("ft²");
        categories.add("cm²");
        categories.add("kg");
        categories.add("lb");
        categories.add("nos");
        categories.add("ton");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit1.setAdapter(dataAdapter1);

        unit2 = findViewById(R.id.u_2);
        List<String> categories2 = new ArrayList<String>();
        categories2.add("m³");
        categories2.add("ft³");
        categories2.add("cm³");
        categories2.add("m²");
        categories2.add("ft²");
        categories2.add("cm²");
        categories2.add("kg");
        categories2.add("lb");
        categories2.add("nos");
        categories2.add("ton");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit2.setAdapter(dataAdapter2);

        unit3 = findViewById(R.id.u_3);
        List<String> categories3 = new ArrayList<String>();
        categories3.add("m³");
        categories3.add("ft³");
        categories3.add("cm³");
        categories3.add("m²");
        categories3.add("ft²");
        categories3.add("cm²");
        categories3.add("kg");
        categories3.add("lb");
        categories3.add("nos");
        categories3.add("ton");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit3.setAdapter(dataAdapter3);

        unit4 = findViewById(R.id.u_4);
        List<String> categories4 = new ArrayList<String>();
        categories4.add("m³");
        categories4.add("ft³");
        categories4.add("cm³");
        categories4.add("m²");
        categories4.add("ft²");
        categories4.add("cm²");
        categories4.add("kg");
        categories4.add("lb");
        categories4.add("nos");
        categories4.add("ton");
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories4);
        dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit4.setAdapter(dataAdapter4);

        unit5 = findViewById(R.id.u_5);
        List<String> categories5 = new ArrayList<String>();
        categories5.add("m³");
        categories5.add("ft³");
        categories5.add("cm³");
        categories5.add("m²");
        categories5.add("ft²");
        categories5.add("cm²");
        categories5.add("kg");
        categories5.add("lb");
        categories5.add("nos");
        categories5.add("ton");
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories5);
        dataAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit5.setAdapter(dataAdapter5);

        // The saved text is restored before the watcher is attached. In the other order, setText
        // would fire afterTextChanged and write the same value straight back.
        final SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sin.setText(sinPrefs.getString("civilSapsin2", ""));
        sin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // apply() saves asynchronously on every keystroke, so the stored value always
                // tracks the last edit without blocking the UI thread.
                sinPrefs.edit().putString("civilSapsin2", s.toString()).apply();
            }
        });

        // Each item-name row follows the same restore-then-watch pattern under its own key. All of
        // these variables refer to the same default preference file.
        SharedPreferences part1Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        part1.setText(part1Prefs.getString("civilSap12", ""));
        part1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                part1Prefs.edit().putString("civilSap12", s.toString()).apply();
            }
        });
        SharedPreferences part2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        part2.setText(part2Prefs.getString("civilSap22", ""));
        part2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                part2Prefs.edit().putString("civilSap22", s.toString()).apply();
            }
        });
        SharedPreferences part3Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        part3.setText(part3Prefs.getString("civilSap32", ""));
        part3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                part3Prefs.edit().putString("civilSap32", s.toString()).apply();
            }
        });
        SharedPreferences part4Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        part4.setText(part4Prefs.getString("civilSap42", ""));
        part4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                part4Prefs.edit().putString("civilSap42", s.toString()).apply();
            }
        });
        SharedPreferences part5Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        part5.setText(part5Prefs.getString("civilSap52", ""));
        part5.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                part5Prefs.edit().putString("civilSap52", s.toString()).apply();
            }
        });
        // The company name, address and number fields use the same pattern with their own keys,
        // and an empty string is restored when nothing has been saved yet.
        SharedPreferences pref_p = PreferenceManager.getDefaultSharedPreferences(this);
        companyName.setText(pref_p.getString("civilSa2", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                pref_p.edit().putString("civilSa2", s.toString()).apply();
            }
        });
        final SharedPreferences pref_a = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(pref_a.getString("civilSav2", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                pref_a.edit().putString("civilSav2", s.toString()).apply();
            }
        });
        final SharedPreferences pref_n = PreferenceManager.getDefaultSharedPreferences(this);
        companyNo.setText(pref_n.getString("civilS2", ""));
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                pref_n.edit().putString("civilS2", s.toString()).apply();
            }
        });

        // This enables the toolbar's up arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The up arrow behaves like the back button: it shows a loaded interstitial, or else
        // closes. It does not return here, so control falls through to the checks below and then
        // to super.
        if (item.getItemId() == android.R.id.home) {
            if (this.interstitialAd != null && interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
            } else {
                super.finish();
            }
        }
        // This menu id prints the bill rather than deleting anything. It captures the container
        // with id layout, so only what is inside that view appears on the page.
        if (id == R.id.delete) {
            final View rootView = this.getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap is sized to the view's current on-screen width and height, so the
            // printout matches what is displayed, including any content scrolled out of view only
            // if the view itself is that large.
            final Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            rootView.draw(canvas);
            final PrintHelper printHelper = new PrintHelper(this);
            // FIT scales the whole image to fit inside the page while keeping its proportions, so
            // the bill is never cropped. The first argument is the job name shown by the print
            // system.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap("general_store_bill", bitmap);

            return true;
        }
        // Other ids, and the home case above, are handed to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When no ad is available, for example because it was throttled or is still loading, the
        // screen closes right away.
        if (this.interstitialAd != null && interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true makes the inflated menu, including the print item, visible in the
        // toolbar.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Both ad objects are released before the activity is torn down. The null checks cover the
        // interstitial that is skipped by the time throttle.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * One watcher shared by all eleven numeric inputs. Any edit recomputes every row and both
     * totals from scratch, so there is no running state to keep consistent.
     */
    public TextWatcher calcWatcher = new TextWatcher() {
        public void beforeTextChanged(final CharSequence cs, final int start, final int count, final int after) {
        }

        public void onTextChanged(final CharSequence cs, final int start, final int before, final int count) {
        }

        // Only afterTextChanged does any work, and it reads the fields' current text rather than
        // the Editable it is passed. That lets the same code serve every field.
        public void afterTextChanged(final Editable ed) {
            double q1 = 0.0;
            double q2 = 0.0;
            double q3 = 0.0;
            double q4 = 0.0;
            double q5 = 0.0;
            double q = 0.0;
            double r1 = 0.0;
            double r2 = 0.0;
            double r3 = 0.0;
            double r4 = 0.0;
            double r5 = 0.0;
            double dis = 0.0;
            // All parsing and output sit in one try block. If any field cannot be parsed, for
            // example a lone "-" or "." that becomes "0-" or "0.", the exception is swallowed and
            // every amount and total keeps its previous text.
            try {
                // Prefixing "0" turns an empty field into "0", which parses as 0.0, and leaves a
                // number's value unchanged. For example, "12.5" becomes "012.5", which is 12.5,
                // and ".5" becomes "0.5".
                q1 = Double.parseDouble("0" + quantity1.getText().toString());
                q2 = Double.parseDouble("0" + quantity2.getText().toString());
                q3 = Double.parseDouble("0" + quantity3.getText().toString());
                q4 = Double.parseDouble("0" + quantity4.getText().toString());
                q5 = Double.parseDouble("0" + quantity5.getText().toString());
                r1 = Double.parseDouble("0" + rate1.getText().toString());
                r2 = Double.parseDouble("0" + rate2.getText().toString());
                r3 = Double.parseDouble("0" + rate3.getText().toString());
                r4 = Double.parseDouble("0" + rate4.getText().toString());
                r5 = Double.parseDouble("0" + rate5.getText().toString());
                dis = Double.parseDouble("0" + discount.getText().toString());
                final DecimalFormat df = new DecimalFormat("#.##");

                double a1 = 0.0;
                double a2 = 0.0;
                double a3 = 0.0;
                double a4 = 0.0;
                double a5 = 0.0;
                double g = 0.0;
                double net = 0.0;

                // A row's amount is simply quantity times rate. A row with an empty quantity or
                // rate therefore contributes 0 to the gross total.
                a1 = q1 * r1;
                // "#,###.##" adds thousands separators and at most two decimals, dropping trailing
                // zeros. For example, 1234.5 shows as "1,234.5" and 0 shows as "0". The separator
                // and decimal mark follow the default locale.
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a1)));

                a2 = q2 * r2;
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a2)));

                a3 = q3 * r3;
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a3)));

                a4 = q4 * r4;
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a4)));

                a5 = q5 * r5;
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a5)));

                // The gross total is summed from the unrounded row amounts, so it can differ
                // slightly from adding up the rounded figures on screen.
                g = a1 + a2 + a3 + a4 + a5;
                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(g)));

                // The discount is a percentage off the gross total. For example, a gross of 2500
                // with a discount of 10 gives 2500 / 100 = 25, then 25 × 90 = 2250. A discount
                // above 100 makes the net total negative.
                net = g / 100;
                net = net * (100 - dis);
                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(net)));
            } catch (Exception ex) {
            }

        }
    };
}
