/*
 * Runs a fifteen-row bill screen in which each row takes an item name, a quantity, a rate and a
 * tax percentage. One shared watcher recomputes every row amount, the gross total, the discounted
 * net total and the cash still owed whenever any numeric field changes. The SIN, the item names
 * and the company name, address and number are written to the default shared preferences on each
 * edit and read back in onCreate, so they survive between visits; numeric fields are not stored.
 * onCreate also sets up the toolbar and a banner ad, and loads an interstitial ad when enough time
 * has passed since the last one; the back and home actions show that ad instead of closing if it
 * has loaded. A menu action draws the bill layout into a bitmap and sends it to the print
 * framework, and onDestroy releases both ads.
 */
package calculation.world.billing_pad.Advance_Electrical;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.billing.menu.ads.InterstitialListener;
import calculation.world.billing_pad.R;
import app.billing.util.common.AppUtils;

/**
 * All views live in public fields that onCreate assigns once, and amountWatcher reads them through
 * those fields. A new row therefore needs three things: its views looked up in onCreate,
 * amountWatcher attached to its numeric inputs, and its amount added to the gross sum in the
 * watcher.
 */
public class Advance_Electrical_Sno_15 extends AppCompatActivity {

    /**
     * Created only when the time check in onCreate passes, so it stays null on other visits. The
     * home, back and destroy paths each check it for null before use.
     */
    public InterstitialAd interstitialAd;
    /**
     * Banner view built in onCreate, added to banner_container and released in onDestroy.
     */
    public AdView adView;
    /**
     * Numeric inputs: a quantity, rate and tax percentage for each row, plus a bill-wide discount
     * percentage and the cash received. Every one of them gets amountWatcher, and an empty field
     * counts as zero in the totals. taxPercent1 is declared with the text fields below but is
     * wired and parsed like these.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7,
            quantity8, quantity9, quantity10, quantity11, quantity12, quantity13, quantity14, quantity15,rate2,
            rate1, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, rate11, rate12, rate13, rate14,
            rate15, taxPercent2, taxPercent3, taxPercent4, taxPercent5, taxPercent6, taxPercent7, taxPercent8,
            taxPercent9, taxPercent10, taxPercent11, taxPercent12, taxPercent13, taxPercent14, taxPercent15, discount, cashReceived;

    /**
     * Output views written only by amountWatcher. They hold formatted text with grouping
     * separators and are never parsed back, so totals are always rebuilt from the inputs.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8,
            amount9, amount10, amount11, amount12, amount13, amount14, amount15,cashRemain,
            grossTotal, netTotal;

    /**
     * Text fields restored from and saved to the default shared preferences in onCreate, each
     * under its own key. taxPercent1 is the exception: it is a numeric input handled by
     * amountWatcher.
     */
    public EditText sinNumber,itemName1,companyAddress,companyName,companyNo,itemName2,itemName3,itemName4,itemName5,itemName6,itemName7,itemName8,itemName9,
            itemName10,itemName11,itemName12,itemName13,itemName14,itemName15, taxPercent1;

