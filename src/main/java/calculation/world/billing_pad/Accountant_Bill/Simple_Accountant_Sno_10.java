/*
 * Runs a ten-row accountant invoice screen. It computes each row's taxed amount and the gross and
 * discounted net totals on every keystroke, and lets the user print the form as a bitmap. onCreate
 * finds the views, attaches one shared watcher to the quantity, rate, tax and discount fields, and
 * restores company details, item names and the SIN text from default shared preferences, saving
 * each back as it changes. Interstitial and banner ads load at start, and a timestamp in a
 * separate preferences file throttles the interstitial. Each resume may show a rating dialog whose
 * opt-out flag lives in a third preferences file.
 */
package calculation.world.billing_pad.Accountant_Bill;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.billing.menu.ads.InterstitialListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import androidx.core.content.ContextCompat;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Invoice screen with ten item rows. Line amounts and totals recompute live as the user types.
 * Company details, item names and the SIN field persist across launches in default shared
 * preferences.
 */
public class Simple_Accountant_Sno_10 extends AppCompatActivity {

    /**
     * Output views for the ten row amounts. Only amountWatcher writes them, so they show whatever
     * the last successful recalculation produced.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10;
    /**
     * Created and loaded in every onCreate and destroyed in onDestroy.
     */
    public AdView bannerAd;
    /**
     * Stays null when the time throttle in onCreate skips loading. Every use below checks for null
     * first, so back and home then simply finish.
     */
    public InterstitialAd interstitialAd;

