/*
 * An invoice screen with fifteen rows, each holding a description, quantity, rate, tax percent and
 * amount, plus one discount for the whole bill. Every quantity, rate, tax and discount field
 * shares one TextWatcher, so each keystroke re-parses all inputs, rewrites every row amount and
 * both totals. Company, serial and description fields are restored from the default
 * SharedPreferences at start-up and written back on each change, so they survive between launches.
 * A separate "PREFERENCE" store holds a timestamp that limits how often an interstitial ad is
 * loaded; Back and the toolbar Up button show that ad if it is ready. A menu action draws the bill
 * layout into a bitmap and sends it to the system print service.
 */
package calculation.world.billing_pad.Accountant_Bill;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import app.billing.menu.ads.InterstitialListener;

import androidx.appcompat.app.AppCompatActivity;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * An activity with no intent extras or saved state of its own. Its fields are filled in onCreate
 * and read by totalWatcher and the menu handlers, so onCreate must run before either is used.
 */
public class Simple_Accountant_Sno_15 extends AppCompatActivity {

    /**
     * Row N is spread across the same suffix in every group: quantityN, rateN, taxN, amountN and
     * detailN all belong to the same invoice line.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10, quantity11, quantity12, quantity13, quantity14, quantity15;
    public EditText rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, rate11, rate12, rate13, rate14, rate15;
    /**
     * Per-row tax as a percentage added on top of quantity times rate, not a fixed sum.
     */
    public EditText tax1, tax2, tax3, tax4, tax5, tax6, tax7, tax8, tax9, tax10, tax11, tax12, tax13, tax14, tax15;
    /**
     * A single percentage taken off the gross total; it never touches the row amounts.
     */
    public EditText discount;
    /**
     * Output only: totalWatcher writes these and nothing reads them back, so the totals are never
     * parsed from displayed text.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10, amount11, amount12, amount13, amount14, amount15;
    public TextView grossTotal;
    public TextView netTotal;
    /**
     * Created in onCreate unconditionally.
     */
    public AdView adView;
    /**
     * Stays null unless the time check in onCreate passes, which is why Back, Up and onDestroy all
     * test it for null first.
     */
    public InterstitialAd interstitialAd;

