/*
 * Runs a fifteen-row bill-of-quantities screen: each row multiplies a typed quantity by a typed
 * rate into its amount, the amounts add up to a gross total, and a percentage discount turns that
 * into a net total. onCreate binds every view and attaches the single shared amountWatcher to all
 * quantity fields, all rate fields and the discount field. It also restores the company fields,
 * sinNumber and the remark fields from the default SharedPreferences, then gives each of those its
 * own watcher that writes the text back under the same key. A banner ad loads on every creation,
 * while an interstitial loads only when a timestamp in the "PREFERENCE" store shows enough time
 * has passed; back and up navigation show that interstitial if it has loaded, and otherwise
 * finish. A menu item draws the laid-out bill into a bitmap and sends it to the system print flow.
 */
package calculation.world.billing_pad.White_Billing_pad;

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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.billing.menu.ads.InterstitialListener;
import calculation.world.billing_pad.R;
import app.billing.util.common.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Activity backing the simple_boq_15 layout. All row views are held in numbered public fields
 * rather than arrays, so any change to the row count means touching the field lists, the bindings
 * in onCreate and the arithmetic in amountWatcher together.
 */
public class Simple_BOQ_Sno_15 extends AppCompatActivity {

    /**
     * Written only by amountWatcher: grossTotal shows the plain sum of the fifteen row amounts,
     * and netTotal shows that sum after the discount percentage.
     */
    public TextView grossTotal, netTotal;
    /**
     * Output views for the row amounts, each set to quantityN times rateN whenever any watched
     * field changes; they are never read back, so the totals come from the freshly computed
     * doubles, not from this text.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10, amount11, amount12, amount13, amount14, amount15;
    /**
     * Free-text fields for each row. Each one is restored from its own preference key in onCreate
     * and saved again after every edit, so the text outlives the activity.
     */
    public EditText remark1, remark2, remark3, remark4, remark5, remark6, remark7, remark8, remark9, remark10, remark11, remark12, remark13, remark14, remark15;
    /**
     * Quantity inputs for rows one to fifteen. Every one shares amountWatcher, so an edit in any
     * row recomputes all fifteen rows and both totals.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10, quantity11, quantity12, quantity13, quantity14, quantity15;
    /**
     * Rate inputs that pair with the quantity field of the same number. They share the same
     * watcher, so changing a rate recomputes every row and both totals.
     */
    public EditText rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, rate11, rate12, rate13, rate14, rate15;
    /**
     * Unit pickers for each row, each backed by its own ten-entry list. amountWatcher reads no
     * spinner, so the unit chosen has no effect on any amount.
     */
    public Spinner unit1, unit2, unit3, unit4, unit5, unit6, unit7, unit8, unit9, unit10, unit11, unit12, unit13, unit14, unit15;
    /**
     * companyNo, companyName, companyAddress and sinNumber are persisted to preferences.
     * discountField is instead a live input to amountWatcher and is not saved.
     */
    public EditText companyNo, companyName, companyAddress, discountField, sinNumber;
    /**
     * Stays null unless the time-interval check in onCreate passes. onBackPressed,
     * onOptionsItemSelected and onDestroy all test it for null before use.
     */
    public InterstitialAd interstitialAd;
    /**
     * Banner created and loaded in every onCreate, and released in onDestroy.
     */
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or each lookup would return
        // null and the later setText and addTextChangedListener calls would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_boq_15);
        //for date
        SimpleDateFormat mSdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The day-month-year formatter is handed to AppUtils.formatDate, and the returned string
        // goes into the date view once at creation; it is not refreshed while the screen stays
        // open.
        String d = AppUtils.formatDate(mSdf);
        TextView dateView = findViewById(R.id.date1);
        dateView.setText(d);
        // The light-status-bar flag asks for dark status icons. That pairs with the white status
        // bar colour set next, so the icons stay visible against it.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title text on a white toolbar, matching the white status bar above it.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // show an interstitial at most once per configured interval
        long adTime1 = Long.parseLong(getString(R.string.ad_time1));
        long adTime2 = Long.parseLong(getString(R.string.ad_time2));
        SharedPreferences adPreferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // The stored "duration" is the time of the last interstitial load attempt. When none is
        // stored, the default pretends one happened ad_time1 seconds ago, so on first run the
        // elapsed time equals ad_time1 seconds, and an ad loads only if ad_time1 exceeds ad_time2.
        // Later, for instance, a stamp 40 seconds old against an ad_time2 of 30 passes the check.
        long duration = adPreferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(adTime1));
        if (System.currentTimeMillis() - duration > TimeUnit.SECONDS.toMillis(adTime2)) {
            // The new timestamp is stored before the load starts, so the interval counts from this
            // attempt whether or not the ad ever loads or is shown.
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("duration", System.currentTimeMillis())
                    .apply();
            InterstitialAd ad = new InterstitialAd(this, getString(R.string.inters1));
            interstitialAd = ad;
            // Completion and error callbacks for the load go to InterstitialListener, which
            // receives this activity. The field is set before loading so navigation can later
            // check isAdLoaded on it.
            InterstitialListener listener = new InterstitialListener(this);
            ad.loadAd(
                    ad.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build()
            );

        }

        // Banner with a fixed 50dp height, using the unit id from string resources.
        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The view is added to the container before loadAd, so the banner appears in place as soon
        // as it arrives.
        adContainer.addView(adView);
        adView.loadAd();


        // Every quantity field gets the same amountWatcher instance. That watcher recomputes all
        // rows at once, so nothing about which field changed is tracked.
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

        // Rate fields are wired to the same shared watcher as the quantities.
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

        // The discount is read as a percentage by amountWatcher, so editing it also triggers a
        // full recompute.
        discountField = findViewById(R.id.discount);
        discountField.addTextChangedListener(amountWatcher);

        unit1 = findViewById(R.id.u_1);
        // The ten units are built in three steps: five from createList, four appended through
        // AppUtils.addAll, then "ton". That order fixes the spinner positions, so position 0 is
        // "m³" and position 9 is "ton".
        ArrayList list = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list, "cm²", "kg", "lb", "nos");
        list.add("ton");
        // spinner_item styles the closed spinner and spinner_dropdown_item styles the open list.
        // The list is raw, so the adapter's item type is not checked at compile time.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit1.setAdapter(adapter);

        // Each spinner gets its own fresh list and adapter with identical contents, so the rows do
        // not share backing data.
        unit2 = findViewById(R.id.u_2);
        ArrayList list2 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list2, "cm²", "kg", "lb", "nos");
        list2.add("ton");
        ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(this, R.layout.spinner_item, list2);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit2.setAdapter(adapter2);

        unit3 = findViewById(R.id.u_3);
        ArrayList list3 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list3, "cm²", "kg", "lb", "nos");
        list3.add("ton");
        ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter<CharSequence>(this, R.layout.spinner_item, list3);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit3.setAdapter(adapter3);

        unit4 = findViewById(R.id.u_4);
        ArrayList list4 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list4, "cm²", "kg", "lb", "nos");
        list4.add("ton");

        ArrayAdapter<CharSequence> adapter4 = new ArrayAdapter<>(this, R.layout.spinner_item, list4);
        adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit4.setAdapter(adapter4);

        unit5 = findViewById(R.id.u_5);
        ArrayList list5 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list5, "cm²", "kg", "lb", "nos");
        list5.add("ton");

        ArrayAdapter<CharSequence> adapter5 = new ArrayAdapter<>(this, R.layout.spinner_item, list5);
        adapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit5.setAdapter(adapter5);

        unit6 = findViewById(R.id.u_6);
        ArrayList list6 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list6, "cm²", "kg", "lb", "nos");
        list6.add("ton");

        ArrayAdapter<CharSequence> adapter6 = new ArrayAdapter<>(this, R.layout.spinner_item, list6);
        adapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit6.setAdapter(adapter6);

        unit7 = findViewById(R.id.u_7);
        ArrayList list7 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list7, "cm²", "kg", "lb", "nos");
        list7.add("ton");

        ArrayAdapter<CharSequence> adapter7 = new ArrayAdapter<>(this, R.layout.spinner_item, list7);
        adapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit7.setAdapter(adapter7);

        unit8 = findViewById(R.id.u_8);
        ArrayList list8 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list8, "cm²", "kg", "lb", "nos");
        list8.add("ton");

        ArrayAdapter<CharSequence> adapter8 = new ArrayAdapter<>(this, R.layout.spinner_item, list8);
        adapter8.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit8.setAdapter(adapter8);

        unit9 = findViewById(R.id.u_9);
        ArrayList list9 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list9, "cm²", "kg", "lb", "nos");
        list9.add("ton");

        ArrayAdapter<CharSequence> adapter9 = new ArrayAdapter<>(this, R.layout.spinner_item, list9);
        adapter9.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit9.setAdapter(adapter9);

        unit10 = findViewById(R.id.u_10);
        ArrayList list10 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list10, "cm²", "kg", "lb", "nos");
        list10.add("ton");

        ArrayAdapter<CharSequence> adapter10 = new ArrayAdapter<>(this, R.layout.spinner_item, list10);
        adapter10.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit10.setAdapter(adapter10);

        unit11 = findViewById(R.id.u_11);
        ArrayList list11 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list11, "cm²", "kg", "lb", "nos");
        list11.add("ton");

        ArrayAdapter<CharSequence> adapter11 = new ArrayAdapter<>(this, R.layout.spinner_item, list11);
        adapter11.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit11.setAdapter(adapter11);

        unit12 = findViewById(R.id.u_12);
        ArrayList list12 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list12, "cm²", "kg", "lb", "nos");
        list12.add("ton");

        ArrayAdapter<CharSequence> adapter12 = new ArrayAdapter<>(this, R.layout.spinner_item, list12);
        adapter12.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit12.setAdapter(adapter12);

        unit13 = findViewById(R.id.u_13);
        ArrayList list13 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list13, "cm²", "kg", "lb", "nos");
        list13.add("ton");

        ArrayAdapter<CharSequence> adapter13 = new ArrayAdapter<>(this, R.layout.spinner_item, list13);
        adapter13.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit13.setAdapter(adapter13);

        unit14 = findViewById(R.id.u_14);
        ArrayList list14 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list14, "cm²", "kg", "lb", "nos");
        list14.add("ton");

        ArrayAdapter<CharSequence> adapter14 = new ArrayAdapter<>(this, R.layout.spinner_item, list14);
        adapter14.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit14.setAdapter(adapter14);

        unit15 = findViewById(R.id.u_15);
        ArrayList list15 = AppUtils.createList("m³", "ft³", "cm³", "m²", "ft²");
        AppUtils.addAll(list15, "cm²", "kg", "lb", "nos");
        list15.add("ton");

        ArrayAdapter<CharSequence> adapter15 = new ArrayAdapter<>(this, R.layout.spinner_item, list15);
        adapter15.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit15.setAdapter(adapter15);


        discountField = findViewById(R.id.discount);


        // The amount views are bound after the watchers are attached. This works only because no
        // watched field changes text until onCreate has finished.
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

        // Gross total view, written only inside amountWatcher.
        grossTotal = findViewById(R.id.gross_total);

        netTotal = findViewById(R.id.net_total);

        TextView netTotal = findViewById(R.id.net_total2);

        TextView cash = findViewById(R.id.cash_remain);


        // Company and sinNumber fields, restored and persisted further down.
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        sinNumber = findViewById(R.id.sin);
        // Remark fields for the fifteen rows; their persistence watchers are set up below.
        remark1 = findViewById(R.id.p_1);
        remark2 = findViewById(R.id.p_2);
        remark3 = findViewById(R.id.p_3);
        remark4 = findViewById(R.id.p_4);
        remark5 = findViewById(R.id.p_5);
        remark6 = findViewById(R.id.p_6);
        remark7 = findViewById(R.id.p_7);
        remark8 = findViewById(R.id.p_8);
        remark9 = findViewById(R.id.p_9);
        remark10 = findViewById(R.id.p_10);
        remark11 = findViewById(R.id.p_11);
        remark12 = findViewById(R.id.p_12);
        remark13 = findViewById(R.id.p_13);
        remark14 = findViewById(R.id.p_14);
        remark15 = findViewById(R.id.p_15);


        // Restore-then-watch pattern used for every persisted field: the saved text is read with
        // an empty-string default and applied before the listener is added. Because of that order,
        // restoring a value does not immediately write it back.
        final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        String value2 = preferences2.getString("civil3Sapsin23", "");
        sinNumber.setText(value2);
        // Only afterTextChanged does work. The other two callbacks are required by the interface
        // and are left empty.
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each single edit, so every keystroke hands the whole current text to
                // AppUtils.saveText with a fresh editor and this field's key.
                AppUtils.saveText(editable, preferences2.edit(), "civil3Sapsin23");
            }
        });

        // remark1 uses key "civil3Sap123"; each later remark uses its own distinct key, read and
        // written in the same block.
        final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(this);
        String value4 = preferences4.getString("civil3Sap123", "");
        remark1.setText(value4);
        remark1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The key must stay identical to the one read above, or the restored value and the
                // saved value would drift apart.
                AppUtils.saveText(editable, preferences4.edit(), "civil3Sap123");
            }
        });

        final SharedPreferences preferences5 = PreferenceManager.getDefaultSharedPreferences(this);
        String value5 = preferences5.getString("civil3Sap223", "");
        remark2.setText(value5);
        remark2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences5.edit(), "civil3Sap223");
            }
        });

        final SharedPreferences preferences6 = PreferenceManager.getDefaultSharedPreferences(this);
        String value6 = preferences6.getString("civil3Sap323", "");
        remark3.setText(value6);
        remark3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same save step for the third remark under its own key.
                AppUtils.saveText(editable, preferences6.edit(), "civil3Sap323");
            }
        });

        final SharedPreferences preferences7 = PreferenceManager.getDefaultSharedPreferences(this);
        String value7 = preferences7.getString("civil3Sap423", "");
        remark4.setText(value7);
        remark4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences7.edit(), "civil3Sap423");
            }
        });

        final SharedPreferences preferences8 = PreferenceManager.getDefaultSharedPreferences(this);
        String value8 = preferences8.getString("civil3Sap523", "");
        remark5.setText(value8);
        remark5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences8.edit(), "civil3Sap523");
            }
        });

        final SharedPreferences preferences9 = PreferenceManager.getDefaultSharedPreferences(this);
        String value9 = preferences9.getString("civil3Sap623", "");
        remark6.setText(value9);
        remark6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences9.edit(), "civil3Sap623");
            }
        });

        final SharedPreferences preferences10 = PreferenceManager.getDefaultSharedPreferences(this);
        String value10 = preferences10.getString("civil3Sap723", "");
        remark7.setText(value10);
        remark7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same save step for the seventh remark; changing the key string here alone would
                // lose the previously saved text on the next launch.
                AppUtils.saveText(editable, preferences10.edit(), "civil3Sap723");
            }
        });

        final SharedPreferences preferences11 = PreferenceManager.getDefaultSharedPreferences(this);
        String value11 = preferences11.getString("civil3Sap823", "");
        remark8.setText(value11);
        remark8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences11.edit(), "civil3Sap823");
            }
        });

        final SharedPreferences preferences12 = PreferenceManager.getDefaultSharedPreferences(this);
        String value12 = preferences12.getString("civil3Sap923", "");
        remark9.setText(value12);
        remark9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences12.edit(), "civil3Sap923");
            }
        });

        final SharedPreferences preferences13 = PreferenceManager.getDefaultSharedPreferences(this);
        String value13 = preferences13.getString("civil3Sap1023", "");
        remark10.setText(value13);
        remark10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tenth remark, saved under the key read just above.
                AppUtils.saveText(editable, preferences13.edit(), "civil3Sap1023");
            }
        });

        final SharedPreferences preferences14 = PreferenceManager.getDefaultSharedPreferences(this);
        String value14 = preferences14.getString("civil3Sap1123", "");
        remark11.setText(value14);
        remark11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences14.edit(), "civil3Sap1123");
            }
        });

        final SharedPreferences preferences15 = PreferenceManager.getDefaultSharedPreferences(this);
        String value15 = preferences15.getString("civil3Sap1223", "");
        remark12.setText(value15);
        remark12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences15.edit(), "civil3Sap1223");
            }
        });

        final SharedPreferences preferences16 = PreferenceManager.getDefaultSharedPreferences(this);
        String value16 = preferences16.getString("civil3Sap1323", "");
        remark13.setText(value16);
        remark13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Thirteenth remark, saved under the key read just above.
                AppUtils.saveText(editable, preferences16.edit(), "civil3Sap1323");
            }
        });

        final SharedPreferences preferences17 = PreferenceManager.getDefaultSharedPreferences(this);
        String value17 = preferences17.getString("civil3Sap1423", "");
        remark14.setText(value17);
        remark14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences17.edit(), "civil3Sap1423");
            }
        });

        final SharedPreferences preferences18 = PreferenceManager.getDefaultSharedPreferences(this);
        String value18 = preferences18.getString("civil3Sap1523", "");
        remark15.setText(value18);
        remark15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Last remark row, saved under the key read just above.
                AppUtils.saveText(editable, preferences18.edit(), "civil3Sap1523");
            }
        });

        // Company name, restored and saved under key "civil3Sa23".
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String value = preferences.getString("civil3Sa23", "");
        companyName.setText(value);
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, preferences.edit(), "civil3Sa23");
            }
        });

        // Company address uses key "civil3Sav23", distinct from the name key.
        final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        String value1 = preferences1.getString("civil3Sav23", "");
        companyAddress.setText(value1);
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.saveText(s, preferences1.edit(), "civil3Sav23");
            }
        });

        // companyNo uses key "civil3S23".
        final SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
        String value3 = preferences3.getString("civil3S23", "");
        companyNo.setText(value3);
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to companyNo is saved immediately, like the other persisted fields.
                AppUtils.saveText(s, preferences3.edit(), "civil3S23");
            }
        });

        // getSupportActionBar can be null in general; here it is backed by the toolbar set
        // earlier. Enabling the home arrow makes it arrive in onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }


    /**
     * Shared watcher built as a field initialiser, so it already exists when onCreate attaches it.
     * It reads every quantity, rate and the discount field, so all of those fields must be bound
     * before any of them changes text.
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All parsing happens before any setText. If one field fails to parse, the catch below
            // swallows the exception and every displayed amount and total keeps its previous
            // value.
            try {
                // Prefixing "0" turns an empty field into "0", so it parses to 0. "12.5" becomes
                // "012.5", which is 12.5, and "." becomes "0.", which is 0.0. A leading minus, as
                // in "0-2", or a comma, as in "01,5", throws and skips the whole update.
                double qty1 = Double.parseDouble("0" + quantity1.getText()
                        .toString());
                double qty2 = Double.parseDouble("0" + quantity2.getText()
                        .toString());
                double qty3 = Double.parseDouble("0" + quantity3.getText()
                        .toString());
                double qty4 = Double.parseDouble("0" + quantity4.getText()
                        .toString());
                double qty5 = Double.parseDouble("0" + quantity5.getText()
                        .toString());
                double qty6 = Double.parseDouble("0" + quantity6.getText()
                        .toString());
                double qty7 = Double.parseDouble("0" + quantity7.getText()
                        .toString());
                double qty8 = Double.parseDouble("0" + quantity8.getText()
                        .toString());
                double qty9 = Double.parseDouble("0" + quantity9.getText()
                        .toString());
                double qty10 = Double.parseDouble("0" + quantity10.getText()
                        .toString());
                double qty11 = Double.parseDouble("0" + quantity11.getText()
                        .toString());
                double qty12 = Double.parseDouble("0" + quantity12.getText()
                        .toString());
                double qty13 = Double.parseDouble("0" + quantity13.getText()
                        .toString());
                double qty14 = Double.parseDouble("0" + quantity14.getText()
                        .toString());
                double qty15 = Double.parseDouble("0" + quantity15.getText()
                        .toString());

                // Rates are parsed the same way, so an empty rate gives an amount of 0 for its
                // row, not an error.
                double r1 = Double.parseDouble("0" + rate1.getText()
                        .toString());
                double r2 = Double.parseDouble("0" + rate2.getText()
                        .toString());
                double r3 = Double.parseDouble("0" + rate3.getText()
                        .toString());
                double r4 = Double.parseDouble("0" + rate4.getText()
                        .toString());
                double r5 = Double.parseDouble("0" + rate5.getText()
                        .toString());
                double r6 = Double.parseDouble("0" + rate6.getText()
                        .toString());
                double r7 = Double.parseDouble("0" + rate7.getText()
                        .toString());
                double r8 = Double.parseDouble("0" + rate8.getText()
                        .toString());
                double r9 = Double.parseDouble("0" + rate9.getText()
                        .toString());
                double r10 = Double.parseDouble("0" + rate10.getText()
                        .toString());
                double r11 = Double.parseDouble("0" + rate11.getText()
                        .toString());
                double r12 = Double.parseDouble("0" + rate12.getText()
                        .toString());
                double r13 = Double.parseDouble("0" + rate13.getText()
                        .toString());
                double r14 = Double.parseDouble("0" + rate14.getText()
                        .toString());
                double r15 = Double.parseDouble("0" + rate15.getText()
                        .toString());

                // The discount is parsed with the same "0" prefix, so an empty discount means 0
                // percent.
                double discount = Double.parseDouble("0" + discountField.getText()
                        .toString());
                DecimalFormat formatter = new DecimalFormat("#.##");
                // The row amount is the raw product. "#,###.##" groups thousands and keeps at most
                // two decimals, so 1234.567 shows as "1,234.57" and 7.0 shows as "7", using the
                // default locale's separators.
                double amount1Text = (qty1 * r1);
                amount1.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount1Text)));

                double amount2Text = (qty2 * r2);
                amount2.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount2Text)));

                // The factors are written in the other order here, but the product is the same as
                // in the other rows.
                double amount3Text = (r3 * qty3);
                amount3.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount3Text)));

                double amount4Text = (qty4 * r4);
                amount4.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount4Text)));

                double amount5Text = (qty5 * r5);
                amount5.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount5Text)));

                double amount6Text = (qty6 * r6);
                amount6.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount6Text)));

                double amount7Text = (qty7 * r7);
                amount7.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount7Text)));

                double amount8Text = (qty8 * r8);
                amount8.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount8Text)));

                double amount9Text = (qty9 * r9);
                amount9.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount9Text)));

                double amount10Text = (qty10 * r10);
                amount10.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount10Text)));

                double amount11Text = (qty11 * r11);
                amount11.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount11Text)));

                double amount12Text = (qty12 * r12);
                amount12.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount12Text)));

                double amount13Text = (qty13 * r13);
                amount13.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount13Text)));

                double amount14Text = (qty14 * r14);
                amount14.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount14Text)));

                double amount15Text = (qty15 * r15);
                amount15.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(amount15Text)));


                // The gross total is summed from the unrounded doubles, so it can differ in the
                // last displayed digit from adding up the rounded row texts.
                double grossTotalText = amount1Text + amount2Text + amount3Text + amount4Text +
                        amount5Text + amount6Text + amount7Text + amount8Text + amount9Text +
                        amount10Text + amount11Text + amount12Text + amount13Text + amount14Text + amount15Text;

                // Formatted the same way as the row amounts.
                grossTotal.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(grossTotalText)));

                // Net equals (100 - discount) percent of gross. With a gross of 2500 and a
                // discount of 10, that is 90 × 25 = 2250, shown as "2,250". A discount of 100
                // gives 0, and a discount above 100 gives a negative net.
                netTotal.setText(Html.fromHtml(new DecimalFormat
                        ("#,###.##").format(((100 - discount) * (grossTotalText / 100)))));
            } catch (Exception ignored) {

            }
        }
    };

    /**
     * Handles the toolbar's up arrow and the print item from my_menu; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation mirrors onBackPressed: it shows the interstitial if one has loaded and
        // otherwise finishes. This branch does not return, so control then falls through to the
        // checks below.
        if (item.getItemId() == android.R.id.home) {
            // isAdLoaded is checked as well as null, because the field is set as soon as loading
            // starts and may hold an ad that has not arrived yet.
            if (interstitialAd != null && interstitialAd
                    .isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }

        }


        //noinspection SimplifiableIfStatement
        if (id == R.id.delete) {
            // The capture is taken from the view with id layout, looked up through the window's
            // decor view.
            View rootView = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap matches the view's current size. Bitmap.createBitmap throws on a zero
            // width or height, so this needs the view to have been laid out first.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap
                    .Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rootView.draw(canvas);
            // Drawing the view onto the canvas fills the bitmap with what is on screen, including
            // the current field text, before it goes to the print flow.
            PrintHelper printHelper = new PrintHelper(this);
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The capture is handed over with the name "general_store_bill" and the fit scale mode
            // set just before. Returning true marks the item as handled.
            printHelper.printBitmap("general_store_bill", bitmap);
            return true;
        }

        // Items not handled above go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back navigation shows the interstitial if it has loaded; otherwise the activity finishes
     * directly.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd
                .isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Returning true makes the inflated my_menu, which holds the print item, visible in the
     * toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }


    /**
     * Both ad objects are destroyed before super.onDestroy so their resources are freed while the
     * activity is still being torn down.
     */
    @Override
    public void onDestroy() {
        // The null check covers sessions where the interval test skipped creating an interstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
