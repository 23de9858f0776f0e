/*
 * An Android screen for a five-row electrical bill, where each row's quantity, rate and tax
 * percentage feed one shared watcher that recomputes every row amount, the gross total and the
 * discounted net total on any edit. Company name, address, number, serial number and five notes
 * are restored from the default shared preferences at startup and written back on every change, so
 * they survive between visits. An interstitial ad is loaded only when a configured interval has
 * passed since the last load, tracked by a timestamp in the private "PREFERENCE" store, and is
 * shown instead of finishing when the user leaves while it is loaded. A banner ad is loaded on
 * each creation, and the menu item with id delete prints a bitmap snapshot of the bill layout.
 */
package calculation.world.billing_pad.Electrical_Bill;

import android.annotation.SuppressLint;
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

public class Simple_Electrical_SNO_5 extends AppCompatActivity  {
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Row i of the bill pairs quantityN, rateN and taxN with the same N, and each of these inputs
     * has calculationWatcher attached in onCreate.
     */
    public EditText quantity1,quantity2,quantity3,quantity4,quantity5,rate1,rate2,rate3,rate4,rate5;
    public EditText tax2, tax1, tax3, tax4,tax5,discount;
    /**
     * Output-only views written by calculationWatcher; they carry no watcher themselves, so
     * setting their text never triggers another recalculation.
     */
    public TextView amount1, amount2, amount3, amount4, amount5,grossTotal, netTotal;
    /**
     * Persisted across visits through default shared preferences, each under its own key set up in
     * onCreate.
     */
    public EditText companyName, companyAddress;
    public EditText companyNo, serialNumber;
    public EditText note1, note2, note3, note4, note5;
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_electrical_5);
        // The date is formatted day-month-year in the device locale and set fresh on every
        // creation; it is not saved.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault()).format(new Date());
        ((TextView) findViewById(R.id.date1)).setText(currentDate);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // setSupportActionBar() installs the toolbar as the action bar. This must happen before getSupportActionBar() is used further
        // down.
        setSupportActionBar(mToolbar); // setting Action bar
        mToolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        mToolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light status bar flag switches the status icons to dark so they stay visible on the
        // white status bar set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        SharedPreferences sharedPref = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // With no stored "duration", the default is now minus ad_time1 seconds, so on a first
        // launch the elapsed time equals ad_time1. For example, ad_time1 of 60 and ad_time2 of 30
        // give 60 s > 30 s and the ad loads; if ad_time1 were smaller than ad_time2, no ad would
        // load until a timestamp existed.
        long timeUpLong = sharedPref.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        if (System.currentTimeMillis() - timeUpLong > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            sharedPref = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            // The timestamp is stored before the load starts, so the interval restarts whether or
            // not the ad actually loads.
            sharedPref.edit().putLong("duration", System.currentTimeMillis()).apply();
            // When the interval has not passed, interstitialAd stays null, which is why the back,
            // home and onDestroy paths all check it for null.
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialListener interstitialadlistener = new InterstitialListener(Simple_Electrical_SNO_5.this);
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialadlistener)
                            .build());
        }
        // A new banner is created and added to the container on every onCreate, independent of the
        // interstitial timing.
        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Every quantity, rate, tax and discount field shares one watcher, so editing any of them
        // recomputes all five rows and both totals.
        quantity1 = findViewById(R.id.q_1);
        quantity1.addTextChangedListener(calculationWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(calculationWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(calculationWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(calculationWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(calculationWatcher);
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
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(calculationWatcher);
        tax1 = findViewById(R.id.u_1);
        tax1.addTextChangedListener(calculationWatcher);
        tax2 = findViewById(R.id.u_2);
        tax2.addTextChangedListener(calculationWatcher);
        tax3 = findViewById(R.id.u_3);
        tax3.addTextChangedListener(calculationWatcher);
        tax4 = findViewById(R.id.u_4);
        tax4.addTextChangedListener(calculationWatcher);
        tax5 = findViewById(R.id.u_5);
        tax5.addTextChangedListener(calculationWatcher);
        amount1 = findViewById(R.id.a_1);
        amount2 = findViewById(R.id.a_2);
        amount3 = findViewById(R.id.a_3);
        amount4 = findViewById(R.id.a_4);
        amount5 = findViewById(R.id.a_5);
        grossTotal  = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView netTotal2 = findViewById(R.id.net_total2);
        TextView cashRemain = findViewById(R.id.cash_remain);
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        EditText customerName = findViewById(R.id.custom_name);
        serialNumber = findViewById(R.id.sin);
        note1 = findViewById(R.id.p_1);
        note2 = findViewById(R.id.p_2);
        note3 = findViewById(R.id.p_3);
        note4 = findViewById(R.id.p_4);
        note5 = findViewById(R.id.p_5);
        // Each persisted field follows the same order: the saved text is set before the listener
        // is added, so restoring it does not trigger a write back. Changing a key string makes the
        // field start empty, because the old value stays under the old key.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        serialNumber.setText(preferences.getString("elec1Sapsin2",""));
        serialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke saves the full current text; apply() writes asynchronously, so
                // typing does not block on disk.
                SharedPreferences.Editor editPreferences = preferences.edit();
                editPreferences.putString("elec1Sapsin2",s.toString());
                editPreferences.apply();
            }
        });
        // getDefaultSharedPreferences reads the same default preferences file each time, so
        // preference1 to preference8 all refer to that one file and differ only in the key used.
        SharedPreferences preference1 = PreferenceManager.getDefaultSharedPreferences(this);
        note1.setText(preference1.getString("elec1Sap12",""));
        note1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference1.edit();
                editPreferences.putString("elec1Sap12",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference2 = PreferenceManager.getDefaultSharedPreferences(this);
        note2.setText(preference2.getString("elec1Sap22",""));
        note2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference2.edit();
                editPreferences.putString("elec1Sap22",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference3 = PreferenceManager.getDefaultSharedPreferences(this);
        note3.setText(preference3.getString("elec1Sap32",""));
        note3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference3.edit();
                editPreferences.putString("elec1Sap32",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference4 = PreferenceManager.getDefaultSharedPreferences(this);
        note4.setText(preference4.getString("elec1Sap42",""));
        note4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference4.edit();
                editPreferences.putString("elec1Sap42",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference5 = PreferenceManager.getDefaultSharedPreferences(this);
        note5.setText(preference5.getString("elec1Sap52",""));
        note5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference5.edit();
                editPreferences.putString("elec1Sap52",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference6 = PreferenceManager.getDefaultSharedPreferences(this);
        // The company name, address and number below use the same restore-then-watch pattern as
        // the notes, each under a separate key.
        companyName.setText(preference6.getString("elec1Sa2",""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference6.edit();
                editPreferences.putString("elec1Sa2",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference7 = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(preference7.getString("elec1Sav2",""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference7.edit();
                editPreferences.putString("elec1Sav2",s.toString());
                editPreferences.apply();
            }
        });
        SharedPreferences preference8 = PreferenceManager.getDefaultSharedPreferences(this);
        companyNo.setText(preference8.getString("elec1S2",""));
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editPreferences = preference8.edit();
                editPreferences.putString("elec1S2",s.toString());
                editPreferences.apply();
            }
        });
        // getSupportActionBar() is the support action bar. Enabling home-as-up shows the back arrow, which is
        // handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    /**
     * Reads all sixteen inputs, computes each row as quantity × rate raised by its tax percentage,
     * sums the rows into the gross total, then reduces the gross by the discount percentage to get
     * the net total.
     */
    public TextWatcher calculationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Prefixing "0" lets an empty field parse as 0 and turns ".5" into "0.5", while
                // "5" becomes "05" = 5. A leading minus gives strings such as "0-" or "0-5", which
                // throw and are caught below.
                final double p_1 = Double.parseDouble("0" + quantity1.getText().toString());
                final double p_2 = Double.parseDouble("0" + quantity2.getText().toString());
                final double p_3 = Double.parseDouble("0" + quantity3.getText().toString());
                final double p_4 = Double.parseDouble("0" + quantity4.getText().toString());
                final double p_5 = Double.parseDouble("0" + quantity5.getText().toString());
                final double p_6 = Double.parseDouble("0" + rate1.getText().toString());
                final double p_7 = Double.parseDouble("0" + rate2.getText().toString());
                final double p_8 = Double.parseDouble("0" + rate3.getText().toString());
                final double p_9 = Double.parseDouble("0" + rate4.getText().toString());
                final double p_10 = Double.parseDouble("0" + rate5.getText().toString());
                final double p_11 = Double.parseDouble("0" + tax1.getText().toString());
                final double p_12 = Double.parseDouble("0" + tax2.getText().toString());
                final double p_13 = Double.parseDouble("0" + tax3.getText().toString());
                final double p_14 = Double.parseDouble("0" + tax4.getText().toString());
                final double p_15 = Double.parseDouble("0" + tax5.getText().toString());
                final double p_23 = Double.parseDouble("0" + discount.getText().toString());
                DecimalFormat df = new DecimalFormat("#.##");
                // each row: quantity * rate, plus the row's tax percentage
                final double total1 = ((p_11 + 100) * (p_1 * p_6 / 100));
                // "#,###.##" groups thousands and drops trailing zeros, so 1234.5 shows as
                // "1,234.5" and 118.0 as "118", using the default locale's separators.
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total1)));
                // Worked example for any row: quantity 4, rate 25, tax 18 gives 4 × 25 / 100 = 1,
                // then (18 + 100) × 1 = 118.
                final double total2 = ((p_12 + 100) * (p_2 * p_7 / 100));
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total2)));
                final double total3 = ((p_13 + 100) * (p_3 * p_8 / 100));
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total3)));
                final double total4 = ((p_14 + 100) * (p_4 * p_9 / 100));
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total4)));
                final double total5 = ((p_15 + 100) * (p_5 * p_10 / 100));
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total5)));
                //grand_total
                final double grandTotal = (total1 + total2 + total3 + total4 + total5);
                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(grandTotal)));
                //Net_Total
                final double discountValue = (100 - p_23) * (grandTotal / 100);
                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(discountValue)));

            } catch (Exception ignored) {

            }
        }
    };
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int item_id = item.getItemId();
        // When a loaded interstitial is shown, the activity is not finished here. This branch does
        // not return, so control continues to the delete check and then to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }
        if(item_id == R.id.delete) {
            // The snapshot uses the layout's current on-screen width and height, so it captures
            // exactly what is drawn at that moment, including the ad container if it sits inside
            // that layout.
            View u = getWindow().getDecorView().findViewById(R.id.layout);
            // ARGB_8888 uses four bytes per pixel, so memory use grows with the layout's pixel
            // size.
            Bitmap b = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            u.draw(c);
            PrintHelper printHelper = new PrintHelper(Simple_Electrical_SNO_5.this);
            // SCALE_MODE_FIT scales the whole bitmap to fit the page without cropping.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The first argument is the print job name shown by the system print dialog.
            printHelper.printBitmap("electric_store_bill", b);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the toolbar home button: a loaded interstitial is shown in
        // place of finishing the activity.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else
            finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // my_menu supplies the items handled in onOptionsItemSelected; returning true makes the
        // menu visible.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy(); the null checks cover the case where the
        // interstitial was never created because the interval had not passed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
