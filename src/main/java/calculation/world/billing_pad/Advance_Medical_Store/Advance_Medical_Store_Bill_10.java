/*
 * Builds a ten-row bill screen whose amounts and totals are recomputed on every edit. One shared
 * watcher, amountWatcher, is attached to every quantity, rate, discount, sales tax and
 * cash-received field; it re-reads all of them and rewrites every amount and total view. The
 * company header fields, SIN field and item-name fields are filled from the default shared
 * preferences in onCreate, and each has its own watcher that saves every change under a fixed key;
 * quantities and rates are not saved. A timestamp in a separate "PREFERENCE" file limits how often
 * an interstitial ad is loaded, and the back and up actions show that ad when it is ready instead
 * of finishing. An options item draws the bill layout to a bitmap and hands it to the print
 * framework, and onDestroy releases both ads.
 */
package calculation.world.billing_pad.Advance_Medical_Store;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import app.billing.menu.ads.InterstitialListener;

import app.billing.util.common.AppUtils;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A ten-line bill form. Each row's amount is quantity times rate, and totals apply a percentage
 * discount and sales tax. The company header and item fields are kept in preferences across
 * launches.
 */
public class Advance_Medical_Store_Bill_10 extends AppCompatActivity {

    /**
     * Percentage read by amountWatcher and applied to the gross total, not to the discounted
     * total.
     */
    public EditText salesTax;
    public EditText companyName;
    public EditText companyAddress;
    public EditText companyPhone;
    /**
     * Restored from and saved to the default preferences under "adv2Sapsin22"; it plays no part in
     * the totals.
     */
    public EditText sinNumber;

    /**
     * Created and loaded on every onCreate, independent of the interstitial timing check.
     */
    public com.facebook.ads.AdView bannerAd;
    /**
     * Stays null unless the timing check in onCreate loads one, so every use checks for null
     * first.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Item names are only restored and saved, each under its own preference key; amountWatcher
     * never reads them.
     */
    public EditText itemName1;
    public EditText itemName2;
    public EditText itemName3;
    public EditText itemName4;
    public EditText itemName5;
    public EditText itemName6;
    public EditText itemName7;
    public EditText itemName8;
    public EditText itemName9;
    public EditText itemName10;

    /**
     * Quantity for each row; row n's amount is quantityN times rateN.
     */
    public EditText quantity1;
    public EditText quantity2;
    public EditText quantity3;
    public EditText quantity4;
    public EditText quantity5;
    public EditText quantity6;
    public EditText quantity7;
    public EditText quantity8;
    public EditText quantity9;
    public EditText quantity10;

    public EditText rate1;
    public EditText rate2;
    public EditText rate3;
    public EditText rate4;
    public EditText rate5;
    public EditText rate6;
    public EditText rate7;
    public EditText rate8;
    public EditText rate9;
    public EditText rate10;

    /**
     * Output views written only by amountWatcher.
     */
    public TextView amount1;
    public TextView amount2;
    public TextView amount3;
    public TextView amount4;
    public TextView amount5;
    public TextView amount6;
    public TextView amount7;
    public TextView amount8;
    public TextView amount9;
    public TextView amount10;

    /**
     * Percentage taken off the gross total to give the net total.
     */
    public EditText discount;
    public TextView grossTotal;

    public TextView netTotal;
    /**
     * Bound to the view with id net_total2; it shows the net total plus sales tax.
     */
    public TextView grandTotal;
    public EditText cashReceived;
    /**
     * Shows grand total minus cash received, so overpayment appears as a negative number.
     */
    public TextView cashRemain;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Every id looked up below must exist in this layout; a missing one makes findViewById
        // return null and the following addTextChangedListener call throws.
        setContentView(R.layout.advance_store_bill_10);


        // Day-month-year pattern in the device's default locale; AppUtils.formatDate receives it
        // and its result goes into the date1 view.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        String formattedDate = AppUtils.formatDate(dateFormat);

