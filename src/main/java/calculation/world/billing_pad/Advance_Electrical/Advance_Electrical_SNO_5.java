/*
 * Runs a five-line electrical store bill screen. Each line has a quantity, a rate and a tax
 * percent. One shared watcher recomputes the line totals, gross total, discounted net total and
 * remaining cash on every edit of those fields, the discount or the cash received. The company
 * name, address, phone, a number field and five footer lines are loaded from default shared
 * preferences at start, and each edit is written straight back under its own key. An interstitial
 * ad is loaded only when enough time has passed since the last one; it is shown on back or up
 * before leaving. A menu item prints the bill layout as a bitmap.
 */
package calculation.world.billing_pad.Advance_Electrical;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.billing.menu.ads.InterstitialListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Screen activity holding the bill form; all state lives in its view fields and in shared
 * preferences, with nothing kept in memory between launches.
 */
public class Advance_Electrical_SNO_5 extends AppCompatActivity {

    public EditText quantity1;
    public EditText quantity2;
    public EditText quantity3;
    public EditText quantity4;
    public EditText quantity5;
    public EditText rate1;
    public EditText rate2;
    public EditText rate3;
    public EditText rate4;
    public EditText rate5;
    /**
     * Whole-bill discount in percent, applied to the gross total to give the net total.
     */
    public EditText discountPercent;
    /**
     * Amount paid, subtracted from the net total to give the remaining cash.
     */
    public EditText cashReceived;
    /**
     * Per-line tax percent, added on top of that line's quantity times rate.
     */
    public EditText tax1;
    public EditText tax2;
    public EditText tax3;
    public EditText tax4;
    public EditText tax5;
    /**
     * Outputs written only by amountWatcher, formatted with thousands grouping and at most two
     * decimals.
     */
    public TextView lineTotal1;
    public TextView lineTotal2;
    public TextView lineTotal3;
    public TextView lineTotal4;
    public TextView lineTotal5;
    public TextView grossTotal;
    public TextView netTotal;
    public TextView cashRemaining;
    /**
     * Header and footer fields whose text persists across launches through default shared
     * preferences, one key per field.
     */
    public EditText companyName,companyAddress,companyPhone,footerLine1,footerLine2,footerLine3,footerLine4,footerLine5,
            sinNumber;
    /**
     * Stays null unless the time check in onCreate passes, so every use of it checks for null
     * first.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;




    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.advance_electrical_5);

        // Stamps today's date on the bill as day-month-year; it is rebuilt on each creation and
        // never saved.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String selDate = df.format(new Date());
        ((TextView) findViewById(R.id.date1)).setText(selDate);


        Toolbar toolbar = findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);
        // Black title on a white toolbar, matched below by a white status bar with the
        // light-status-bar flag so its icons draw dark and stay visible.
        toolbar.setTitleTextColor (Color.parseColor ("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor ("#FFFFFF"));

        getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow ().setStatusBarColor (ContextCompat.getColor(this, R.color.white));

        // Throttles interstitials with a timestamp stored under "duration". With no stored value,
        // the default puts the last ad ad_time1 seconds in the past. With ad_time1 at 60 and
        // ad_time2 at 30, for instance, a first launch sees 60 s elapsed, which is more than 30 s,
        // so an ad loads. A relaunch 10 s later sees 10 s and skips it.
        SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        long duration = pref.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis (Long.parseLong (getString (R.string.ad_time1))));
        if (System.currentTimeMillis() - duration > TimeUnit.SECONDS.toMillis (Long.parseLong (getString (R.string.ad_time2)))) {
            SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Saves the new timestamp before the ad loads, so the wait restarts even if loading
            // then fails.
            editor.putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString (R.string.inters1));
            // The listener receives this activity; the ad is only loaded here and is shown later
            // from back or up.
            InterstitialListener interstitialAdListener = new InterstitialListener (Advance_Electrical_SNO_5.this);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        }



        // A banner ad is created and loaded on every launch, with no time check.
        bannerAd = new AdView(this, getString (R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner view must be added to its container before loadAd so it has a place on
        // screen.
        bannerContainer.addView(bannerAd);

        bannerAd.loadAd();


        quantity1 = findViewById(R.id.q_1);
        // All seventeen numeric inputs share the one amountWatcher, so any single edit recomputes
        // every total from all fields at once.
        quantity1.addTextChangedListener(amountWatcher);

        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(amountWatcher);

        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(amountWatcher);

        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(amountWatcher);

        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(amountWatcher);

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

        discountPercent = findViewById(R.id.discount);
        discountPercent.addTextChangedListener(amountWatcher);

        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(amountWatcher);

        tax1 = findViewById(R.id.u_1);
        tax1.addTextChangedListener(amountWatcher);

        tax2 = findViewById(R.id.u_2);
        tax2.addTextChangedListener(amountWatcher);

        tax3 = findViewById(R.id.u_3);
        tax3.addTextChangedListener(amountWatcher);

        tax4 = findViewById(R.id.u_4);
        tax4.addTextChangedListener(amountWatcher);

        tax5 = findViewById(R.id.u_5);
        tax5.addTextChangedListener(amountWatcher);



        // The output views are looked up after the listeners are attached; this works because
        // nothing edits the inputs during onCreate, so the watcher does not fire before these
        // fields are set.
        lineTotal1 = findViewById(R.id.a_1);
        lineTotal2 = findViewById(R.id.a_2);
        lineTotal3 = findViewById(R.id.a_3);
        lineTotal4 = findViewById(R.id.a_4);
        lineTotal5 = findViewById(R.id.a_5);

        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView netTotal2 = findViewById(R.id.net_total2);
        cashRemaining = findViewById(R.id.cash_remain);
        companyAddress=findViewById(R.id.company_address);
        companyName=findViewById(R.id.company_name);
        companyPhone=findViewById(R.id.company_no);

        EditText EditText = findViewById(R.id.custom_name);
        sinNumber = findViewById(R.id.sin);
        footerLine1 = findViewById(R.id.p_1);
        footerLine2 = findViewById(R.id.p_2);
        footerLine3 = findViewById(R.id.p_3);
        footerLine4 = findViewById(R.id.p_4);
        footerLine5 = findViewById(R.id.p_5);

        // Each persisted field below follows the same order: read its saved text (empty if none),
        // call setText, then attach the saving watcher. Attaching the watcher after setText keeps
        // the initial load from writing the value straight back.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences finalPreferences = preferences;
        sinNumber.setText(preferences.getString("adv1elec1Sapsin2", ""));
        // Every keystroke saves the whole text with apply, which writes asynchronously; the last
        // edit wins.
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = finalPreferences.edit();
                editor.putString("adv1elec1Sapsin2", s.toString());
                editor.apply();

            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences finalPreferences1 = preferences;
        footerLine1.setText(preferences.getString("adv1elec1Sap12", ""));
        footerLine1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = finalPreferences1.edit();
                editor.putString("adv1elec1Sap12", s.toString());
                editor.apply();

            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences finalPreferences2 = preferences;
        footerLine2.setText(preferences.getString("adv1elec1Sap22", ""));
        footerLine2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = finalPreferences2.edit();
                editor.putString("adv1elec1Sap22", s.toString());
                editor.apply();

            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences finalPreferences3 = preferences;
        footerLine3.setText(preferences.getString("adv1elec1Sap32", ""));
        footerLine3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = finalPreferences3.edit();
                editor.putString("adv1elec1Sap32", s.toString());
                editor.apply();

            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences finalPreferences4 = preferences;
        footerLine4.setText(preferences.getString("adv1elec1Sap42", ""));
        footerLine4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = finalPreferences4.edit();
                editor.putString("adv1elec1Sap42", s.toString());
                editor.apply();

            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences finalPreferences5 = preferences;
        footerLine5.setText(preferences.getString("adv1elec1Sap52", ""));
        footerLine5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = finalPreferences5.edit();
                editor.putString("adv1elec1Sap52", s.toString());
                editor.apply();

            }
        });


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences comapnyName = preferences;
        // The company name, address and phone follow the same load-then-watch pattern as the
        // footer lines, each under a distinct key.
        companyName.setText(preferences.getString("adv1elec1Sa2", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = comapnyName.edit();
                editor.putString("adv1elec1Sa2", s.toString());
                editor.apply();

            }
        });


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences companyAddresss = preferences;
        companyAddress.setText(preferences.getString("adv1elec1Sav2", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = companyAddresss.edit();
                editor.putString("adv1elec1Sav2", s.toString());
                editor.apply();

            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences compnayPhoneNo = preferences;
        companyPhone.setText(preferences.getString("adv1elec1S2", ""));
        companyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = compnayPhoneNo.edit();
                editor.putString("adv1elec1S2", s.toString());
                editor.apply();

            }
        });

        // getSupportActionBar() can return null, so it is checked before both calls.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


    }

    /**
     * Recomputes the whole bill from scratch after any watched field changes, rather than
     * adjusting the old totals. Each input is prefixed with "0" before parsing, so "" becomes "0"
     * (0.0), "5" becomes "05" (5.0) and ".5" becomes "0.5" (0.5). Input such as "-3" becomes
     * "0-3", which throws NumberFormatException; the catch then leaves every total showing its
     * previous value.
     */
    public TextWatcher amountWatcher = new TextWatcher (){
        @Override
        public void afterTextChanged(Editable s) {

            try {
                String value1 = quantity1.getText().toString();
                double quantityValue1 = Double.parseDouble("0"+value1);
                String value2 = quantity2.getText().toString();
                double quantityValue2 = Double.parseDouble("0"+value2);
                String value3 = quantity3.getText().toString();
                double quantityValue3 = Double.parseDouble("0"+value3);

                String value4 = quantity4.getText().toString();
                double quantityValue4 = Double.parseDouble("0"+value4);

                String value5 = quantity5.getText().toString();
                double quantityValue5 = Double.parseDouble("0"+value5);

                String rateText = rate1.getText().toString();
                double rateValue1= Double.parseDouble("0"+rateText);

                rateText = rate2.getText().toString();
                double rateValue2= Double.parseDouble("0"+rateText);

                rateText = rate3.getText().toString();
                double rateValue3= Double.parseDouble("0"+rateText);

                rateText = rate4.getText().toString();
                double rateValue4= Double.parseDouble("0"+rateText);

                rateText = rate5.getText().toString();
                double rateValue5= Double.parseDouble("0"+rateText);

                String tax = tax1.getText().toString();
                double tax_1 = Double.parseDouble("0"+tax);

                tax = tax2.getText().toString();
                double tax_2 = Double.parseDouble("0" + tax);

                tax = tax3.getText().toString();
                double tax_3 = Double.parseDouble("0"+tax);

                tax = tax4.getText().toString();
                double tax_4 = Double.parseDouble("0"+tax);

                tax = tax5.getText().toString();
                double tax_5 = Double.parseDouble("0"+tax);


                // Total Discount percentage

                String discPercent = discountPercent.getText().toString();
                // This local double shadows the discountPercent EditText field for the rest of the
                // try block, so the field cannot be reached by that name below this line.
                double discountPercent = Double.parseDouble("0"+discPercent);

                String cash = cashReceived.getText().toString();
                double cashPay = Double.parseDouble("0" + cash);


                DecimalFormat f = new DecimalFormat("#.##");

                //Calculating line total 1 with tax
                double result1 = (tax_1+100) * (( quantityValue1 * rateValue1 ) / 100);

                //Displaying Line Total 1

                lineTotal1.setText (Html.fromHtml (new DecimalFormat ("#,###.##").format (result1)));

                //Calculating line total 2 with tax
                double result2 = (tax_2+100) * ( ( quantityValue2 * rateValue2) / 100);
                //Displaying Line Total 2
                lineTotal2.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (result2)));

                //Calculating line total 3 with tax
                double result3 = (tax_3+100) * ( (quantityValue3 * rateValue3) / 100);

                //Displaying Line Total 3
                lineTotal3.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (result3)));

                //Calculating line total 4 with tax
                double result4 = ((quantityValue4 * rateValue4) / 100)*(tax_4+100);

                //Displaying Line Total 4
                lineTotal4.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (result4)));

                //Calculating line total 5 with tax
                double result5 =  (tax_5+100) * ((quantityValue5 * rateValue5) / 100);

                //Displaying Line Total 5
                lineTotal5.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (result5)));

                //Displaying Gross Total
                double grossResult =result1+result2+result3+result4+result5;
                // The gross total is the sum of all five tax-inclusive line totals; empty lines
                // add 0.
                grossTotal.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (grossResult)));

                //Calculating the net total and display it
                double netResult=(100-discountPercent)*(grossResult/100);
                // Net = (100 − discount) × (gross / 100). With gross 118 and discount 10, this
                // gives 90 × 1.18 = 106.2. A discount above 100 makes the net negative.
                netTotal.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (netResult)));


                //Compare Net result with cash received and display remaining cash
                double remain= netResult-cashPay;
                // Remaining = net − cash received. With net 106.2 and cash 100, it shows "6.2".
                // Overpayment shows a leading minus sign.
                cashRemaining.setText(Html.fromHtml (new DecimalFormat ("#,###.##").format (remain)));




            } catch (Exception e) {
                // Invalid input: the totals are left as they were
            }

        }

        // Only afterTextChanged does work; the other two callbacks are required by the interface
        // and left empty.
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

    };
    @Override
    public boolean onOptionsItemSelected (MenuItem item)  {
        int menu_id=item.getItemId();
        // The toolbar up arrow behaves like back: it shows a loaded interstitial instead of
        // finishing, and finishes at once otherwise. Execution then continues to the checks below
        // and returns the superclass result.
        if(item.getItemId() == android.R.id.home) {
            if(interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else  {
                super.finish();

            }
        }
        // The menu item with id delete prints the bill: the view with id layout is drawn at its
        // current on-screen size into an ARGB_8888 bitmap. That bitmap is sent to the system print
        // dialog, scaled to fit the page.
        if(menu_id==R.id.delete) {
            View u=getWindow().getDecorView().findViewById(R.id.layout);
            Bitmap b=Bitmap.createBitmap(u.getWidth(),u.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas c=new Canvas (b);
            u.draw(c);
            PrintHelper printHelper=new PrintHelper(this);
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap("electrical_store_bill",b);



            // Returning true marks the print selection as handled, so the superclass does not
            // process it again.
            return true;
        }
        return super.onOptionsItemSelected (item);
    }

    @Override
    public void onBackPressed() {


        // Showing a loaded interstitial takes the place of closing; the activity is not finished
        // in this branch, and without a loaded ad back finishes immediately.
        if(interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else  {
            finish();

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the print item handled in onOptionsItemSelected; returning
        // true makes the menu appear.
        getMenuInflater().inflate(R.menu.my_menu,menu);
        return true;
    }


    @Override
    public void onDestroy() {
        // Both ads are destroyed before the superclass call to release their resources. The
        // interstitial may be null when the time check skipped loading it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
