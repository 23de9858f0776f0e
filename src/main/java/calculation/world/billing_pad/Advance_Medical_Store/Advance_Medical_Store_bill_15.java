/*
 * Runs a fifteen-row bill screen: each row's quantity times rate fills that row's amount, and the
 * rows add up to a gross total that a discount percentage lowers, a sales-tax percentage raises
 * and cash received offsets. onCreate binds every view and puts one shared watcher on the
 * thirty-three numeric inputs, so any edit recomputes the whole bill. It also restores the memo,
 * company and number fields from default shared preferences and saves each one back on every
 * change. A banner ad always loads, and an interstitial loads only after a resource-defined
 * interval, tracked in a separate preferences file, has passed; the back and up actions show that
 * interstitial before leaving. A menu item renders the bill layout into a bitmap for the system
 * print flow, and onDestroy releases both ads.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.billing.menu.ads.InterstitialListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.print.PrintHelper;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.billing.util.common.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Advance_Medical_Store_bill_15 extends AppCompatActivity {

    /**
     * quantityN and rateN together make up row N, discount and salesTax are read as percentages,
     * and cashReceived is an absolute amount. The memo, company and sinNumber fields hold free
     * text that is saved under fixed preference keys and never enters the totals.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10, quantity11, quantity12, quantity13, quantity14, quantity15, discount, salesTax, cashReceived, rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, rate11, rate12, rate13, rate14, rate15, companyName, companyAddress, companyNo, sinNumber, memo1, memo2, memo3, memo4, memo5, memo6, memo7, memo8, memo9, memo10, memo11, memo12, memo13, memo14, memo15;
    /**
     * Only totalsWatcher writes these: amountN for each row, grossTotal before any adjustment,
     * netTotal after the discount, netTotal2 after adding tax, and cashRemain as netTotal2 minus
     * the cash received.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10, amount11, amount12, amount13, amount14, amount15, grossTotal, netTotal, netTotal2, cashRemain;
    /**
     * Stays null unless the interval check in onCreate passes, so every handler that uses it tests
     * for null first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created and loaded on every onCreate, then released in onDestroy.
     */
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, because findViewById returns null
        // for a missing id and the following addTextChangedListener or setText call would then
        // throw.
        setContentView(R.layout.advance_store_bill_15);


        // Fills date1 with whatever AppUtils.formatDate returns for a day-month-year pattern in
        // the device's default locale.
        String currentDate = AppUtils.formatDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()));
        TextView mDateTextView = findViewById(R.id.date1);
        mDateTextView.setText(currentDate);

        TextView textView2 = findViewById(R.id.bill_name);
        textView2.setText("Medical Store Bill ( Invoice )");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title text on a white toolbar. The light-status-bar flag set next makes the
        // status-bar icons dark so they stay visible against the white status bar set after it.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));


        // The "PREFERENCE" file holds only the ad timestamp and is separate from the default
        // preferences that store the bill's text fields.
        final SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // When no timestamp is stored yet, the default is now minus ad_time1 seconds, so on a
        // first launch the elapsed time comes out at about ad_time1 seconds and is compared with
        // ad_time2. Both string resources go through Long.parseLong, so they must hold whole
        // numbers of seconds or onCreate throws.
        long firstRunTime = preferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        long currentTime = System.currentTimeMillis();
        long timeSinceFirstRun = currentTime - firstRunTime;
        // With a stored time 90 seconds ago and ad_time2 resolving to 60, 90000 ms exceeds 60000
        // ms and the interstitial loads. With a stored time 30 seconds ago it does not load, and
        // interstitialAd stays null for the life of this activity.
        if (timeSinceFirstRun > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            SharedPreferences.Editor editor = getSharedPreferences("PREFERENCE",
                    MODE_PRIVATE).edit();
            // The timestamp is written before loading starts, so a load that later fails still
            // restarts the interval.
            editor.putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialListener interstitialAdListener = new InterstitialListener(this);
            // Loading finishes in the background, and isAdLoaded in the back and up handlers
            // decides whether the ad is actually shown.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
        // The banner does not depend on the interval check and is added to banner_container on
        // every creation.
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        // totalsWatcher is an instance field that is initialised during construction, so it
        // already exists here even though it is declared below onCreate. All thirty-three numeric
        // inputs register this same instance.
        quantity1 = findViewById(R.id.q_1);
        quantity1.addTextChangedListener(totalsWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(totalsWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(totalsWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(totalsWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(totalsWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(totalsWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(totalsWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(totalsWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(totalsWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(totalsWatcher);
        quantity11 = findViewById(R.id.q_11);
        quantity11.addTextChangedListener(totalsWatcher);
        quantity12 = findViewById(R.id.q_12);
        quantity12.addTextChangedListener(totalsWatcher);
        quantity13 = findViewById(R.id.q_13);
        quantity13.addTextChangedListener(totalsWatcher);
        quantity14 = findViewById(R.id.q_14);
        quantity14.addTextChangedListener(totalsWatcher);
        quantity15 = findViewById(R.id.q_15);
        quantity15.addTextChangedListener(totalsWatcher);


        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(totalsWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(totalsWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(totalsWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(totalsWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(totalsWatcher);
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(totalsWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(totalsWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(totalsWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(totalsWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(totalsWatcher);
        rate11 = findViewById(R.id.r_11);
        rate11.addTextChangedListener(totalsWatcher);
        rate12 = findViewById(R.id.r_12);
        rate12.addTextChangedListener(totalsWatcher);
        rate13 = findViewById(R.id.r_13);
        rate13.addTextChangedListener(totalsWatcher);
        rate14 = findViewById(R.id.r_14);
        rate14.addTextChangedListener(totalsWatcher);
        rate15 = findViewById(R.id.r_15);
        rate15.addTextChangedListener(totalsWatcher);

        // Discount, tax and cash use the same watcher as the rows, so changing any of them re-runs
        // the whole calculation instead of only its own part.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(totalsWatcher);
        salesTax = findViewById(R.id.sales_tex);
        salesTax.addTextChangedListener(totalsWatcher);
        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(totalsWatcher);

        // The amount and total views get no watcher because only code writes to them.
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
        netTotal2 = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        sinNumber = findViewById(R.id.sin);

        // The fifteen p_ fields sit alongside the rows but are never read by totalsWatcher; they
        // are only restored and saved.
        memo1 = findViewById(R.id.p_1);
        memo2 = findViewById(R.id.p_2);
        memo3 = findViewById(R.id.p_3);
        memo4 = findViewById(R.id.p_4);
        memo5 = findViewById(R.id.p_5);
        memo6 = findViewById(R.id.p_6);
        memo7 = findViewById(R.id.p_7);
        memo8 = findViewById(R.id.p_8);
        memo9 = findViewById(R.id.p_9);
        memo10 = findViewById(R.id.p_10);
        memo11 = findViewById(R.id.p_11);
        memo12 = findViewById(R.id.p_12);
        memo13 = findViewById(R.id.p_13);
        memo14 = findViewById(R.id.p_14);
        memo15 = findViewById(R.id.p_15);


        // getDefaultSharedPreferences always opens the app's default preferences file, so this and
        // every later lookup below read and write the same store under different keys.
        final SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        final String sinValue = sinPrefs.getString("adv3Sapsin23", "");
        // The stored value is set before the watcher is attached, so restoring the text does not
        // trigger a save that would write the same value straight back.
        sinNumber.setText(sinValue);
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the entire current text under this key on every keystroke, so the field
                // reappears with its last content the next time the screen opens.
                AppUtils.saveText(editable, sinPrefs.edit(), "adv3Sapsin23");
            }
        });

        // Each memo field repeats the same load-then-watch pattern with its own key. Renaming a
        // key leaves previously saved text stranded under the old name, and the field then opens
        // empty.
        final SharedPreferences storeMemo1 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue1 = storeMemo1.getString("adv3Sap123", "");
        memo1.setText(memoValue1);
        memo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo1.edit(), "adv3Sap123");
            }
        });

        final SharedPreferences storeMemo2 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue2 = storeMemo2.getString("adv3Sap223", "");
        memo2.setText(memoValue2);
        memo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo2.edit(), "adv3Sap223");
            }
        });

        final SharedPreferences storeMemo3 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue3 = storeMemo3.getString("adv3Sap323", "");
        memo3.setText(memoValue3);
        memo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo3.edit(), "adv3Sap323");
            }
        });

        final SharedPreferences storeMemo4 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue4 = storeMemo4.getString("adv3Sap423", "");
        memo4.setText(memoValue4);
        memo4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo4.edit(), "adv3Sap423");
            }
        });

        final SharedPreferences storeMemo5 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue5 = storeMemo5.getString("adv3Sap523", "");
        memo5.setText(memoValue5);
        memo5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo5.edit(), "adv3Sap523");
            }
        });

        final SharedPreferences storeMemo6 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue6 = storeMemo6.getString("adv3Sap623", "");
        memo6.setText(memoValue6);
        memo6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo6.edit(), "adv3Sap623");
            }
        });

        final SharedPreferences storeMemo7 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue7 = storeMemo7.getString("adv3Sap723", "");
        memo7.setText(memoValue7);
        memo7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo7.edit(), "adv3Sap723");
            }
        });

        final SharedPreferences storeMemo8 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue8 = storeMemo8.getString("adv3Sap823", "");
        memo8.setText(memoValue8);
        memo8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo8.edit(), "adv3Sap823");
            }
        });

        final SharedPreferences storeMemo9 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue9 = storeMemo9.getString("adv3Sap923", "");
        memo9.setText(memoValue9);
        memo9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo9.edit(), "adv3Sap923");
            }
        });

        final SharedPreferences storeMemo10 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue10 = storeMemo10.getString("adv3Sap1023", "");
        memo10.setText(memoValue10);
        memo10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo10.edit(), "adv3Sap1023");
            }
        });

        final SharedPreferences storeMemo11 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue11 = storeMemo11.getString("adv3Sap1123", "");
        memo11.setText(memoValue11);
        memo11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo11.edit(), "adv3Sap1123");
            }
        });

        final SharedPreferences storeMemo12 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue12 = storeMemo12.getString("adv3Sap1223", "");
        memo12.setText(memoValue12);
        memo12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo12.edit(), "adv3Sap1223");
            }
        });

        final SharedPreferences storeMemo13 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue13 = storeMemo13.getString("adv3Sap1323", "");
        memo13.setText(memoValue13);
        memo13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo13.edit(), "adv3Sap1323");
            }
        });

        final SharedPreferences storeMemo14 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue14 = storeMemo14.getString("adv3Sap1423", "");
        memo14.setText(memoValue14);
        memo14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo14.edit(), "adv3Sap1423");
            }
        });

        final SharedPreferences storeMemo15 = PreferenceManager.getDefaultSharedPreferences(this);
        final String memoValue15 = storeMemo15.getString("adv3Sap1523", "");
        memo15.setText(memoValue15);
        memo15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, storeMemo15.edit(), "adv3Sap1523");
            }
        });

        // The company name, address and number fields follow the same pattern, each under its own
        // key in the default preferences.
        final SharedPreferences companyname = PreferenceManager.getDefaultSharedPreferences(this);
        final String companynames = companyname.getString("adv3Sa23", "");
        companyName.setText(companynames);
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, companyname.edit(), "adv3Sa23");
            }
        });

        final SharedPreferences companyaddress = PreferenceManager.getDefaultSharedPreferences(this);
        final String companyaddresses = companyaddress.getString("adv3Sav23", "");
        companyAddress.setText(companyaddresses);
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, companyaddress.edit(), "adv3Sav23");
            }
        });

        final SharedPreferences companyno = PreferenceManager.getDefaultSharedPreferences(this);
        final String companynos = companyno.getString("adv3S23", "");
        companyNo.setText(companynos);
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, companyno.edit(), "adv3S23");
            }
        });
        // Shows the up arrow in the toolbar; pressing it reaches onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * One watcher shared by every numeric input. After any change it re-reads all thirty-three
     * inputs and rewrites every amount and total, so the displayed bill always reflects the full
     * current input rather than only the edited field.
     */
    public TextWatcher totalsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Prefixing "0" lets an empty field parse as 0, so "" becomes "0" and gives 0, "12"
            // becomes "012" and gives 12, and ".5" becomes "0.5". Text that still cannot parse,
            // such as "1.2.3" or a leading minus that becomes "0-3", throws NumberFormatException.
            // The catch below swallows it, and every output view keeps its previous value.
            try {
                double i1 = Double.parseDouble("0" + quantity1.getText().toString());
                double i2 = Double.parseDouble("0" + quantity2.getText().toString());
                double i3 = Double.parseDouble("0" + quantity3.getText().toString());
                double i4 = Double.parseDouble("0" + quantity4.getText().toString());
                double i5 = Double.parseDouble("0" + quantity5.getText().toString());
                double i6 = Double.parseDouble("0" + quantity6.getText().toString());
                double i7 = Double.parseDouble("0" + quantity7.getText().toString());
                double i8 = Double.parseDouble("0" + quantity8.getText().toString());
                double i9 = Double.parseDouble("0" + quantity9.getText().toString());
                double i10 = Double.parseDouble("0" + quantity10.getText().toString());
                double i11 = Double.parseDouble("0" + quantity11.getText().toString());
                double i12 = Double.parseDouble("0" + quantity12.getText().toString());
                double i13 = Double.parseDouble("0" + quantity13.getText().toString());
                double i14 = Double.parseDouble("0" + quantity14.getText().toString());
                double i15 = Double.parseDouble("0" + quantity15.getText().toString());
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
                double r11 = Double.parseDouble("0" + rate11.getText().toString());
                double r12 = Double.parseDouble("0" + rate12.getText().toString());
                double r13 = Double.parseDouble("0" + rate13.getText().toString());
                double r14 = Double.parseDouble("0" + rate14.getText().toString());
                double r15 = Double.parseDouble("0" + rate15.getText().toString());
                double dis = Double.parseDouble("0" + discount.getText().toString());
                double tax = Double.parseDouble("0" + salesTax.getText().toString());
                double cash = Double.parseDouble("0" + cashReceived.getText().toString());

                new DecimalFormat("#.##");

                // Row product: quantity 2 at rate 12.5 gives 25, shown as "25". The "#,###.##"
                // pattern groups thousands and keeps at most two decimals without padding, so
                // 1234.5 shows as "1,234.5" and 3 shows as "3".
                double amt1 = i1 * r1;
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt1)));

                double amt2 = i2 * r2;
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt2)));

                double amt3 = i3 * r3;
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt3)));

                double amt4 = i4 * r4;
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt4)));

                double amt5 = i5 * r5;
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt5)));

                double amt6 = i6 * r6;
                amount6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt6)));

                double amt7 = i7 * r7;
                amount7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt7)));

                double amt8 = i8 * r8;
                amount8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt8)));

                double amt9 = i9 * r9;
                amount9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt9)));

                double amt10 = i10 * r10;
                amount10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt10)));

                double amt11 = i11 * r11;
                amount11.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt11)));

                double amt12 = i12 * r12;
                amount12.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt12)));

                double amt13 = i13 * r13;
                amount13.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt13)));

                double amt14 = i14 * r14;
                amount14.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt14)));

                double amt15 = i15 * r15;
                amount15.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amt15)));


                // The gross total adds the unrounded products, so it can differ in the last
                // decimal from adding up the rounded amounts on screen.
                double totals = amt1 + amt2 + amt3 + amt4 + amt5 + amt6 + amt7 + amt8 + amt9 + amt10 + amt11 + amt12 + amt13 + amt14 + amt15;
                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(totals)));

                // The discount is a percentage of the gross. With totals 200 and dis 10,
                // discountpc is 2 and dis_amt is 90 × 2 = 180. A dis of 100 gives 0, and any value
                // above 100 gives a negative net total.
                double discountpc = totals / 100;
                double dis_amt = (100 - dis) * discountpc;
                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dis_amt)));

                // Tax is charged on the undiscounted gross and then added to the discounted total.
                // With tax 5 and totals 200, tax_amt is 0.05 × 200 = 10 and netTotal2 shows 180 +
                // 10 = 190.
                double taxpc = tax / 100;
                double tax_amt = taxpc * totals;
                double per_tax_value = tax_amt + dis_amt;
                netTotal2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(per_tax_value)));

                // A positive result is the amount still owed, and a negative one is the excess
                // cash. With 190 due and 250 received, cashRemain shows "-60".
                double cash_rem = per_tax_value - cash;
                cashRemain.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cash_rem)));

            } catch (Exception ignored) {

            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read once here for the print check below, while the home check reads the id again
        // directly.
        int menuId = item.getItemId();

        // The up arrow shows the interstitial if it has finished loading and otherwise closes the
        // screen. This branch does not return, so execution continues to the print check and then
        // to the super call.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                // When the ad is shown instead of reaching this call, the activity is not finished
                // here.
                super.finish();
            }
        }

        // The menu item with id delete prints the current bill. It does not clear anything.
        if (menuId == R.id.delete) {
            // The layout must already be laid out, because Bitmap.createBitmap throws
            // IllegalArgumentException for a zero width or height. ARGB_8888 takes four bytes per
            // pixel, so a 1080 × 2000 view needs about 8.6 MB.
            View v = getWindow().getDecorView().findViewById(R.id.layout);
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.draw(c);
            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT shrinks or enlarges the whole image to fit inside the page, which can
            // leave margins but never crops the bill.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // This call receives the file name prefix and the freshly drawn bitmap after the scale
            // mode is set to fit.
            printHelper.printBitmap("medical_store_bill", bitmap);
            // Returning true consumes the event so the default handling does not run as well.
            return true;
        }
        // Any other item, including the up arrow after its branch above, falls through to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the up arrow: it shows the interstitial if one has loaded and
        // otherwise closes the screen, and it does not finish the activity when the ad is shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates my_menu, which supplies the item whose id onOptionsItemSelected checks for
        // printing.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy; the interstitial may be null if the
        // interval check never created it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
