/*
 * Builds a ten-row bill screen in which each row's quantity, rate and tax percent give a line
 * amount, and these roll up into a gross total, a net total after a percentage discount, and the
 * cash still owed. One shared watcher, recalcWatcher, is attached to every numeric field, so any
 * keystroke recomputes and redraws all totals from the current field contents. No state is kept
 * between recalculations. Product names, company details and the sin field are restored from the
 * default SharedPreferences in onCreate, and each one is written back under its own fixed key
 * after every edit. Ads follow a set lifecycle: an interstitial loads only after a stored time
 * gap, back and up show it if it is ready, and onDestroy releases both ads.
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
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Advance_Electrical_Sno_10 extends AppCompatActivity {
    /**
     * Stays null unless onCreate found that enough time had passed to load an interstitial, so
     * every use checks for null first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created on every onCreate, whatever the interstitial timing, and destroyed in onDestroy.
     */
    public AdView bannerAd;
    /**
     * Numeric inputs; an empty field counts as zero in recalcWatcher because of the "0" prefix
     * used when parsing.
     */
    public EditText discount,cashReceived,quantity1,quantity2,quantity3,quantity4,quantity5,quantity6,quantity7,quantity8,quantity9,quantity10;
    public EditText rate1,rate2,rate3,rate4,rate5,rate6,rate7,rate8,rate9,rate10;
    /**
     * Read-only views, yet recalcWatcher parses them as percentages, so a change to their text
     * also triggers a recalculation.
     */
    public TextView taxPercent1,taxPercent2,taxPercent3,taxPercent4,taxPercent5,taxPercent6,taxPercent7,taxPercent8,taxPercent9,taxPercent10;
    public EditText companyName,companyAddress,companyNo,sin; public EditText productName1,productName2,productName3,productName4,productName5,productName6,
            productName7,productName8,productName9,productName10;
    /**
     * Outputs only: recalcWatcher overwrites each one on every recalculation with quantity × rate
     * plus that row's tax.
     */
    public TextView amount1,amount2,amount3,amount4,amount5,amount6,amount7,amount8,amount9,amount10;
    /**
     * Written together at the end of each recalculation, so they always reflect the same set of
     * inputs.
     */
    public TextView grossTotal,netTotal,cashRemain;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, or every lookup below returns
        // null.
        setContentView(R.layout.advance_electrical_10);

        //finding keyboard input in numbers - edittext
        quantity1 = findViewById(R.id.q_1);
        // recalcWatcher is a field initializer, so it already exists when onCreate runs; the same
        // instance serves all fields and always recomputes every row, not just the one edited.
        quantity1.addTextChangedListener(recalcWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(recalcWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(recalcWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(recalcWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(recalcWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(recalcWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(recalcWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(recalcWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(recalcWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(recalcWatcher);
        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(recalcWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(recalcWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(recalcWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(recalcWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(recalcWatcher);
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(recalcWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(recalcWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(recalcWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(recalcWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(recalcWatcher);
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(recalcWatcher);
        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(recalcWatcher);


        // Tax percents are TextViews rather than EditTexts, but they still get the watcher, so
        // text placed in them updates the row amounts.
        taxPercent1 = findViewById(R.id.u_1);
        taxPercent1.addTextChangedListener(recalcWatcher);
        taxPercent2 = findViewById(R.id.u_2);
        taxPercent2.addTextChangedListener(recalcWatcher);
        taxPercent3 = findViewById(R.id.u_3);
        taxPercent3.addTextChangedListener(recalcWatcher);
        taxPercent4 = findViewById(R.id.u_4);
        taxPercent4.addTextChangedListener(recalcWatcher);
        taxPercent5 = findViewById(R.id.u_5);
        taxPercent5.addTextChangedListener(recalcWatcher);
        taxPercent6 = findViewById(R.id.u_6);
        taxPercent6.addTextChangedListener(recalcWatcher);
        taxPercent7 = findViewById(R.id.u_7);
        taxPercent7.addTextChangedListener(recalcWatcher);
        taxPercent8 = findViewById(R.id.u_8);
        taxPercent8.addTextChangedListener(recalcWatcher);
        taxPercent9 = findViewById(R.id.u_9);
        taxPercent9.addTextChangedListener(recalcWatcher);
        taxPercent10 = findViewById(R.id.u_10);
        taxPercent10.addTextChangedListener(recalcWatcher);

        //setting data and time
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Formats as day-month-four-digit-year with hyphens, using the device locale's digits. It
        // is set once, so the date does not change if the screen stays open across midnight.
        String dateTime = dateFormat.format(Calendar.getInstance().getTime());
        TextView dates = findViewById(R.id.date1);
        dates.setText(dateTime);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title on a white toolbar, matching the light status bar set below.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));


        //status bar color
        View decor = getWindow().getDecorView();
        // The light-status-bar flag draws status icons dark, so they stay visible on the white bar
        // set next.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));



        //duration
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // If no "duration" was ever stored, the default pretends the last ad was ad_time1 seconds
        // ago, so on a first run the elapsed time equals that value.
        long myTime = preferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // Elapsed milliseconds since the stored timestamp; it would be negative if the device
        // clock moved backwards.
        long millis = System.currentTimeMillis() - myTime;

        // An interstitial is loaded only when the gap is longer than ad_time2 seconds. For
        // example, with a stored stamp 100 s ago and a 60 s threshold it loads; with a stamp 30 s
        // ago it does not.
        if (millis > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            //storing duration time
            SharedPreferences pref = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            // The timestamp is stamped before the load is attempted, so even a failed or unshown
            // ad restarts the waiting period.
            pref.edit().putLong("duration", System.currentTimeMillis()).apply();
            // Instantiate an InterstitialAd object.
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            // Create listeners for the Interstitial Ad
            InterstitialListener interstitialAdListener = new InterstitialListener(this );
            // Load a new interstitial.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

        // Instantiate an AdView view
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        // Request an ad
        bannerAd.loadAd();

        Button button = findViewById(R.id.calculate);
        productName1 = findViewById(R.id.p_1);
        productName2 = findViewById(R.id.p_2);
        productName3 = findViewById(R.id.p_3);
        productName4 = findViewById(R.id.p_4);
        productName5 = findViewById(R.id.p_5);
        productName6 = findViewById(R.id.p_6);
        productName7 = findViewById(R.id.p_7);
        productName8 = findViewById(R.id.p_8);
        productName9 = findViewById(R.id.p_9);
        productName10 = findViewById(R.id.p_10);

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
        TextView netTotal2 = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);

        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        sin = findViewById(R.id.sin);
        // Every preferences instance below comes from getDefaultSharedPreferences on this
        // activity, so all fields share one preferences file and differ only by key.
        final  SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty-string default leaves the field blank on first use. Renaming the key would
        // orphan the value already saved.
        String savedString = preferences1.getString("adv1elec2Sapsin22", "");
        // The text is restored before the watcher is attached, so the restore itself does not
        // trigger a save of the same value.
        sin.setText(savedString);
        sin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences1.edit();
                // Each keystroke overwrites the whole stored string for this key, so the last
                // state of the field survives a restart.
                ed.putString("adv1elec2Sapsin22", s.toString());
                // apply writes in the background without blocking typing; commit would be
                // synchronous.
                ed.apply();
            }
        });

        final  SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
        // Each product row has its own key, so the ten names persist separately. Quantities and
        // rates are not saved and start empty.
        String savedString3 = preferences3.getString("adv1elec2Sap122", "");
        productName1.setText(savedString3);
        productName1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences3.edit();
                ed.putString("adv1elec2Sap122", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString4 = preferences4.getString("adv1elec2Sap222", "");
        // Same restore-then-watch order as the first row, which keeps the restore from writing
        // back.
        productName2.setText(savedString4);
        productName2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences4.edit();
                ed.putString("adv1elec2Sap222", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences5 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString5 = preferences5.getString("adv1elec2Sap322", "");
        // Restored from this row's own key, then saved on every later edit.
        productName3.setText(savedString5);
        productName3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences5.edit();
                ed.putString("adv1elec2Sap322", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences6 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString6 = preferences6.getString("adv1elec2Sap422", "");
        // Restored from this row's own key, then saved on every later edit.
        productName4.setText(savedString6);
        productName4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences6.edit();
                ed.putString("adv1elec2Sap422", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences7 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString7 = preferences7.getString("adv1elec2Sap522", "");
        // Restored from this row's own key, then saved on every later edit.
        productName5.setText(savedString7);
        productName5.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences7.edit();
                ed.putString("adv1elec2Sap522", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences8 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString8 = preferences8.getString("adv1elec2Sap622", "");
        // Restored from this row's own key, then saved on every later edit.
        productName6.setText(savedString8);
        productName6.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences8.edit();
                ed.putString("adv1elec2Sap622", s.toString());
                ed.apply();
            }
        });

        final  SharedPreferences preferences9 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString9 = preferences9.getString("adv1elec2Sap722", "");
        // Restored from this row's own key, then saved on every later edit.
        productName7.setText(savedString9);
        productName7.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences9.edit();
                ed.putString("adv1elec2Sap722", s.toString());
                ed.apply();
            }
        });



        final  SharedPreferences preferences10 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString10 = preferences10.getString("adv1elec2Sap822", "");
        // The variable numbering is offset from the row number, but the key it uses ends in 8 and
        // matches productName8.
        productName8.setText(savedString10);
        productName8.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences10.edit();
                ed.putString("adv1elec2Sap822", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences11 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString11 = preferences11.getString("adv1elec2Sap922", "");
        // Restored from this row's own key, then saved on every later edit.
        productName9.setText(savedString11);
        productName9.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences11.edit();
                ed.putString("adv1elec2Sap922", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences12 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString12 = preferences12.getString("adv1elec2Sap1022", "");
        // Restored from this row's own key, then saved on every later edit.
        productName10.setText(savedString12);
        productName10.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences12.edit();
                ed.putString("adv1elec2Sap1022", s.toString());
                ed.apply();
            }
        });


        final  SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString2 = preferences2.getString("adv1elec2Sa22", "");
        // Company details use their own keys, separate from the product keys, in the same default
        // preferences file.
        companyName.setText(savedString2);
        companyName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences2.edit();
                ed.putString("adv1elec2Sa22", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences14 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString14 = preferences14.getString("adv1elec2Sav22", "");
        // The address is restored and then saved on each change, like the company name.
        companyAddress.setText(savedString14);
        companyAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences14.edit();
                ed.putString("adv1elec2Sav22", s.toString());
                ed.apply();
            }
        });
        final  SharedPreferences preferences13 = PreferenceManager.getDefaultSharedPreferences(this);
        String savedString13 = preferences13.getString("adv1elec2S22", "");
        // The company number is restored and then saved on each change, like the other header
        // fields.
        companyNo.setText(savedString13);
        companyNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor ed = preferences13.edit();
                ed.putString("adv1elec2S22", s.toString());
                ed.apply();
            }
        });

        // The action bar exists only after setSupportActionBar above. The up arrow enabled here
        // arrives in onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * A single instance shared by all numeric fields; only afterTextChanged does work, and the
     * other two callbacks are required by the interface but left empty.
     */
    public TextWatcher recalcWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // Any parse failure anywhere ends the whole recalculation before any view is updated,
            // so every displayed amount keeps its previous value. For example, "-3" becomes "0-3",
            // which is not a valid number.
            try {
                // The "0" prefix turns an empty field into "0" and leaves others numerically
                // equal: "5" becomes "05", which is 5, and ".5" becomes "0.5".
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
                // Tax values are percents: 18 means 18%, and an empty view counts as 0%.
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
                //discount
                double discounts = Double.parseDouble("0" + discount.getText().toString());
                // An absolute amount subtracted from the net total to get what is still owed.
                double cashReceiveds = Double.parseDouble("0" + cashReceived.getText().toString());
                //creating decimals
                DecimalFormat formatter = new DecimalFormat("#.##");

                // This equals quantity × rate × (1 + tax/100). For example, q=2, r=50, u=18 gives
                // (100/100)×118 = 118.
                double subTotal1 = ((q1 * r1) / 100) * (u1 + 100);
                // Groups digits in thousands and keeps at most two decimals with no trailing
                // zeros, so 1234.5 shows as "1,234.5" and 118.0 as "118", using the default
                // locale's separators.
                String aCountString1 = new DecimalFormat("#,###.##").format(subTotal1);
                // fromHtml on a plain number string returns the same text as a Spanned.
                Spanned aCountSpanned1 = Html.fromHtml(aCountString1);
                amount1.setText(aCountSpanned1);

                // Same formula as row one; an empty quantity or rate makes the row 0 whatever its
                // tax.
                double subTotal2 = ((q2 * r2) / 100) * (u2 + 100);
                String aCountString2 = new DecimalFormat("#,###.##").format(subTotal2);
                Spanned aCountSpanned2 = Html.fromHtml(aCountString2);
                amount2.setText(aCountSpanned2);

                // Same formula: the row amount includes its own tax before it reaches the gross
                // total.
                double subTotal3 = ((q3 * r3) / 100) * (u3 + 100);
                String aCountString3 = new DecimalFormat("#,###.##").format(subTotal3);
                Spanned aCountSpanned3 = Html.fromHtml(aCountString3);
                amount3.setText(aCountSpanned3);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal4 = ((q4 * r4) / 100) * (u4  + 100);
                String aCountString4 = new DecimalFormat("#,###.##").format(subTotal4);
                Spanned aCountSpanned4 = Html.fromHtml(aCountString4);
                amount4.setText(aCountSpanned4);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal5 = ((q5 * r5) / 100) * (u5 + 100);
                String aCountString5 = new DecimalFormat("#,###.##").format(subTotal5);
                Spanned aCountSpanned5 = Html.fromHtml(aCountString5);
                amount5.setText(aCountSpanned5);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal6 = ((q6 * r6) / 100) * (u6 + 100);
                String aCountString6 = new DecimalFormat("#,###.##").format(subTotal6);
                Spanned aCountSpanned6 = Html.fromHtml(aCountString6);
                amount6.setText(aCountSpanned6);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal7 = ((q7 * r7) / 100) * (u7 + 100);
                String aCountString7 = new DecimalFormat("#,###.##").format(subTotal7);
                Spanned aCountSpanned7 = Html.fromHtml(aCountString7);
                amount7.setText(aCountSpanned7);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal8 = ((q8 * r8) / 100) * (u8 + 100);
                String aCountString8 = new DecimalFormat("#,###.##").format(subTotal8);
                Spanned aCountSpanned8 = Html.fromHtml(aCountString8);
                amount8.setText(aCountSpanned8);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal9 = ((q9 * r9) / 100) * (u9  + 100);
                String aCountString9 = new DecimalFormat("#,###.##").format(subTotal9);
                Spanned aCountSpanned9 = Html.fromHtml(aCountString9);
                amount9.setText(aCountSpanned9);

                // Same per-row formula, quantity × rate × (100 + tax) / 100.
                double subTotal10 = ((q10 * r10) / 100) * (u10 + 100);
                String aCountString10 = new DecimalFormat("#,###.##").format(subTotal10);
                Spanned aCountSpanned10 = Html.fromHtml(aCountString10);
                amount10.setText(aCountSpanned10);


                //gross total
                final double amount = subTotal1 + subTotal2 + subTotal3 + subTotal4 + subTotal5 + subTotal6 + subTotal7 + subTotal8 + subTotal9 + subTotal10;
                String CountString = new DecimalFormat("#,###.##").format(amount);
                Spanned CountSpanned = Html.fromHtml(CountString);
                grossTotal.setText(CountSpanned);

                // Applies the discount as a percent of the gross total. For example, a gross of
                // 1000 with a discount of 10 gives (1000/100)×90 = 900, and a discount of 0 leaves
                // it at 1000.
                double netAmount1 = (amount/100)*(100-discounts);

                String netCountString1 = new DecimalFormat("#,###.##").format(netAmount1);
                Spanned netCountSpanned1 = Html.fromHtml(netCountString1);
                netTotal.setText(netCountSpanned1);

                // This can go negative when more cash is received than is due. For example, net
                // 900 with 1000 received shows "-100".
                double cashRemains = netAmount1 - cashReceiveds;
                String cashRemainsString = new DecimalFormat("#,###.##").format(cashRemains);
                Spanned cashRemainsSpanned = Html.fromHtml(cashRemainsString);
                cashRemain.setText(cashRemainsSpanned);

            }
        catch (Exception e) {
        }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };










    /**
     * Handles both the toolbar up arrow and the print item from my_menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //for going back to previous activity
        int id = item.getItemId();

        // The home branch does not return, so after showing the ad or finishing, control continues
        // to the checks below and the call to super.
        if (item.getItemId() == android.R.id.home) {
            // Showing the ad does not call finish here; finish is called only when no loaded ad
            // exists.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }
        // The item with id delete prints the bill; it does not clear any fields.
        if (id == R.id.delete) {
            View rootView = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap is sized to the layout's current on-screen size. ARGB_8888 uses 4 bytes
            // per pixel, so a 1080×2000 layout needs about 8.6 MB.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            // Draws the live view hierarchy, with its current texts and totals, into the bitmap.
            rootView.draw(new Canvas(bitmap));
            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT shrinks the whole image to fit on the page rather than cropping it.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The first argument is the print job name shown by the system print dialog.
            printHelper.printBitmap("electrical_store_bill", bitmap);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Mirrors the up-arrow logic: a loaded interstitial is shown instead of leaving, and
        // otherwise the screen closes.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //menu
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // Returning true makes the inflated menu visible; its items are handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public void onDestroy() {
        // Destroy the ads.
        if (interstitialAd != null) {
            // Both ads are released before super.onDestroy, and the null checks cover the
            // interstitial that was never created when the time gap was too short.
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
