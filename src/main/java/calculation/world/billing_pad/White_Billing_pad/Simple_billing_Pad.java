/*
 * An Android screen for a five-row bill. Each row's quantity times its rate gives a line amount,
 * the five amounts add up to a gross total, and a percentage discount turns that into the net
 * total. One shared watcher recomputes everything whenever any quantity, rate or discount field
 * changes. The company name, address and number, the sin field and the five party fields are
 * restored from default shared preferences at creation and saved after each edit. A banner ad
 * loads on every creation, and an interstitial loads only after a stored interval has passed; it
 * is shown on back or home when it has loaded. A menu action prints a snapshot of the bill layout.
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
import android.view.MenuInflater;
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

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.billing.menu.ads.InterstitialListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Simple_billing_Pad extends AppCompatActivity {
    /**
     * All of these are bound in onCreate. The quantity, rate and discount fields feed
     * calculationWatcher, and the company, sin and party fields are persisted under their own
     * preference keys.
     */
    public EditText quantityField1, quantityField2, quantityField3, quantityField4, quantityField5, rateField1, rateField2, rateField3, rateField4, rateField5, discountInput, companyAddressInput, companyNameInput, companyNumberInput, sinInput,partyField1,partyField2,partyField3,partyField4,partyField5;
    public TextView amount1View, amount2View, amount3View, amount4View, amount5View, grossTotalView, netTotalView;
    public  AdView adView;
    public InterstitialAd interstitialAd;
