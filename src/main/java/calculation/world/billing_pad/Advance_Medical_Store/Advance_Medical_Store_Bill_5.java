/*
 * A five-row medical store invoice screen that recomputes row totals, gross, discounted net,
 * tax-added grand total and cash remaining whenever any quantity, price, discount, tax or cash
 * field changes. onCreate binds the views, fills the header fields from default shared
 * preferences, and attaches watchers that write each edit back under the same key, so header text
 * survives relaunches. It also rate-limits an interstitial ad with a timestamp in a private
 * "PREFERENCE" file and loads a banner. Back and the toolbar home button show the interstitial if
 * it has loaded, otherwise finish. The menu item with id delete prints the bill layout as a
 * bitmap, and onDestroy releases both ad views.
 */
package calculation.world.billing_pad.Advance_Medical_Store;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Advance_Medical_Store_Bill_5 extends AppCompatActivity {

    /**
     * Header inputs whose text is restored from and saved to default shared preferences in
     * onCreate.
     */
    public EditText companyName, companyAddress, companyPhone, sinNumber, extraLine1, extraLine2,
            extraLine3, extraLine4, extraLine5;
    /**
     * Row inputs pair by index: quantity n times price n gives row total n.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5;
    public EditText price1, price2, price3, price4, price5;
    public EditText discountInput, salesTax, cashReceived;
    /**
     * Outputs only; they are written by totalsWatcher and never read back.
     */
    public TextView rowTotal1, rowTotal2, rowTotal3, rowTotal4, rowTotal5;
    /**
     * grandTotal is bound to the view with id net_total2, next to netTotal on net_total.
     */
    public TextView grossTotal, netTotal, grandTotal, cashRemaining;
    /**
     * Stays null unless the rate-limit check in onCreate passes, which is why every use tests for
     * null first.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_storebilling_5);

        TextView textView = findViewById(R.id.bill_name);
        textView.setText("Medical Store Bill ( Invoice )");

        // date
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = dateFormat.format(new Date());
        TextView dateView = findViewById(R.id.date1);
        dateView.setText(date);

        Toolbar myToolbar1 = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar1);
        myToolbar1.setTitleTextColor(Color.parseColor("#FF000000"));
        myToolbar1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // ads

        SharedPreferences settings = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // With no stored timestamp the default pretends the last ad was ad_time1 seconds ago.
        // Example: ad_time1 = 60 and ad_time2 = 30 give an elapsed time of about 60 s, above 30 s,
        // so an ad loads on first launch. Both strings must parse as whole numbers or
        // Long.parseLong throws.
        long duration = settings.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // Uses a strict comparison, so an interval exactly equal to ad_time2 does not load an ad.
        if (System.currentTimeMillis() - duration > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))){
            SharedPreferences.Editor preferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit();
            // The timestamp is saved when loading starts, not when the ad is shown, so a load that
            // fails still restarts the waiting interval.
            preferences.putLong("duration", System.currentTimeMillis()).apply();
            InterstitialAd interstitialConfigBuilder = new InterstitialAd(this, getString(R.string.inters1));
            interstitialAd = interstitialConfigBuilder;
            InterstitialAdListener listener = new InterstitialListener(this);
            // Loading is asynchronous; isAdLoaded stays false until it completes, so an early back
            // press just finishes.
            interstitialConfigBuilder.loadAd(interstitialConfigBuilder.buildLoadAdConfig().withAdListener(listener).build());
        }

        // Unlike the interstitial, the banner is created and loaded on every creation with no rate
        // limit.
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        linearLayout.addView(bannerAd);
        bannerAd.loadAd();

        // All thirteen numeric inputs share one watcher, and any edit recomputes everything from
        // every field, so the order of edits does not matter.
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

        price1 = findViewById(R.id.r_1);
        price1.addTextChangedListener(totalsWatcher);

        price2 = findViewById(R.id.r_2);
        price2.addTextChangedListener(totalsWatcher);

        price3 = findViewById(R.id.r_3);
        price3.addTextChangedListener(totalsWatcher);

        price4 = findViewById(R.id.r_4);
        price4.addTextChangedListener(totalsWatcher);

        price5 = findViewById(R.id.r_5);
        price5.addTextChangedListener(totalsWatcher);

        discountInput = findViewById(R.id.discount);
        discountInput.addTextChangedListener(totalsWatcher);

        salesTax = findViewById(R.id.sales_tex);
        salesTax.addTextChangedListener(totalsWatcher);

        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(totalsWatcher);

        rowTotal1 = findViewById(R.id.a_1);
        rowTotal2 = findViewById(R.id.a_2);
        rowTotal3 = findViewById(R.id.a_3);
        rowTotal4 = findViewById(R.id.a_4);
        rowTotal5 = findViewById(R.id.a_5);
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        grandTotal = findViewById(R.id.net_total2);
        cashRemaining = findViewById(R.id.cash_remain);

        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyPhone = findViewById(R.id.company_no);
        EditText custom = findViewById(R.id.custom_name);

        sinNumber = findViewById(R.id.sin);
        extraLine1 = findViewById(R.id.p_1);
        extraLine2 = findViewById(R.id.p_2);
        extraLine3 = findViewById(R.id.p_3);
        extraLine4 = findViewById(R.id.p_4);
        extraLine5 = findViewById(R.id.p_5);

        // SIN
        SharedPreferences Sa1 = PreferenceManager.getDefaultSharedPreferences(this);
        sinNumber.setText(Sa1.getString("advancSapsin2", ""));
        sinNumber.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke; apply() queues the write asynchronously and does not
                // block the UI thread.
                Sa1.edit().putString("advancSapsin2", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Extra line - 1
        SharedPreferences Sa2 = PreferenceManager.getDefaultSharedPreferences(this);
        // Changing any of these key strings would orphan values already saved on users' devices.
        extraLine1.setText(Sa2.getString("advancSap12", ""));
        extraLine1.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa2.edit().putString("advancSap12", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Extra line - 2
        SharedPreferences Sa21 = PreferenceManager.getDefaultSharedPreferences(this);
        extraLine2.setText(Sa21.getString("advancSap22", ""));
        extraLine2.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa21.edit().putString("advancSap22", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Extra line - 3
        SharedPreferences Sa22 = PreferenceManager.getDefaultSharedPreferences(this);
        extraLine3.setText(Sa22.getString("advancSap32", ""));
        extraLine3.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa22.edit().putString("advancSap32", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Extra line - 4
        SharedPreferences Sa23 = PreferenceManager.getDefaultSharedPreferences(this);
        extraLine4.setText(Sa23.getString("advancSap42", ""));
        extraLine4.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa23.edit().putString("advancSap42", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Extra line - 5
        SharedPreferences Sa24 = PreferenceManager.getDefaultSharedPreferences(this);
        extraLine5.setText(Sa24.getString("advancSap52", ""));
        extraLine5.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa24.edit().putString("advancSap52", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Company Name
        SharedPreferences Sa3 = PreferenceManager.getDefaultSharedPreferences(this);
        // Company name, address and phone follow the same restore-then-watch pattern as the lines
        // above.
        companyName.setText(Sa3.getString("advancSa2", ""));
        companyName.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa3.edit().putString("advancSa2", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Address
        SharedPreferences Sa4 = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(Sa4.getString("advancSav2", ""));
        companyAddress.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa4.edit().putString("advancSav2", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Phone Number
        SharedPreferences Sa5 = PreferenceManager.getDefaultSharedPreferences(this);
        companyPhone.setText(Sa5.getString("advancS2", ""));
        companyPhone.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                Sa5.edit().putString("advancS2", s.toString()).apply();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The action bar exists only because setSupportActionBar was called above, but the guard
        // avoids a crash if that changes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Built by a field initializer, which runs at construction before onCreate, so it is non-null
     * when the inputs attach it.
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
            // All values are parsed before any output is set, so one bad field leaves every
            // displayed total at its previous value.
            try {
                // The "0" prefix lets an empty field parse as 0 and ".5" parse as 0.5, while "5"
                // becomes "05", which is still 5. A leading minus gives "0-3", which throws and is
                // caught below.
                double quantity1L = Double.parseDouble("0" + quantity1.getText().toString());
                double quantity2L = Double.parseDouble("0" + quantity2.getText().toString());
                double quantity3L = Double.parseDouble("0" + quantity3.getText().toString());
                double quantity4L = Double.parseDouble("0" + quantity4.getText().toString());
                double quantity5L = Double.parseDouble("0" + quantity5.getText().toString());

                double price1L = Double.parseDouble("0" + price1.getText().toString());
                double price2L = Double.parseDouble("0" + price2.getText().toString());
                double price3L = Double.parseDouble("0" + price3.getText().toString());
                double price4L = Double.parseDouble("0" + price4.getText().toString());
                double price5L = Double.parseDouble("0" + price5.getText().toString());

                double discountL = Double.parseDouble("0" + discountInput.getText().toString());
                double salesTexL = Double.parseDouble("0" + salesTax.getText().toString());
                double cashReceivedL = Double.parseDouble("0" + cashReceived.getText().toString());


                DecimalFormat twoDForm = new DecimalFormat("#.##");

                double a_1 = quantity1L * price1L;
                // The pattern groups thousands and keeps at most two decimals, dropping trailing
                // zeros: 1234.5 shows as "1,234.5" with default-locale symbols.
                rowTotal1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a_1)));

                double a_2 = quantity2L * price2L;
                rowTotal2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a_2)));

                double a_3 = quantity3L * price3L;
                rowTotal3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a_3)));

                double a_4 = quantity4L * price4L;
                rowTotal4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a_4)));

                double a_5 = quantity5L * price5L;
                rowTotal5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a_5)));

                // Gross is the plain sum of the five row totals before discount and tax.
                double gross = a_1 + a_2 + a_3 + a_4 + a_5;
                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(gross)));

                // Discount is a percentage of gross. Example: gross 200 and discount 10 give 200 /
                // 100 * 90 = 180.
                double net = (gross / 100) * (100 - discountL);
                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(net)));

                // Tax is a percentage of gross, not of the discounted net. Continuing the example,
                // tax 5 gives 180 + 200 * 0.05 = 190.
                double overall = net + gross * (salesTexL / 100);
                grandTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(overall)));

                // Cash received is subtracted from the grand total. With 200 received in the
                // example the result is -10, so a negative value is the change owed.
                double total = overall - cashReceivedL;
                cashRemaining.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(total)));

            } catch (Exception e) {
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        // Home does not return here; control falls through to the delete check and then to
        // super.onOptionsItemSelected.
        if (menuItem.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else{
                super.finish();
            }
        }
        // The item with id delete triggers printing, not deletion.
        if (i == R.id.delete) {
            View decorView = getWindow().getDecorView();
            View d = decorView.findViewById(R.id.layout);
            // The bitmap takes the layout's current drawn size at four bytes per pixel, so only
            // what the view renders at that size is captured.
            Bitmap bitmap = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Drawing into the canvas copies the on-screen state, including whatever values are
            // currently typed in the fields.
            d.draw(canvas);
            PrintHelper printHelper = new PrintHelper(this);
            // FIT scales the whole bitmap onto the page without cropping.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The first argument is the print job name shown by the system print dialog.
            printHelper.printBitmap("medical_store_bill", bitmap);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
    @Override
    public void onBackPressed() {
        // Same ad-or-finish rule as the toolbar home button, so both exits behave alike.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The inflated menu must contain the item with id delete for printing to be reachable.
        inflater.inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Both ad views are released before super.onDestroy. The interstitial may still be null if
        // the rate limit skipped it.
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
