/*
 * Shows a ten-row bill that recomputes every total as the user types and keeps the typed names and
 * header details between launches. onCreate wires the views. It attaches one shared
 * calculationWatcher to every numeric input and restores each text field from the default
 * SharedPreferences, saving it back on every edit. The watcher multiplies each q_/r_ pair into a
 * row amount and sums the rows into a gross total. It then applies a percentage discount and a
 * sales-tax percentage, and subtracts the cash received. An interstitial is loaded only when
 * enough time has passed since the timestamp stored in "PREFERENCE", and leaving by back or up
 * shows it if it loaded. The delete menu item prints a bitmap snapshot of the layout.
 */
package calculation.world.billing_pad.Advance_Store;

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

public class Advance_Store_Bill_10 extends AppCompatActivity {

    /**
     * Output views written only by calculationWatcher: a_1..a_10 hold the row amounts, then gross,
     * discounted, taxed and remaining totals.
     */
    public TextView a_1, a_2, a_3, a_4, a_5, a_6, a_7, a_8, a_9, a_10, gross_total, net_total, net_total2, cash_remain;
    /**
     * q_ and r_ fields are parsed as numbers and multiplied pairwise; p_ fields, the company
     * fields and sin_number are free text persisted to preferences; discount, sales_tex and
     * cash_received feed the totals.
     */
    public EditText r_1, r_2, r_3, r_4, r_5, r_6, r_7, r_8, r_9, r_10, discount, sales_tex, cash_received, company_name, company_address,company_no, p_1, p_2, p_3, p_4, p_5,sin_number,
            p_6, p_7, p_8, p_9, p_10, q_1, q_2, q_3, q_4, q_5, q_6, q_7, q_8, q_9, q_10;
    /**
     * Stays null unless the time gate in onCreate passes, which is why every use below is
     * null-checked.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created unconditionally in onCreate, so it is non-null for the rest of the activity's life.
     */
    public AdView bannerAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_store_bill_10);

        // The date is formatted once at creation as day-month-year in the device locale and is not
        // refreshed while the screen stays open.
        Date now10 = new Date();
        SimpleDateFormat times10 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String myDate10 = times10.format(now10);
        TextView date = findViewById(R.id.date1);
        date.setText(myDate10);

        TextView name = findViewById(R.id.bill_name);
        name.setText("Store Bill ( Invoice )");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Light-status-bar flag makes the status bar icons dark so they stay visible on the white
        // status bar colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // The gate uses its own "PREFERENCE" file, separate from the default preferences used for
        // the text fields below.
        final SharedPreferences durationPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // With no stored timestamp the last load is taken to be ad_time1 seconds ago, so on a
        // first run diff is about ad_time1 seconds. For example, ad_time1=60 and ad_time2=30 gives
        // about 60000 ms > 30000 ms and loads an ad. Both strings must parse as longs or onCreate
        // throws NumberFormatException.
        final long duration = durationPrefs.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        long diff = System.currentTimeMillis() - duration;
        // A load happens only if more than ad_time2 seconds have passed since the stored
        // timestamp.
        if (diff > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The timestamp is stored before the load starts, so the next load must wait another
            // ad_time2 seconds whether or not this one succeeds.
            durationPrefs.edit().putLong("duration", System.currentTimeMillis()).apply();

            // Placement id comes from resources; the listener receives the load and display
            // callbacks.
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            // Set listeners for the Interstitial Ad
            InterstitialListener interstitialAdListener = new InterstitialListener(this);

            // Load a new interstitial ad
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

        // Banner is added to the container before loadAd so it has a parent to render into once
        // the ad arrives.
        bannerAd = new AdView(this,getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        Button calculation = findViewById(R.id.calculate);
        // calculationWatcher is a field initializer, so it already exists when these listeners are
        // attached. An edit to any watched field recomputes every row and total, not just the
        // edited one.
        q_1 = findViewById(R.id.q_1);
        q_1.addTextChangedListener(calculationWatcher);
        q_2 = findViewById(R.id.q_2);
        q_2.addTextChangedListener(calculationWatcher);
        q_3 = findViewById(R.id.q_3);
        q_3.addTextChangedListener(calculationWatcher);
        q_4 = findViewById(R.id.q_4);
        q_4.addTextChangedListener(calculationWatcher);
        q_5 = findViewById(R.id.q_5);
        q_5.addTextChangedListener(calculationWatcher);
        q_6 = findViewById(R.id.q_6);
        q_6.addTextChangedListener(calculationWatcher);
        q_7 = findViewById(R.id.q_7);
        q_7.addTextChangedListener(calculationWatcher);
        q_8 = findViewById(R.id.q_8);
        q_8.addTextChangedListener(calculationWatcher);
        q_9 = findViewById(R.id.q_9);
        q_9.addTextChangedListener(calculationWatcher);
        q_10 = findViewById(R.id.q_10);
        q_10.addTextChangedListener(calculationWatcher);

        r_1 = findViewById(R.id.r_1);
        r_1.addTextChangedListener(calculationWatcher);
        r_2 = findViewById(R.id.r_2);
        r_2.addTextChangedListener(calculationWatcher);
        r_3 = findViewById(R.id.r_3);
        r_3.addTextChangedListener(calculationWatcher);
        r_4 = findViewById(R.id.r_4);
        r_4.addTextChangedListener(calculationWatcher);
        r_5 = findViewById(R.id.r_5);
        r_5.addTextChangedListener(calculationWatcher);
        r_6 = findViewById(R.id.r_6);
        r_6.addTextChangedListener(calculationWatcher);
        r_7 = findViewById(R.id.r_7);
        r_7.addTextChangedListener(calculationWatcher);
        r_8 = findViewById(R.id.r_8);
        r_8.addTextChangedListener(calculationWatcher);
        r_9 = findViewById(R.id.r_9);
        r_9.addTextChangedListener(calculationWatcher);
        r_10 = findViewById(R.id.r_10);
        r_10.addTextChangedListener(calculationWatcher);

        // Discount, sales tax and cash received are watched too, so changing them updates the
        // totals immediately.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(calculationWatcher);
        sales_tex = findViewById(R.id.sales_tex);
        sales_tex.addTextChangedListener(calculationWatcher);
        cash_received = findViewById(R.id.cash_received);
        cash_received.addTextChangedListener(calculationWatcher);

        // Output views are looked up after the watchers are attached. This works because none of
        // the watched fields is given text during onCreate, so the watcher cannot fire before
        // these views exist.
        a_1 = findViewById(R.id.a_1);
        a_2 = findViewById(R.id.a_2);
        a_3 = findViewById(R.id.a_3);
        a_4 = findViewById(R.id.a_4);
        a_5 = findViewById(R.id.a_5);
        a_6 = findViewById(R.id.a_6);
        a_7 = findViewById(R.id.a_7);
        a_8 = findViewById(R.id.a_8);
        a_9 = findViewById(R.id.a_9);
        a_10= findViewById(R.id.a_10);
        gross_total = findViewById(R.id.gross_total);
        net_total = findViewById(R.id.net_total);
        net_total2 = findViewById(R.id.net_total2);
        cash_remain = findViewById(R.id.cash_remain);

        company_address = findViewById(R.id.company_address);
        company_name = findViewById(R.id.company_name);
        company_no = findViewById(R.id.company_no);
        sin_number = findViewById(R.id.sin);

        p_1 = findViewById(R.id.p_1);
        p_2 = findViewById(R.id.p_2);
        p_3 = findViewById(R.id.p_3);
        p_4 = findViewById(R.id.p_4);
        p_5 = findViewById(R.id.p_5);
        p_6 = findViewById(R.id.p_6);
        p_7 = findViewById(R.id.p_7);
        p_8 = findViewById(R.id.p_8);
        p_9 = findViewById(R.id.p_9);
        p_10 = findViewById(R.id.p_10);

        // prefs1..prefs11, sn1, sa4 and sm1 all refer to the same default preferences, so each
        // field needs a distinct key or one field's text would overwrite another's.
        final SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText1 = prefs1.getString("adv2Sapsin22", "");
        // Text is restored before the listener is added, so restoring does not trigger a redundant
        // write of the same value.
        sin_number.setText(restoredText1);
        sin_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke saves the whole current text asynchronously through apply, so
                // the value survives the activity being closed at any point.
                prefs1.edit().putString("adv2Sapsin22", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText2 = prefs2.getString("adv2Sap122", "");
        // Same restore-then-watch pattern as above, one key per p_ field.
        p_1.setText(restoredText2);
        p_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs2.edit().putString("adv2Sap122", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText3 = prefs3.getString("adv2Sap222", "");
        p_2.setText(restoredText3);
        p_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs3.edit().putString("adv2Sap222", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText4 = prefs4.getString("adv2Sap322", "");
        p_3.setText(restoredText4);
        p_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs4.edit().putString("adv2Sap322", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText5 = prefs5.getString("adv2Sap422", "");
        p_4.setText(restoredText5);
        p_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs5.edit().putString("adv2Sap422", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs6 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText6 = prefs6.getString("adv2Sap522", "");
        p_5.setText(restoredText6);
        p_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs6.edit().putString("adv2Sap522", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText7 = prefs7.getString("adv2Sap622", "");
        p_6.setText(restoredText7);
        p_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs7.edit().putString("adv2Sap622", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs8 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText8 = prefs8.getString("adv2Sap722", "");
        p_7.setText(restoredText8);
        p_7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs8.edit().putString("adv2Sap722", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs9 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText9 = prefs9.getString("adv2Sap822", "");
        p_8.setText(restoredText9);
        p_8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs9.edit().putString("adv2Sap822", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs10 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText10 = prefs10.getString("adv2Sap922", "");
        p_9.setText(restoredText10);
        p_9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs10.edit().putString("adv2Sap922", editable.toString()).apply();
            }
        });

        final SharedPreferences prefs11 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText11 = prefs11.getString("adv2Sap1022", "");
        p_10.setText(restoredText11);
        p_10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                prefs11.edit().putString("adv2Sap1022", editable.toString()).apply();
            }
        });

        final SharedPreferences sn1 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText12 = sn1.getString("adv2Sa22", "");
        // Company name, address and number follow the same persistence pattern with their own
        // keys.
        company_name.setText(restoredText12);
        company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                sn1.edit().putString("adv2Sa22", editable.toString()).apply();
            }
        });

        final SharedPreferences sa4 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText13 = sa4.getString("adv2Sav22", "");
        company_address.setText(restoredText13);
        company_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                sa4.edit().putString("adv2Sav22", editable.toString()).apply();
            }
        });

        final SharedPreferences sm1 = PreferenceManager.getDefaultSharedPreferences(this);
        final String restoredText14 = sm1.getString("adv2S22", "");
        company_no.setText(restoredText14);
        company_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                sm1.edit().putString("adv2S22", editable.toString()).apply();
            }
        });

        // Enables the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that contains the delete item handled below.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // id is read once and used by the second check; the first check reads the item id again.
        int id = item.getItemId();
        // Up behaves like back: it shows a loaded interstitial, or otherwise finishes. There is no
        // return here, so control continues to the delete check and finally to super.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }

        // The delete item prints rather than deletes. It draws the view with id layout into an
        // ARGB_8888 bitmap at its current on-screen size. The view must already be laid out,
        // because createBitmap rejects zero width or height.
        if (id == R.id.delete) {
            Bitmap bitmap;
            View v1 = getWindow().getDecorView().findViewById(R.id.layout);
            bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v1.draw(canvas);
            PrintHelper printHelper = new PrintHelper(this);
            // Fit mode scales the whole bitmap onto the page without cropping.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The string is the print job name shown by the system print dialog.
            printHelper.printBitmap("general_store_bill", bitmap);
            return true;
        }

        // All other items, including home after its handling above, fall through to the default
        // behaviour.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by all 23 numeric inputs. It recomputes everything from the current text of every
     * field rather than from the single edited Editable.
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
            // Any parse failure in any field aborts the whole pass, and the catch below leaves
            // every output showing its previous values.
            try {
                // Prefixing "0" makes an empty field parse as 0.0. "5" becomes "05" = 5 and ".5"
                // becomes "0.5" = 0.5. A leading minus such as "-3" becomes "0-3", which fails to
                // parse.
                double q1 = Double.parseDouble("0" + q_1.getText().toString());
                double q2 = Double.parseDouble("0" + q_2.getText().toString());
                double q3 = Double.parseDouble("0" + q_3.getText().toString());
                double q4 = Double.parseDouble("0" + q_4.getText().toString());
                double q5 = Double.parseDouble("0" + q_5.getText().toString());
                double q6 = Double.parseDouble("0" + q_6.getText().toString());
                double q7 = Double.parseDouble("0" + q_7.getText().toString());
                double q8 = Double.parseDouble("0" + q_8.getText().toString());
                double q9 = Double.parseDouble("0" + q_9.getText().toString());
                double q10 = Double.parseDouble("0" + q_10.getText().toString());
                double r1 = Double.parseDouble("0" + r_1.getText().toString());
                double r2 = Double.parseDouble("0" + r_2.getText().toString());
                double r3 = Double.parseDouble("0" + r_3.getText().toString());
                double r4 = Double.parseDouble("0" + r_4.getText().toString());
                double r5 = Double.parseDouble("0" + r_5.getText().toString());
                double r6 = Double.parseDouble("0" + r_6.getText().toString());
                double r7 = Double.parseDouble("0" + r_7.getText().toString());
                double r8 = Double.parseDouble("0" + r_8.getText().toString());
                double r9 = Double.parseDouble("0" + r_9.getText().toString());
                double r10 = Double.parseDouble("0" + r_10.getText().toString());
                double discount2 = Double.parseDouble("0" + discount.getText().toString());
                double tex2 = Double.parseDouble("0" + sales_tex.getText().toString());
                double cash2 = Double.parseDouble("0" + cash_received.getText().toString());
                //noinspection unused
                DecimalFormat df = new DecimalFormat("#.##");

                // Each row amount is q times r. "#,###.##" adds grouping and at most two decimals,
                // dropping trailing zeros, with separators from the default locale. For example, 3
                // × 12.5 = 37.5 shows "37.5", and 1234.567 shows "1,234.57".
                double a11 = q1 * r1;
                // The formatted number is passed through Html.fromHtml; plain digits and
                // separators render unchanged.
                a_1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a11)));
                double a12 = q2 * r2;
                a_2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a12)));
                double a13 = q3 * r3;
                a_3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a13)));
                double a14 = q4 * r4;
                a_4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a14)));
                double a15 = q5 * r5;
                a_5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a15)));
                double a16 = q6 * r6;
                a_6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a16)));
                double a17 = q7 * r7;
                a_7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a17)));
                double a18 = q8 * r8;
                a_8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a18)));
                double a19 = q9 * r9;
                a_9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a19)));
                double a110 = q10 * r10;
                a_10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a110)));

                // Gross is the plain sum of the ten unrounded row amounts, so it can differ
                // slightly from adding the rounded figures shown.
                double g1 = a11 + a12 + a13 + a14 + a15 + a16 + a17 + a18 + a19 + a110;
                gross_total.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(g1)));

                // Discount is a percentage of gross. For example, g1=200 and discount 10 gives 2 ×
                // 90 = 180. A discount above 100 makes the result negative.
                double n1 = (g1 / 100) * (100 - discount2);
                net_total.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(n1)));

                // Tax is a percentage of the gross, not of the discounted total. Continuing the
                // example with tax 5: 180 + 0.05 × 200 = 190.
                double n2 = n1 + ((tex2 / 100) * g1);
                net_total2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(n2)));


                // The remaining amount is the taxed total minus cash received. With cash 200 it is
                // 190 − 200 = −10, so a negative value means more cash was received than is owed.
                double n3 = (n2) - cash2;
                cash_remain.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(n3)));


            } catch (Exception ignored) {
            }

        }
    };

    @Override
    public void onBackPressed() {
        // Back shows the interstitial if it has loaded and otherwise finishes at once.
        if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            super.finish();
        }
    }


    @Override
    public void onDestroy() {
        // Destroy the interstitial ad
        if (interstitialAd != null) {
            // Both ads are destroyed before super.onDestroy; the interstitial may be null if the
            // time gate skipped loading.
            interstitialAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