    /**
     * One watcher is shared by every quantity, rate, tax and discount input. Any change recomputes
     * all rows and both totals from scratch, so no field keeps running state between calls.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Reads every input at call time instead of using s, which is why one instance can serve
        // all fields.
        @Override
        public void afterTextChanged(Editable s) {
            // Any failure leaves every later amount and total showing its previous value, because
            // the catch below swallows it before the remaining setText calls. This covers
            // unparseable text and a view that is not yet assigned.
            try {
                // Prefixing "0" makes an empty field parse as 0 and turns ".5" into "0.5", while
                // "5" becomes "05", still 5. A leading minus becomes "0-3", which throws, so
                // negative input stops the update.
                double qu1 = Double.parseDouble("0" + quantity1.getText().toString());
                double qu2 = Double.parseDouble("0" + quantity2.getText().toString());
                double qu3 = Double.parseDouble("0" + quantity3.getText().toString());
                double qu4 = Double.parseDouble("0" + quantity4.getText().toString());
                double qu5 = Double.parseDouble("0" + quantity5.getText().toString());
                double qu6 = Double.parseDouble("0" + quantity6.getText().toString());
                double qu7 = Double.parseDouble("0" + quantity7.getText().toString());
                double qu8 = Double.parseDouble("0" + quantity8.getText().toString());
                double qu9 = Double.parseDouble("0" + quantity9.getText().toString());
                double qu10 = Double.parseDouble("0" + quantity10.getText().toString());

                // Rates follow the same "0" prefix rule, so an empty rate makes that row 0.
                double r1 = Double.parseDouble("0" + rate1.getText().toString());
                double r2 = Double.parseDouble("0" + rate2.getText().toString());
                double r3 = Double.parseDouble("0" + rate3.getText().toString());
                double r4 = Double.parseDouble("0" + rate4.getText().toString());
                double r5 = Double.parseDouble("0" + rate5.getText().toString());
                double r6 = Double.parseDouble("0" + rate6.getText().toString());
                double r7 = Double.parseDouble("0" + rate7.getText().toString());
                double r8 = Double.parseDouble("0" + rate8.getText().toString());
                double r9 = Double.parseDouble("0" + rate9.getText().toString());
                double r10 = Double.parseDouble("0" + rate10.getText().toString());

                // Tax percentages are read from TextViews here but parse the same way, so an empty
                // tax box means no tax on that row.
                double u1 = Double.parseDouble("0" + taxPercent1.getText().toString());
                double u2 = Double.parseDouble("0" + taxPercent2.getText().toString());
                double u3 = Double.parseDouble("0" + taxPercent3.getText().toString());
                double u4 = Double.parseDouble("0" + taxPercent4.getText().toString());
                double u5 = Double.parseDouble("0" + taxPercent5.getText().toString());
                double u6 = Double.parseDouble("0" + taxPercent6.getText().toString());
                double u7 = Double.parseDouble("0" + taxPercent7.getText().toString());
                double u8 = Double.parseDouble("0" + taxPercent8.getText().toString());
                double u9 = Double.parseDouble("0" + taxPercent9.getText().toString());
                double u10 = Double.parseDouble("0" + taxPercent10.getText().toString());
                // The discount is a percentage taken off the gross total and is parsed with the
                // same prefix rule.
                double ds = Double.parseDouble("0" + discount.getText().toString());
                DecimalFormat df = new DecimalFormat("#.##");
                // Groups thousands and keeps at most two decimals, so 1234.5 shows as 1,234.5 and
                // 3.456 is rounded to two places. Separators follow the default locale.
                DecimalFormat amountFormat = new DecimalFormat("#,###.##");


                // Row amount = quantity × rate × (100 + tax) / 100. Example: quantity 2, rate 50
                // and tax 10 give 2 × 50 / 100 × 110 = 110. A tax of 0 leaves quantity × rate
                // unchanged.
                double a1 = qu1 * r1 / 100 * (u1 + 100d);
                amount1.setText(Html.fromHtml(amountFormat.format(a1)));

                double a2 = qu2 * r2 / 100 * (u2 + 100d);
                amount2.setText(Html.fromHtml(amountFormat.format(a2)));

                double a3 = qu3 * r3 / 100 * (u3 + 100d);
                amount3.setText(Html.fromHtml(amountFormat.format(a3)));

                double a4 = qu4 * r4 / 100 * (u4 + 100d);
                amount4.setText(Html.fromHtml(amountFormat.format(a4)));

                double a5 = qu5 * r5 / 100 * (u5 + 100d);
                amount5.setText(Html.fromHtml(amountFormat.format(a5)));

                double a6 = qu6 * r6 / 100 * (u6 + 100d);
                amount6.setText(Html.fromHtml(amountFormat.format(a6)));

                double a7 = qu7 * r7 / 100 * (u7 + 100d);
                amount7.setText(Html.fromHtml(amountFormat.format(a7)));

                double a8 = qu8 * r8 / 100 * (u8 + 100d);
                amount8.setText(Html.fromHtml(amountFormat.format(a8)));

                double a9 = qu9 * r9 / 100 * (u9 + 100d);
                amount9.setText(Html.fromHtml(amountFormat.format(a9)));

                double a10 = qu10 * r10 / 100 * (u10 + 100d);
                amount10.setText(Html.fromHtml(amountFormat.format(a10)));

                // Gross sums the unrounded row values, so it can differ in the last digit from
                // adding the rounded row texts shown on screen.
                double total = a1 + a2 + a3 + a4 + a5 + a6 + a7 + a8 + a9 + a10;
                grossTotal.setText(Html.fromHtml(amountFormat.format(total)));

                // Net total = gross × (100 - discount) / 100. Example: gross 110 and discount 5
                // give 104.5. A discount of 0 gives net equal to gross.
                netTotal.setText(Html.fromHtml(amountFormat.format(((100d - ds) * (total / 100)))));
            } catch (Exception e) {
            }

        }

    };
    /**
     * Quantity, rate and discount feed amountWatcher. Item names, the company fields and sinNumber
     * are only persisted and never enter the calculation.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10,
            rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10,
            itemName1, itemName2, itemName3, itemName4, itemName5, itemName6, itemName7, itemName8, itemName9, itemName10,
            sinNumber,
            discount,
            companyName, companyAddress, companyNo;
    /**
     * Per-row tax percentages, watched like the quantity and rate inputs.
     */
    public TextView taxPercent1, taxPercent2, taxPercent3, taxPercent4, taxPercent5, taxPercent6, taxPercent7, taxPercent8, taxPercent9, taxPercent10;
    /**
     * Outputs of amountWatcher: gross is the sum of the rows, and net applies the discount to it.
     */
    public TextView netTotal, grossTotal;
    /**
     * Assigned on every onResume from a freshly inflated layout and read by the dialog's button
     * handlers to decide what to store.
     */
    public CheckBox skipCheckBox;