        ((TextView) findViewById(R.id.date1)).setText(formattedDate);
        ((TextView) findViewById(R.id.bill_name)).setText("Medical Store Bill ( Invoice )");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title text on a white toolbar, matching the white status bar set below.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // The light-status-bar flag draws dark status icons so they stay visible on the white
        // status bar set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // When no timestamp has been stored yet, the default is now minus ad_time1 seconds, so on
        // first launch the elapsed time below equals ad_time1 seconds, and whether an ad loads
        // then depends on ad_time1 versus ad_time2. Both strings must parse as longs or
        // Long.parseLong throws.
        long save = sharedPreferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        // An interstitial is loaded only when more than ad_time2 seconds have passed since the
        // stored timestamp. The timestamp is reset as soon as loading starts, whether or not the
        // ad is later shown.
        if ((System.currentTimeMillis() - save) > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new com.facebook.ads.InterstitialAd(Advance_Medical_Store_Bill_10.this, getString(R.string.inters1));
            InterstitialListener interListener = new InterstitialListener(Advance_Medical_Store_Bill_10.this);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interListener).build());
        }

        // The banner is added to banner_container and loaded on every launch.
        bannerAd = new com.facebook.ads.AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        Button mCalculateButton = findViewById(R.id.calculate);

        // All twenty quantity and rate fields share amountWatcher, so editing any one of them
        // recomputes the whole bill.
        quantity1 = findViewById(R.id.q_1);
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

        // Discount, sales tax and cash received use the same watcher, so a change to any of them
        // also refreshes every total.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(amountWatcher);

        salesTax = findViewById(R.id.sales_tex);
        salesTax.addTextChangedListener(amountWatcher);

        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(amountWatcher);

        // Amount and total views are outputs only; no watcher is attached to them.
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
        grandTotal = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);

        // ADDRESS
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);

        companyPhone = findViewById(R.id.company_no);
        sinNumber = findViewById(R.id.sin);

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

        // SharedPreferences
        final SharedPreferences sharedPreferences1C = PreferenceManager.getDefaultSharedPreferences(this);

        // The stored text is set before the watcher is attached, so restoring it does not trigger
        // a save back.
        sinNumber.setText(sharedPreferences1C.getString("adv2Sapsin22", ""));

        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, so the preference follows the field keystroke by
                // keystroke.
                AppUtils.saveText(s, sharedPreferences1C.edit(), "adv2Sapsin22");
            }
        });

        // Sharedpreference

        final SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(this);

        // Same restore-then-watch order as the SIN field; rows 1 to 10 use the keys "adv2Sap122"
        // through "adv2Sap1022".
        itemName1.setText(sharedPreferences1.getString("adv2Sap122", ""));

        itemName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences1.edit(), "adv2Sap122");
            }
        });

        // Each field fetches the default preferences again; all of them read and write that one
        // default file, separate from the "PREFERENCE" file used for ad timing.
        final SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName2.setText(sharedPreferences2.getString("adv2Sap222", ""));

        itemName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences2.edit(), "adv2Sap222");
            }
        });

        final SharedPreferences sharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName3.setText(sharedPreferences3.getString("adv2Sap322", ""));

        itemName3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences3.edit(), "adv2Sap322");
            }
        });

        final SharedPreferences sharedPreferences4 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName4.setText(sharedPreferences4.getString("adv2Sap422", ""));

        itemName4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences4.edit(), "adv2Sap422");
            }
        });

        final SharedPreferences sharedPreferences5 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName5.setText(sharedPreferences5.getString("adv2Sap522", ""));

        itemName5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences5.edit(), "adv2Sap522");
            }
        });

        final SharedPreferences sharedPreferences6 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName6.setText(sharedPreferences6.getString("adv2Sap622", ""));

        itemName6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences6.edit(), "adv2Sap622");
            }
        });

        final SharedPreferences sharedPreferences7 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName7.setText(sharedPreferences7.getString("adv2Sap722", ""));

        itemName7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences7.edit(), "adv2Sap722");
            }
        });

        final SharedPreferences sharedPreferences8 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName8.setText(sharedPreferences8.getString("adv2Sap822", ""));

        itemName8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences8.edit(), "adv2Sap822");
            }
        });

        final SharedPreferences sharedPreferences9 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName9.setText(sharedPreferences9.getString("adv2Sap922", ""));

        itemName9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences9.edit(), "adv2Sap922");
            }
        });

        final SharedPreferences sharedPreferences10 = PreferenceManager.getDefaultSharedPreferences(this);

        itemName10.setText(sharedPreferences10.getString("adv2Sap1022", ""));

        itemName10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences10.edit(), "adv2Sap1022");
            }
        });

        // Company name, address and phone follow the same pattern under "adv2Sa22", "adv2Sav22"
        // and "adv2S22".
        final SharedPreferences companyNamePreferences = PreferenceManager.getDefaultSharedPreferences(this);

        companyName.setText(companyNamePreferences.getString("adv2Sa22", ""));

        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, companyNamePreferences.edit(), "adv2Sa22");
            }
        });

        final SharedPreferences sharedPreferences2312 = PreferenceManager.getDefaultSharedPreferences(this);

        companyAddress.setText(sharedPreferences2312.getString("adv2Sav22", ""));

        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences2312.edit(), "adv2Sav22");
            }
        });

        final SharedPreferences sharedPreferences343 = PreferenceManager.getDefaultSharedPreferences(this);

        companyPhone.setText(sharedPreferences343.getString("adv2S22", ""));

        companyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                AppUtils.saveText(s, sharedPreferences343.edit(), "adv2S22");
            }
        });

        // Enables the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * A field initializer runs when the activity object is constructed, before onCreate, so this
     * reference is already non-null when onCreate attaches it to the input fields.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        // Recomputes everything from the current text of all 23 watched fields rather than from
        // the one field that changed.
        public void afterTextChanged(Editable arg0) {

            // All parsing happens before any view is written, so one unparseable field aborts the
            // pass and leaves every amount and total showing its previous value.
            try {
                // Prefixing "0" turns an empty field into "0" (value 0) and leaves ordinary input
                // unchanged: "5" becomes "05" = 5 and ".5" becomes "0.5" = 0.5. A leading minus
                // gives "0-3", which throws NumberFormatException, so negative input leaves the
                // display unchanged.
                double Number1 = Double.parseDouble("0" + quantity1.getText().toString());
                double Number2 = Double.parseDouble("0" + quantity2.getText().toString());
                double Number3 = Double.parseDouble("0" + quantity3.getText().toString());
                double Number4 = Double.parseDouble("0" + quantity4.getText().toString());
                double Number5 = Double.parseDouble("0" + quantity5.getText().toString());
                double Number6 = Double.parseDouble("0" + quantity6.getText().toString());
                double Number7 = Double.parseDouble("0" + quantity7.getText().toString());
                double Number8 = Double.parseDouble("0" + quantity8.getText().toString());
                double Number9 = Double.parseDouble("0" + quantity9.getText().toString());
                double Number10 = Double.parseDouble("0" + quantity10.getText().toString());

                double Numberr1 = Double.parseDouble("0" + rate1.getText().toString());
                double Numberr2 = Double.parseDouble("0" + rate2.getText().toString());
                double Numberr3 = Double.parseDouble("0" + rate3.getText().toString());
                double Numberr4 = Double.parseDouble("0" + rate4.getText().toString());
                double Numberr5 = Double.parseDouble("0" + rate5.getText().toString());
                double Numberr6 = Double.parseDouble("0" + rate6.getText().toString());
                double Numberr7 = Double.parseDouble("0" + rate7.getText().toString());
                double Numberr8 = Double.parseDouble("0" + rate8.getText().toString());
                double Numberr9 = Double.parseDouble("0" + rate9.getText().toString());
                double Numberr10 = Double.parseDouble("0" + rate10.getText().toString());

                // Discount and sales tax are percentages, and cash received is an absolute amount.
                double disNumber = Double.parseDouble("0" + discount.getText().toString());
                double salesTax2 = Double.parseDouble("0" + salesTax.getText().toString());
                double fr = Double.parseDouble("0" + cashReceived.getText().toString());

                DecimalFormat myformat = new DecimalFormat("#.##");

                // "#,###.##" adds grouping and at most two decimals using the default locale's
                // symbols, e.g. 2 × 617.25 = 1234.5 is shown as "1,234.5" and 0 as "0".
                double total1 = Number1 * Numberr1;
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total1)));

                double total2 = Number2 * Numberr2;
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total2)));

                double total3 = Numberr3 * Number3;
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total3)));

                double total4 = Number4 * Numberr4;
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total4)));

                double total5 = Number5 * Numberr5;
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total5)));

                double total6 = Number6 * Numberr6;
                amount6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total6)));

                double total7 = Number7 * Numberr7;
                amount7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total7)));

                double total8 = Number8 * Numberr8;
                amount8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total8)));

                double total9 = Number9 * Numberr9;
                amount9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total9)));

                double total10 = Number10 * Numberr10;
                amount10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total10)));

                // Gross total is the plain sum of the ten row amounts.
                double mEditText = total1 + total2 + total3 + total4 + total5 + total6 + total7 + total8 + total9 + total10;

                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mEditText)));

                // Example: gross 250 and discount 10 give (100 − 10) × (250 / 100) = 90 × 2.5 =
                // 225. A discount above 100 makes the net total negative.
                double mEditText2 = (100 - disNumber) * (mEditText / 100);

                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mEditText2)));

                // Tax is taken on the gross total and then added to the net total: with tax 5, 5 /
                // 100 × 250 + 225 = 12.5 + 225 = 237.5.
                double mEditText4 = salesTax2 / 100 * mEditText + mEditText2;

                grandTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mEditText4)));

                // Continuing the example, receiving 300 shows 237.5 − 300 = −62.5.
                cashRemain.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mEditText4 - fr)));
            } catch (Exception ignored) {
            }

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the menu from my_menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Two switches run in sequence. The home case breaks out of the first one and then reaches
        // the default branch of the second, so it also passes through super.onOptionsItemSelected.
        switch (item.getItemId()) {
            case android.R.id.home:
                // When a loaded interstitial is shown, this branch does not finish the activity
                // itself.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    interstitialAd.show();
                } else {

                    super.finish();
                }
                break;
        }

        // Only the item with id delete is consumed here; every other id goes to the superclass.
        switch (id) {

            case R.id.delete:

                // Draws the view with id layout, as currently laid out on screen, into an ARGB
                // bitmap of the same pixel size. Bitmap.createBitmap throws if that view's width
                // or height is zero.
                View rootView = getWindow().getDecorView().findViewById(R.id.layout);
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                PrintHelper printHelper = new PrintHelper(this);
                // SCALE_MODE_FIT scales the whole bitmap to fit within the page without cropping.
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // "medical_store_bill" is the print job name shown by the system print dialog.
                printHelper.printBitmap("medical_store_bill", bitmap);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {

        // Same rule as the up action: show a ready interstitial instead of closing, otherwise
        // finish.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

            interstitialAd.show();
        } else {

            finish();
        }
    }

    @Override
    public void onDestroy() {

        // Both ads are released before super.onDestroy; the interstitial may still be null if the
        // timing check never created it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }
}