@SuppressLint("NewApi")
@Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.simple_billing);
        TextView billName =findViewById(R.id.bill_name);
        billName.setText("Store Bill ( BOQ )");
        // The pattern is day-month-year with two-digit day and month in the device locale. The
        // date is set once at creation and is not refreshed while the screen stays open.
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String Final_date = date.format(new Date());
        TextView dateInput =findViewById(R.id.date1);
        dateInput.setText(Final_date);
        Toolbar my_toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(my_toolbar);
        my_toolbar.setTitleTextColor(Color.parseColor("#FF000000"));

       my_toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    SharedPreferences preferences = this.getSharedPreferences("PREFERENCE", MODE_PRIVATE);
    // When no "duration" has been saved yet, the default is now minus ad_time1 seconds, so on a
    // first launch the elapsed time equals ad_time1. The interstitial below then loads only if
    // ad_time1 is greater than ad_time2. Long.parseLong throws if either resource string is not a
    // whole number.
    long reference = preferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        if((System.currentTimeMillis() - reference) > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))){
        // The timestamp is stored before the ad is requested, so the next interval counts from
        // this load attempt, not from when the ad is shown or whether loading succeeds.
        this.getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
        interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
        InterstitialListener listener = new InterstitialListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        }
    // The banner loads on every creation, whatever the interval, and is released in onDestroy.
    adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
    LinearLayout adContainer = findViewById(R.id.banner_container);
    adContainer.addView(adView);
    adView.loadAd();
        Button calculateButton = findViewById(R.id.calculate);
        // The single calculationWatcher instance is registered on eleven inputs: five quantities,
        // five rates and the discount. An edit to any one of them recalculates every amount and
        // both totals.
        quantityField1 = findViewById(R.id.q_1);
        quantityField1.addTextChangedListener(calculationWatcher);
    quantityField2 = findViewById(R.id.q_2);
    quantityField2.addTextChangedListener(calculationWatcher);
        quantityField3 = findViewById(R.id.q_3);
    quantityField3.addTextChangedListener(calculationWatcher);
        quantityField4 = findViewById(R.id.q_4);
    quantityField4.addTextChangedListener(calculationWatcher);
        quantityField5 = findViewById(R.id.q_5);
    quantityField5.addTextChangedListener(calculationWatcher);
        rateField1 = findViewById(R.id.r_1);
    rateField1.addTextChangedListener(calculationWatcher);
        rateField2 = findViewById(R.id.r_2);
    rateField2.addTextChangedListener(calculationWatcher);
        rateField3 = findViewById(R.id.r_3);
    rateField3.addTextChangedListener(calculationWatcher);
        rateField4 = findViewById(R.id.r_4);
    rateField4.addTextChangedListener(calculationWatcher);
        rateField5 = findViewById(R.id.r_5);
    rateField5.addTextChangedListener(calculationWatcher);
        discountInput = findViewById(R.id.discount);
    discountInput.addTextChangedListener(calculationWatcher);
        amount1View = findViewById(R.id.a_1);
        amount2View = findViewById(R.id.a_2);
        amount3View = findViewById(R.id.a_3);
        amount4View = findViewById(R.id.a_4);
        amount5View = findViewById(R.id.a_5);
        grossTotalView = findViewById(R.id.gross_total);
    netTotalView = findViewById(R.id.net_total);
    TextView netTotalView1 = findViewById(R.id.net_total2);
        TextView cash_remains =findViewById(R.id.cash_remain);
        companyAddressInput = findViewById(R.id.company_address);
    companyNameInput = findViewById(R.id.company_name);
    companyNumberInput = findViewById(R.id.company_no);
    EditText customerName = findViewById(R.id.custom_name);
    sinInput =findViewById(R.id.sin);
    partyField1 =findViewById(R.id.p_1);
    partyField2 =findViewById(R.id.p_2);
    partyField3 =findViewById(R.id.p_3);
    partyField4 =findViewById(R.id.p_4);
    partyField5 =findViewById(R.id.p_5);


        // The saved text is applied with setText before the listener is attached, so restoring the
        // value does not write it straight back. Empty is the default when the key is absent.
        final SharedPreferences sapsin = PreferenceManager.getDefaultSharedPreferences(this);
    sinInput.setText(sapsin.getString("autoSapsin2", ""));
        sinInput.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor autoSapsin = sapsin.edit();
        // requireNonNull throws if the editable is null. apply() queues the write asynchronously,
        // so the value survives the next launch without blocking the typing thread.
        autoSapsin.putString("autoSapsin2", Objects.requireNonNull(s).toString());
        autoSapsin.apply();

        }
        });

    final SharedPreferences sap1 = PreferenceManager.getDefaultSharedPreferences(this);
        // Each party row uses its own key. Five distinct keys keep the rows from overwriting one
        // another in the shared default preferences file.
        partyField1.setText(sap1.getString("autoSap12", ""));
        partyField1.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor autoSap = sap1.edit();
        autoSap.putString("autoSap12", Objects.requireNonNull(s).toString());
        autoSap.apply();

        }
        });

    final SharedPreferences sap2 = PreferenceManager.getDefaultSharedPreferences(this);
        // This follows the same restore-then-watch pattern as the first party field, with its own
        // key.
        partyField2.setText(sap2.getString("autoSap22", ""));
        partyField2.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor autoSap2 = sap2.edit();
        autoSap2.putString("autoSap22", Objects.requireNonNull(s).toString());
        autoSap2.apply();

        }
        });


        final SharedPreferences sap3 = PreferenceManager.getDefaultSharedPreferences(this);
        // This follows the same restore-then-watch pattern, stored under the third party key.
        partyField3.setText(sap3.getString("autoSap32", ""));
        partyField3.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor autoSap3 = sap3.edit();
        autoSap3.putString("autoSap32", Objects.requireNonNull(s).toString());
        autoSap3.apply();

        }
        });

    final SharedPreferences sap4 = PreferenceManager.getDefaultSharedPreferences(this);
        // This follows the same restore-then-watch pattern, stored under the fourth party key.
        partyField4.setText(sap4.getString("autoSap42", ""));
        partyField4.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor autoSap4 = sap4.edit();
        autoSap4.putString("autoSap42", Objects.requireNonNull(s).toString());
        autoSap4.apply();

        }
        });

        final SharedPreferences sap5 = PreferenceManager.getDefaultSharedPreferences(this);
        // This follows the same restore-then-watch pattern, stored under the fifth party key.
        partyField5.setText(sap5.getString("autoSap52", ""));
        partyField5.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor autoSap5 = sap5.edit();
        autoSap5.putString("autoSap52", Objects.requireNonNull(s).toString());
        autoSap5.apply();

        }
        });


    final SharedPreferences upsapname = PreferenceManager.getDefaultSharedPreferences(this);
    // The company name, address and number each use a separate key in the same default
    // preferences, so they are restored on every opening of this screen.
    companyNameInput.setText(upsapname.getString("autoSa2", ""));
        companyNameInput.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor upname = upsapname.edit();
        upname.putString("autoSa2", Objects.requireNonNull(s).toString());
        upname.apply();

        }
        });

        final SharedPreferences upsapadd = PreferenceManager.getDefaultSharedPreferences(this);
companyAddressInput.setText(upsapadd.getString("autoSav2", ""));
        companyAddressInput.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor upadd = upsapadd.edit();
        upadd.putString("autoSav2", Objects.requireNonNull(s).toString());
        upadd.apply();

        }
        });

        final SharedPreferences upsapno = PreferenceManager.getDefaultSharedPreferences(this);
companyNumberInput.setText(upsapno.getString("autoS2", ""));
        companyNumberInput.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        SharedPreferences.Editor upno = upsapno.edit();
        upno.putString("autoS2", Objects.requireNonNull(s).toString());
        upno.apply();

        }
        });
        // Both calls are skipped when getSupportActionBar() returns null.
        if (getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        }