    /**
     * Order matters here. Views are found before listeners attach, and each saved text is restored
     * with setText before its saving watcher is added, so the restore itself does not write back
     * to preferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_electrical_10);

        // Today's date in day-month-year order with the device locale. It is set once at creation
        // and not refreshed afterwards.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = df.format(Calendar.getInstance().getTime());
        TextView t = findViewById(R.id.date1);
        t.setText(date);

        // These headings are overwritten in code so the column reads as tax and the title names
        // this bill.
        TextView tax = findViewById(R.id.des_text);
        tax.setText("Tax %");
        TextView receipt = findViewById(R.id.bill_name);
        receipt.setText("Bill of Accountant ( Invoice )");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title on a white toolbar. The light status bar flag makes the status icons dark so
        // they stay visible on the white status bar set next.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // The interstitial throttle lives in the "PREFERENCE" file under "duration", which holds
        // the time in milliseconds of the last interstitial request.
        SharedPreferences prefe = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // When nothing is stored, the default places the last request ad_time1 seconds in the
        // past. On first launch the check below therefore passes only when ad_time1 is larger than
        // ad_time2.
        long disableTill = prefe.getLong("duration", System.currentTimeMillis()
                - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // Loads a new interstitial only once more than ad_time2 seconds have passed since the
        // stored time. The stamp is written before loading, so a failed load still starts a new
        // waiting period.
        if (System.currentTimeMillis() > (disableTill + TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2))))) {
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();

            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));


            InterstitialListener interstitialAdListener = new InterstitialListener(this);


            // Loading is asynchronous. The listener receives the ad events, and isAdLoaded stays
            // false until loading completes.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }


        bannerAd = new AdView(Simple_Accountant_Sno_10.this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is attached to its container before loadAd, so it already has a parent to
        // render into when the ad arrives.
        adContainer.addView(bannerAd);


        bannerAd.loadAd();

        //button calculate
        Button calculate = findViewById(R.id.calculate);

        //quantity
        quantity1 = findViewById(R.id.q_1);
        // The same watcher instance goes on every quantity, rate, discount and tax field, and each
        // edit in any of them triggers a full recalculation.
        quantity1.addTextChangedListener(amountWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(amountWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(amountWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(amountWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(amountWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(amountWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(amountWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(amountWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(amountWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(amountWatcher);

        //rate
        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(amountWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(amountWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(amountWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(amountWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(amountWatcher);
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(amountWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(amountWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(amountWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(amountWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(amountWatcher);

        // discount
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(amountWatcher);

        //taxPercent
        taxPercent1 = findViewById(R.id.u_1);
        taxPercent1.addTextChangedListener(amountWatcher);
        taxPercent2 = findViewById(R.id.u_2);
        taxPercent2.addTextChangedListener(amountWatcher);
        taxPercent3 = findViewById(R.id.u_3);
        taxPercent3.addTextChangedListener(amountWatcher);
        taxPercent4 = findViewById(R.id.u_4);
        taxPercent4.addTextChangedListener(amountWatcher);
        taxPercent5 = findViewById(R.id.u_5);
        taxPercent5.addTextChangedListener(amountWatcher);
        taxPercent6 = findViewById(R.id.u_6);
        taxPercent6.addTextChangedListener(amountWatcher);
        taxPercent7 = findViewById(R.id.u_7);
        taxPercent7.addTextChangedListener(amountWatcher);
        taxPercent8 = findViewById(R.id.u_8);
        taxPercent8.addTextChangedListener(amountWatcher);
        taxPercent9 = findViewById(R.id.u_9);
        taxPercent9.addTextChangedListener(amountWatcher);
        taxPercent10 = findViewById(R.id.u_10);
        taxPercent10.addTextChangedListener(amountWatcher);

        //find amount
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

        // Gross and net are found after the input watchers are attached. No input text is set in
        // onCreate, so the watcher does not run before these assignments.
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView netTotal2 = findViewById(R.id.net_total2);
        TextView cashRemain = findViewById(R.id.cash_remain);
        // find company name
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);


        sinNumber = findViewById(R.id.sin);

        //find item names
        itemName1 = findViewById(R.id.p_1);
        itemName2 = findViewById(R.id.p_2);
        itemName3 = findViewById(R.id.p_3);
        itemName4 = findViewById(R.id.p_4);
        itemName5 = findViewById(R.id.p_5);
        itemName6 = findViewById(R.id.p_6);
        itemName7 = findViewById(R.id.p_7);
        itemName8 = findViewById(R.id.p_8);
        itemName9 = findViewById(R.id.p_9);
        itemName10 = findViewById(R.id.p_10);

        /* company number */
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        // The company number is restored from default shared preferences under "account2S22" and
        // is empty when never saved. The watcher then saves every edit.
        String value = sp.getString("account2S22", "");
        companyNo.setText(value);
        companyNo.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full current text with apply on each keystroke. apply writes
                // asynchronously, and the saved value follows the last edit.
                sp.edit().putString("account2S22", s.toString()).apply();
            }
        });

        /* Company Address */
        SharedPreferences addressPrefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        // The address uses the same pattern under "account2Sav22". All these lookups return the
        // same default preferences file, so each field's key must stay distinct.
        value = addressPrefs.getString("account2Sav22", "");
        companyAddress.setText(value);
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addressPrefs.edit().putString("account2Sav22", s.toString()).apply();
            }
        });

        /* Company Name */
        SharedPreferences namePrefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = namePrefs.getString("account2Sa22", "");
        companyName.setText(value);
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                namePrefs.edit().putString("account2Sa22", s.toString()).apply();
            }
        });

        /* item name 10 */
        SharedPreferences itemName10Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        // Item names are restored from row 10 down to row 1, each under its own key. The order has
        // no effect because the rows are independent.
        value = itemName10Prefs.getString("account2Sap1022", "");
        itemName10.setText(value);
        itemName10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName10Prefs.edit().putString("account2Sap1022", s.toString()).apply();
            }
        });

        /* item name 9 */
        SharedPreferences itemName9Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName9Prefs.getString("account2Sap922", "");
        itemName9.setText(value);
        itemName9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName9Prefs.edit().putString("account2Sap922", s.toString()).apply();
            }
        });

        /* item name 8 */
        SharedPreferences itemName8Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName8Prefs.getString("account2Sap822", "");
        itemName8.setText(value);
        itemName8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName8Prefs.edit().putString("account2Sap822", s.toString()).apply();
            }
        });

        /* item name 7 */
        SharedPreferences itemName7Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName7Prefs.getString("account2Sap722", "");
        itemName7.setText(value);
        itemName7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName7Prefs.edit().putString("account2Sap722", s.toString()).apply();
            }
        });

        /* item name 6 */
        SharedPreferences itemName6Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName6Prefs.getString("account2Sap622", "");
        itemName6.setText(value);
        itemName6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName6Prefs.edit().putString("account2Sap622", s.toString()).apply();
            }
        });

        /* item name 5 */
        SharedPreferences itemName5Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName5Prefs.getString("account2Sap522", "");
        itemName5.setText(value);
        itemName5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName5Prefs.edit().putString("account2Sap522", s.toString()).apply();
            }
        });

        /* item name 4 */
        SharedPreferences itemName4Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName4Prefs.getString("account2Sap422", "");
        itemName4.setText(value);
        itemName4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName4Prefs.edit().putString("account2Sap422", s.toString()).apply();
            }
        });

        /* item name 3 */
        SharedPreferences itemName3Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName3Prefs.getString("account2Sap322", "");
        itemName3.setText(value);
        itemName3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName3Prefs.edit().putString("account2Sap322", s.toString()).apply();
            }
        });

        /* item name 2 */
        SharedPreferences itemName2Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName2Prefs.getString("account2Sap222", "");
        itemName2.setText(value);
        itemName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName2Prefs.edit().putString("account2Sap222", s.toString()).apply();
            }
        });

        /* item name 1 */
        SharedPreferences itemName1Prefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        value = itemName1Prefs.getString("account2Sap122", "");
        itemName1.setText(value);
        itemName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemName1Prefs.edit().putString("account2Sap122", s.toString()).apply();
            }
        });

        /* SIN Number */
        SharedPreferences sinPrefs = PreferenceManager
                .getDefaultSharedPreferences(Simple_Accountant_Sno_10.this);
        // The SIN field follows the same restore-then-watch pattern as the item names, under its
        // own key.
        value = sinPrefs.getString("account2Sapsin22", "");
        sinNumber.setText(value);
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sinPrefs.edit().putString("account2Sapsin22", s.toString()).apply();
            }
        });
        // Shows the up arrow. Its click reaches onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    /**
     * Inflates the options menu, which includes the delete item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home shows a loaded interstitial instead of finishing, and otherwise finishes the
        // activity. Either way control continues to the checks below and ends in the superclass
        // call.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {


                interstitialAd.show();


            } else {
                // Reached when the throttle created no interstitial or it has not finished
                // loading.
                super.finish();
            }
        }


        // The delete item prints the form: it renders the view with id layout into a bitmap and
        // sends it to the system print dialog.
        if (id == R.id.delete) {
            View u = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap takes the view's current width and height, and draw paints the view and
            // its children into it. The print therefore shows the form as laid out at that moment,
            // including the computed amounts.
            Bitmap bitmap = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            u.draw(canvas);


            PrintHelper printHelper = new PrintHelper(this);
            // Fit mode scales the whole image to fit inside the printable page while keeping its
            // aspect ratio.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // "accountant_bill" is the job name passed to the print framework.
            printHelper.printBitmap("accountant_bill", bitmap);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back follows the same rule as home: it shows a loaded interstitial, or finishes when there
     * is none or it has not finished loading.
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
     * Releases both ads before the superclass teardown. The null checks cover the throttled case,
     * where no interstitial was created.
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

    /**
     * Runs on every resume, not only the first, so the rating dialog reappears each time the user
     * returns to this screen until the stored flag says "checked".
     */
    @Override
    public void onResume() {
        super.onResume();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so it closes only through its two buttons, and each button
        // writes skipMessage.
        alertDialogBuilder.setCancelable(false);

        View checkboxLayout = LayoutInflater.from(this).inflate(R.layout.checkbox, null);
        // The opt-out state lives in "MyPrefsFile1" under "skipMessage". Any value other than the
        // exact text "checked", including the default for a missing key, shows the dialog.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);

        String skipMessage = settings.getString("skipMessage", "NOT checked");

        // Inflated fresh each time with a null parent, so the checkbox starts in the state the
        // layout declares, not the last saved state.
        skipCheckBox = checkboxLayout.findViewById(R.id.skip);

        alertDialogBuilder.setView(checkboxLayout);

        alertDialogBuilder.setTitle(Html.fromHtml("<font color='#FDFDFD'>" + " Rate this app!"));

        alertDialogBuilder
                .setMessage(
                        Html.fromHtml(
                                "<font color='#FDFDFD'>If you enjoy or like this application, would you mind a moment to rate? It won't take more then a minute. Thanks advance for your support!"));

        // Rating opens the store page and also records the opt-out flag.
        alertDialogBuilder.setPositiveButton((Html.fromHtml("<font color='#ffffff'>Rate it now")),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String skipMessage;

                        // An already ticked box is stored as "checked". Otherwise performClick
                        // toggles the box and runs any click listener, and the state after that
                        // click decides the stored value.
                        if (skipCheckBox.isChecked()) {

                            skipMessage = "checked";

                        } else {
                            // rating ticks the skip box so the prompt is not shown again
                            skipCheckBox.performClick();

                            if (skipCheckBox.isChecked()) {

                                skipMessage = "checked";

                            } else {
                                skipMessage = "NOT checked";

                            }

                        }

                        // The market scheme opens the store app. When no activity handles it,
                        // startActivity throws ActivityNotFoundException and the web store page
                        // opens instead.
                        try {
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse("market://details?id=" + getPackageName()));

                            startActivity(viewIntent);
                        } catch (ActivityNotFoundException anfe) {

                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(
                                                    "https://play.google.com/store/apps/details?id="
                                                            + getPackageName()));

                            startActivity(viewIntent);

                        }

                        // commit writes to disk before returning, so the next onResume reads the
                        // new flag.
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);

                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("skipMessage", skipMessage);
                        editor.commit();

                    }
                });
        // Cancel stores the box as the user left it. Ticking it and cancelling stops future
        // prompts, while cancelling with it unticked keeps them coming.
        alertDialogBuilder.setNegativeButton(Html.fromHtml("<font color='#FDFDFD'>Cancel"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String skipMessage;

                        if (skipCheckBox.isChecked())
                            skipMessage = "checked";
                        else
                            skipMessage = "NOT checked";


                        SharedPreferences settings = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("skipMessage", skipMessage);
                        editor.commit();

                    }
                });
        // The flag read at the start of this method decides whether the dialog shows. A value
        // saved by the buttons takes effect on the next resume.
        if (!skipMessage.equals("checked")) {
            alertDialogBuilder.show();
        }
        super.onResume();

    }
}
