/*
 * Builds a fifteen-row bill screen where each qN field is multiplied by the rN field of the same
 * index into aN, and every keystroke recomputes the gross, discounted, taxed and outstanding
 * totals. onCreate binds every view and attaches one shared TextWatcher to all numeric inputs. It
 * also restores the header fields and row descriptions from default SharedPreferences, then gives
 * each of them its own watcher that passes every edit to AppUtils.saveText under that field's key.
 * An interstitial ad is loaded only when a timestamp in the "PREFERENCE" file is old enough, and
 * back or toolbar home either shows it, if loaded, or finishes. A menu item draws the bill layout
 * into a bitmap for PrintHelper, and onDestroy releases both ads.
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

/**
 * Activity that keeps every row and total view in a field so the shared watcher can read and write
 * them; each of these fields stays null until onCreate assigns it.
 */
public class Advance_Store_bill_15 extends AppCompatActivity  {
    /**
     * Fifteen inputs, each parsed as a number and multiplied by the rN of the same index; row N
     * uses only qN and rN.
     */
    public EditText q1, q2,  q3,  q4,  q5,  q6,  q7,  q8,  q9,  q10, q11,  q12,  q13, q14,  q15;
    /**
     * Fifteen inputs paired by index with qN; an empty one counts as 0, so its row amount is 0.
     */
    public EditText r1, r2,  r3,  r4,  r5,  r6,  r7,  r8,  r9,  r10, r11,  r12,  r13, r14,  r15;
    /**
     * Output views with no watcher attached; aN shows qN * rN for its row, so writing them from
     * the watcher never starts another calculation pass.
     */
    public TextView a1, a2, a3,  a4,   a5,  a6, a7,  a8,  a9,  a10, a11,  a12, a13,  a14,  a15;
    /**
     * Header fields restored from, and handed back to, default SharedPreferences; they take no
     * part in the totals.
     */
    public EditText SIN_number, company_name;
    public EditText particular1, particular2, particular3, particular4, particular5, particular6, particular7, particular8, particular9, particular10, particular11, particular12, particular13, particular14, particular15;
    public EditText company_address, company_no;
    /**
     * discount and sales_tex are used as percentages and cash_received as a plain amount; all
     * three feed the shared watcher.
     */
    public EditText discount, sales_tex, cash_received;
    /**
     * Written only by calculation_Watcher: the sum of the rows, that sum after discount, that plus
     * tax, and that minus the cash received.
     */
    public TextView gross_total, net_total, net_total2, cash_remaining;
    /**
     * Assigned only when the time check in onCreate passes, so it may stay null for the whole life
     * of the activity; each place that uses it checks for null first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created on every onCreate, unlike the interstitial, so it is normally non-null by the time
     * onDestroy runs.
     */
    public AdView bannerAd;
    /**
     * One watcher instance is shared by all 33 numeric inputs (15 + 15 + discount, sales_tex,
     * cash_received). Each change recomputes the whole bill from every field rather than only the
     * edited row, so the order in which fields are filled never changes the result.
     */
    public TextWatcher calculation_Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Runs after any watched field changes: it parses all inputs, writes each row amount, then
        // writes the four totals in a fixed order, each total built on the one before it.
        @Override
        public void afterTextChanged(Editable editable) {
            // Any exception, such as unparseable text or a view that is still null, ends the pass
            // at that point. Outputs already written keep their new text, and the ones after it
            // keep their old text until a later edit succeeds.
            try {
                // Prefixing "0" lets an empty field parse as 0 and leaves digit strings unchanged:
                // "" becomes "0" and gives 0.0, "12" becomes "012" and gives 12.0, and ".5"
                // becomes "0.5". A leading sign, as in "-3" turning into "0-3", or a second dot
                // fails to parse and throws into the catch below.
                double _q1 = Double.parseDouble("0" + q1.getText().toString());
                double _q2 = Double.parseDouble("0" + q2.getText().toString());
                double _q3 = Double.parseDouble("0" + q3.getText().toString());
                double _q4 = Double.parseDouble("0" + q4.getText().toString());
                double _q5 = Double.parseDouble("0" + q5.getText().toString());
                double _q6 = Double.parseDouble("0" + q6.getText().toString());
                double _q7 = Double.parseDouble("0" + q7.getText().toString());
                double _q8 = Double.parseDouble("0" + q8.getText().toString());
                double _q9 = Double.parseDouble("0" + q9.getText().toString());
                double _q10 = Double.parseDouble("0" + q10.getText().toString());
                double _q11 = Double.parseDouble("0" + q11.getText().toString());
                double _q12 = Double.parseDouble("0" + q12.getText().toString());
                double _q13 = Double.parseDouble("0" + q13.getText().toString());
                double _q14 = Double.parseDouble("0" + q14.getText().toString());
                double _q15 = Double.parseDouble("0" + q15.getText().toString());


                double _r1 = Double.parseDouble("0" + r1.getText().toString());
                double _r2 = Double.parseDouble("0" + r2.getText().toString());
                double _r3 = Double.parseDouble("0" + r3.getText().toString());
                double _r4 = Double.parseDouble("0" + r4.getText().toString());
                double _r5 = Double.parseDouble("0" + r5.getText().toString());
                double _r6 = Double.parseDouble("0" + r6.getText().toString());
                double _r7 = Double.parseDouble("0" + r7.getText().toString());
                double _r8 = Double.parseDouble("0" + r8.getText().toString());
                double _r9 = Double.parseDouble("0" + r9.getText().toString());
                double _r10 = Double.parseDouble("0" + r10.getText().toString());
                double _r11 = Double.parseDouble("0" + r11.getText().toString());
                double _r12 = Double.parseDouble("0" + r12.getText().toString());
                double _r13 = Double.parseDouble("0" + r13.getText().toString());
                double _r14 = Double.parseDouble("0" + r14.getText().toString());
                double _r15 = Double.parseDouble("0" + r15.getText().toString());

                double discount1 = Double.parseDouble("0" + Advance_Store_bill_15.this.discount.getText().toString());
                double sales_tex1 = Double.parseDouble("0" + Advance_Store_bill_15.this.sales_tex.getText().toString());
                // Like the row fields, these three read as 0 when empty, so an empty discount or
                // tax leaves the totals unchanged by that term.
                double cash_received1 = Double.parseDouble("0" + Advance_Store_bill_15.this.cash_received.getText().toString());

                DecimalFormat format = new DecimalFormat("#.##");

                // Row amount as a plain product: with q1 "3" and r1 "2.5", _a1 is 7.5 and a1 shows
                // "7.5".
                double _a1 = _q1 * _r1;

                // The pattern "#,###.##" groups thousands with the default locale's separator,
                // keeps at most two decimals and drops trailing zeros. For example, 1234.567 shows
                // as "1,234.57", 12.0 as "12", and a row with both fields empty as "0".
                a1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a1)));


                double _a2 = _q2 * _r2;
                a2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a2)));

                double _a3 = _q3 * _r3;
                a3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a3)));
                double _a4 = _q4 * _r4;

                a4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a4)));

                double _a5 = _q5 * _r5;
                a5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a5)));
                double _a6 = _q6 * _r6;
                a6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a6)));

                double _a7 = _q7 * _r7;
                a7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a7)));
                double _a8 = _q8 * _r8;
                a8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a8)));
                double _a9 = _q9 * _r9;
                a9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a9)));
                double _a10 = _q10 * _r10;
                a10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a10)));
                // _a1A holds the eleventh row (q11 * r11) and is the eleventh term of the gross
                // sum below.
                double _a1A = _q11 * _r11;
                a11.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a1A)));
                double _a12 = _q12 * _r12;
                a12.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a12)));
                double _a13 = _q13 * _r13;
                a13.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a13)));
                double _a14 = _q14 * _r14;
                a14.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a14)));
                double _a15 = _q15 * _r15;
                a15.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(_a15)));

                // Gross is the plain sum of all fifteen row amounts; a row left empty adds 0, so
                // partially filled bills still total correctly.
                double gross = _a1 + _a2 + _a3 + _a4 + _a5 + _a6 + _a7 + _a8 + _a9+_a10+_a1A+_a12 + _a13 + _a14 + _a15;
                gross_total.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(gross)));
                // The discount is taken as a percentage off gross: gross 200 with discount 10
                // gives 200 / 100 * 90 = 180. A discount of 100 gives 0, and a value over 100
                // gives a negative total, since no limit is applied to the input.
                double d1 = (gross / 100) * (100 - discount1);
                net_total.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(d1)));
                // Tax k is a percentage of gross, not of the discounted d1: with gross 200,
                // discount 10 and sales_tex 5, k = 10 and d2 = 180 + 10 = 190.
                double k = (sales_tex1 / 100) * gross;
                double d2 = d1 + k;

                net_total2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(d2)));

                // The balance is d2 minus the cash received and can go negative: with d2 190 and
                // cash received 200 it shows "-10"; with no cash entered it equals d2.
                cash_remaining.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(d2 - cash_received1)));

            } catch (Exception ignored) {

            }
        }
    };

    /**
     * Lays out the screen, sets up the toolbar and ads, then binds the views. Numeric fields get
     * the shared watcher; text fields have their saved values restored before their own saving
     * watchers are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, which would otherwise find no views and return
        // null.
        setContentView(R.layout.advance_store_bill_15);

        // The date is formatted once, through AppUtils.formatDate, with a day-month-year pattern
        // in the device locale; it is not refreshed while the screen stays open.
        final String date = AppUtils.formatDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()));

        TextView date1 = findViewById(R.id.date1);
        date1.setText(date);
        TextView bill_name = findViewById(R.id.bill_name);
        // This title is set here in code, so it overrides whatever text the layout gives this
        // view.
        bill_name.setText("Store Bill ( Invoice )");

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar here is what lets getSupportActionBar
        // at the end of onCreate return non-null and routes the up arrow to onOptionsItemSelected.
        setSupportActionBar(toolbar);


        // Black title text on a white toolbar, set to match the white status bar set below.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // set status bar color
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The light-status-bar flag makes the status bar icons dark, so they stay visible on this
        // white background.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // load an interstitial only when enough time has passed since the last one
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // "duration" holds the time an interstitial was last requested. With no stored value, the
        // default treats the last request as ad_time1 seconds ago, so whether an ad loads on first
        // launch depends on how ad_time1 compares with ad_time2.
        long previousTime = prefs.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        long currentTime = System.currentTimeMillis();
        // An ad loads only when strictly more than ad_time2 seconds have passed. Both string
        // resources must parse as longs, or Long.parseLong throws and onCreate fails.
        boolean showAd = currentTime - previousTime > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)));
        if (showAd)
        {
            // The timestamp is written before the load is requested, so the next interval counts
            // from this screen opening, whether or not the ad later loads or is shown.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .edit()
                    .putLong("duration", System.currentTimeMillis())
                    .apply();
            // Created only inside this branch; when the check fails, interstitialAd stays null and
            // the back and home handlers simply finish.
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialListener listener = new InterstitialListener(this);
            // The listener is given this activity and attached through the load config before
            // loadAd, so it is registered for the whole load.
            InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
            interstitialAd.loadAd(config);
        }

        // The banner ignores the interval check and loads each time the screen opens; it is added
        // to banner_container before loadAd so it has a parent when content arrives.
        bannerAd = new AdView(Advance_Store_bill_15.this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainerTop = findViewById(R.id.banner_container);
        adContainerTop.addView(bannerAd);
        bannerAd.loadAd();



        // Each numeric input gets the shared watcher as soon as it is found. No text is set on
        // these fields during onCreate, so the watcher first fires when the user types, by which
        // time every field it reads has been assigned.
        q1 = findViewById(R.id.q_1);
        q1.addTextChangedListener(calculation_Watcher);
        q2 = findViewById(R.id.q_2);
        q2.addTextChangedListener(calculation_Watcher);
        q3 = findViewById(R.id.q_3);
        q3.addTextChangedListener(calculation_Watcher);
        q4 = findViewById(R.id.q_4);
        q4.addTextChangedListener(calculation_Watcher);
        q5 = findViewById(R.id.q_5);
        q5.addTextChangedListener(calculation_Watcher);
        q6 = findViewById(R.id.q_6);
        q6.addTextChangedListener(calculation_Watcher);
        q7 = findViewById(R.id.q_7);
        q7.addTextChangedListener(calculation_Watcher);
        q8 = findViewById(R.id.q_8);
        q8.addTextChangedListener(calculation_Watcher);
        q9 = findViewById(R.id.q_9);
        q9.addTextChangedListener(calculation_Watcher);
        q10 = findViewById(R.id.q_10);
        q10.addTextChangedListener(calculation_Watcher);
        q11 = findViewById(R.id.q_11);
        q11.addTextChangedListener(calculation_Watcher);
        q12 = findViewById(R.id.q_12);
        q12.addTextChangedListener(calculation_Watcher);
        q13 = findViewById(R.id.q_13);
        q13.addTextChangedListener(calculation_Watcher);
        q14 = findViewById(R.id.q_14);
        q14.addTextChangedListener(calculation_Watcher);
        q15 = findViewById(R.id.q_15);
        q15.addTextChangedListener(calculation_Watcher);



        // Same binding as the qN fields; any rN edit also recomputes every row and total.
        r1 = findViewById(R.id.r_1);
        r1.addTextChangedListener(calculation_Watcher);
        r2 = findViewById(R.id.r_2);
        r2.addTextChangedListener(calculation_Watcher);
        r3 = findViewById(R.id.r_3);
        r3.addTextChangedListener(calculation_Watcher);
        r4 = findViewById(R.id.r_4);
        r4.addTextChangedListener(calculation_Watcher);
        r5 = findViewById(R.id.r_5);
        r5.addTextChangedListener(calculation_Watcher);
        r6 = findViewById(R.id.r_6);
        r6.addTextChangedListener(calculation_Watcher);
        r7 = findViewById(R.id.r_7);
        r7.addTextChangedListener(calculation_Watcher);
        r8 = findViewById(R.id.r_8);
        r8.addTextChangedListener(calculation_Watcher);
        r9 = findViewById(R.id.r_9);
        r9.addTextChangedListener(calculation_Watcher);
        r10 = findViewById(R.id.r_10);
        r10.addTextChangedListener(calculation_Watcher);
        r11 = findViewById(R.id.r_11);
        r11.addTextChangedListener(calculation_Watcher);
        r12 = findViewById(R.id.r_12);
        r12.addTextChangedListener(calculation_Watcher);
        r13 = findViewById(R.id.r_13);
        r13.addTextChangedListener(calculation_Watcher);
        r14 = findViewById(R.id.r_14);
        r14.addTextChangedListener(calculation_Watcher);
        r15 = findViewById(R.id.r_15);
        r15.addTextChangedListener(calculation_Watcher);

        // These three join the same recalculation, so changing the discount, tax or cash received
        // refreshes every output, the rows included.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(calculation_Watcher);
        sales_tex = findViewById(R.id.sales_tex);
        sales_tex.addTextChangedListener(calculation_Watcher);
        cash_received = findViewById(R.id.cash_received);
        cash_received.addTextChangedListener(calculation_Watcher);


        // Output views bound without watchers; they are only written by calculation_Watcher.
        a1 = findViewById(R.id.a_1);
        a2 = findViewById(R.id.a_2);
        a3 = findViewById(R.id.a_3);
        a4 = findViewById(R.id.a_4);
        a5 = findViewById(R.id.a_5);
        a6 = findViewById(R.id.a_6);
        a7 = findViewById(R.id.a_7);
        a8 = findViewById(R.id.a_8);
        a9 = findViewById(R.id.a_9);
        a10 = findViewById(R.id.a_10);
        a11 = findViewById(R.id.a_11);
        a12 = findViewById(R.id.a_12);
        a13 = findViewById(R.id.a_13);
        a14 = findViewById(R.id.a_14);
        a15 = findViewById(R.id.a_15);

        // The cash_remaining field is bound to the view id cash_remain; the watcher writes the
        // outstanding balance there.
        gross_total = findViewById(R.id.gross_total);
        net_total = findViewById(R.id.net_total);
        net_total2 = findViewById(R.id.net_total2);
        cash_remaining = findViewById(R.id.cash_remain);


        // Header fields are bound here; their restore-and-save watchers are attached further down,
        // after the row descriptions.
        company_address = findViewById(R.id.company_address);
        company_name = findViewById(R.id.company_name);
        company_no = findViewById(R.id.company_no);
        SIN_number = findViewById(R.id.sin);

        // Row description fields; like the header, they are restored below and never enter the
        // totals.
        particular1 = findViewById(R.id.p_1);
        particular2 = findViewById(R.id.p_2);
        particular3 = findViewById(R.id.p_3);
        particular4 = findViewById(R.id.p_4);
        particular5 = findViewById(R.id.p_5);
        particular6 = findViewById(R.id.p_6);
        particular7 = findViewById(R.id.p_7);
        particular8 = findViewById(R.id.p_8);
        particular9 = findViewById(R.id.p_9);
        particular10 = findViewById(R.id.p_10);
        particular11 = findViewById(R.id.p_11);
        particular12 = findViewById(R.id.p_12);
        particular13 = findViewById(R.id.p_13);
        particular14 = findViewById(R.id.p_14);
        particular15 = findViewById(R.id.p_15);
        // Each restored field below follows the same order: read its saved string with "" as the
        // default, call setText, and only then attach its watcher. Attaching the watcher after
        // setText keeps the restore itself from being handed to AppUtils.saveText.
        final SharedPreferences Sinfero1 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sinS = Sinfero1.getString("adv3Sapsin23", "");
        // A missing key yields "", so the field starts empty on first launch.
        SIN_number.setText(sinS);
        SIN_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Sinfero1.edit();
                // Every edit fetches a fresh editor and passes it, with the current text, to
                // AppUtils.saveText under the same key read above. The two keys must match
                // exactly, or the value restored next time would come from a different entry.
                AppUtils.saveText(s, editor, "adv3Sapsin23");
            }
        });
        // Hello1 through Hello15, and H, A and N further down, all come from
        // getDefaultSharedPreferences(this) and so refer to the same preference store; the
        // separate variables do not mean separate files.
        final SharedPreferences Hello1 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa1 = Hello1.getString("adv3Sap123", "");
        // Each row description uses a key of its own; if two fields shared a key, their saved
        // texts would overwrite each other.
        particular1.setText(sa1);
        particular1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello1.edit();
                AppUtils.saveText(s, editor, "adv3Sap123");
            }
        });
        final SharedPreferences Hello2 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa2 = Hello2.getString("adv3Sap223", "");
        particular2.setText(sa2);
        particular2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello2.edit();
                AppUtils.saveText(s, editor, "adv3Sap223");
            }
        });
        final SharedPreferences Hello3 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa3 = Hello3.getString("adv3Sap323", "");
        particular3.setText(sa3);
        particular3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello3.edit();
                AppUtils.saveText(s, editor, "adv3Sap323");
            }
        });
        final SharedPreferences Hello4 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa4 = Hello4.getString("adv3Sap423", "");
        particular4.setText(sa4);
        particular4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello4.edit();
                AppUtils.saveText(s, editor, "adv3Sap423");
            }
        });
        final SharedPreferences Hello5 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa5 = Hello5.getString("adv3Sap523", "");
        particular5.setText(sa5);
        particular5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello5.edit();
                AppUtils.saveText(s, editor, "adv3Sap523");
            }
        });
        final SharedPreferences Hello6 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa6 = Hello6.getString("adv3Sap623", "");
        particular6.setText(sa6);
        particular6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello6.edit();
                // Same save step as the other rows; the blank lines after it carry no further
                // behaviour.
                AppUtils.saveText(s, editor, "adv3Sap623");


            }
        });
        final SharedPreferences Hello7 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa7 = Hello7.getString("adv3Sap723", "");
        particular7.setText(sa7);
        particular7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello7.edit();
                AppUtils.saveText(s, editor, "adv3Sap723");
            }
        });
        final SharedPreferences Hello8 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa8 = Hello8.getString("adv3Sap823", "");
        particular8.setText(sa8);
        particular8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello8.edit();
                AppUtils.saveText(s, editor, "adv3Sap823");
            }
        });
        final SharedPreferences Hello9 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa9 = Hello9.getString("adv3Sap923", "");
        particular9.setText(sa9);
        particular9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello9.edit();
                AppUtils.saveText(s, editor, "adv3Sap923");
            }
        });
        final SharedPreferences Hello10 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa10 = Hello10.getString("adv3Sap1023", "");
        particular10.setText(sa10);
        particular10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello10.edit();
                AppUtils.saveText(s, editor, "adv3Sap1023");
            }
        });
        final SharedPreferences Hello11 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa11 = Hello11.getString("adv3Sap1123", "");
        particular11.setText(sa11);
        particular11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello11.edit();
                AppUtils.saveText(s, editor, "adv3Sap1123");
            }
        });
        final SharedPreferences Hello12 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa12 = Hello12.getString("adv3Sap1223", "");
        particular12.setText(sa12);
        particular12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello12.edit();
                AppUtils.saveText(s, editor, "adv3Sap1223");
            }
        });
        final SharedPreferences Hello13 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa13 = Hello13.getString("adv3Sap1323", "");
        particular13.setText(sa13);
        particular13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello13.edit();
                AppUtils.saveText(s, editor, "adv3Sap1323");
            }
        });
        final SharedPreferences Hello14 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa14 = Hello14.getString("adv3Sap1423", "");
        particular14.setText(sa14);
        particular14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello14.edit();
                AppUtils.saveText(s, editor, "adv3Sap1423");
            }
        });
        final SharedPreferences Hello15 = PreferenceManager.getDefaultSharedPreferences(this);
        final String sa15 = Hello15.getString("adv3Sap1523", "");
        // Last row description restored; the fifteen keys read here are the same ones passed to
        // AppUtils.saveText in the matching watchers.
        particular15.setText(sa15);
        particular15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = Hello15.edit();
                AppUtils.saveText(s, editor, "adv3Sap1523");
            }
        });


        final SharedPreferences H = PreferenceManager.getDefaultSharedPreferences(this);
        final String red = H.getString("adv3Sa23", "");
        // Restored before its watcher is attached, the same order used for the rows, so reopening
        // the screen does not resave the same text.
        company_name.setText(red);
        company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = H.edit();
                AppUtils.saveText(s, editor, "adv3Sa23");
            }
        });

        final SharedPreferences A = PreferenceManager.getDefaultSharedPreferences(this);
        final String blue = A.getString("adv3Sav23", "");
        // The address follows the same restore-then-watch order under its own key.
        company_address.setText(blue);
        company_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = A.edit();
                AppUtils.saveText(s, editor, "adv3Sav23");
            }
        });

        final SharedPreferences N = PreferenceManager.getDefaultSharedPreferences(this);
        final String yellow = N.getString("adv3S23", "");
        // The number field follows the same restore-then-watch order, completing the set of header
        // values kept across launches.
        company_no.setText(yellow);
        company_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = N.edit();
                AppUtils.saveText(s, editor, "adv3S23");
            }
        });


        // The null check covers the case where no action bar was installed. Enabling home-as-up
        // shows the arrow whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Handles the toolbar up arrow and the print item; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This branch does not return, so after showing the ad or finishing, control goes on to
        // the print check, which cannot match the home id, and then to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home)
        {
            // isAdLoaded is checked as well as null because the ad object exists from the moment
            // it is created but may still be loading or may have failed.
            if (interstitialAd != null && interstitialAd.isAdLoaded())
            {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }


        // This item renders the bill layout into a bitmap and passes it to PrintHelper under the name
        // "general_store_bill", rather than clearing any data.
        if (id == R.id.delete)
        {
            // The bitmap takes the laid-out width and height of R.id.layout, and draw paints the
            // view's current content into it, so the print shows the values as they are at this
            // moment.
            View v1 = getWindow().getDecorView().findViewById(R.id.layout);

            Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v1.draw(canvas);

            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT scales the whole bitmap to fit within the page, so all fifteen rows
            // and the totals print on one page instead of being cropped.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap("general_store_bill", bitmap);
            // Returning true marks the item as handled, so it is not also passed to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same choice as the toolbar up arrow: show a loaded interstitial instead of leaving,
     * otherwise finish. super.onBackPressed is never called, so finish here is the only way this
     * handler closes the screen.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd != null && interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        } else {
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // my_menu supplies the item whose id, delete, the print branch in onOptionsItemSelected
        // matches.
        getMenuInflater().inflate(R.menu.my_menu, menu);


        // Returning true makes the inflated menu visible.
        return true;
    }


    /**
     * Both ads are destroyed before super.onDestroy; the null checks matter most for the
     * interstitial, which exists only when the time check passed.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null)
            interstitialAd.destroy();

        if (bannerAd != null)
            bannerAd.destroy();

        super.onDestroy();

    }
}
