/*
 * An Android screen for a five-line store invoice. It shows today's date, loads banner and
 * interstitial ads, and recalculates line amounts and totals on every keystroke. It saves the
 * header and party fields as they are typed and prints the bill layout as a bitmap. onCreate binds
 * the views, attaches one shared textWatcher to every quantity, rate, discount, tax and cash
 * field, and gives each saved field its own watcher. textWatcher reads all inputs and rewrites
 * every output TextView. The Back and Up actions show a loaded interstitial in place of finishing,
 * and onDestroy releases both ads.
 */
package calculation.world.billing_pad.Advance_Store;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import app.billing.menu.ads.InterstitialListener;

import calculation.world.billing_pad.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Advance_Store_Bill_5 extends AppCompatActivity {
    /**
     * Row n of the bill pairs quantityN with rateN, and textWatcher writes their product to
     * amountN.
     */
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5;
    public EditText rate1, rate2, rate3, rate4, rate5;
    /**
     * discount and salesTax are read as percentages by textWatcher, while cashReceived is an
     * absolute amount taken from the final total.
     */
    public EditText discount, salesTax, cashReceived;
    /**
     * Output fields, all written only by textWatcher and formatted with grouping and at most two
     * decimals.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, grossTotal, netTotal, finalTotal, cashRemain;
    /**
     * Header and party fields whose text is restored from default shared preferences in onCreate
     * and saved again on every edit.
     */
    public EditText companyAddress, companyName, companyNumber, sin, partyInfo1, partyInfo2, partyInfo3, partyInfo4, partyInfo5;
    /**
     * Stays null unless the time throttle in onCreate allowed a load, so every use checks for null
     * first.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;

    public com.facebook.ads.AdView bannerAd;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_storebilling_5);
        TextView bill_name = findViewById(R.id.bill_name);
        bill_name.setText("Store Bill ( Invoice )");

        // The date is formatted once at creation in the device locale, as day-month-year.
        SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String strDate = mdformat.format(Calendar.getInstance().getTime());
        TextView textView = findViewById(R.id.date1);
        textView.setText(strDate);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // Throttle state lives in the "PREFERENCE" file, which is separate from the default
        // preferences that hold the form fields.
        SharedPreferences preference = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // When no timestamp is stored yet, the default pretends the last load happened ad_time1
        // seconds ago. For example, if ad_time1 were 100 and ad_time2 were 60, a first visit would
        // see a gap of about 100 s, which is over 60 s, so it would load.
        long previousTime = preference.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        if (System.currentTimeMillis() - previousTime > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The timestamp is stored before loading, so the next window starts counting whether
            // or not this load succeeds.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit()
                    .putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.inters1));
            // InterstitialListener receives the load and dismiss callbacks, and per the comment at
            // the Up handler it takes care of closing after the ad.
            com.facebook.ads.InterstitialAdListener interstitialAdListener = new InterstitialListener(this);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

        // A new banner is built on each creation and added to the container, and onDestroy
        // destroys it.
        bannerAd = new com.facebook.ads.AdView(this, getString(R.string.banner_unit1), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Every numeric input shares the same textWatcher, so an edit to any one of them
        // recomputes the whole bill. The field is initialised at construction, before onCreate, so
        // it is never null here.
        quantity1 = findViewById(R.id.q_1);
        quantity1.addTextChangedListener(textWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(textWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(textWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(textWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(textWatcher);

        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(textWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(textWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(textWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(textWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(textWatcher);

        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(textWatcher);
        salesTax = findViewById(R.id.sales_tex);
        salesTax.addTextChangedListener(textWatcher);
        cashReceived = findViewById(R.id.cash_received);
        cashReceived.addTextChangedListener(textWatcher);

        // textWatcher writes to these views. If it ran before they were bound, the resulting
        // NullPointerException would be swallowed by its catch and nothing would show.
        amount1 = findViewById(R.id.a_1);
        amount2 = findViewById(R.id.a_2);
        amount3 = findViewById(R.id.a_3);
        amount4 = findViewById(R.id.a_4);
        amount5 = findViewById(R.id.a_5);
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        finalTotal = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);

        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNumber = findViewById(R.id.company_no);
        EditText customName = findViewById(R.id.custom_name);
        sin = findViewById(R.id.sin);
        partyInfo1 = findViewById(R.id.p_1);
        partyInfo2 = findViewById(R.id.p_2);
        partyInfo3 = findViewById(R.id.p_3);
        partyInfo4 = findViewById(R.id.p_4);
        partyInfo5 = findViewById(R.id.p_5);

        // The saved value is set before the listener is attached, so restoring it does not trigger
        // a write back. After that, each edit stores the full text with apply(), which writes
        // asynchronously.
        SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(this);
        sin.setText(s.getString("advancSapsin2", ""));
        sin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = s.edit();
                editor.putString("advancSapsin2", editable.toString());
                editor.apply();

            }
        });

        // The same restore-then-watch pattern applies to each party field. Each uses its own key;
        // sharing a key would make two fields overwrite each other's saved text.
        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(this);
        partyInfo1.setText(sp1.getString("advancSap12", ""));
        partyInfo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = sp1.edit();
                editor.putString("advancSap12", editable.toString());
                editor.apply();

            }
        });

        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(this);
        partyInfo2.setText(sp2.getString("advancSap22", ""));
        partyInfo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("advancSap22", editable.toString());
                editor.apply();

            }
        });

        SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(this);
        partyInfo3.setText(sp3.getString("advancSap32", ""));
        partyInfo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = sp3.edit();
                editor.putString("advancSap32", editable.toString());
                editor.apply();

            }
        });


        SharedPreferences sp4 = PreferenceManager.getDefaultSharedPreferences(this);
        partyInfo4.setText(sp4.getString("advancSap42", ""));
        partyInfo4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = sp4.edit();
                editor.putString("advancSap42", editable.toString());
                editor.apply();

            }
        });

        SharedPreferences sp5 = PreferenceManager.getDefaultSharedPreferences(this);
        partyInfo5.setText(sp5.getString("advancSap52", ""));
        partyInfo5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = sp5.edit();
                editor.putString("advancSap52", editable.toString());
                editor.apply();

            }
        });

        // Company name, address and number follow the same pattern under their own keys. apply()
        // is called on every keystroke, so the stored value always matches the latest text.
        SharedPreferences s1 = PreferenceManager.getDefaultSharedPreferences(this);
        companyName.setText(s1.getString("advancSa2", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = s1.edit();
                editor.putString("advancSa2", editable.toString());
                editor.apply();

            }
        });

        SharedPreferences s2 = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(s2.getString("advancSav2", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = s2.edit();
                editor.putString("advancSav2", editable.toString());
                editor.apply();

            }
        });

        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(this);
        companyNumber.setText(sf.getString("advancS2", ""));
        companyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("advancS2", editable.toString());
                editor.apply();

            }
        });

        // The action bar exists only after setSupportActionBar, and the null check guards the
        // Up-button setup if it is absent.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // id and item.getItemId() are the same value, so the two checks below test one id.
        int id = item.getItemId();
        // Up shows a loaded interstitial instead of finishing. Closing the ad is then left to
        // InterstitialListener.
        if (item.getItemId() == android.R.id.home) {

            // When no interstitial was created or it has not finished loading, the screen closes
            // at once. The home branch has no return, so control then reaches
            // super.onOptionsItemSelected.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }
        if (id == R.id.delete) {
            // Renders the bill layout to a bitmap and sends it to the printer
            View v = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap takes the view's current laid-out size. createBitmap needs a width and
            // height above zero, so the layout must already have been measured.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Drawing the view paints its current contents, including whatever the user has typed,
            // into the bitmap.
            v.draw(c);
            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT shrinks or enlarges the whole image to fit the page without cropping.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The first argument is the job name shown by the print system, not text printed on
            // the page.
            printHelper.printBitmap("general_store_bill", b);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as Up: show a loaded interstitial, or otherwise close right
        // away.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * One watcher recomputes everything from the current field texts, so the edited Editable
     * passed in is never read.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All inputs are parsed before any output is written. A parse failure therefore leaves
            // every output showing its previous values.
            try {
                // The leading "0" turns an empty field into "0", which gives 0. "5" becomes "05",
                // which gives 5, and ".5" becomes "0.5". A minus sign becomes "0-3", which throws
                // NumberFormatException, so negative entries stop the whole update.
                double q1 = Double.parseDouble("0" + quantity1.getText().toString());
                double q2 = Double.parseDouble("0" + quantity2.getText().toString());
                double q3 = Double.parseDouble("0" + quantity3.getText().toString());
                double q4 = Double.parseDouble("0" + quantity4.getText().toString());
                double q5 = Double.parseDouble("0" + quantity5.getText().toString());

                double r1 = Double.parseDouble("0" + rate1.getText().toString());
                double r2 = Double.parseDouble("0" + rate2.getText().toString());
                double r3 = Double.parseDouble("0" + rate3.getText().toString());
                double r4 = Double.parseDouble("0" + rate4.getText().toString());
                double r5 = Double.parseDouble("0" + rate5.getText().toString());

                double d = Double.parseDouble("0" + discount.getText().toString());
                double sT = Double.parseDouble("0" + salesTax.getText().toString());
                double c = Double.parseDouble("0" + cashReceived.getText().toString());

                DecimalFormat f = new DecimalFormat("#.##");

                // Each line amount is quantity times rate; 3 × 12.5 gives 37.5. The pattern
                // "#,###.##" groups thousands and keeps up to two decimals, dropping trailing
                // zeros, so 1234.5 shows as "1,234.5". Separators follow the default locale.
                double amount_a1 = q1 * r1;
                amount1.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(amount_a1)));

                double amount_a2 = q2 * r2;
                amount2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(amount_a2)));
                double amount_a3 = q3 * r3;
                amount3.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(amount_a3)));
                double amount_a4 = q4 * r4;
                amount4.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(amount_a4)));
                double amount_a5 = q5 * r5;
                amount5.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(amount_a5)));
                // The gross total is the plain sum of the five line amounts; empty rows add 0.
                double gt = amount_a1 + amount_a2 + amount_a3 + amount_a4 + amount_a5;
                grossTotal.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(gt)));
                // The discount is a percentage off the gross total. With gt = 200 and d = 10, nt =
                // 90 × 2 = 180. A discount above 100 makes the net total negative.
                double nt = ((100 - d) * (gt / 100));
                netTotal.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(nt)));
                // Sales tax is a percentage of the gross total, not of the discounted net.
                // Continuing the example, sT = 5 adds 10, so the final total is 190.
                double TotalAmount = ((sT / 100) * gt + nt);
                finalTotal.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(TotalAmount)));
                // The remaining amount is the final total minus cash received; 190 - 200 gives
                // -10. It goes negative when the cash exceeds the bill.
                double RTC = (TotalAmount -
                        c);
                cashRemain.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(RTC)));
            } catch (Exception ignore) {
            }

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu provides the item with id delete, which onOptionsItemSelected treats
        // as the print action.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Both ads are created only in onCreate, so the null checks cover the case where the
        // interstitial was never created. They are released before super.onDestroy().
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
