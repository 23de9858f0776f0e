/*
 * Shows an accountant invoice screen with five item rows and keeps its totals current as the user
 * types. One shared watcher, totalsWatcher, is attached to every quantity, rate, tax-percent,
 * discount and cash field, and each edit recomputes every row amount, the gross total, the
 * discounted net total and the cash still owed. Header fields (serial, company details and five
 * party lines) are loaded from the default shared preferences in onCreate and written back after
 * every change. An interstitial ad is loaded only when enough time has passed since the last load,
 * and back or Up shows it if it is ready. The print menu item draws the layout into a bitmap and
 * hands it to PrintHelper.
 */
package calculation.world.billing_pad.Advance_Accoutant_Bill;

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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The view fields are null until onCreate assigns them, so anything that reads them, including
 * totalsWatcher, only works once onCreate has run.
 */
public class Advance_Accountant_SNO_5 extends AppCompatActivity {

    /**
     * Serial field; its text is kept under the preference key "adv1elec1Sapsin2" and survives
     * restarts.
     */
    public EditText sinNumber;
    public EditText discountInput;
    public EditText cashReceivedInput;
    /**
     * Row i of the bill combines quantityN, rateN and taxRateN into taxAmountN, for N from 1 to 5.
     */
    public EditText quantity1,quantity2, quantity3, quantity4, quantity5;
    public EditText rate1, rate2, rate3,rate4,rate5;
    public EditText partyInfo1,partyInfo2, partyInfo3, partyInfo4,partyInfo5;
    public EditText companyName,companyAddress,companyNumber;

