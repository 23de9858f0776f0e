/*
 * Runs an Android screen for a fifteen-row accountant invoice: one shared text watcher reads every
 * row's quantity, rate and tax percent, plus a discount and the cash received, and rewrites each
 * row amount, the gross total, the discounted net total and the cash still owed on any edit. The
 * company fields, sinNumber and the fifteen item names are restored from the default shared
 * preferences in onCreate and saved back on every change, while this code never saves the numeric
 * inputs. The watcher reaches every view through the activity's fields, so those fields must be
 * bound in onCreate before its results can show. The toolbar menu prints a bitmap snapshot of the
 * bill layout. Back and up navigation show a loaded interstitial ad or else finish the activity,
 * and both ads are released in onDestroy.
 */
package calculation.world.billing_pad.Advance_Accoutant_Bill;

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
import androidx.print.PrintHelper;
import androidx.core.content.ContextCompat;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Advance_Accountant_Sno_15 extends AppCompatActivity {

    /**
     * Quantity inputs, one per bill row. Row n always pairs quantityN with rateN and taxPercentN
     * in the watcher's formula.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10, quantity11, quantity12, quantity13, quantity14, quantity15;
    /**
     * Read-only outputs for each row's taxed amount. The watcher rewrites all of them on every
     * change to any input.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10, amount11, amount12, amount13, amount14, amount15;
    /**
     * The rates, tax percents, discount and cashReceived are all calculation inputs. Each one has
     * calculationWatcher attached in onCreate, so typing in any of them recomputes the whole bill.
     */
    public EditText rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, rate11, rate12, rate13, rate14, rate15, taxPercent1, taxPercent2, taxPercent3, taxPercent4, taxPercent5, taxPercent6, taxPercent7, taxPercent8, taxPercent9, taxPercent10, taxPercent11, taxPercent12, taxPercent13, taxPercent14, taxPercent15, discount, cashReceived;

    /**
     * Free-text fields that take no part in the arithmetic. Each one is persisted under its own
     * preference key.
     */
    public EditText companyName, companyAddress, companyNo, itemName1, itemName2, itemName3, itemName4, itemName5, itemName6, itemName7, itemName8, itemName9, itemName10, itemName11, itemName12, itemName13, itemName14, itemName15, sinNumber;
    /**
     * Output views for the summed, discounted and outstanding figures. They are written only by
     * calculationWatcher.
     */
    public TextView grossTotal, netTotal, cashRemain;
    /**
     * Assigned only when the ad timer in onCreate lets a load start, so it can be null for the
     * whole life of the activity. Every use checks for null first.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * A single watcher instance, attached to all 47 numeric inputs. It holds no state of its own
     * and recomputes every figure from the current field texts, so the order of edits never
     * affects the result.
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
            //the "0" prefix makes an empty edit text count as zero
            try {
                // Examples: a typed "12.5" becomes "012.5" and parses as 12.5, and a lone "."
                // becomes "0." and parses as zero. Text such as "-3" becomes "0-3", which throws.
                // The throw lands in the empty catch below, so outputs computed after that point
                // keep their old text.
                String str = "0" + quantity1.getText().toString();
                String str1 = "0" + quantity2.getText().toString();
                String str2 = "0" + quantity3.getText().toString();
                String str3 = "0" + quantity4.getText().toString();
                String str4 = "0" + quantity5.getText().toString();
                String str5 = "0" + quantity6.getText().toString();
                String str6 = "0" + quantity7.getText().toString();
                String str7 = "0" + quantity8.getText().toString();
                String str8 = "0" + quantity9.getText().toString();
                String str9 = "0" + quantity10.getText().toString();
                String str10 = "0" + quantity11.getText().toString();
                String str11 = "0" + quantity12.getText().toString();
                String str12 = "0" + quantity13.getText().toString();
                String str13 = "0" + quantity14.getText().toString();
                String str14 = "0" + quantity15.getText().toString();
                // Rates are str15 to str29, offset by 15 from the quantities str to str14. Row 1
                // therefore uses str and str15, and row 15 uses str14 and str29.
                String str15 = "0" + rate1.getText().toString();
                String str16 = "0" + rate2.getText().toString();
                String str17 = "0" + rate3.getText().toString();
                String str18 = "0" + rate4.getText().toString();
                String str19 = "0" + rate5.getText().toString();
                String str20 = "0" + rate6.getText().toString();
                String str21 = "0" + rate7.getText().toString();
                String str22 = "0" + rate8.getText().toString();
                String str23 = "0" + rate9.getText().toString();
                String str24 = "0" + rate10.getText().toString();
                String str25 = "0" + rate11.getText().toString();
                String str26 = "0" + rate12.getText().toString();
                String str27 = "0" + rate13.getText().toString();
                String str28 = "0" + rate14.getText().toString();
                String str29 = "0" + rate15.getText().toString();
                // Tax percents are str30 to str44, offset by 30 from the quantities. Keep these
                // offsets in step if rows are added or removed.
                String str30 = "0" + taxPercent1.getText().toString();
                String str31 = "0" + taxPercent2.getText().toString();
                String str32 = "0" + taxPercent3.getText().toString();
                String str33 = "0" + taxPercent4.getText().toString();
                String str34 = "0" + taxPercent5.getText().toString();
                String str35 = "0" + taxPercent6.getText().toString();
                String str36 = "0" + taxPercent7.getText().toString();
                String str37 = "0" + taxPercent8.getText().toString();
                String str38 = "0" + taxPercent9.getText().toString();
                String str39 = "0" + taxPercent10.getText().toString();
                String str40 = "0" + taxPercent11.getText().toString();
                String str41 = "0" + taxPercent12.getText().toString();
                String str42 = "0" + taxPercent13.getText().toString();
                String str43 = "0" + taxPercent14.getText().toString();
                String str44 = "0" + taxPercent15.getText().toString();
                // str45 holds the discount and cash_received holds the payment. Both are read once
                // here and used only after all fifteen rows are summed.
                String str45 = "0" + discount.getText().toString();
                String cash_received = "0" + cashReceived.getText().toString();

                DecimalFormat df = new DecimalFormat("#.##");
                // by the below method amount calculate for every edit text

                double totalrate = Double.valueOf(str) * Double.valueOf(str15);
                // Parsing happens row by row inside the computation, not all up front. A bad value
                // in row 1 therefore stops every output from updating.
                double taxrate = Double.valueOf(str30);
                double resulttax = taxrate + 100;
                // Row amount is quantity times rate divided by 100 times (100 plus tax). For
                // example, quantity 2, rate 50 and tax 18 give 100 / 100 * 118 = 118. A tax of 0
                // leaves quantity times rate unchanged.
                double result = totalrate / 100 * resulttax;
                // The pattern groups thousands and keeps at most two decimals with no trailing
                // zeros, so 1234.5 shows as "1,234.5" and 1180 as "1,180". DecimalFormat rounds
                // half-even by default, so 0.125 shows as "0.12". Only the text is rounded, and
                // the unrounded doubles flow on into the totals.
                DecimalFormat dec1 = new DecimalFormat("#,###.##");
                // Html.fromHtml turns the formatted number into a Spanned. Digits, commas and
                // points carry no markup, so the text appears exactly as formatted.
                amount1.setText((Html.fromHtml(dec1.format(result))));

                // Rows 2 to 15 repeat row 1's steps with their own inputs. Adding a row needs new
                // input strings, a new result variable and a new term in total_gross.
                double totalrate1 = Double.valueOf(str1) * Double.valueOf(str16);
                double taxrate1 = Double.valueOf(str31);
                double resulttax1 = taxrate1 + 100;
                double result1 = totalrate1 / 100 * resulttax1;

                amount2.setText((Html.fromHtml(dec1.format(result1))));

                double totalrate2 = Double.valueOf(str2) * Double.valueOf(str17);
                double taxrate2 = Double.valueOf(str32);
                double resulttax2 = taxrate2 + 100;
                double result2 = totalrate2 / 100 * resulttax2;

                amount3.setText((Html.fromHtml(dec1.format(result2))));

                double totalrate3 = Double.valueOf(str3) * Double.valueOf(str18);
                double taxrate3 = Double.valueOf(str33);
                double resulttax3 = taxrate3 + 100;
                double result3 = totalrate3 / 100 * resulttax3;

                amount4.setText((Html.fromHtml(dec1.format(result3))));

                // Each row is shown before the next row is parsed. A parse failure in row 5
                // therefore leaves rows 1 to 4 refreshed, while row 5 onward and every total keep
                // their previous text.
                double totalrate4 = Double.valueOf(str4) * Double.valueOf(str19);
                double taxrate4 = Double.valueOf(str34);
                double resulttax4 = taxrate4 + 100;
                double result4 = totalrate4 / 100 * resulttax4;

                amount5.setText((Html.fromHtml(dec1.format(result4))));

                double totalrate5 = Double.valueOf(str5) * Double.valueOf(str20);
                double taxrate5 = Double.valueOf(str35);
                double resulttax5 = taxrate5 + 100;
                double result5 = totalrate5 / 100 * resulttax5;

                amount6.setText((Html.fromHtml(dec1.format(result5))));

                double totalrate6 = Double.valueOf(str6) * Double.valueOf(str21);
                double taxrate6 = Double.valueOf(str36);
                double resulttax6 = taxrate6 + 100;
                double result6 = totalrate6 / 100 * resulttax6;

                amount7.setText((Html.fromHtml(dec1.format(result6))));

                double totalrate7 = Double.valueOf(str7) * Double.valueOf(str22);
                double taxrate7 = Double.valueOf(str37);
                double resulttax7 = taxrate7 + 100;
                double result7 = totalrate7 / 100 * resulttax7;

                amount8.setText((Html.fromHtml(dec1.format(result7))));

                double totalrate8 = Double.valueOf(str8) * Double.valueOf(str23);
                double taxrate8 = Double.valueOf(str38);
                double resulttax8 = taxrate8 + 100;
                double result8 = totalrate8 / 100 * resulttax8;

                amount9.setText((Html.fromHtml(dec1.format(result8))));

                double totalrate9 = Double.valueOf(str9) * Double.valueOf(str24);
                double taxrate9 = Double.valueOf(str39);
                double resulttax9 = taxrate9 + 100;
                double result9 = totalrate9 / 100 * resulttax9;

                amount10.setText((Html.fromHtml(dec1.format(result9))));

                // If the quantity or the rate of a row is empty it parses as zero, so that row's
                // amount is 0 whatever its tax says.
                double totalrate10 = Double.valueOf(str10) * Double.valueOf(str25);
                double taxrate10 = Double.valueOf(str40);
                double resulttax10 = taxrate10 + 100;
                double result10 = totalrate10 / 100 * resulttax10;

                amount11.setText((Html.fromHtml(dec1.format(result10))));

                double totalrate11 = Double.valueOf(str11) * Double.valueOf(str26);
                double taxrate11 = Double.valueOf(str41);
                double resulttax11 = taxrate11 + 100;
                double result11 = totalrate11 / 100 * resulttax11;

                amount12.setText((Html.fromHtml(dec1.format(result11))));

                double totalrate12 = Double.valueOf(str12) * Double.valueOf(str27);
                double taxrate12 = Double.valueOf(str42);
                double resulttax12 = taxrate12 + 100;
                double result12 = totalrate12 / 100 * resulttax12;

                amount13.setText((Html.fromHtml(dec1.format(result12))));

                double totalrate13 = Double.valueOf(str13) * Double.valueOf(str28);
                double taxrate13 = Double.valueOf(str43);
                double resulttax13 = taxrate13 + 100;
                double result13 = totalrate13 / 100 * resulttax13;

                amount14.setText((Html.fromHtml(dec1.format(result13))));

                // result14 is the last term of total_gross. A row added after it must also be
                // summed there.
                double totalrate14 = Double.valueOf(str14) * Double.valueOf(str29);
                double taxrate14 = Double.valueOf(str44);
                double resulttax14 = taxrate14 + 100;
                double result14 = totalrate14 / 100 * resulttax14;

                amount15.setText((Html.fromHtml(dec1.format(result14))));

                //sum of all edittext
                double total_gross = result + result1 + result2 + result3 + result4 + result5 + result6 + result7 + result8 + result9 + result10 + result11 + result12 + result13 + result14;
                // The gross is the sum of unrounded row results, so it can differ from the sum of
                // the shown amounts. Three rows of 0.125 each show "0.12", but the gross of 0.375
                // shows "0.38".
                grossTotal.setText(Html.fromHtml(dec1.format(total_gross)));

                //discount percentage

                double disc = Double.valueOf(str45);
                // The discount field is taken from 100, so a value of 10 lowers the net total to
                // 90% of gross, for example 1000 becomes 900.
                double result17 = 100 - disc;
                // The discount applies to the already taxed gross. An empty or zero discount keeps
                // net equal to gross. A discount above 100 makes the net negative, so 120 on a
                // gross of 1000 gives -200.
                double result18 = total_gross / 100 * result17;
                netTotal.setText(Html.fromHtml(dec1.format(result18)));

                // An empty cash field parses as zero, which makes the remaining amount equal the
                // net total.
                double received = Double.valueOf(cash_received);

                // The remaining amount is not clamped. Paying 1000 against a net of 900 shows
                // "-100".
                double nettotal = result18 - received;
                // Same grouping and two-decimal pattern as dec1, so cashRemain formats the same
                // way as the other totals.
                DecimalFormat decnt = new DecimalFormat("#,###.##");
                cashRemain.setText(Html.fromHtml(decnt.format(nettotal)));


            } catch (Exception e) {

            }

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies every view id looked up below. A missing id makes findViewById
        // return null and the following addTextChangedListener call throw.
        setContentView(R.layout.advance_electrical_15);
        TextView dia = findViewById(R.id.des_text);
        // The layout's description column header is set to "Tax %", matching the taxPercent inputs
        // bound to the u_ ids.
        dia.setText("Tax %");
        TextView name = findViewById(R.id.bill_name);
        // Sets the bill heading shown at the top of the printable layout.
        name.setText("Bill of Accountant ( Invoice )");


        //sdf is use for date and time to display
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The date is formatted once, when the screen is created, as two-digit day, two-digit
        // month and four-digit year. A bill left open and printed later still shows the creation
        // date.
        String currentDateandTime = sdf.format(new Date());
        TextView date1 = findViewById(R.id.date1);
        date1.setText(currentDateandTime);

        //these two line set color for toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A black title on a white toolbar, matching the white status bar set below.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        //these two line set color for systems bar
        View decorView = getWindow().getDecorView();
        // The light-status-bar flag draws dark status icons so they stay visible on the white
        // status bar. Passing only this flag replaces any other system UI flags the decor view
        // had.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        // The status bar colour comes from the app's white colour resource.
        getWindow().setStatusBarColor(ContextCompat
                .getColor(this, R.color.white));

        // for displaying interstitial ad on back button pressed
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The stored time of the last ad load, falling back to ad_time1 seconds ago when nothing
        // is stored yet. Both ad_time strings must hold whole numbers, or Long.parseLong throws
        // and onCreate fails.
        long startTime = prefs.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // An interstitial is only created when more than ad_time2 seconds have passed since the
        // stored time. On a first run the elapsed time equals ad_time1, so a load happens then
        // only if ad_time1 exceeds ad_time2.
        if (System.currentTimeMillis() - startTime > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The timestamp is saved before the load starts, so the next wait window begins now
            // even if this load fails.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .edit()
                    .putLong("duration", System.currentTimeMillis())
                    .apply();
            // for calling load interstitial ad work
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            // The load is asynchronous, and the listener receives this activity. Until the ad
            // reports loaded, isAdLoaded stays false and back navigation simply finishes.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(Advance_Accountant_Sno_15.this))
                    .build());
        }
        // Unlike the interstitial, the banner is created and loaded on every onCreate, with no
        // timer check.
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your ad container
        adContainer.addView(bannerAd);
        // Request an ad
        bannerAd.loadAd();

        // every input field below recalculates the bill when its text changes

        quantity1 = findViewById(R.id.q_1);
        // Every input field has the same calculationWatcher attached. The watcher uses the
        // activity fields rather than the Editable it receives, so it does not matter which field
        // fired.
        quantity1.addTextChangedListener(calculationWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(calculationWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(calculationWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(calculationWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(calculationWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(calculationWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(calculationWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(calculationWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(calculationWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(calculationWatcher);
        quantity11 = findViewById(R.id.q_11);
        quantity11.addTextChangedListener(calculationWatcher);
        quantity12 = findViewById(R.id.q_12);
        quantity12.addTextChangedListener(calculationWatcher);
        quantity13 = findViewById(R.id.q_13);
        quantity13.addTextChangedListener(calculationWatcher);
        quantity14 = findViewById(R.id.q_14);
        quantity14.addTextChangedListener(calculationWatcher);
        quantity15 = findViewById(R.id.q_15);
        quantity15.addTextChangedListener(calculationWatcher);


        // Rate fields feed the second factor of each row's product.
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
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(calculationWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(calculationWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(calculationWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(calculationWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(calculationWatcher);
        rate11 = findViewById(R.id.r_11);
        rate11.addTextChangedListener(calculationWatcher);
        rate12 = findViewById(R.id.r_12);
        rate12.addTextChangedListener(calculationWatcher);
        rate13 = findViewById(R.id.r_13);
        rate13.addTextChangedListener(calculationWatcher);
        rate14 = findViewById(R.id.r_14);
        rate14.addTextChangedListener(calculationWatcher);
        rate15 = findViewById(R.id.r_15);
        rate15.addTextChangedListener(calculationWatcher);


        // The discount is a percentage taken off the gross total, not a fixed amount.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(calculationWatcher);

        // Cash received only affects cashRemain, never the row amounts or totals.
        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(calculationWatcher);

        // Tax percent fields are bound to the u_ ids, the column whose header was relabelled "Tax
        // %" above.
        taxPercent1 = findViewById(R.id.u_1);
        taxPercent1.addTextChangedListener(calculationWatcher);
        taxPercent2 = findViewById(R.id.u_2);
        taxPercent2.addTextChangedListener(calculationWatcher);
        taxPercent3 = findViewById(R.id.u_3);
        taxPercent3.addTextChangedListener(calculationWatcher);
        taxPercent4 = findViewById(R.id.u_4);
        taxPercent4.addTextChangedListener(calculationWatcher);
        taxPercent5 = findViewById(R.id.u_5);
        taxPercent5.addTextChangedListener(calculationWatcher);
        taxPercent6 = findViewById(R.id.u_6);
        taxPercent6.addTextChangedListener(calculationWatcher);
        taxPercent7 = findViewById(R.id.u_7);
        taxPercent7.addTextChangedListener(calculationWatcher);
        taxPercent8 = findViewById(R.id.u_8);
        taxPercent8.addTextChangedListener(calculationWatcher);
        taxPercent9 = findViewById(R.id.u_9);
        taxPercent9.addTextChangedListener(calculationWatcher);
        taxPercent10 = findViewById(R.id.u_10);
        taxPercent10.addTextChangedListener(calculationWatcher);
        taxPercent11 = findViewById(R.id.u_11);
        taxPercent11.addTextChangedListener(calculationWatcher);
        taxPercent12 = findViewById(R.id.u_12);
        taxPercent12.addTextChangedListener(calculationWatcher);
        taxPercent13 = findViewById(R.id.u_13);
        taxPercent13.addTextChangedListener(calculationWatcher);
        taxPercent14 = findViewById(R.id.u_14);
        taxPercent14.addTextChangedListener(calculationWatcher);
        taxPercent15 = findViewById(R.id.u_15);
        taxPercent15.addTextChangedListener(calculationWatcher);

        discount = findViewById(R.id.discount);

        //text views for amounts
        amount1 = findViewById(R.id.a_1);
        // The amount and total views are bound after the watchers are attached. Any change that
        // fired before this point would dereference a null field, and the watcher's catch would
        // swallow it.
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
        //amount total
        grossTotal = findViewById(R.id.gross_total);

        netTotal = findViewById(R.id.net_total);
        TextView netTotal2 = findViewById(R.id.net_total2);

        // Shows net total minus cash received, which can be negative.
        cashRemain = findViewById(R.id.cash_remain);

        //edit text company name and so on
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        // sinNumber is persisted like the company fields but is never read by the calculation.
        sinNumber = findViewById(R.id.sin);

        // Item names are free text printed on the bill. The arithmetic never reads them.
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
        itemName15 = findViewById(R.id.p_15);

        /*
          restore edit text values from SharedPreferences and save them on every change
         */
        SharedPreferences sinPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved text is restored before the listener is attached, so restoring it does not
        // trigger a write back of the same value.
        sinNumber.setText(sinPreferences.getString("adv1elec3Sapsin23", ""));
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Saves on every keystroke. apply() writes asynchronously, so typing is not
                // blocked on disk.
                sinPreferences.edit().putString("adv1elec3Sapsin23", sinNumber.getText().toString()).apply();

            }
        });

        // Each block looks up the default shared preferences again, but all of them read and write
        // the same store. That is why every field needs a distinct key.
        SharedPreferences itemName1Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName1.setText(itemName1Preferences.getString("adv1elec3Sap123", ""));
        itemName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing this key leaves the previously saved item name under the old key, and
                // the field then starts empty.
                itemName1Preferences.edit().putString("adv1elec3Sap123", itemName1.getText().toString()).apply();

            }
        });

        SharedPreferences itemName2Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName2.setText(itemName2Preferences.getString("adv1elec3Sap223", ""));
        itemName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName2Preferences.edit().putString("adv1elec3Sap223", itemName2.getText().toString()).apply();

            }
        });

        SharedPreferences itemName3Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName3.setText(itemName3Preferences.getString("adv1elec3Sap323", ""));
        itemName3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName3Preferences.edit().putString("adv1elec3Sap323", itemName3.getText().toString()).apply();

            }
        });

        SharedPreferences itemName4Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName4.setText(itemName4Preferences.getString("adv1elec3Sap423", ""));
        itemName4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName4Preferences.edit().putString("adv1elec3Sap423", itemName4.getText().toString()).apply();

            }
        });

        SharedPreferences itemName5Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Same restore-then-listen pattern as the other item fields, with its own key.
        itemName5.setText(itemName5Preferences.getString("adv1elec3Sap523", ""));
        itemName5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName5Preferences.edit().putString("adv1elec3Sap523", itemName5.getText().toString()).apply();

            }
        });
        SharedPreferences itemName6Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName6.setText(itemName6Preferences.getString("adv1elec3Sap623", ""));
        itemName6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName6Preferences.edit().putString("adv1elec3Sap623", itemName6.getText().toString()).apply();

            }
        });
        SharedPreferences itemName7Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName7.setText(itemName7Preferences.getString("adv1elec3Sap723", ""));
        itemName7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName7Preferences.edit().putString("adv1elec3Sap723", itemName7.getText().toString()).apply();

            }
        });
        SharedPreferences itemName8Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName8.setText(itemName8Preferences.getString("adv1elec3Sap823", ""));
        itemName8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName8Preferences.edit().putString("adv1elec3Sap823", itemName8.getText().toString()).apply();

            }
        });

        SharedPreferences itemName9Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName9.setText(itemName9Preferences.getString("adv1elec3Sap923", ""));
        itemName9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName9Preferences.edit().putString("adv1elec3Sap923", itemName9.getText().toString()).apply();

            }
        });


        SharedPreferences itemName10Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Double-digit rows follow the same key pattern, with the row number embedded in the key.
        itemName10.setText(itemName10Preferences.getString("adv1elec3Sap1023", ""));
        itemName10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName10Preferences.edit().putString("adv1elec3Sap1023", itemName10.getText().toString()).apply();

            }
        });

        SharedPreferences itemName11Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName11.setText(itemName11Preferences.getString("adv1elec3Sap1123", ""));
        itemName11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName11Preferences.edit().putString("adv1elec3Sap1123", itemName11.getText().toString()).apply();

            }
        });


        SharedPreferences itemName12Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName12.setText(itemName12Preferences.getString("adv1elec3Sap1223", ""));
        itemName12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName12Preferences.edit().putString("adv1elec3Sap1223", itemName12.getText().toString()).apply();

            }
        });

        SharedPreferences itemName13Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName13.setText(itemName13Preferences.getString("adv1elec3Sap1323", ""));
        itemName13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName13Preferences.edit().putString("adv1elec3Sap1323", itemName13.getText().toString()).apply();

            }
        });

        SharedPreferences itemName14Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        itemName14.setText(itemName14Preferences.getString("adv1elec3Sap1423", ""));
        itemName14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName14Preferences.edit().putString("adv1elec3Sap1423", itemName14.getText().toString()).apply();

            }
        });


        SharedPreferences itemName15Preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The last item field. Its key must stay different from the company and sin keys that
        // follow.
        itemName15.setText(itemName15Preferences.getString("adv1elec3Sap1523", ""));
        itemName15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                itemName15Preferences.edit().putString("adv1elec3Sap1523", itemName15.getText().toString()).apply();

            }
        });

        SharedPreferences companyNamePreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Company name is restored the same way and shown in the bill header.
        companyName.setText(companyNamePreferences.getString("adv1elec3Sa23", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                companyNamePreferences.edit().putString("adv1elec3Sa23", companyName.getText().toString()).apply();

            }
        });
        SharedPreferences companyAddressPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Company address is persisted under its own key, separate from the name and number.
        companyAddress.setText(companyAddressPreferences.getString("adv1elec3Sav23", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                companyAddressPreferences.edit().putString("adv1elec3Sav23", companyAddress.getText().toString()).apply();

            }
        });


        SharedPreferences companyNoPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Company number follows the same restore-then-save order as the other text fields.
        companyNo.setText(companyNoPreferences.getString("adv1elec3S23", ""));
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Saved on every edit, like the other persisted fields.
                companyNoPreferences.edit().putString("adv1elec3S23", companyNo.getText().toString()).apply();

            }
        });

        // this lin is use for back from the activity
        if (getSupportActionBar() != null) {
            // Shows the up arrow in the toolbar. Its clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both id and item.getItemId() hold the same value, and the checks below use either one.
        int id = item.getItemId();

        // This branch does not return, so control goes on to the delete check and then to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {

            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                // This branch does not call finish itself.
                interstitialAd.show();
            } else {
                super.finish();
            }
        }

        // The menu item with id delete starts printing of the bill.
        if (id == R.id.delete) {

            //this below block of code converts the bill view into an image and prints it
            View v = getWindow().getDecorView();
            View layout = v.findViewById(R.id.layout);
            // The layout must already be laid out, because createBitmap throws for zero width or
            // height. At four bytes per pixel, a 1080 by 3000 layout needs about 13 MB.
            Bitmap b = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            // Draws the layout's current contents, including the figures from the watcher's last
            // successful pass, into the bitmap.
            layout.draw(canvas);
            PrintHelper printHelper = new PrintHelper(this);
            // Fit mode scales the whole bitmap onto the page without cropping.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // accountant_bill is the job name handed to the system print service.
            printHelper.printBitmap("accountant_bill", b);
            return true;
        }
        // Any other menu item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        //this is use for dispalying ad on back pressed
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Same rule as the up button: show a loaded interstitial, otherwise close the screen.
            interstitialAd.show();
        } else {
            finish();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate the toolbar menu
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // Returning true makes the inflated menu visible in the toolbar.
        return true;
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy. The null checks cover the interstitial,
        // which is often never created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Called last, after the ad views have been destroyed.
        super.onDestroy();
    }
}