@Override
public boolean onOptionsItemSelected(MenuItem item) {
        // The home branch does not return. After showing the ad or finishing, control continues to
        // the delete check and then to the superclass handler.
        int id = item.getItemId();
        if(item.getItemId()== android.R.id.home)
        {
        // If an interstitial exists and has finished loading it is shown instead of finishing
        // here. Otherwise the activity closes at once.
        if((interstitialAd != null) && (interstitialAd.isAdLoaded())) {
        interstitialAd.show();
        }else {
        super.finish();
        }
        }
        if(id==R.id.delete)
        {
        // The bitmap takes the view's current on-screen size, so it captures exactly what is laid
        // out now. Bitmap.createBitmap throws if the width or height is zero, as it is before
        // layout.
        View v = getWindow().getDecorView().findViewById(R.id.layout);
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);

        PrintHelper printHelper = new PrintHelper(this);
        // SCALE_MODE_FIT scales the whole image to fit inside the page while keeping its aspect
        // ratio, so nothing is cropped. "general_store_bill" is the print job name.
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap("general_store_bill",bitmap);
      // Returning true marks the item as handled, so the superclass handler is skipped.
      return true;
        }
        return super.onOptionsItemSelected(item);
        }

@Override
public void onBackPressed(){
        // This uses the same rule as the toolbar home button: a loaded interstitial is shown
        // instead of finishing, and otherwise the activity finishes immediately.
        if((interstitialAd != null) && (interstitialAd.isAdLoaded())) {
        interstitialAd.show();
        }else {
        finish();
        }
        }

@Override
public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu,menu);
        // Returning true makes the inflated menu visible.
        return true;
        }

    /**
     * The field initializer runs during construction, before onCreate, so the watcher already
     * exists when onCreate registers it on the input fields.
     */
    public TextWatcher calculationWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any parse failure skips the whole update and is swallowed by the empty catch, so every
        // amount and total view keeps its previous text.
        try {
            // Parse input values
            double quantity1 = Double.parseDouble("0" + quantityField1.getText().toString());
            double quantity2 = Double.parseDouble("0" + quantityField2.getText().toString());
            double quantity3 = Double.parseDouble("0" + quantityField3.getText().toString());
            double quantity4 = Double.parseDouble("0" + quantityField4.getText().toString());
            double quantity5 = Double.parseDouble("0" + quantityField5.getText().toString());
            double rate1 = Double.parseDouble("0" + rateField1.getText().toString());
            double rate2 = Double.parseDouble("0" + rateField2.getText().toString());
            double rate3 = Double.parseDouble("0" + rateField3.getText().toString());
            double rate4 = Double.parseDouble("0" + rateField4.getText().toString());
            double rate5 = Double.parseDouble("0" + rateField5.getText().toString());
           double discount =Double.parseDouble("0" + discountInput.getText().toString());
            // Define decimal formatter
DecimalFormat format = new DecimalFormat("#.##");
            // Calculate amounts
            double amount1 = quantity1 * rate1;
            double amount2 = quantity2 * rate2;
            double amount3 = rate3 * quantity3;
            double amount4 = quantity4 * rate4;
            double amount5 = rate5 * quantity5;
            // The gross total is the plain sum of the five line amounts, with no rounding until
            // display. For example, rows 2×100 and 3×50 with the rest empty give 200 + 150 + 0 + 0
            // + 0 = 350.
            double total = amount1 + amount2 + amount3 + amount4 + amount5;
            // Update TextViews with calculated values
            DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
            amount1View.setText(Html.fromHtml(decimalFormat.format(amount1)));
            amount2View.setText(Html.fromHtml(decimalFormat.format(amount2)));
            amount3View.setText(Html.fromHtml(decimalFormat.format(amount3)));
            amount4View.setText(Html.fromHtml(decimalFormat.format(amount4)));
            amount5View.setText(Html.fromHtml(decimalFormat.format(amount5)));
            grossTotalView.setText(Html.fromHtml(decimalFormat.format(total)));
            // Calculate and set net total
              double netTotal = (100 - discount) * (total / 100);
            netTotalView.setText(Html.fromHtml(decimalFormat.format(netTotal)));
        } catch (Exception e) {

        }
    }
};

@Override
public void onDestroy() {
        // Both ads are checked for null because the interstitial is created only when the interval
        // has passed. They are destroyed before super.onDestroy() so their resources are released
        // while the activity still exists.
        if(interstitialAd != null)
        {
        interstitialAd.destroy();
        }
        if(adView != null)
        {
        adView.destroy();
        }
        super.onDestroy();
        }
}