    /**
     * Free-text fields that are persisted rather than calculated; none of them is watched by
     * totalWatcher.
     */
    public EditText companyName, companyNo, companyAddress, sin, detail1, detail2, detail3, detail4, detail5, detail6, detail7, detail8, detail9, detail10, detail11, detail12, detail13, detail14, detail15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below, or findViewById returns null and the
        // first call on that view throws.
        setContentView(R.layout.simple_electrical_15);
        // Captured once in the device's default locale as day-month-year, so a bill left open past
        // midnight keeps the earlier date.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        ((TextView) findViewById(R.id.date1)).setText(date);
        ((TextView) findViewById(R.id.des_text)).setText("Tax %");
        ((TextView) findViewById(R.id.bill_name)).setText("Bill of Accountant ( Invoice )");
        // The toolbar becomes the action bar, which is what makes the menu and the Up button reach
        // onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light-status-bar flag switches status icons to dark so they stay visible on the
        // white status bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // The ad timestamp lives in its own "PREFERENCE" file, apart from the default preferences
        // that hold the bill text, so the two stores never share keys.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Read as a whole number of seconds; a string that is not a plain integer throws
        // NumberFormatException and onCreate fails.
        long adTime1 = Long.parseLong(getString(R.string.ad_time1));
        // Loads an ad only when more than ad_time2 seconds have passed since the stored time. With
        // no stored time the default pretends the last load was ad_time1 seconds ago, so on first
        // launch the ad loads only if ad_time1 exceeds ad_time2; with 40 and 30, 40 > 30 and it
        // loads, while with 20 and 30 it waits another 10 seconds.
        if (System.currentTimeMillis() - sharedPreferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(adTime1)) > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // Stored before the load starts, so the next window is counted from this attempt even
            // if the ad never arrives.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            // The listener built with this activity receives the ad's callbacks; what happens
            // after a shown ad closes is decided there, not in this class.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(this)).build());
        }
        // The banner is requested on every creation, independent of the interstitial timer.
        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
        // Each quantity, rate, tax and the discount field registers the same watcher, so any edit
        // recomputes the whole bill instead of only its own row. totalWatcher is a field
        // initialiser, which has run before onCreate, so it is never null here.
        quantity1 = findViewById(R.id.q_1);
        quantity1.addTextChangedListener(totalWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(totalWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(totalWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(totalWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(totalWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(totalWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(totalWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(totalWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(totalWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(totalWatcher);
        quantity11 = findViewById(R.id.q_11);
        quantity11.addTextChangedListener(totalWatcher);
        quantity12 = findViewById(R.id.q_12);
        quantity12.addTextChangedListener(totalWatcher);
        quantity13 = findViewById(R.id.q_13);
        quantity13.addTextChangedListener(totalWatcher);
        quantity14 = findViewById(R.id.q_14);
        quantity14.addTextChangedListener(totalWatcher);
        quantity15 = findViewById(R.id.q_15);
        quantity15.addTextChangedListener(totalWatcher);
        // Rates are bound to ids r_1 to r_15 and must stay in step with the quantity of the same
        // row for the products to make sense.
        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(totalWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(totalWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(totalWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(totalWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(totalWatcher);
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(totalWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(totalWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(totalWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(totalWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(totalWatcher);
        rate11 = findViewById(R.id.r_11);
        rate11.addTextChangedListener(totalWatcher);
        rate12 = findViewById(R.id.r_12);
        rate12.addTextChangedListener(totalWatcher);
        rate13 = findViewById(R.id.r_13);
        rate13.addTextChangedListener(totalWatcher);
        rate14 = findViewById(R.id.r_14);
        rate14.addTextChangedListener(totalWatcher);
        rate15 = findViewById(R.id.r_15);
        rate15.addTextChangedListener(totalWatcher);
        // The discount is watched as well, so changing it alone refreshes the net total;
        // registration order has no effect on the result.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(totalWatcher);
        // Tax fields use ids u_1 to u_15 while their header is relabelled "Tax %" above.
        tax1 = findViewById(R.id.u_1);
        tax1.addTextChangedListener(totalWatcher);
        tax2 = findViewById(R.id.u_2);
        tax2.addTextChangedListener(totalWatcher);
        tax3 = findViewById(R.id.u_3);
        tax3.addTextChangedListener(totalWatcher);
        tax4 = findViewById(R.id.u_4);
        tax4.addTextChangedListener(totalWatcher);
        tax5 = findViewById(R.id.u_5);
        tax5.addTextChangedListener(totalWatcher);
        tax6 = findViewById(R.id.u_6);
        tax6.addTextChangedListener(totalWatcher);
        tax7 = findViewById(R.id.u_7);
        tax7.addTextChangedListener(totalWatcher);
        tax8 = findViewById(R.id.u_8);
        tax8.addTextChangedListener(totalWatcher);
        tax9 = findViewById(R.id.u_9);
        tax9.addTextChangedListener(totalWatcher);
        tax10 = findViewById(R.id.u_10);
        tax10.addTextChangedListener(totalWatcher);
        tax11 = findViewById(R.id.u_11);
        tax11.addTextChangedListener(totalWatcher);
        tax12 = findViewById(R.id.u_12);
        tax12.addTextChangedListener(totalWatcher);
        tax13 = findViewById(R.id.u_13);
        tax13.addTextChangedListener(totalWatcher);
        tax14 = findViewById(R.id.u_14);
        tax14.addTextChangedListener(totalWatcher);
        tax15 = findViewById(R.id.u_15);
        tax15.addTextChangedListener(totalWatcher);
        discount = findViewById(R.id.discount);
        // Amount views are looked up but never given a watcher, so writing into them from
        // totalWatcher cannot trigger another recalculation.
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
        amount11 = findViewById(R.id.a_11);
        amount12 = findViewById(R.id.a_12);
        amount13 = findViewById(R.id.a_13);
        amount14 = findViewById(R.id.a_14);
        amount15 = findViewById(R.id.a_15);
        // Gross is the sum of all row amounts; net is gross after the discount percentage.
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView netTotal2Text = findViewById(R.id.net_total2);
        TextView cashRemain = findViewById(R.id.cash_remain);
        // Header fields are plain text: they are persisted but take no part in any sum.
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        sin = findViewById(R.id.sin);
        // Descriptions p_1 to p_15 sit beside the numeric fields of the same row and are only
        // saved and restored.
        detail1= findViewById(R.id.p_1);
        detail2= findViewById(R.id.p_2);
        detail3= findViewById(R.id.p_3);
        detail4= findViewById(R.id.p_4);
        detail5= findViewById(R.id.p_5);
        detail6= findViewById(R.id.p_6);
        detail7= findViewById(R.id.p_7);
        detail8= findViewById(R.id.p_8);
        detail9= findViewById(R.id.p_9);
        detail10= findViewById(R.id.p_10);
        detail11= findViewById(R.id.p_11);
        detail12= findViewById(R.id.p_12);
        detail13= findViewById(R.id.p_13);
        detail14= findViewById(R.id.p_14);
        detail15= findViewById(R.id.p_15);

        // Text is restored before the listener is attached, so putting back the saved value does
        // not immediately write it again.
        SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent key yields the empty default, leaving the field blank on the first run.
        sin.setText(sinPrefs.getString("account3Sapsin23",""));
        sin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // apply() queues the write asynchronously and returns at once, so saving on every
                // keystroke does not block the UI thread.
                SharedPreferences.Editor editor= sinPrefs.edit();
                editor.putString("account3Sapsin23",s.toString());
                editor.apply();
            }
        });

        // Every getDefaultSharedPreferences call in this method returns the same default
        // preference file; the separate locals differ only in name. Each field needs its own
        // distinct key, and renaming a key abandons whatever was saved under the old one.
        SharedPreferences detail1Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail1.setText(detail1Prefs.getString("account3Sap123",""));
        detail1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text replaces the stored value each time, so the store always
                // mirrors the field, including clearing it to an empty string.
                SharedPreferences.Editor editor= detail1Prefs.edit();
                editor.putString("account3Sap123",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail2.setText(detail2Prefs.getString("account3Sap223",""));
        detail2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail2Prefs.edit();
                editor.putString("account3Sap223",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail3Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail3.setText(detail3Prefs.getString("account3Sap323",""));
        detail3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail3Prefs.edit();
                editor.putString("account3Sap323",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail4Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail4.setText(detail4Prefs.getString("account3Sap423",""));
        detail4.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail4Prefs.edit();
                editor.putString("account3Sap423",s.toString());
                editor.apply();
            }
        });

        // Row 5 description follows the same restore-then-watch sequence, saved under its own key.
        SharedPreferences detail5Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail5.setText(detail5Prefs.getString("account3Sap523",""));
        detail5.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail5Prefs.edit();
                editor.putString("account3Sap523",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail6Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail6.setText(detail6Prefs.getString("account3Sap623",""));
        detail6.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail6Prefs.edit();
                editor.putString("account3Sap623",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail7Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail7.setText(detail7Prefs.getString("account3Sap723",""));
        detail7.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail7Prefs.edit();
                editor.putString("account3Sap723",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail8Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail8.setText(detail8Prefs.getString("account3Sap823",""));
        detail8.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail8Prefs.edit();
                editor.putString("account3Sap823",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail9Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail9.setText(detail9Prefs.getString("account3Sap923",""));
        detail9.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail9Prefs.edit();
                editor.putString("account3Sap923",s.toString());
                editor.apply();
            }
        });

        // From row 10 the row number in the key grows to two digits; each key still differs from
        // the others, so no two rows overwrite each other.
        SharedPreferences detail10Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail10.setText(detail10Prefs.getString("account3Sap1023",""));
        detail10.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail10Prefs.edit();
                editor.putString("account3Sap1023",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail11Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail11.setText(detail11Prefs.getString("account3Sap1123",""));
        detail11.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail11Prefs.edit();
                editor.putString("account3Sap1123",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail12Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail12.setText(detail12Prefs.getString("account3Sap1223",""));
        detail12.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail12Prefs.edit();
                editor.putString("account3Sap1223",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail13Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail13.setText(detail13Prefs.getString("account3Sap1323",""));
        detail13.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail13Prefs.edit();
                editor.putString("account3Sap1323",s.toString());
                editor.apply();
            }
        });

        SharedPreferences detail14Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail14.setText(detail14Prefs.getString("account3Sap1423",""));
        detail14.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail14Prefs.edit();
                editor.putString("account3Sap1423",s.toString());
                editor.apply();
            }
        });

        // The last description row, again restored before its watcher so start-up causes no write.
        SharedPreferences detail15Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        detail15.setText(detail15Prefs.getString("account3Sap1523",""));
        detail15.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= detail15Prefs.edit();
                editor.putString("account3Sap1523",s.toString());
                editor.apply();
            }
        });

        // Company name, address and number use shorter keys of their own in the same default store
        // as the descriptions.
        SharedPreferences companyNamePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyName.setText(companyNamePrefs.getString("account3Sa23",""));
        companyName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= companyNamePrefs.edit();
                editor.putString("account3Sa23",s.toString());
                editor.apply();
            }
        });

        SharedPreferences companyAddressPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(companyAddressPrefs.getString("account3Sav23",""));
        companyAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= companyAddressPrefs.edit();
                editor.putString("account3Sav23",s.toString());
                editor.apply();
            }
        });

        // Company number is stored as text exactly as typed; nothing here checks its format.
        SharedPreferences companyNoPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyNo.setText(companyNoPrefs.getString("account3S23",""));
        companyNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor= companyNoPrefs.edit();
                editor.putString("account3S23",s.toString());
                editor.apply();
            }
        });

        // Enables the Up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    // Recomputes every row amount and the gross and net totals whenever an input changes
    public TextWatcher totalWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after any watched field changes and ignores which one it was, re-reading every
        // input so all amounts stay consistent with the current screen.
        @Override
        public void afterTextChanged(Editable s) {
            // All parsing is done before any view is updated, so if any field fails to parse, the
            // exception skips every setText and the screen keeps its previous figures.
            try {
                // Prefixing "0" makes an empty field parse as 0.0 and lets a leading dot work: ""
                // becomes "0" and ".5" becomes "0.5", while "12" becomes "012", still 12. A
                // leading minus gives "0-3", which Double.parseDouble rejects, so negative entries
                // stop the whole recalculation.
                double quantityValue1 = Double.parseDouble("0" + quantity1.getText().toString());
                double quantityValue2 = Double.parseDouble("0" + quantity2.getText().toString());
                double quantityValue3 = Double.parseDouble("0" + quantity3.getText().toString());
                double quantityValue4 = Double.parseDouble("0" + quantity4.getText().toString());
                double quantityValue5 = Double.parseDouble("0" + quantity5.getText().toString());
                double quantityValue6 = Double.parseDouble("0" + quantity6.getText().toString());
                double quantityValue7 = Double.parseDouble("0" + quantity7.getText().toString());
                double quantityValue8 = Double.parseDouble("0" + quantity8.getText().toString());
                double quantityValue9 = Double.parseDouble("0" + quantity9.getText().toString());
                double quantityValue10 = Double.parseDouble("0" + quantity10.getText().toString());
                double quantityValue11 = Double.parseDouble("0" + quantity11.getText().toString());
                double quantityValue12 = Double.parseDouble("0" + quantity12.getText().toString());
                double quantityValue13 = Double.parseDouble("0" + quantity13.getText().toString());
                double quantityValue14 = Double.parseDouble("0" + quantity14.getText().toString());
                double quantityValue15 = Double.parseDouble("0" + quantity15.getText().toString());
                // Rates, paired by position with the quantities above.
                double rateValue1 = Double.parseDouble("0" + rate1.getText().toString());
                double rateValue2 = Double.parseDouble("0" + rate2.getText().toString());
                double rateValue3 = Double.parseDouble("0" + rate3.getText().toString());
                double rateValue4 = Double.parseDouble("0" + rate4.getText().toString());
                double rateValue5 = Double.parseDouble("0" + rate5.getText().toString());
                double rateValue6 = Double.parseDouble("0" + rate6.getText().toString());
                double rateValue7 = Double.parseDouble("0" + rate7.getText().toString());
                double rateValue8 = Double.parseDouble("0" + rate8.getText().toString());
                double rateValue9 = Double.parseDouble("0" + rate9.getText().toString());
                double rateValue10 = Double.parseDouble("0" + rate10.getText().toString());
                double rateValue11 = Double.parseDouble("0" + rate11.getText().toString());
                double rateValue12 = Double.parseDouble("0" + rate12.getText().toString());
                double rateValue13 = Double.parseDouble("0" + rate13.getText().toString());
                double rateValue14 = Double.parseDouble("0" + rate14.getText().toString());
                double rateValue15 = Double.parseDouble("0" + rate15.getText().toString());
                // Tax percentages for rows 1 to 15, then the discount field.
                double taxValue1 = Double.parseDouble("0" + tax1.getText().toString());
                double taxValue2 = Double.parseDouble("0" + tax2.getText().toString());
                double taxValue3 = Double.parseDouble("0" + tax3.getText().toString());
                double taxValue4 = Double.parseDouble("0" + tax4.getText().toString());
                double taxValue5 = Double.parseDouble("0" + tax5.getText().toString());
                double taxValue6 = Double.parseDouble("0" + tax6.getText().toString());
                double taxValue7 = Double.parseDouble("0" + tax7.getText().toString());
                double taxValue8 = Double.parseDouble("0" + tax8.getText().toString());
                double taxValue9 = Double.parseDouble("0" + tax9.getText().toString());
                double taxValue10 = Double.parseDouble("0" + tax10.getText().toString());
                double taxValue11 = Double.parseDouble("0" + tax11.getText().toString());
                double taxValue12 = Double.parseDouble("0" + tax12.getText().toString());
                double taxValue13 = Double.parseDouble("0" + tax13.getText().toString());
                double taxValue14 = Double.parseDouble("0" + tax14.getText().toString());
                double taxValue15 = Double.parseDouble("0" + tax15.getText().toString());
                // Parsed the same way, so an empty discount is 0 percent.
                double discountValue = Double.parseDouble("0" + discount.getText().toString());
                // Up to two decimals with thousands grouping, using the default locale's symbols
                // and DecimalFormat's default half-even rounding; 1234.567 shows as "1,234.57" in
                // an English locale and 5.0 as "5".
                DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                // Amount equals quantity times rate raised by the tax percent: quantity 2, rate
                // 50, tax 18 gives 2 * 50 / 100 = 1, then 1 * 118 = 118. With tax empty the factor
                // is 100, so the amount is plain 2 * 50 = 100.
                double rowTotal1 = (taxValue1 + 100.0) * (quantityValue1 * rateValue1 / 100.0);
                // The formatted number is passed through Html.fromHtml before display, so only the
                // rounded text reaches the view.
                amount1.setText(Html.fromHtml(decimalFormat.format(rowTotal1)));
                double rowTotal2 = (taxValue2 + 100.0) * (quantityValue2 * rateValue2 / 100.0);
                amount2.setText(Html.fromHtml(decimalFormat.format(rowTotal2)));
                double rowTotal3 = (taxValue3 + 100.0) * (quantityValue3 * rateValue3 / 100.0);
                amount3.setText(Html.fromHtml(decimalFormat.format(rowTotal3)));
                // Row 4 multiplies the same three terms in a different order; the result is the
                // same quantity times rate times (100 + tax) / 100.
                double rowTotal4 = quantityValue4 * rateValue4 / 100.0 * (taxValue4 + 100.0);
                amount4.setText(Html.fromHtml(decimalFormat.format(rowTotal4)));
                double rowTotal5 = (taxValue5 + 100.0) * (quantityValue5 * rateValue5 / 100.0);
                amount5.setText(Html.fromHtml(decimalFormat.format(rowTotal5)));
                double rowTotal6 = (taxValue6 + 100.0) * (quantityValue6 * rateValue6 / 100.0);
                amount6.setText(Html.fromHtml(decimalFormat.format(rowTotal6)));
                double rowTotal7 = (taxValue7 + 100.0) * (quantityValue7 * rateValue7 / 100.0);
                amount7.setText(Html.fromHtml(decimalFormat.format(rowTotal7)));
                double rowTotal8 = (taxValue8 + 100.0) * (quantityValue8 * rateValue8 / 100.0);
                amount8.setText(Html.fromHtml(decimalFormat.format(rowTotal8)));
                double rowTotal9 = (taxValue9 + 100.0) * (quantityValue9 * rateValue9 / 100.0);
                amount9.setText(Html.fromHtml(decimalFormat.format(rowTotal9)));
                double rowTotal10 = (taxValue10 + 100.0) * (quantityValue10 * rateValue10 / 100.0);
                amount10.setText(Html.fromHtml(decimalFormat.format(rowTotal10)));
                double rowTotal11 = (taxValue11 + 100.0) * (quantityValue11 * rateValue11 / 100.0);
                amount11.setText(Html.fromHtml(decimalFormat.format(rowTotal11)));
                double rowTotal12 = (taxValue12 + 100.0) * (quantityValue12 * rateValue12 / 100.0);
                amount12.setText(Html.fromHtml(decimalFormat.format(rowTotal12)));
                double rowTotal13 = (taxValue13 + 100.0) * (quantityValue13 * rateValue13 / 100.0);
                amount13.setText(Html.fromHtml(decimalFormat.format(rowTotal13)));
                double rowTotal14 = (taxValue14 + 100.0) * (quantityValue14 * rateValue14 / 100.0);
                amount14.setText(Html.fromHtml(decimalFormat.format(rowTotal14)));
                double rowTotal15 = (taxValue15 + 100.0) * (quantityValue15 * rateValue15 / 100.0);
                amount15.setText(Html.fromHtml(decimalFormat.format(rowTotal15)));
                // Summed from the unrounded doubles, so the gross can differ in the last shown
                // digit from adding the displayed row amounts by hand.
                double gross = rowTotal1 + rowTotal2 + rowTotal3 + rowTotal4 + rowTotal5 + rowTotal6 + rowTotal7 + rowTotal8 + rowTotal9 + rowTotal10 + rowTotal11 + rowTotal12 + rowTotal13 + rowTotal14 + rowTotal15;
                // Displayed with the same two-decimal format as the rows.
                grossTotal.setText(Html.fromHtml(decimalFormat.format(gross)));
                // Net is gross scaled by (100 - discount) percent. For example, gross 200 with 10
                // in the discount field gives 90 * 200 / 100 = 180, and an empty field leaves net
                // equal to gross.
                netTotal.setText(Html.fromHtml(decimalFormat.format((100.0 - discountValue) * (gross / 100.0))));
            } catch (Exception exception) {
                // Any parse failure or other exception leaves the screen as it was; the next edit
                // tries the full recalculation again.
                return;
            }
        }
    };

    /**
     * Inflates my_menu into the toolbar; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Handles two cases: the Up arrow, and the delete item, which prints the bill.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // When an interstitial has loaded, it is shown and the activity is left open; otherwise
        // the screen closes directly. This branch does not return, so control continues to the
        // checks below and ends in the superclass call.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }
        // The menu item with id delete does not clear anything here: it prints the current bill.
        if (itemId == R.id.delete) {
            // R.id.layout is looked up from the window's decor view, so it must be the view
            // holding the bill content to be printed.
            View view = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap matches the view's current size, so the view must already be laid out; a
            // width or height of zero makes createBitmap throw IllegalArgumentException. A full
            // ARGB_8888 copy of a large layout takes width * height * 4 bytes of memory.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing into a Canvas backed by the bitmap captures what the view shows at this
            // moment, including the computed amounts and totals.
            view.draw(new Canvas(bitmap));
            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT shrinks the whole image onto the page without cropping, keeping its
            // proportions.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // "accountant_bill" is the job name handed to the system print dialog; printing then
            // continues outside this activity.
            printHelper.printBitmap("accountant_bill", bitmap);
            // Returning true marks the item as consumed so the superclass does not handle it
            // again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back behaves like the Up arrow: a loaded interstitial is shown and the activity stays open;
     * without one the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // Returning here skips finish(), so the screen remains while the ad is displayed.
            return;
        }
        finish();
    }

    /**
     * Both ad objects are released before the superclass teardown; the interstitial exists only
     * when the time check loaded one.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
