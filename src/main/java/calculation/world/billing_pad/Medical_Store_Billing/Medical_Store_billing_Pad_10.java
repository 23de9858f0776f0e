/*
 * An Android screen for a ten-row medical store bill. Each row takes a quantity and a rate, and
 * one shared TextWatcher recomputes every row amount, the gross total and a percentage-discounted
 * net total whenever any input changes. onCreate binds the views and restores the company, sin and
 * p1 to p10 text fields from default SharedPreferences, saving each one back on every edit;
 * quantities, rates and discount are not persisted here. It also loads a banner ad and, at most
 * once per configured interval, an interstitial ad that onOptionsItemSelected, onBackPressed and
 * onDestroy share: leaving the screen shows it if it has loaded and otherwise finishes. A menu
 * item draws the bill layout into a bitmap and hands it to the print framework.
 */
package calculation.world.billing_pad.Medical_Store_Billing;

import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.billing.menu.ads.InterstitialListener;
import app.billing.util.common.AppUtils;
import calculation.world.billing_pad.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every view field below is public and stays null until onCreate binds it, so calculationWatcher
 * reads them only after onCreate has run.
 */
public class Medical_Store_billing_Pad_10 extends AppCompatActivity {

    /**
     * Quantities and rates pair up by index: the amount for row N is quantityN times rateN.
     * discount is read as a percentage of the gross total.
     */
    public EditText rate1, quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10, rate2, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, discount;
    /**
     * Each of these fields is restored from, and saved to, default SharedPreferences under its own
     * key in onCreate.
     */
    public EditText sin, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10,companyName,companyAddress,companyNo;
    /**
     * These views only display results and are written by calculationWatcher: amountN shows row N,
     * grossTotal shows the sum of the ten amounts, and netTotal shows that sum after the discount.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10, grossTotal, netTotal;
    /**
     * The banner is kept in a field so that onDestroy can release it.
     */
    public AdView bannerAd;
    /**
     * The order matters: the views must be bound before the watchers that read them can fire, and
     * saved text is restored before each save listener is attached.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_billing_10_white);
        // This day-month-year pattern is passed to AppUtils.formatDate, which fills the date view.
        // The pattern uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());


        ((TextView) findViewById(R.id.date1)).setText(AppUtils.formatDate(sdf));


        ((TextView)findViewById(R.id.bill_name)).setText("Medical Store Bill ( BOQ )");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // LIGHT_STATUS_BAR switches the status bar icons to dark, so they stay visible on the
        // white status bar colour set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Interstitial throttling: the "duration" key holds the time, in milliseconds, at which an
        // interstitial was last requested.
        SharedPreferences interstial1 = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // If no time is stored, the default is ad_time1 seconds before now. On a first launch the
        // elapsed time therefore equals ad_time1, so whether that first visit loads an ad depends
        // on how the two resources compare. Long.parseLong throws if either resource is not a
        // whole number.
        long duration = interstial1.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        // An interstitial is requested only when more than ad_time2 seconds have passed since the
        // stored time.
        if (System.currentTimeMillis() - duration > TimeUnit.SECONDS.toMillis(Long.parseLong( getString(R.string.ad_time2)))) {
            // The current time is stored before loading starts, so the interval restarts even if
            // the load later fails.
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            // This is the only place interstitialAd is assigned. When throttled it stays null, and
            // the back and home handlers then finish straight away.
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialListener interstitialAdListener = new InterstitialListener(this);
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
        // The banner is created with a 50dp-high size and added to the banner_container layout
        // before its load is started.
        bannerAd = new AdView(this, getString(R.string.banner_unit1) , AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        Button calc = findViewById(R.id.calculate);
        quantity1 = findViewById(R.id.q_1);
        // A single shared watcher instance is attached to all ten quantities, all ten rates and
        // the discount field, so editing any one of them recomputes the whole bill.
        quantity1.addTextChangedListener(calculationWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(calculationWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(calculationWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(calculationWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(calculationWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(calculationWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(calculationWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(calculationWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(calculationWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(calculationWatcher);

        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(calculationWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(calculationWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(calculationWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(calculationWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(calculationWatcher);
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(calculationWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(calculationWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(calculationWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(calculationWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(calculationWatcher);


        // Discount changes also trigger a full recalculation, because netTotal depends on it.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(calculationWatcher);


        amount1 = findViewById(R.id.a_1);
        amount2 = findViewById(R.id.a_2);
        amount3 = findViewById(R.id.a_3);
        amount4 = findViewById(R.id.a_4);
        amount5 = findViewById(R.id.a_5);
        amount6 = findViewById(R.id.a_6);
        amount7 = findViewById(R.id.a_7);
        amount8 = findViewById(R.id.a_8);
        amount9 = findViewById(R.id.a_9);
        amount10 = findViewById(R.id.a_10);
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView payable = findViewById(R.id.net_total2);
        TextView cash = findViewById(R.id.cash_remain);
        companyAddress = findViewById(R.id.company_address);
        companyName =findViewById(R.id.company_name);
        companyNo =findViewById(R.id.company_no);

        sin = findViewById(R.id.sin);
        p1 = findViewById(R.id.p_1);
        p2 = findViewById(R.id.p_2);
        p3 = findViewById(R.id.p_3);
        p4 = findViewById(R.id.p_4);
        p5 = findViewById(R.id.p_5);
        p6 = findViewById(R.id.p_6);
        p7 = findViewById(R.id.p_7);
        p8 = findViewById(R.id.p_8);
        p9 = findViewById(R.id.p_9);
        p10 = findViewById(R.id.p_10);

        // Every getDefaultSharedPreferences call here reads the same default preferences file. The
        // fields are kept apart only by their distinct keys.
        final SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        // The saved text is set before the listener is attached, so restoring it does not trigger
        // a save. An absent key falls back to the default passed in.
        sin.setText(sinPrefs.getString("autoSapsin22", ""));
        sin.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // The preferences editor and this field's key go to AppUtils.saveText on each
                // change, so the stored value follows every edit.
                AppUtils.saveText(s,sinPrefs.edit(),"autoSapsin22");
            }
        });
        final SharedPreferences p1Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        // p1 to p10 follow the sin pattern, each with its own key, autoSap followed by the row
        // number and 22.
        p1.setText(p1Prefs.getString("autoSap122", ""));
        p1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p1Prefs.edit(),"autoSap122");
            }
        });
        final SharedPreferences p2Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p2.setText(p2Prefs.getString("autoSap222", ""));
        p2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p2Prefs.edit(),"autoSap222");
            }
        });
        final SharedPreferences p3Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p3.setText(p3Prefs.getString("autoSap322", ""));
        p3.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p3Prefs.edit(),"autoSap322");
            }
        });
        final SharedPreferences p4Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p4.setText(p4Prefs.getString("autoSap422", ""));
        p4.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p4Prefs.edit(),"autoSap422");
            }
        });
        final SharedPreferences p5Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p5.setText(p5Prefs.getString("autoSap522", ""));
        p5.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p5Prefs.edit(),"autoSap522");
            }
        });
        final SharedPreferences p6Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p6.setText(p6Prefs.getString("autoSap622", ""));
        p6.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p6Prefs.edit(),"autoSap622");
            }
        });
        final SharedPreferences p7Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p7.setText(p7Prefs.getString("autoSap722", ""));
        p7.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p7Prefs.edit(),"autoSap722");
            }
        });
        final SharedPreferences p8Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p8.setText(p8Prefs.getString("autoSap822", ""));
        p8.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p8Prefs.edit(),"autoSap822");
            }
        });
        final SharedPreferences p9Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p9.setText(p9Prefs.getString("autoSap922", ""));
        p9.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p9Prefs.edit(),"autoSap922");
            }
        });
        final SharedPreferences p10Prefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        p10.setText(p10Prefs.getString("autoSap1022", ""));
        p10.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,p10Prefs.edit(),"autoSap1022");
            }
        });
        final SharedPreferences companyNamePrefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        // The three company fields use the same restore-then-watch pattern, with keys autoSa22,
        // autoSav22 and autoS22.
        companyName.setText(companyNamePrefs.getString("autoSa22", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,companyNamePrefs.edit(),"autoSa22");
            }
        });
        final SharedPreferences companyAddressPrefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        companyAddress.setText(companyAddressPrefs.getString("autoSav22", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,companyAddressPrefs.edit(),"autoSav22");
            }
        });
        final SharedPreferences companyNoPrefs = PreferenceManager.getDefaultSharedPreferences(Medical_Store_billing_Pad_10.this);
        companyNo.setText(companyNoPrefs.getString("autoS22", ""));
        companyNo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s,companyNoPrefs.edit(),"autoS22");
            }
        });
        // getSupportActionBar can be null if no action bar is set. Enabling home-as-up shows the
        // back arrow, whose taps arrive as android.R.id.home in onOptionsItemSelected.
        if(getSupportActionBar() !=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * This field is shared by onCreate, which loads the ad, by the home and back handlers, which
     * show it, and by onDestroy, which releases it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) branch does not return, so control continues through the checks below and
        // ends in super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                // When the ad is shown, the activity is not finished on this path.
                interstitialAd.show();
            } else {
                super.finish();


            }
        }

        // The menu item with id delete prints the bill; it does not clear anything.
        if (id == R.id.delete) {
            {
                final View v = getWindow().getDecorView().findViewById(R.id.layout);
                // Bitmap.createBitmap needs a non-zero width and height, so this step relies on
                // the layout having been measured. At 4 bytes per pixel, a 1080 by 3000 view takes
                // about 13 MB.
                Bitmap bit = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bit);
                // draw renders the view as it currently looks on screen, including the latest
                // computed amounts.
                v.draw(canvas);
                PrintHelper printHelper = new PrintHelper(this);
                // SCALE_MODE_FIT shrinks the whole bitmap onto the page without cropping it.
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // "medical_store_bill" is the name the print job is given.
                printHelper.printBitmap("medical_store_bill",bit);
                return true;

            }
        }
        // Every item not handled above, including home, ends here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back follows the same rule as the toolbar's home button: show a loaded interstitial,
     * otherwise finish.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * The menu inflated here supplies the delete item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * This field initializer runs when the instance is constructed, before onCreate, so the
     * watcher is never null when it is attached.
     */
    public TextWatcher calculationWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        // Only afterTextChanged does any work. It reads every field, not just the one that
        // changed, and rewrites all twelve output views each time.
        public void afterTextChanged(Editable arg0) {
            // If any value fails to parse, the exception is caught silently, and every output view
            // keeps the text it had from the last successful pass.
            try {


                // The "0" prefix lets an empty field parse as 0 and turns ".5" into "0.5". "5"
                // becomes "05", which is still 5. A leading minus sign gives "0-3", which throws,
                // so negative values are not accepted.
                double q1 = Double.parseDouble("0" + quantity1.getText().toString());
                double q2 = Double.parseDouble("0" + quantity2.getText().toString());
                double q3 = Double.parseDouble("0" + quantity3.getText().toString());
                double q4 = Double.parseDouble("0" + quantity4.getText().toString());
                double q5 = Double.parseDouble("0" + quantity5.getText().toString());
                double q6 = Double.parseDouble("0" + quantity6.getText().toString());
                double q7 = Double.parseDouble("0" + quantity7.getText().toString());
                double q8 = Double.parseDouble("0" + quantity8.getText().toString());
                double q9 = Double.parseDouble("0" + quantity9.getText().toString());
                double q10 = Double.parseDouble("0" + quantity10.getText().toString());

                double R1 = Double.parseDouble("0" + rate1.getText().toString());
                double R2 = Double.parseDouble("0" + rate2.getText().toString());
                double R3 = Double.parseDouble("0" + rate3.getText().toString());
                double R4 = Double.parseDouble("0" + rate4.getText().toString());
                double R5 = Double.parseDouble("0" + rate5.getText().toString());
                double R6 = Double.parseDouble("0" + rate6.getText().toString());
                double R7 = Double.parseDouble("0" + rate7.getText().toString());
                double R8 = Double.parseDouble("0" + rate8.getText().toString());
                double R9 = Double.parseDouble("0" + rate9.getText().toString());
                double R10 = Double.parseDouble("0" + rate10.getText().toString());

                // The discount goes through the same prefix parse, so an empty discount field
                // means 0 percent.
                double dis = Double.parseDouble("0" + discount.getText().toString());
                DecimalFormat decimalFormat = new DecimalFormat("#.##");


                // Each amount is quantity times rate. For example, a quantity of 3 at a rate of
                // 12.5 gives 37.5.
                double A1 = q1 * R1;
                // "#,###.##" groups thousands and keeps at most two decimals. For example,
                // 1234.567 is shown as 1,234.57 and 37.5 as 37.5. The separator symbols come from
                // the default locale.
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A1)));
                double A2 = q2 * R2;
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A2)));
                double A3 = q3 * R3;
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A3)));
                double A4 = q4 * R4;
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A4)));
                double A5 = q5 * R5;
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A5)));
                double A6 = q6 * R6;
                amount6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A6)));
                double A7 = q7 * R7;
                amount7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A7)));
                double A8 = q8 * R8;
                amount8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A8)));
                double A9 = q9 * R9;
                amount9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A9)));
                double A10 = q10 * R10;
                amount10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(A10)));
                // The gross total adds all ten rows, and empty rows add 0.
                double total = A1 + A2 + A3 + A4 + A5 + A6 + A7 + A8 + A9 + A10;
                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total)));

                // discount is a percentage taken off the gross total
                double nett = 100 - dis;
                 // The net total is total / 100 * (100 - discount). A total of 250 with a discount
                 // of 10 gives 2.5 * 90 = 225. A discount of 100 gives 0, and a larger one gives a
                 // negative net.
                 double net = (total / 100) * nett;

                // netTotal is the only net output this watcher writes.
                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(net)));






            } catch (Exception e) {

            }


        }


    };

    /**
     * Both ad objects are released before super.onDestroy. Each is checked for null because the
     * interstitial exists only when onCreate was past its throttle interval.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }
}