    /**
     * Order matters here: the layout must be set first, then the views looked up. The numeric
     * fields get amountWatcher, and each text field has its stored value restored before its
     * saving watcher is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout; without it they return null and
        // the following calls throw.
        setContentView(R.layout.advance_electrical_15);

        // Day-month-year pattern in the device locale. The resulting string is shown once in date1
        // and is not refreshed while the screen stays open.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = AppUtils.formatDate(sdf);
        TextView dateText = findViewById(R.id.date1);
        dateText.setText(formattedDate);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light status bar flag draws dark status icons, which keeps them visible against the
        // white status bar color set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // The "duration" entry holds the time in milliseconds when an interstitial was last
        // requested. If it is absent, the default is now minus ad_time1 seconds, so on a first
        // visit the elapsed time below equals ad_time1 seconds. Both resources are parsed with
        // Long.parseLong, which throws NumberFormatException if they are not plain integers.
        SharedPreferences interstitial = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        long durationSaved = interstitial.getLong("duration", (System.currentTimeMillis()) - (TimeUnit.SECONDS.toMillis(Long.parseLong(getString((R.string.ad_time1))))));

        // An interstitial is requested only when more than ad_time2 seconds have passed since the
        // stored time. For example, a value 100 seconds old passes only if ad_time2 is below 100.
        // On a first visit, the request happens only if ad_time1 is greater than ad_time2.
        if ((System.currentTimeMillis() - durationSaved > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2))))) {

            // The timestamp is saved before the ad is requested, so the waiting period restarts
            // even if the load later fails.
            this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString((R.string.inters1)));
            InterstitialListener interstitialAdListener = new InterstitialListener(this);

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();

            // Loading finishes in the background. The home and back handlers check isAdLoaded
            // before calling show, so an ad that is still loading or failed to load is simply
            // skipped.
            interstitialAd.loadAd(loadAdConfig);
        }

        // The banner is requested on every visit, with no time check.
        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // All numeric fields share this one watcher, and any edit recomputes every row and total,
        // not just the row that changed.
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

        quantity11 = findViewById(R.id.q_11);
        quantity11.addTextChangedListener(amountWatcher);

        quantity12 = findViewById(R.id.q_12);
        quantity12.addTextChangedListener(amountWatcher);

        quantity13 = findViewById(R.id.q_13);
        quantity13.addTextChangedListener(amountWatcher);

        quantity14 = findViewById(R.id.q_14);
        quantity14.addTextChangedListener(amountWatcher);

        quantity15 = findViewById(R.id.q_15);
        quantity15.addTextChangedListener(amountWatcher);

        // Rate fields are wired the same way and read in the same pass as the quantities.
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

        rate11 = findViewById(R.id.r_11);
        rate11.addTextChangedListener(amountWatcher);

        rate12 = findViewById(R.id.r_12);
        rate12.addTextChangedListener(amountWatcher);

        rate13 = findViewById(R.id.r_13);
        rate13.addTextChangedListener(amountWatcher);

        rate14 = findViewById(R.id.r_14);
        rate14.addTextChangedListener(amountWatcher);

        rate15 = findViewById(R.id.r_15);
        rate15.addTextChangedListener(amountWatcher);

        // The discount is treated as a percentage off the gross total. Cash received only affects
        // the remaining-cash figure.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(amountWatcher);

        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(amountWatcher);

        // Tax percentages are added on top of each row's quantity times rate. For example, 18 here
        // turns a 100.00 row into 118.00.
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

        taxPercent11 = findViewById(R.id.u_11);
        taxPercent11.addTextChangedListener(amountWatcher);

        taxPercent12 = findViewById(R.id.u_12);
        taxPercent12.addTextChangedListener(amountWatcher);

        taxPercent13 = findViewById(R.id.u_13);
        taxPercent13.addTextChangedListener(amountWatcher);

        taxPercent14 = findViewById(R.id.u_14);
        taxPercent14.addTextChangedListener(amountWatcher);

        taxPercent15 = findViewById(R.id.u_15);
        taxPercent15.addTextChangedListener(amountWatcher);

        discount = findViewById(R.id.discount);

        // Read-only outputs; only amountWatcher sets their text.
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
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView n1 = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);

        // Text fields that are persisted; none of them feeds the calculation.
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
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
        itemName11 = findViewById(R.id.p_11);
        itemName12 = findViewById(R.id.p_12);
        itemName13 = findViewById(R.id.p_13);
        itemName14 = findViewById(R.id.p_14);
        itemName15= findViewById(R.id.p_15);

        // The saved SIN is restored before the watcher is added, so restoring does not trigger a
        // save. Each later edit passes the new text and a fresh editor to AppUtils.saveText under
        // this key.
        final SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sinNumber.setText(sinPrefs.getString("adv1elec3Sapsin23", ""));
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every keystroke, so the stored value follows the field's current
                // text.
                AppUtils.saveText(s, sinPrefs.edit(), "adv1elec3Sapsin23");
            }
        });

        // The item name fields repeat the SIN pattern, each under a distinct key. Reusing a key
        // would make two fields restore the same text.
        final SharedPreferences itemName1Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName1.setText(itemName1Prefs.getString("adv1elec3Sap123", ""));
        itemName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName1Prefs.edit(), "adv1elec3Sap123");
            }
        });

        // Same restore-then-watch order as item 1; only the key differs.
        final SharedPreferences itemName2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName2.setText(itemName2Prefs.getString("adv1elec3Sap223", ""));
        itemName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName2Prefs.edit(), "adv1elec3Sap223");
            }
        });

        final SharedPreferences itemName3Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName3.setText(itemName3Prefs.getString("adv1elec3Sap323", ""));
        itemName3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName3Prefs.edit(), "adv1elec3Sap323");
            }
        });

        // Same pattern as the rows above, with this row's own key.
        final SharedPreferences itemName4Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName4.setText(itemName4Prefs.getString("adv1elec3Sap423", ""));
        itemName4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName4Prefs.edit(), "adv1elec3Sap423");
            }
        });

        final SharedPreferences itemName5Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName5.setText(itemName5Prefs.getString("adv1elec3Sap523", ""));
        itemName5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName5Prefs.edit(), "adv1elec3Sap523");
            }
        });

        final SharedPreferences itemName6Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName6.setText(itemName6Prefs.getString("adv1elec3Sap623", ""));
        itemName6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName6Prefs.edit(), "adv1elec3Sap623");
            }
        });

        final SharedPreferences itemName7Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName7.setText(itemName7Prefs.getString("adv1elec3Sap723", ""));
        itemName7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName7Prefs.edit(), "adv1elec3Sap723");
            }
        });

        final SharedPreferences itemName8Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName8.setText(itemName8Prefs.getString("adv1elec3Sap823", ""));
        itemName8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName8Prefs.edit(), "adv1elec3Sap823");
            }
        });

        final SharedPreferences itemName9Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName9.setText(itemName9Prefs.getString("adv1elec3Sap923", ""));
        itemName9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName9Prefs.edit(), "adv1elec3Sap923");
            }
        });

        // From row 10 on, the keys carry the two-digit row number followed by the same suffix.
        final SharedPreferences itemName10Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName10.setText(itemName10Prefs.getString("adv1elec3Sap1023", ""));
        itemName10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName10Prefs.edit(), "adv1elec3Sap1023");
            }
        });

        final SharedPreferences itemName11Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName11.setText(itemName11Prefs.getString("adv1elec3Sap1123", ""));
        itemName11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName11Prefs.edit(), "adv1elec3Sap1123");
            }
        });

        final SharedPreferences itemName12Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName12.setText(itemName12Prefs.getString("adv1elec3Sap1223", ""));
        itemName12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName12Prefs.edit(), "adv1elec3Sap1223");
            }
        });

        final SharedPreferences itemName13Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName13.setText(itemName13Prefs.getString("adv1elec3Sap1323", ""));
        itemName13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName13Prefs.edit(), "adv1elec3Sap1323");
            }
        });

        final SharedPreferences itemName14Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName14.setText(itemName14Prefs.getString("adv1elec3Sap1423", ""));
        itemName14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName14Prefs.edit(), "adv1elec3Sap1423");
            }
        });

        final SharedPreferences itemName15Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        itemName15.setText(itemName15Prefs.getString("adv1elec3Sap1523", ""));
        itemName15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, itemName15Prefs.edit(), "adv1elec3Sap1523");
            }
        });

        // The company name, address and number use the same restore-then-save pattern with their
        // own keys, so a business's details reappear on the next bill.
        final SharedPreferences companyNamePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyName.setText(companyNamePrefs.getString("adv1elec3Sa23", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, companyNamePrefs.edit(), "adv1elec3Sa23");
            }
        });

        final SharedPreferences companyAddressPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(companyAddressPrefs.getString("adv1elec3Sav23", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, companyAddressPrefs.edit(), "adv1elec3Sav23");
            }
        });

        final SharedPreferences companyNoPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyNo.setText(companyNoPrefs.getString("adv1elec3S23", ""));
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, companyNoPrefs.edit(), "adv1elec3S23");
            }
        });

        // The action bar comes from the toolbar set above. The up arrow enabled here reports
        // android.R.id.home, which onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this watcher is
     * already set when onCreate attaches it even though it is declared later in the file.
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Re-reads every numeric field from scratch instead of tracking the edited one, so the
        // outputs always match the current inputs.
        @Override
        public void afterTextChanged(Editable s) {

            // Any parse failure abandons the whole update, leaving every output showing its
            // previous value until an edit makes all fields parse again.
            try {

                // Prefixing "0" makes an empty field parse as 0 and leaves other values intact:
                // "5" becomes "05" = 5, ".5" becomes "0.5" = 0.5. A leading minus, as in "0-5",
                // does not parse and ends this pass in the catch block.
                double quantity_1 = Double.parseDouble("0" +quantity1.getText().toString());
                double quantity_2 = Double.parseDouble("0" +quantity2.getText().toString());
                double quantity_3 = Double.parseDouble("0" +quantity3.getText().toString());
                double quantity_4 = Double.parseDouble("0" +quantity4.getText().toString());
                double quantity_5 = Double.parseDouble("0" +quantity5.getText().toString());
                double quantity_6 = Double.parseDouble("0" +quantity6.getText().toString());
                double quantity_7 = Double.parseDouble("0" +quantity7.getText().toString());
                double quantity_8 = Double.parseDouble("0" +quantity8.getText().toString());
                double quantity_9 = Double.parseDouble("0" +quantity9.getText().toString());
                double quantity_10 = Double.parseDouble("0" +quantity10.getText().toString());
                double quantity_11 = Double.parseDouble("0" +quantity11.getText().toString());
                double quantity_12 = Double.parseDouble("0" +quantity12.getText().toString());
                double quantity_13 = Double.parseDouble("0" +quantity13.getText().toString());
                double quantity_14 = Double.parseDouble("0" +quantity14.getText().toString());
                double quantity_15 = Double.parseDouble("0" +quantity15.getText().toString());

                // Rates are parsed the same way, so an empty rate makes its row amount 0.
                double rate_1 = Double.parseDouble("0" +rate1.getText().toString());
                double rate_2 = Double.parseDouble("0" +rate2.getText().toString());
                double rate_3 = Double.parseDouble("0" +rate3.getText().toString());
                double rate_4 = Double.parseDouble("0" +rate4.getText().toString());
                double rate_5 = Double.parseDouble("0" +rate5.getText().toString());
                double rate_6 = Double.parseDouble("0" +rate6.getText().toString());
                double rate_7 = Double.parseDouble("0" +rate7.getText().toString());
                double rate_8 = Double.parseDouble("0" +rate8.getText().toString());
                double rate_9 = Double.parseDouble("0" +rate9.getText().toString());
                double rate_10 = Double.parseDouble("0" +rate10.getText().toString());
                double rate_11 = Double.parseDouble("0" +rate11.getText().toString());
                double rate_12 = Double.parseDouble("0" +rate12.getText().toString());
                double rate_13 = Double.parseDouble("0" +rate13.getText().toString());
                double rate_14 = Double.parseDouble("0" +rate14.getText().toString());
                double rate_15 = Double.parseDouble("0" +rate15.getText().toString());

                // Tax percentages also default to 0 when empty, which leaves the row at plain
                // quantity times rate.
                double taxPercentage1 = Double.parseDouble("0" + taxPercent1.getText().toString());
                double taxPercentage2 = Double.parseDouble("0" + taxPercent2.getText().toString());
                double taxPercentage3 = Double.parseDouble("0" + taxPercent3.getText().toString());
                double taxPercentage4 = Double.parseDouble("0" + taxPercent4.getText().toString());
                double taxPercentage5 = Double.parseDouble("0" + taxPercent5.getText().toString());
                double taxPercentage6 = Double.parseDouble("0" + taxPercent6.getText().toString());
                double taxPercentage7 = Double.parseDouble("0" + taxPercent7.getText().toString());
                double taxPercentage8 = Double.parseDouble("0" + taxPercent8.getText().toString());
                double taxPercentage9 = Double.parseDouble("0" + taxPercent9.getText().toString());
                double taxPercentage10 = Double.parseDouble("0" + taxPercent10.getText().toString());
                double taxPercentage11 = Double.parseDouble("0" + taxPercent11.getText().toString());
                double taxPercentage12 = Double.parseDouble("0" + taxPercent12.getText().toString());
                double taxPercentage13 = Double.parseDouble("0" + taxPercent13.getText().toString());
                double taxPercentage14 = Double.parseDouble("0" + taxPercent14.getText().toString());
                double taxPercentage15 = Double.parseDouble("0" + taxPercent15.getText().toString());
                // The discount and cash received use the same "0" prefix, so a blank discount
                // means no reduction and blank cash means the whole net total remains.
                double discount1 = Double.parseDouble("0" +discount.getText().toString());
                double cashReceived1 = Double.parseDouble("0" +cashReceived.getText().toString());

                DecimalFormat df = new DecimalFormat("#.##");

                // Each line amount is quantity * rate with its tax percentage added on top
                double totalamount1 = ((taxPercentage1 + 100.00) * ((quantity_1*rate_1)/ 100.00));
                // Worked example: quantity 2, rate 50, tax 18 gives 118 * (100 / 100) = 118, shown
                // as "118". The pattern drops trailing zeros and rounds to two places, so 1234.5
                // shows as "1,234.5", with the grouping character taken from the default locale.
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount1)));

                double totalamount2 = ((taxPercentage2 + 100.00) * ((quantity_2*rate_2)/ 100.00));
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount2)));

                double totalamount3 = ((taxPercentage3 + 100.00) * ((quantity_3*rate_3)/ 100.00));
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount3)));

                double totalamount4 = ((taxPercentage4 + 100.00) * ((quantity_4*rate_4)/ 100.00));
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount4)));

                double totalamount5 = ((taxPercentage5 + 100.00) * ((quantity_5*rate_5)/ 100.00));
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount5)));

                double totalamount6 = ((taxPercentage6 + 100.00) * ((quantity_6*rate_6)/ 100.00));
                amount6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount6)));

                double totalamount7 = ((taxPercentage7 + 100.00) * ((quantity_7*rate_7)/ 100.00));
                amount7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount7)));

                double totalamount8 = ((taxPercentage8 + 100.00) * ((quantity_8*rate_8)/ 100.00));
                amount8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount8)));

                double totalamount9 = ((taxPercentage9 + 100.00) * ((quantity_9*rate_9)/ 100.00));
                amount9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount9)));

                double totalamount10 = ((taxPercentage10 + 100.00) * ((quantity_10*rate_10)/ 100.00));
                amount10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount10)));

                // Rows 11 to 15 use the same formula under shorter variable names, and they are
                // included in the gross sum below.
                double total11 = ((taxPercentage11 + 100.00) * ((quantity_11*rate_11)/ 100.00));
                amount11.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total11)));

                double total12 = ((taxPercentage12 + 100.00) * ((quantity_12*rate_12)/ 100.00));
                amount12.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total12)));

                double total13 = ((taxPercentage13 + 100.00) * ((quantity_13*rate_13)/ 100.00));
                amount13.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total13)));

                double total14 = ((taxPercentage14 + 100.00) * ((quantity_14*rate_14)/ 100.00));
                amount14.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total14)));

                double total15 = ((taxPercentage15 + 100.00) * ((quantity_15*rate_15)/ 100.00));
                amount15.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total15)));

                // The gross total adds the unrounded row values, so the shown gross can differ in
                // the last digit from the sum of the shown row amounts.
                double gross_total = totalamount1 + totalamount2 + totalamount3 + totalamount4 + totalamount5 + totalamount6 + totalamount7 + totalamount8
                        + totalamount9 + totalamount10 + total11 + total12 + total13 + total14 + total15;

                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(gross_total)));

                // The discount percentage scales the gross down. For example, gross 118 with
                // discount 10 gives 90 * 1.18 = 106.2. A discount above 100 makes the net total
                // negative.
                double net_total = ((100.00 - discount1)*(gross_total/ 100.00));

                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(net_total)));

                // The result is negative when more cash was received than owed. For example, a net
                // of 106.2 with 110 received shows "-3.8".
                double cashRemain1 = net_total - cashReceived1;

                cashRemain.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cashRemain1)));

            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Returning true makes the menu visible in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Handles two actions: the up arrow, and the menu item with id delete, which prints the bill.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // As with the back button, a loaded interstitial is shown instead of closing. Otherwise
        // the activity finishes straight away.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }

        // This branch returns true, so the print action is not passed on to the superclass.
        if (id == R.id.delete) {

            // Render the bill layout into a bitmap and hand it over
            View u = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap matches the layout's current size on screen. ARGB_8888 uses four bytes
            // per pixel, so a 1080 by 5000 layout needs about 21.6 MB. A layout that has not been
            // measured has width or height 0, and createBitmap then throws.
            Bitmap b = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);

            // Drawing copies the current on-screen state, including the computed amounts and the
            // restored text, into the bitmap.
            u.draw(canvas);

            PrintHelper printHelper = new PrintHelper(this);
            // Fit mode scales the whole bill onto the page while keeping its proportions, so long
            // bills print smaller rather than being cut off.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // Opens the system print flow with this job name; the bitmap is what gets printed, not
            // the live views.
            printHelper.printBitmap("electrical_store_bill", b);
            return true;
        }
        // Any other item, including the home branch above after it runs, falls through to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same choice as the home action: show a loaded interstitial, otherwise finish. When no
     * interstitial was created, the null check sends the screen straight to finish.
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
     * Both ads are released before the superclass runs its own teardown, and each is checked for
     * null because either may never have been created.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
