/*
 * Activity screen for a ten-row bill: each row multiplies a quantity by a rate and adds that row's
 * percentage on top, the rows are summed into a gross total, and an overall percentage is taken
 * off the gross to give the net total. One shared TextWatcher is attached in onCreate to all
 * thirty-one numeric inputs and recomputes every row and both totals on each edit, so every input
 * and output field must be assigned before any of them changes. Company details, a sin field and
 * ten p_ text fields are restored from default SharedPreferences and written back on every edit,
 * so they survive between visits. Around the bill, onCreate loads a banner ad and, when enough
 * time has passed, an interstitial that back or home navigation shows before leaving; the menu
 * prints the rendered layout, and onResume offers a rate-the-app dialog until the user opts out.
 */
package calculation.world.billing_pad.Electrical_Bill;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import androidx.core.content.ContextCompat;

import app.billing.menu.ads.InterstitialListener;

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

    /**
     * Every view field starts as null and is assigned in onCreate from
     * R.layout.simple_electrical_10. The watcher, menu and dialog handlers read these fields only
     * afterwards, so a new input must be both declared here and looked up in onCreate before
     * recalcWatcher can use it.
     */
    public class Simple_Electrical_Sno_10
        extends AppCompatActivity {

            /**
             * Quantity input for row ten (q_10). It pairs with rate10 and taxPercent10, while rows
             * one to nine use baseValue1 to baseValue9, which are declared further down.
             */
            public EditText baseValue10;
            /**
             * Rate inputs r_1 to r_10; rateN is multiplied by baseValueN in row N, and an empty
             * field counts as zero.
             */
            public EditText rate1;
            public EditText rate2;
            public EditText rate3;
            public EditText rate4;
            public EditText rate5;
            public EditText rate6;
            public EditText rate7;
            public EditText rate8;
            public EditText rate9;
            public EditText rate10;
            /**
             * Percentage taken off the gross total to give the net total; for example 5 turns a
             * gross of 200 into 190.
             */
            public EditText discountInput;
            /**
             * Row results a_1 to a_10. These views are only written, never read, so each shown
             * amount is a formatted copy and not a source for the totals.
             */
            public TextView amountView1;
            public TextView amountView2;
            public TextView amountView3;
            public TextView amountView4;
            public TextView amountView5;
            public TextView amountView6;
            public TextView amountView7;
            public TextView amountView8;
            public TextView amountView9;
            public TextView amountView10;
            /**
             * Shows the sum of the ten unrounded row amounts, not the sum of the rounded strings
             * shown in the rows.
             */
            public TextView grossTotalView;
            public TextView netTotalView;
            /**
             * Company name, address and number fields, restored from default preferences under
             * keys of their own and saved after every edit.
             */
            public EditText companyNameInput;
            public EditText companyAddressInput;
            public EditText companyNoInput;
            /**
             * Text fields p_1 to p_10, each persisted under its own preference key; the
             * calculation never reads them.
             */
            public EditText savedField1;
            public EditText savedField2;
            public EditText savedField3;
            public EditText savedField4;
            public EditText savedField5;
            /**
             * Persisted like the company fields, under its own key; it takes no part in the
             * calculation.
             */
            public EditText sinInput;
            public EditText savedField6;
            public EditText savedField7;
            public EditText savedField8;
            public EditText savedField9;
            public EditText savedField10;
            /**
             * Per-row percentage inputs u_1 to u_10. They are typed as TextView, but only getText
             * and a watcher are used on them, so any editable subclass found in the layout works
             * here.
             */
            public TextView taxPercent1;
            public TextView taxPercent2;
            /**
             * Reassigned on every onResume from a freshly inflated dialog layout; the dialog
             * button handlers read whichever instance the latest onResume stored.
             */
            public CheckBox skipCheckBox;
            public TextView taxPercent3;
            /**
             * Stays null unless the time check in onCreate allowed a load, so each use first
             * checks for null and also checks isAdLoaded.
             */
            public InterstitialAd interstitialAd;
            public TextView taxPercent4;

             /**
              * Created and loaded in every onCreate and destroyed in onDestroy.
              */
             public AdView bannerAd;

          public   TextView taxPercent5;
            /**
             * Quantity inputs q_1 to q_9 for rows one to nine; an empty field counts as zero.
             */
            public EditText baseValue1;
           public TextView taxPercent6;
            public EditText baseValue2;
            public TextView taxPercent7;
            public EditText baseValue3;
           public TextView taxPercent8;
            public EditText baseValue4;
           public TextView taxPercent9;
            public EditText baseValue5;
           public TextView taxPercent10;
            public EditText baseValue6;
         public EditText baseValue7;




         public EditText baseValue8;

         public EditText baseValue9;

            /**
             * One instance is shared by all thirty-one numeric inputs. It ignores which field
             * changed and recomputes everything from the current text of all of them, so the views
             * always reflect the latest values whatever order the user types in.
             */
            public TextWatcher recalcWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int s, int changedChar, int otherOtherChar) {


                }

                @Override
                public void onTextChanged(CharSequence charSequence, int s, int changedChar, int otherOtherChar) {


                }

                // Runs after any watched field changes and rewrites all ten row views, the gross
                // view and the net view in that order.
                @Override
                public void afterTextChanged(Editable Aquantity) {
                    // Any exception, for example a NumberFormatException from input such as "-3"
                    // or "1.2.3", or a null field read before onCreate has assigned it, is
                    // swallowed by the empty catch. Views written before the failing step keep
                    // their new text and later views keep their old text. Because every value is
                    // parsed before the first view is written, a bad number leaves all views
                    // unchanged.
                    try {

                        // Prefixing "0" makes an empty field parse as zero and keeps decimals
                        // valid: "" becomes "0", "12.5" becomes "012.5" (12.5) and ".5" becomes
                        // "0.5". A leading minus sign, however, gives "0-3", which fails to parse.
                        String fQuantity = "0" + baseValue1.getText().toString();
                        String sQuantity = "0" + baseValue2.getText().toString();
                        String thQuantity = "0" + baseValue3.getText().toString();
                        String foQuantity = "0" + baseValue4.getText().toString();
                        String fiQuantity = "0" + baseValue5.getText().toString();
                        String siQuantity = "0" + baseValue6.getText().toString();
                        String seQuantity = "0" + baseValue7.getText().toString();
                        String eiQuantity = "0" + baseValue8.getText().toString();
                        String niQuantity = "0" + baseValue9.getText().toString();
                        String stQuantity = "0" +  baseValue10.getText().toString();

                        String fRate = "0" +  rate1.getText().toString();
                        String sRate = "0" +  rate2.getText().toString();
                        String thRate = "0" +  rate3.getText().toString();
                        String foRate = "0" +  rate4.getText().toString();
                        String fiRate = "0" +  rate5.getText().toString();
                        String siRate = "0" +  rate6.getText().toString();
                        String seRate = "0" +  rate7.getText().toString();
                        String eiRate = "0" +  rate8.getText().toString();
                        String niRate = "0" +  rate9.getText().toString();
                        // This reads the EditText field rate10. The local double named rate10
                        // declared further down shadows that field only from its declaration
                        // onwards, so the field must be read here, before that point.
                        String stRate = "0" +  rate10.getText().toString();


                        // Per-row percentages from u_1 to u_10, read with the same "0" prefix so
                        // an empty box adds nothing to its row.
                        String discount1 = "0" +  taxPercent1.getText().toString();
                        String discount2 = "0" +  taxPercent2.getText().toString();
                        String discount3 = "0" +  taxPercent3.getText().toString();
                        String discount4 = "0" +  taxPercent4.getText().toString();


                        String discount5 = "0" +  taxPercent5.getText().toString();
                        String discount6 = "0" +  taxPercent6.getText().toString();
                        String discount7 = "0" +  taxPercent7.getText().toString();
                        String discount8 = "0" +  taxPercent8.getText().toString();
                        String discount9 = "0" +  taxPercent9.getText().toString();
                        String discount10 = "0" +  taxPercent10.getText().toString();

                        // Overall percentage taken off the gross, parsed later into totalAmount14.
                        String discountT = "0" +  discountInput.getText().toString();


                        double discount11 = Double.parseDouble(discount1);
                        double discount22 = Double.parseDouble(discount2);
                        double discount33 = Double.parseDouble(discount3);
                        double discount44 = Double.parseDouble(discount4);

                        double discount55 = Double.parseDouble(discount5);
                        double discount66 = Double.parseDouble(discount6);
                        double discount77 = Double.parseDouble(discount7);
                        double discount88 = Double.parseDouble(discount8);
                        double discount99 = Double.parseDouble(discount9);
                        double discount001 = Double.parseDouble(discount10);

                        // Starting here, rate10 names this local value and no longer the EditText
                        // field of the same name.
                        double rate10 = Double.parseDouble(fRate);
                        double ratw20 = Double.parseDouble(sRate);
                        double rate30 = Double.parseDouble(thRate);
                        double rate40 = Double.parseDouble(foRate);
                        double rate50 = Double.parseDouble(fiRate);
                        double rate60 = Double.parseDouble(siRate);
                        double rate70 = Double.parseDouble(seRate);
                        double rate80 = Double.parseDouble(eiRate);
                        double rate90 = Double.parseDouble(niRate);
                        double rate100 = Double.parseDouble(stRate);


                        double quantity1 = Double.parseDouble(fQuantity);
                        double quantity12 = Double.parseDouble(sQuantity);
                        double quantity13 = Double.parseDouble(thQuantity);
                        double quantity14 = Double.parseDouble(foQuantity);
                        double quantity15 = Double.parseDouble(fiQuantity);
                        double quantity16 = Double.parseDouble(siQuantity);
                        double quantity17 = Double.parseDouble(seQuantity);
                        double quantity18 = Double.parseDouble(eiQuantity);
                        double quantity19 = Double.parseDouble(niQuantity);
                        double quantity10 = Double.parseDouble(stQuantity);

                        double totalAmount14 = Double.parseDouble(discountT);

                        // This first pattern is replaced by "#,###.##" before any value is
                        // formatted, so every output uses grouping and at most two decimals.
                        DecimalFormat formatter;
                        formatter = new DecimalFormat("#.##");

                        double totalAmount1, totalAmount2, totalAmount3, totalAmount4, totalAmount5, totalAmount6, totalAmount7, totalAmount8, totalAmount9, totalAmount10;


                        // Row amount = quantity × rate, increased by the row percentage. For
                        // example, quantity 4, rate 25 and percentage 10 give (4 × 25) / 100 = 1,
                        // then 1 × (100 + 10) = 110. A percentage of 0 leaves quantity × rate
                        // unchanged.
                        totalAmount1 = (100 + discount11)* ((quantity1 * rate10) / 100);
                        // "#,###.##" groups thousands and keeps at most two decimals with
                        // DecimalFormat's default half-even rounding. For example, 1234.5 shows as
                        // "1,234.5" and 110.0 shows as "110", with separators that depend on the
                        // default locale.
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted1 = formatter.format(totalAmount1);
                        // The formatted number holds no markup, so Html.fromHtml passes it through
                        // as plain text.
                        amountView1.setText(Html.fromHtml(totalFormatted1));

                        // Same formula for row two. Each row reads only its own quantity, rate and
                        // percentage, so rows never affect one another.
                        totalAmount2 = (100 + discount22)*((quantity12 * ratw20) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted2 = formatter.format(totalAmount2);
                        amountView2.setText(Html.fromHtml(totalFormatted2));

                        totalAmount3 = (100 + discount33)*((quantity13 * rate30) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted3 = formatter.format(totalAmount3);
                        amountView3.setText(Html.fromHtml(totalFormatted3));


                        totalAmount4 = (100 + discount44)*((quantity14 * rate40) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted4 = formatter.format(totalAmount4);
                        amountView4.setText(Html.fromHtml(totalFormatted4));


                        totalAmount5 = (100 + discount55)*((quantity15 * rate50) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted5 = formatter.format(totalAmount5);
                        amountView5.setText(Html.fromHtml(totalFormatted5));

                        totalAmount6 = (100 + discount66)*((quantity16 * rate60) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted6 = formatter.format(totalAmount6);
                        amountView6.setText(Html.fromHtml(totalFormatted6));

                        totalAmount7 = (100 + discount77)*((quantity17 * rate70) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted7 = formatter.format(totalAmount7);
                        amountView7.setText(Html.fromHtml(totalFormatted7));


                        totalAmount8 = (100 + discount88)*((quantity18 * rate80) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted8 = formatter.format(totalAmount8);
                        amountView8.setText(Html.fromHtml(totalFormatted8));


                        totalAmount9 = (100 + discount99)*((quantity19 * rate90) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted9 = formatter.format(totalAmount9);
                        amountView9.setText(Html.fromHtml(totalFormatted9));


                        totalAmount10 = (100 + discount001)*((quantity10 * rate100) / 100);
                        formatter = new DecimalFormat("#,###.##");
                        String totalFormatted10 = formatter.format(totalAmount10);
                        amountView10.setText(Html.fromHtml(totalFormatted10));



                        // Sums the unrounded doubles, so the gross can differ in its last digit
                        // from adding up the rounded strings shown in the rows.
                        double grossTotal = (totalAmount1 + totalAmount2
                                +totalAmount3+totalAmount4 + totalAmount5 +
                                totalAmount6+totalAmount7+totalAmount8 + totalAmount9+totalAmount10);
                        formatter = new DecimalFormat("#,###.##");
                        String grossFormatted = formatter.format(grossTotal);
                        grossTotalView.setText(Html.fromHtml(grossFormatted));



                        // Net = gross reduced by the overall percentage. For example, gross 200
                        // with 5 gives (100 − 5) × (200 / 100) = 190; an empty discount box gives
                        // 0, so the net equals the gross.
                        double netTotal = (100-totalAmount14)*(grossTotal/100);
                        formatter = new DecimalFormat("#,###.##");
                        String netTotalFormatted = formatter.format(netTotal);
                        netTotalView.setText(Html.fromHtml(netTotalFormatted));

                    } catch (Exception e) {

                    }

                }


            };

            /**
             * Sets up the screen in a fixed order: layout, date, toolbar, ads, then watchers on
             * the numeric inputs, then output views, then the persisted text fields. The watchers
             * are only triggered by later edits, by which point all the fields they touch have
             * been assigned.
             */
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                 // Must run before any findViewById below, or every lookup returns null.
                 setContentView(R.layout.simple_electrical_10);


                // Stamps today's date as day-month-year into date1 once per creation; it is not
                // updated if the screen stays open past midnight.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String currentDateAndTime = sdf.format(new Date());
                TextView dNt = findViewById(R.id.date1);
                dNt.setText(currentDateAndTime);





               // Black title on a white bar. The light status bar flag makes the status icons dark
               // so they stay visible on the white status bar colour set next.
               Toolbar getBar = findViewById(R.id.toolbar);
                setSupportActionBar(getBar);
                getBar.setTitleTextColor(Color.parseColor("#FF000000"));
                getBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));


                // Limits interstitials to one load per interval. The last load time is kept under
                // "duration" in the "PREFERENCE" file, and both intervals are read from string
                // resources in seconds.
                SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                // If nothing is stored yet, the default is set ad_time1 seconds in the past, so
                // the elapsed time below equals ad_time1 and a first visit loads an ad only when
                // ad_time1 exceeds ad_time2.
                long millis = preferences.getLong("duration", (System.currentTimeMillis() -
                        TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1)))));
                // Loads only when more than ad_time2 seconds have passed since the stored time;
                // otherwise interstitialAd stays null and leaving the screen finishes it directly.
                if (System.currentTimeMillis() - millis > TimeUnit.SECONDS.toMillis(Long.parseLong((getString(R.string.ad_time2))))) {
                    // The time is recorded when loading starts, not when the ad is shown, so a
                    // load that fails or is never shown still restarts the interval.
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
                   // The ad is loaded here but only shown from the back or home handlers, and only
                   // if it has finished loading by then.
                   interstitialAd = new InterstitialAd(this, getString(R.string.inters1));

                    // Set listeners for the Interstitial Ad
                    InterstitialAdListener interstitialAdListener = new InterstitialListener(this);

                    // Load a new interstitial ad
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }


                // A 50-dp banner is added to banner_container and requested on every creation,
                // independently of the interstitial time check.
                bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);

                // Find the Ad Container
               LinearLayout adContainer = findViewById(R.id.banner_container);

                // Add the ad view to your activity layout
                adContainer.addView(bannerAd);

                // Request an ad
                bannerAd.loadAd();




                Button calculate = findViewById(R.id.calculate);





                // Each quantity field gets the shared watcher, so typing in any row recalculates
                // all rows and both totals.
                baseValue1 = findViewById(R.id.q_1);
                baseValue1.addTextChangedListener(recalcWatcher);

                baseValue2 = findViewById(R.id.q_2);
                baseValue2.addTextChangedListener(recalcWatcher);

                baseValue3 = findViewById(R.id.q_3);
                baseValue3.addTextChangedListener(recalcWatcher);

                baseValue4 = findViewById(R.id.q_4);
                baseValue4.addTextChangedListener(recalcWatcher);

                baseValue5 = findViewById(R.id.q_5);
                baseValue5.addTextChangedListener(recalcWatcher);


                baseValue6 = findViewById(R.id.q_6);
                baseValue6.addTextChangedListener(recalcWatcher);

                baseValue7 = findViewById(R.id.q_7);
                baseValue7.addTextChangedListener(recalcWatcher);

                baseValue8 = findViewById(R.id.q_8);
                baseValue8.addTextChangedListener(recalcWatcher);

                baseValue9 = findViewById(R.id.q_9);
                baseValue9.addTextChangedListener(recalcWatcher);

                baseValue10 = findViewById(R.id.q_10);
                baseValue10.addTextChangedListener(recalcWatcher);


                // Rate fields are wired the same way as the quantities.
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


                // The overall percentage changes only the net total, but it still triggers a full
                // recalculation.
                discountInput = findViewById(R.id.discount);
                discountInput.addTextChangedListener(recalcWatcher);


                // Per-row percentage fields join the same watcher, making thirty-one watched
                // inputs in all.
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



                // Output views are looked up after the watchers are attached. This is safe only
                // because nothing sets the watched fields' text before this point; an earlier
                // setText would fire the watcher while these views are still null.
                amountView1 = findViewById(R.id.a_1);
                amountView2 = findViewById(R.id.a_2);
                amountView3 = findViewById(R.id.a_3);
                amountView4 = findViewById(R.id.a_4);
                amountView5 = findViewById(R.id.a_5);
                amountView6 = findViewById(R.id.a_6);
                amountView7 = findViewById(R.id.a_7);
                amountView8 = findViewById(R.id.a_8);
                amountView9 = findViewById(R.id.a_9);
                amountView10 = findViewById(R.id.a_10);
                grossTotalView = findViewById(R.id.gross_total);
                netTotalView = findViewById(R.id.net_total);
                TextView netTotal2View = findViewById(R.id.net_total2);
                TextView cashRemainView = findViewById(R.id.cash_remain);
                companyAddressInput = findViewById(R.id.company_address);
                companyNameInput = findViewById(R.id.company_name);
                companyNoInput = findViewById(R.id.company_no);
                sinInput = findViewById(R.id.sin);
                savedField1 = findViewById(R.id.p_1);
                savedField2 = findViewById(R.id.p_2);
                savedField3 = findViewById(R.id.p_3);
                savedField4 = findViewById(R.id.p_4);
                savedField5 = findViewById(R.id.p_5);
                savedField6 = findViewById(R.id.p_6);
                savedField7 = findViewById(R.id.p_7);
                savedField8 = findViewById(R.id.p_8);
                savedField9 = findViewById(R.id.p_9);
                savedField10 = findViewById(R.id.p_10);


                // Each persisted field follows the same pattern: read the stored string (an empty
                // string if absent), put it in the field, then attach a watcher that saves every
                // edit.
                final SharedPreferences elect1sapsin2 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1sapsin22 = elect1sapsin2.getString("elec2Sapsin22","");
                // The text is restored before the watcher is attached, so restoring it does not
                // write the same value straight back.
                sinInput.setText(elect1sapsin22);
                sinInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Saves the whole current text on every keystroke; apply() writes
                        // asynchronously and does not block typing.
                        String elec1Sapsin2 = editable.toString();

                        SharedPreferences.Editor editor = elect1sapsin2.edit();
                        editor.putString("elec2Sapsin22", elec1Sapsin2);
                        editor.apply();

                    }
                });

                // p_1 is stored under its own key; each p_ field uses a different key, so the
                // fields never overwrite one another.
                final SharedPreferences elect1sap1 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap11 = elect1sap1.getString("elec2Sap122","");
                savedField1.setText(elect1Sap11);
                savedField1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap1 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap1.edit();
                        editor.putString("elec2Sap122", elec1Sap1);
                        editor.apply();

                    }
                });


                // Same restore-then-watch pattern for p_2.
                final SharedPreferences elect1sap2 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap21 = elect1sap2.getString("elec2Sap222","");
                savedField2.setText(elect1Sap21);
                savedField2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap2 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap2.edit();
                        editor.putString("elec2Sap222", elec1Sap2);
                        editor.apply();

                    }
                });



                // Same restore-then-watch pattern for p_3.
                final SharedPreferences elect1sap3 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap31 = elect1sap3.getString("elec2Sap322","");
                savedField3.setText(elect1Sap31);
                savedField3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap3 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap3.edit();
                        editor.putString("elec2Sap322", elec1Sap3);
                        editor.apply();

                    }
                });


                // Same restore-then-watch pattern for p_4.
                final SharedPreferences elect1sap4 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap41 = elect1sap4.getString("elec2Sap422","");
                savedField4.setText(elect1Sap41);
                savedField4.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap4 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap4.edit();
                        editor.putString("elec2Sap422", elec1Sap4);
                        editor.apply();

                    }
                });

                // Same restore-then-watch pattern for p_5.
                final SharedPreferences elect1sap5 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap51 = elect1sap5.getString("elec2Sap522","");
                savedField5.setText(elect1Sap51);
                savedField5.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap5 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap5.edit();
                        editor.putString("elec2Sap522", elec1Sap5);
                        editor.apply();

                    }
                });


                // Same restore-then-watch pattern for p_6.
                final SharedPreferences elect1sap6 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap61 = elect1sap6.getString("elec2Sap622","");
                savedField6.setText(elect1Sap61);
                savedField6.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap6 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap6.edit();
                        editor.putString("elec2Sap622", elec1Sap6);
                        editor.apply();

                    }
                });



                // Same restore-then-watch pattern for p_7.
                final SharedPreferences elect1sap7 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap71 = elect1sap7.getString("elec2Sap722","");
                savedField7.setText(elect1Sap71);
                savedField7.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap7 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap7.edit();
                        editor.putString("elec2Sap722", elec1Sap7);
                        editor.apply();

                    }
                });


                // Same restore-then-watch pattern for p_8.
                final SharedPreferences elect1sap8 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap81 = elect1sap8.getString("elec2Sap822","");
                savedField8.setText(elect1Sap81);
                savedField8.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap8 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap8.edit();
                        editor.putString("elec2Sap822", elec1Sap8);
                        editor.apply();

                    }
                });

                // Same restore-then-watch pattern for p_9.
                final SharedPreferences elect1sap9 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap91 = elect1sap9.getString("elec2Sap922","");
                savedField9.setText(elect1Sap91);
                savedField9.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap9 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap9.edit();
                        editor.putString("elec2Sap922", elec1Sap9);
                        editor.apply();

                    }
                });

                // Same restore-then-watch pattern for p_10.
                final SharedPreferences elect1sap10 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sap101 = elect1sap10.getString("elec2Sap1022","");
                savedField10.setText(elect1Sap101);
                savedField10.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec1Sap10 = editable.toString();

                        SharedPreferences.Editor editor = elect1sap10.edit();
                        editor.putString("elec2Sap1022", elec1Sap10);
                        editor.apply();

                    }
                });

                // The company name is kept across visits, so a new bill starts with the last name
                // entered.
                final SharedPreferences elect2sap1 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sname = elect2sap1.getString("elec2Sa22","");
                companyNameInput.setText(elect1Sname);
                companyNameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec2Sa2 = editable.toString();

                        SharedPreferences.Editor editor = elect2sap1.edit();
                        editor.putString("elec2Sa22", elec2Sa2);
                        editor.apply();

                    }
                });

                // The company address is persisted the same way under its own key.
                final SharedPreferences elect2sap2 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Saddress = elect2sap2.getString("elec2Sav22","");
                companyAddressInput.setText(elect1Saddress);
                companyAddressInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec2Sav2 = editable.toString();

                        SharedPreferences.Editor editor = elect2sap2.edit();
                        editor.putString("elec2Sav22", elec2Sav2);
                        editor.apply();

                    }
                });



                // The company number is persisted the same way under its own key.
                final SharedPreferences elect3sap3 = PreferenceManager.getDefaultSharedPreferences(this);
                String elect1Sphone = elect3sap3.getString("elec2S22","");
                companyNoInput.setText(elect1Sphone);
                companyNoInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String elec2Ss2 = editable.toString();

                        SharedPreferences.Editor editor = elect3sap3.edit();
                        editor.putString("elec2S22", elec2Ss2);
                        editor.apply();

                    }
                });




                // This runs only when getSupportActionBar() returns a non-null value, so the calls on it cannot hit
                // a null receiver.
                if (getSupportActionBar() != null) {
                    // Shows the toolbar's up arrow; tapping it sends android.R.id.home to
                    // onOptionsItemSelected.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }

            }

            /**
             * Handles toolbar and menu items. Home is checked first without returning, so control
             * then falls through to the delete check and finally to the superclass.
             */
            @Override
            public boolean onOptionsItemSelected(MenuItem item) {

                int id = item.getItemId();

                // Home behaves like back: it shows a loaded interstitial, and otherwise closes the
                // screen.
                if (item.getItemId() == android.R.id.home) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        super.finish();
                    }
                }

                // The delete item from my_menu prints the bill: it draws the on-screen layout into
                // a bitmap and sends that image to the system print flow.
                if (id == R.id.delete) {
                    View v1 = getWindow().getDecorView().findViewById(R.id.layout);
                    // The bitmap matches the view's current pixel size. Bitmap.createBitmap throws
                    // if the width or height is zero, which can happen only before the layout has
                    // been measured.
                    Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Only what the layout itself draws at this moment is captured, so the
                    // printout shows the values as they currently appear on screen.
                    v1.draw(canvas);

                    // Print the rendered bill layout
                           PrintHelper printHelper = new PrintHelper(this);
                           // SCALE_MODE_FIT shrinks or grows the whole image to fit the page
                           // without cropping; "electric_store_bill" is the print job's name.
                           printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                            printHelper.printBitmap("electric_store_bill", bitmap);
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }
            /**
             * Back is handled the same way as the toolbar home button.
             */
            @Override
            public void onBackPressed() {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Only the ad is shown here; the activity is not finished, so whatever
                    // InterstitialListener does after the ad decides what happens next.
                    interstitialAd.show();
                } else {
                    finish();
                }
            }

            /**
             * Inflates the menu that provides the delete (print) item.
             */
            @Override
            public boolean onCreateOptionsMenu(Menu menu) {
                getMenuInflater().inflate(R.menu.my_menu, menu);
                return true;
            }


            /**
             * Destroys both ads before the superclass teardown; the null checks cover the
             * interstitial, which is never created when the time check skipped it.
             */
            @Override
            public void onDestroy() {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                super.onDestroy();
            }

            /**
             * Shows the rate dialog on every resume, including returns from the store or from an
             * ad, until "skipMessage" is stored as "checked" in "MyPrefsFile1".
             */
            @Override
            public void onResume() {
                super.onResume();
                AlertDialog.Builder adb=new AlertDialog.Builder(this);


                // The dialog cannot be dismissed with back or an outside tap, so one of the two
                // buttons always runs and records the checkbox state.
                adb.setCancelable(false);




                LayoutInflater adbInflater = LayoutInflater.from(this);
                // A new view is inflated on each resume, which gives a fresh checkbox whose state
                // starts from the layout, not from preferences.
                View eulaLayout = adbInflater.inflate(R.layout.checkbox, null);
                String checkBoxResult = "NOT checked";
                SharedPreferences sharePrefference = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);

                // Only the exact string "checked" suppresses the dialog; a missing value or any
                // other string lets it show.
                if (sharePrefference.getString("skipMessage", "NOT checked").equals("checked"))

                    checkBoxResult = "checked";
                // Stored in the field so the button callbacks, which run later, can read this
                // particular checkbox.
                skipCheckBox = eulaLayout.findViewById(R.id.skip);
                adb.setView(eulaLayout);




                adb.setTitle(Html.fromHtml("Rate this app!"));

                adb.setMessage(Html.fromHtml("<font color='#FDFDFD'>If you enjoy or like this application, would you mind a moment to rate? It won't take more then a minute. Thanks advance for your support!"));

                // Rating always opts the user out: an unchecked box is clicked so that it becomes
                // checked, and "checked" is then saved, so the dialog never returns after a
                // rating.
                adb.setPositiveButton(Html.fromHtml("<font color='#ffffff'>Rate it now"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        String checkBoxResult = "NOT checked";
                        if (skipCheckBox.isChecked()) checkBoxResult =
                                "checked";
                        else{
                            // performClick toggles the CheckBox, so an unchecked box becomes
                            // checked and the next test records "checked".
                            skipCheckBox.performClick();
                            if(skipCheckBox.isChecked()) checkBoxResult =
                                    "checked";
                        }


                        // Tries the store app first through its market URI; if no app can handle
                        // it, the ActivityNotFoundException fallback opens the same listing as a
                        // web page.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + getPackageName())));
                        }

                        // commit() writes synchronously, so the choice is saved before the next
                        // onResume reads it.
                        SharedPreferences.Editor skipMessageEditor =
                                getSharedPreferences("MyPrefsFile1", MODE_PRIVATE).edit();
                        skipMessageEditor.putString("skipMessage", checkBoxResult);

                        skipMessageEditor.commit();

                    }
                });

                // Cancel saves whatever the user left in the checkbox, so the dialog comes back on
                // the next resume unless the user ticked the box.
                adb.setNegativeButton(Html.fromHtml("<font color='#FDFDFD'>Cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        String checkBoxResult = "NOT checked";
                        if (skipCheckBox.isChecked()) checkBoxResult =
                                "checked";

                        SharedPreferences.Editor skipMessageEditor =
                                getSharedPreferences("MyPrefsFile1", MODE_PRIVATE).edit();
                        skipMessageEditor.putString("skipMessage", checkBoxResult);

                        skipMessageEditor.commit();

                    }
                });
                // This checkBoxResult is the outer local read from preferences; the variables of
                // the same name inside the click handlers are separate and only feed what they
                // save.
                if (!checkBoxResult.equals("checked"))

                    adb.show();
                super.onResume();
            }

        }