    /**
     * Despite the name, each of these shows the whole row amount with tax included, not only the
     * tax part.
     */
    public TextView taxAmount1,taxAmount2,taxAmount3,taxAmount4,taxAmount5;
    public EditText taxRate1,taxRate2,taxRate3,taxRate4,taxRate5;
    /**
     * Read-only outputs, filled only by totalsWatcher.
     */
    public TextView grossTotal, netTotal, cashRemain;
    /**
     * Stays null unless the elapsed-time check in onCreate passes, so every use checks for null
     * first.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * setStatusBarColor and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR need newer API levels than the minimum
     * this lint check assumes.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next two lines overwrite this layout's column heading and bill title, so the heading
        // text comes from code rather than from the layout.
        setContentView(R.layout.advance_electrical_5);

        ((TextView) findViewById(R.id.des_text)).setText("Tax %");
        ((TextView) findViewById(R.id.bill_name)).setText("Bill of Accountant ( Invoice )");

       // The date is set once here in day-month-year form with the device locale, so it does not
       // change while the screen stays open.
       String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()) .format(new Date());
       ((TextView) findViewById(R.id.date1)).setText(currentDateTimeString);

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title on a white bar; the light-status-bar flag below switches to dark status
        // icons so they stay visible on the white status bar.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // check ads time
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // With no stored "duration", the default pretends the last ad was ad_time1 seconds ago.
        // Both ad_time values are string resources parsed as long, so a non-numeric value would
        // throw here during onCreate.
        long t1 = sharedPreferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        // Example: if ad_time1 is 60 and ad_time2 is 30, a first visit sees 60 s elapsed, which is
        // over 30 s, so an ad loads; a revisit within 30 s loads none.
        if (System.currentTimeMillis() - t1 > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The timestamp is saved before loading starts, so the waiting period restarts even if
            // the ad then fails to load.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();

            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            // Set listeners for the Interstitial Ad
            InterstitialListener listener = new InterstitialListener(this);
            // Load a new interstitial ad
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        }
        // Banner ads
        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        //Editext All quantity ids
        quantity1 = findViewById(R.id.q_1);
        // Quantity inputs, one per row.
        quantity2 = findViewById(R.id.q_2);
        quantity3 = findViewById(R.id.q_3);
        quantity4 = findViewById(R.id.q_4);
        quantity5 = findViewById(R.id.q_5);

        //Add textwatcher in quantity edittext
        quantity1.addTextChangedListener(totalsWatcher);
        // Seventeen inputs share totalsWatcher, and it ignores which field changed, so any edit
        // recomputes all outputs from scratch. If it fired before the later fields were assigned,
        // the null access would be swallowed by its catch.
        quantity2.addTextChangedListener(totalsWatcher);
        quantity3.addTextChangedListener(totalsWatcher);
        quantity4.addTextChangedListener(totalsWatcher);
        quantity5.addTextChangedListener(totalsWatcher);

        //Rate edittext id
        rate1 = findViewById(R.id.r_1);
        // Unit price inputs, one per row.
        rate2 = findViewById(R.id.r_2);
        rate3 = findViewById(R.id.r_3);
        rate4 = findViewById(R.id.r_4);
        rate5 = findViewById(R.id.r_5);

        //add textwatcher in rate edittext

        rate1.addTextChangedListener(totalsWatcher);
        rate2.addTextChangedListener(totalsWatcher);
        rate3.addTextChangedListener(totalsWatcher);
        rate4.addTextChangedListener(totalsWatcher);
        rate5.addTextChangedListener(totalsWatcher);

        // Discount is read as a percent of the gross total; cash received is subtracted from the
        // net total.
        discountInput = findViewById(R.id.discount);
        cashReceivedInput = findViewById(R.id.cash_received);
        discountInput.addTextChangedListener(totalsWatcher);
        cashReceivedInput.addTextChangedListener(totalsWatcher);

        //Tax Rate edittext id
        taxRate1 = findViewById(R.id.u_1);
        // Per-row tax percent inputs, multiplied into each row amount by totalsWatcher.
        taxRate2 = findViewById(R.id.u_2);
        taxRate3 = findViewById(R.id.u_3);
        taxRate4 = findViewById(R.id.u_4);
        taxRate5 = findViewById(R.id.u_5);

        //add textwatcher in tax rate edittext

        taxRate1.addTextChangedListener(totalsWatcher);
        taxRate2.addTextChangedListener(totalsWatcher);
        taxRate3.addTextChangedListener(totalsWatcher);
        taxRate4.addTextChangedListener(totalsWatcher);
        taxRate5.addTextChangedListener(totalsWatcher);


        //Tax Amount textView id
        taxAmount1 = findViewById(R.id.a_1);
        // Row amount outputs written by totalsWatcher.
        taxAmount2 = findViewById(R.id.a_2);
        taxAmount3 = findViewById(R.id.a_3);
        taxAmount4 = findViewById(R.id.a_4);
        taxAmount5 = findViewById(R.id.a_5);

        // Gross, net and remaining-cash outputs filled by totalsWatcher.
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView paidtaxTotal = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);

        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNumber = findViewById(R.id.company_no);
        EditText customName = findViewById(R.id.custom_name);
        // Serial input, restored and saved below.
        sinNumber = findViewById(R.id.sin);

        // party detail1,2,3,4,5
        partyInfo1 = findViewById(R.id.p_1);
        partyInfo2 = findViewById(R.id.p_2);
        partyInfo3 = findViewById(R.id.p_3);
        partyInfo4 = findViewById(R.id.p_4);
        partyInfo5 = findViewById(R.id.p_5);


        //sapSinNumber preference
        final SharedPreferences sinPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String sinTextSave = sinPreferences.getString("adv1elec1Sapsin2","");
        sinNumber.setText(sinTextSave);
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // apply() writes asynchronously on every keystroke and always stores the full
                // current text, so the last edit wins.
                sinPreferences.edit().putString("adv1elec1Sapsin2",editable.toString()).apply();
            }
        });


        //party Info1 preference
        final SharedPreferences partyInfoPreference1 = PreferenceManager.getDefaultSharedPreferences(this);
        // Every getDefaultSharedPreferences call here returns the same default preference file;
        // only the key keeps the fields apart, so two fields must never share a key.
        String partyinfo1Text = partyInfoPreference1.getString("adv1elec1Sap12","");
        partyInfo1.setText(partyinfo1Text);
        partyInfo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                partyInfoPreference1.edit().putString("adv1elec1Sap12",editable.toString()).apply();
            }
        });

        //party info2 preference
        final SharedPreferences partyInforPreference2 = PreferenceManager.getDefaultSharedPreferences(this);
        String partyinfo2Text = partyInforPreference2.getString("adv1elec1Sap22","");
        partyInfo2.setText(partyinfo2Text);
        partyInfo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                partyInforPreference2.edit().putString("adv1elec1Sap22",editable.toString()).apply();
            }
        });


        //party info3 prefence
        final SharedPreferences partyInfoPreferences3 = PreferenceManager.getDefaultSharedPreferences(this);
        String partyInfo3Text = partyInfoPreferences3.getString("adv1elec1Sap32","");
        partyInfo3.setText(partyInfo3Text);
        partyInfo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                partyInfoPreferences3.edit().putString("adv1elec1Sap32",editable.toString()).apply();
            }
        });


        //party info4 preference
        final SharedPreferences partyInfo4Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String partyInfo4Text = partyInfo4Preferences.getString("adv1elec1Sap42","");
        partyInfo4.setText(partyInfo4Text);
        partyInfo4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                partyInfo4Preferences.edit().putString("adv1elec1Sap42",editable.toString()).apply();
            }
        });


        //party info5 preference
        final SharedPreferences partyInfo5Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String partyInfo5Text = partyInfo5Preferences.getString("adv1elec1Sap52","");
        partyInfo5.setText(partyInfo5Text);
        partyInfo5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                partyInfo5Preferences.edit().putString("adv1elec1Sap52",editable.toString()).apply();
            }
        });

        // Company Name
        final SharedPreferences companyNamePreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Company name is stored under "adv1elec1Sa2", a key that differs from the address and
        // number keys below.
        String companyNameTextSave = companyNamePreferences.getString("adv1elec1Sa2", "");
        companyName.setText(companyNameTextSave);
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNamePreferences.edit().putString("adv1elec1Sa2", s.toString()).apply();
            }
        });

        // Company address
        final SharedPreferences companyAddressPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Company address is stored under "adv1elec1Sav2".
        String companyAddressTextSave = companyAddressPreferences.getString("adv1elec1Sav2", "");
        companyAddress.setText(companyAddressTextSave);
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {
                companyAddressPreferences.edit().putString("adv1elec1Sav2", s.toString()).apply();
            }
        });

        // Company contact number
        final SharedPreferences companyNumberPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Company contact number is stored under "adv1elec1S2".
        String companyNumberTextSave = companyNumberPreferences.getString("adv1elec1S2", "");
        companyNumber.setText(companyNumberTextSave);
        companyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                companyNumberPreferences.edit().putString("adv1elec1S2", editable.toString()).apply();
            }
        });

        // Enable the Up button
        if (getSupportActionBar() != null) {
            // Turns on the toolbar Up arrow, which arrives in onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Up works like back: it shows a loaded interstitial, otherwise it finishes. When the ad
        // is shown, this method does not finish the activity itself, and it does not return early,
        // so control goes on to the checks below.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }

        // The menu item with id delete is the one that prints the bill.
        if (id == R.id.delete) {
            View content = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap takes the view's current measured size; a view with zero width or height
            // would make createBitmap throw IllegalArgumentException.
            Bitmap bm = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bigcanvas = new Canvas(bm);
            // Drawing into an off-screen canvas captures whatever the fields show at this moment,
            // including the values computed by totalsWatcher.
            content.draw(bigcanvas);
            PrintHelper printHelper = new PrintHelper(this);
            // Fit mode scales the whole bitmap to fit the page without cropping it.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // "accountant_bill" is the name of the print job.
            printHelper.printBitmap("accountant_bill", bm);

            return true;
        }
        // Any other item, and the home case that falls through, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //For back button
    @Override
    public void onBackPressed() {
        // Same rule as the Up button: show a loaded interstitial, otherwise close the screen.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    // To Show menu Item in toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Created as a field initializer before onCreate runs; it touches the view fields only when a
     * watched field's text changes.
     */
    public TextWatcher totalsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            //code for quantity edittext1,2,3,4,5
            try {
                String inputText1 = quantity1.getText().toString();
                String inputText2 = quantity2.getText().toString();
                String inputText3 = quantity3.getText().toString();
                String inputText4 = quantity4.getText().toString();
                String inputText5 = quantity5.getText().toString();
                // Adding "0" in front makes an empty field parse as 0, turns "5" into "05" (5) and
                // ".5" into "0.5". A leading minus gives "0-3", which throws; the catch then
                // leaves all outputs at their last values.
                double dInputText1 = Double.parseDouble("0" + inputText1);
                double dInputText2 = Double.parseDouble("0" + inputText2);
                double dInputText3 = Double.parseDouble("0" + inputText3);
                double dInputText4 = Double.parseDouble("0" + inputText4);
                double dInputText5 = Double.parseDouble("0" + inputText5);

                //code for rate edittext1,2,3,4,5

                String rateText1 = rate1.getText().toString();
                String rateText2 = rate2.getText().toString();
                String rateText3 = rate3.getText().toString();
                String rateText4 = rate4.getText().toString();
                String rateText5 = rate5.getText().toString();
                // Rates are parsed the same way, so an empty rate counts as zero and its row adds
                // nothing.
                double dRateText1 = Double.parseDouble("0" + rateText1);
                double dRateText2 = Double.parseDouble("0" + rateText2);
                double dRateText3 = Double.parseDouble("0" + rateText3);
                double dRateText4 = Double.parseDouble("0" + rateText4);
                double dRateText5 = Double.parseDouble("0" + rateText5);

                // taxRate1(%) code
                String taxRateText1 = taxRate1.getText().toString();
                String taxRateText2 = taxRate2.getText().toString();
                String taxRateText3 = taxRate3.getText().toString();
                String taxRateText4 = taxRate4.getText().toString();
                String taxRateText5 = taxRate5.getText().toString();

                // Tax is a percent; an empty field means 0 %, which leaves the row at plain
                // quantity times rate.
                double dTaxRateText1 = Double.parseDouble("0" + taxRateText1);
                double dTaxRateText2 = Double.parseDouble("0" + taxRateText2);
                double dTaxRateText3 = Double.parseDouble("0" + taxRateText3);
                double dTaxRateText4 = Double.parseDouble("0" + taxRateText4);
                double dTaxRateText5 = Double.parseDouble("0" + taxRateText5);

                /* amount * rate / 100, with the tax percentage added on top */
                double totalTaxRate1 = (dRateText1 * dInputText1 / 100) * (dTaxRateText1 + 100);
                double totalTaxRate2 = (dRateText2 * dInputText2 / 100) * (dTaxRateText2 + 100);
                double totalTaxRate3 = (dRateText3 * dInputText3 / 100) * (dTaxRateText3 + 100);
                double totalTaxRate4 = (dRateText4 * dInputText4 / 100) * (dTaxRateText4 + 100);
                double totalTaxRate5 = (dRateText5 * dInputText5 / 100) * (dTaxRateText5 + 100);

                // discount code
                String discountString = discountInput.getText().toString();
                // Discount percent; an empty field means no discount.
                double dDiscount = Double.parseDouble("0" + discountString);

                // Cash received code
                String cashReceived = cashReceivedInput.getText().toString();
                // Cash received; an empty field counts as 0, so the remaining amount equals the
                // net total.
                double dcashReceived = Double.parseDouble("0" + cashReceived);

                DecimalFormat df = new DecimalFormat("#.##");

                /* total tax Amount&rate here place in textview */

                double totalamount = totalTaxRate1 ;

                // "#,###.##" groups thousands and keeps at most two decimals without trailing
                // zeros: 1234.5 shows as "1,234.5" and 118.0 as "118".
                taxAmount1.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount))));

                double totalamount2 = totalTaxRate2 ;
                taxAmount2.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount2))));

                double totalamount3 = totalTaxRate3 ;
                taxAmount3.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount3))));

                double totalamount4 = totalTaxRate4;
                taxAmount4.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount4))));

                double totalamount5 = totalTaxRate5 ;
                taxAmount5.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(totalamount5))));
                /*Add For Grow Total Mutiple Total tax*/

                double grossTotal1 = totalamount + totalamount2 + totalamount3 + totalamount4 + totalamount5 ;
                grossTotal.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(grossTotal1))));

                /* Net total: gross total scaled by (100 - discount) percent */
                double Discount = ((grossTotal1/100)*(100 - dDiscount));

                netTotal.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(Discount))));

                // Remaining cash = net − cash received. For example, 106.2 − 100 = 6.2; overpaying
                // gives a negative value. Any exception in this block is caught and ignored, so
                // the outputs keep their last good values.
                double CashRemain = Discount - dcashReceived;
                cashRemain.setText((Html.fromHtml(new DecimalFormat("#,###.##").format(CashRemain))));

            } catch (Exception exception) {

            }

        }
    };

    @Override
    public void onDestroy() {
        // Both ad objects are destroyed before super.onDestroy(); the interstitial may be null if
        // the time check skipped loading it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
