/*
 * Runs a ten-row bill form: each row's quantity times rate becomes a line amount, the ten amounts
 * add up to a gross total, and a percentage discount turns that into a net total, all recomputed
 * by one shared watcher after any edit. onCreate binds the views and attaches that watcher, while
 * the fourteen text fields not used in the totals each get a watcher that restores and saves their
 * text in the default shared preferences. A banner ad always loads, and an interstitial loads when
 * the timestamp under "duration" allows; up and back show it before leaving. A menu action renders
 * the bill layout to a bitmap for printing.
 */
package calculation.world.billing_pad.White_Billing_pad;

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
import androidx.print.PrintHelper;
import androidx.core.content.ContextCompat;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.billing.util.common.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds the bill's views as public fields so the anonymous watcher declared first can reach them
 * through the outer instance; those fields are bound only in onCreate, so the watcher relies on
 * that binding having run before any edit arrives.
 */
public class Simple_billing_Pad_10 extends AppCompatActivity {
    /**
     * Shared by all ten quantity fields, all ten rate fields and the discount field, so an edit to
     * any one of them recomputes every line amount and both totals from scratch rather than
     * updating a single row.
     */
    public TextWatcher totalWatcher = new TextWatcher() {
        // Reads all twenty-one inputs first, then writes the ten line amounts, the gross total and
        // the net total, in that order.
        public void afterTextChanged(Editable s) {
            try {
                // Prefixing "0" makes an empty field parse as 0 and leaves ordinary input
                // unchanged: "" becomes "0" → 0, "12" becomes "012" → 12, ".5" becomes "0.5" →
                // 0.5. Input such as "-3" becomes "0-3", which does not parse; because every parse
                // runs before any setText, that exception jumps to the catch and all outputs keep
                // their previous values.
                double q1 = Double.parseDouble("0" + q_1.getText().toString()),
                        q2 = Double.parseDouble("0" + q_2.getText().toString()),
                        q3 = Double.parseDouble("0" + q_3.getText().toString()),
                        q4 = Double.parseDouble("0" + q_4.getText().toString()),
                        q5 = Double.parseDouble("0" + q_5.getText().toString()),
                        q6 = Double.parseDouble("0" + q_6.getText().toString()),
                        q7 = Double.parseDouble("0" + q_7.getText().toString()),
                        q8 = Double.parseDouble("0" + q_8.getText().toString()),
                        q9 = Double.parseDouble("0" + q_9.getText().toString()),
                        q10 = Double.parseDouble("0" + q_10.getText().toString()),
                        r1 = Double.parseDouble("0" + r_1.getText().toString()),
                        r2 = Double.parseDouble("0" + r_2.getText().toString()),
                        r3 = Double.parseDouble("0" + r_3.getText().toString()),
                        r4 = Double.parseDouble("0" + r_4.getText().toString()),
                        r5 = Double.parseDouble("0" + r_5.getText().toString()),
                        r6 = Double.parseDouble("0" + r_6.getText().toString()),
                        r7 = Double.parseDouble("0" + r_7.getText().toString()),
                        r8 = Double.parseDouble("0" + r_8.getText().toString()),
                        r9 = Double.parseDouble("0" + r_9.getText().toString()),
                        r10 = Double.parseDouble("0" + r_10.getText().toString()),
                        discount = Double.parseDouble("0" + dicount.getText().toString()), value;

                DecimalFormat qpr = new DecimalFormat("#.##");


                // Each line amount is quantity times rate, e.g. 3 × 12.5 = 37.5. The pattern
                // groups thousands and keeps at most two decimals with no trailing zeros, so
                // 1234.567 shows as "1,234.57" and 40.0 as "40"; separators follow the default
                // locale.
                double aq1 = q1 * r1;
                DecimalFormat Qarmat1 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_1.setText(Html.fromHtml(Qarmat1.format(aq1)));
                // Rows two to ten repeat the same step, each writing into its own a_ view; a row
                // left blank multiplies to 0 and shows "0".
                double aq2 = q2 * r2;
                DecimalFormat Qarmat2 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_2.setText(Html.fromHtml(Qarmat2.format(aq2)));
                double aq3 = q3 * r3;
                DecimalFormat Qarmat3 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_3.setText(Html.fromHtml(Qarmat3.format(aq3)));
                double aq4 = q4 * r4;
                DecimalFormat Qarmat4 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_4.setText(Html.fromHtml(Qarmat4.format(aq4)));
                double aq5 = q5 * r5;
                DecimalFormat Qarmat5 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_5.setText(Html.fromHtml(Qarmat5.format(aq5)));
                double aq6 = q6 * r6;
                DecimalFormat Qarmat6 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_6.setText(Html.fromHtml(Qarmat6.format(aq6)));
                double aq7 = q7 * r7;
                DecimalFormat Qarmat7 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_7.setText(Html.fromHtml(Qarmat7.format(aq7)));
                double aq8 = q8 * r8;
                DecimalFormat Qarmat8 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_8.setText(Html.fromHtml(Qarmat8.format(aq8)));
                double aq9 = q9 * r9;
                DecimalFormat Qarmat9 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_9.setText(Html.fromHtml(Qarmat9.format(aq9)));
                double aq10 = q10 * r10;
                DecimalFormat Qarmat10 = new DecimalFormat("#,###.##");
                Simple_billing_Pad_10.this.a_10.setText(Html.fromHtml(Qarmat10.format(aq10)));
                // The gross total adds the unrounded products, so it can differ from adding the
                // rounded amounts on screen: two rows of 0.004 each show "0" but sum to 0.008,
                // which shows as "0.01".
                value = aq1 + aq2 + aq3 + aq4 + aq5 + aq6 + aq7 + aq8 + aq9 + aq10;
                double gross_total = value;
                DecimalFormat harmat_gross = new DecimalFormat("#,###.##");
                gross_totals.setText(Html.fromHtml(harmat_gross.format(gross_total)));

                // Total_Value keeps the gross total because value is reused below to hold the net
                // amount.
                double Total_Value = value;
                // net total = gross total reduced by the discount percentage
                value = 100 - discount;
                // Computes (100 − discount) × gross / 100: a gross of 2,500 with discount 10 gives
                // 90 × 25 = 2,250. A blank discount reads as 0, so net equals gross; a discount of
                // 120 on the same gross gives −20 × 25 = −500.
                value = value * (Total_Value / 100);
                DecimalFormat Effects = new DecimalFormat("#,###.##");
                net_totals.setText(Html.fromHtml(Effects.format(value)));


            } catch (Exception e) {
            }
        }

        // Only afterTextChanged does any work; this callback and onTextChanged are required by the
        // interface.
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };
    /**
     * Each field is named after the view id it is bound to. Quantities, rates and the discount are
     * never saved. Only sin, p_1 to p_10, c_name, c_add and c_no are
     * restored from preferences.
     */
    public EditText c_name, c_add, c_no, sin, q_1, q_2, q_3, q_4, q_5, q_6, q_7, q_8, q_9, q_10, r_1, r_2, r_3, r_4, r_5, r_6, r_7, r_8, r_9, r_10, dicount, p_1, p_2, p_3, p_4, p_5, p_6, p_7, p_8, p_9, p_10;
    /**
     * a_1 to a_10 show the line amounts and gross_totals and net_totals the two totals; in this
     * class they are written only by totalWatcher.
     */
    public TextView a_1, a_2, a_3, a_4, a_5, a_6, a_7, a_8, a_9, a_10, gross_totals, net_totals;
    /**
     * Created only when the throttle in onCreate passes and otherwise left null;
     * onOptionsItemSelected, onBackPressed and onDestroy each check for null before using it.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Created on every onCreate and released in onDestroy.
     */
    public AdView adView;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to supply every id looked up below; findViewById returns null for a
        // missing id, and the later addTextChangedListener or setText call on it would throw.
        setContentView(R.layout.simple_billing_10_white);
        // The date line is filled once per creation as day, month and four-digit year separated by
        // hyphens, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDateandTime = AppUtils.formatDate(sdf);
        TextView dates = findViewById(R.id.date1);
        dates.setText(currentDateandTime);
        TextView bill_nammes = findViewById(R.id.bill_name);
        bill_nammes.setText("Store Bill ( BOQ )");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title text on a white toolbar, paired with a light status bar so its icons draw
        // dark.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // In this class the "PREFERENCE" file stores just the ad throttle timestamp, separate from
        // the default preferences used for the typed fields.
        final SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Both resource strings are read as whole seconds and converted to milliseconds;
        // Long.parseLong throws if either is not a plain integer.
        long interstitialDuration = TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1)));
        long interstitialFrequency = TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)));
        // With no stored timestamp the default is now minus the duration, so the elapsed time
        // computed below equals the duration itself; on a first run the interstitial then loads
        // only if the duration exceeds the frequency, e.g. with 60 s and 30 s, 60,000 > 30,000 and
        // it loads.
        long lastInterstitialDisplayTime = prefs.getLong("duration", System.currentTimeMillis() - interstitialDuration);

        // Load an interstitial only when enough time has passed since the last one
        if (System.currentTimeMillis() - lastInterstitialDisplayTime > interstitialFrequency) {
            final SharedPreferences.Editor editor = getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit();
            // The timestamp is written when loading starts, not when the ad is shown, so a load
            // that fails or is never shown still begins a new waiting period; apply writes
            // asynchronously.
            editor.putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.inters1));


            // The listener is given this activity; the up and back handlers here do not finish the
            // activity when they show the ad, so what follows its dismissal rests with that
            // listener.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(this)).build());
        }

        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer = findViewById(R.id.banner_container);

        // The banner is placed in the container before loadAd, so it already has its slot in the
        // view tree when the content arrives.
        adContainer.addView(adView);
        adView.loadAd();


        Button calculateButton = findViewById(R.id.calculate);
        // Each input is bound and then watched; the watcher is attached before the output views
        // are bound, and this order works because no text is set on these inputs during onCreate,
        // so the watcher cannot run before the outputs exist.
        q_1 = findViewById(R.id.q_1);
        q_1.addTextChangedListener(totalWatcher);
        q_2 = findViewById(R.id.q_2);
        q_2.addTextChangedListener(totalWatcher);
        q_3 = findViewById(R.id.q_3);
        q_3.addTextChangedListener(totalWatcher);
        q_4 = findViewById(R.id.q_4);
        q_4.addTextChangedListener(totalWatcher);
        q_5 = findViewById(R.id.q_5);
        q_5.addTextChangedListener(totalWatcher);
        q_6 = findViewById(R.id.q_6);
        q_6.addTextChangedListener(totalWatcher);
        q_7 = findViewById(R.id.q_7);
        q_7.addTextChangedListener(totalWatcher);
        q_8 = findViewById(R.id.q_8);
        q_8.addTextChangedListener(totalWatcher);
        q_9 = findViewById(R.id.q_9);
        q_9.addTextChangedListener(totalWatcher);
        q_10 = findViewById(R.id.q_10);
        q_10.addTextChangedListener(totalWatcher);
        r_1 = findViewById(R.id.r_1);
        r_1.addTextChangedListener(totalWatcher);
        r_2 = findViewById(R.id.r_2);
        r_2.addTextChangedListener(totalWatcher);
        r_3 = findViewById(R.id.r_3);
        r_3.addTextChangedListener(totalWatcher);
        r_4 = findViewById(R.id.r_4);
        r_4.addTextChangedListener(totalWatcher);
        r_5 = findViewById(R.id.r_5);
        r_5.addTextChangedListener(totalWatcher);
        r_6 = findViewById(R.id.r_6);
        r_6.addTextChangedListener(totalWatcher);
        r_7 = findViewById(R.id.r_7);
        r_7.addTextChangedListener(totalWatcher);
        r_8 = findViewById(R.id.r_8);
        r_8.addTextChangedListener(totalWatcher);
        r_9 = findViewById(R.id.r_9);
        r_9.addTextChangedListener(totalWatcher);
        r_10 = findViewById(R.id.r_10);
        r_10.addTextChangedListener(totalWatcher);
        dicount = findViewById(R.id.discount);
        // The discount field joins the same watcher, so changing only the discount still refreshes
        // every row and both totals.
        dicount.addTextChangedListener(totalWatcher);
        a_1 = findViewById(R.id.a_1);
        a_2 = findViewById(R.id.a_2);
        a_3 = findViewById(R.id.a_3);
        a_4 = findViewById(R.id.a_4);
        a_5 = findViewById(R.id.a_5);
        a_6 = findViewById(R.id.a_6);
        a_7 = findViewById(R.id.a_7);
        a_8 = findViewById(R.id.a_8);
        a_9 = findViewById(R.id.a_9);
        a_10 = findViewById(R.id.a_10);
        gross_totals = findViewById(R.id.gross_total);
        net_totals = findViewById(R.id.net_total);
        TextView net_totals2 = findViewById(R.id.net_total2);
        TextView Cashremain = findViewById(R.id.cash_remain);

        // These fourteen fields feed no calculation; their text is restored and saved below.
        c_add = findViewById(R.id.company_address);
        c_name = findViewById(R.id.company_name);
        c_no = findViewById(R.id.company_no);
        sin = findViewById(R.id.sin);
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

        // Each persisted field follows one pattern: load the saved string, empty if the key is
        // missing, then attach a watcher that writes the current text under the same key after
        // every change. Loading before attaching matters, because setText would otherwise fire the
        // watcher and write back the value just read.
        final SharedPreferences prefs18 = PreferenceManager
                .getDefaultSharedPreferences(this);
        sin.setText(prefs18.getString("autoSapsin22", ""));
        sin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs18.edit();
                // The key passed here has to match the one read above this watcher; a mismatch
                // would restore the field from a different entry than the one it saves to.
                AppUtils.saveText(editable, edit, "autoSapsin22");
            }
        });
        // getDefaultSharedPreferences yields the same default preferences file every time, so
        // prefs10 to prefs21, prefs50, prefs18 and namePrefs all refer to one store; only the keys
        // tell the fields apart, and each key has to stay distinct.
        final SharedPreferences prefs10 = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Each of p_1 to p_10 has its own key, so the item names typed on one bill reappear on the
        // next while the quantity and rate beside them start empty.
        p_1.setText(prefs10.getString("autoSap122", ""));
        p_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs10.edit();
                AppUtils.saveText(editable, edit, "autoSap122");
            }
        });
        final SharedPreferences prefs11 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_2.setText(prefs11.getString("autoSap222", ""));
        p_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs11.edit();
                AppUtils.saveText(editable, edit, "autoSap222");
            }
        });
        final SharedPreferences prefs12 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_3.setText(prefs12.getString("autoSap322", ""));
        p_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs12.edit();
                AppUtils.saveText(editable, edit, "autoSap322");
            }
        });
        final SharedPreferences prefs13 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_4.setText(prefs13.getString("autoSap422", ""));
        p_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs13.edit();
                AppUtils.saveText(editable, edit, "autoSap422");
            }
        });
        final SharedPreferences prefs14 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_5.setText(prefs14.getString("autoSap522", ""));
        p_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs14.edit();
                AppUtils.saveText(editable, edit, "autoSap522");
            }
        });
        final SharedPreferences prefs15 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_6.setText(prefs15.getString("autoSap622", ""));
        p_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs15.edit();
                AppUtils.saveText(editable, edit, "autoSap622");
            }
        });
        final SharedPreferences prefs16 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_7.setText(prefs16.getString("autoSap722", ""));
        p_7.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs16.edit();
                AppUtils.saveText(editable, edit, "autoSap722");
            }
        });
        final SharedPreferences prefs17 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_8.setText(prefs17.getString("autoSap822", ""));
        p_8.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs17.edit();
                AppUtils.saveText(editable, edit, "autoSap822");
            }
        });
        // p_9 is paired with prefs19 while p_8 uses prefs17, but both refer to the same default
        // file, so only the key decides where the text is stored.
        final SharedPreferences prefs19 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_9.setText(prefs19.getString("autoSap922", ""));
        p_9.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs19.edit();
                AppUtils.saveText(editable, edit, "autoSap922");
            }
        });
        final SharedPreferences prefs20 = PreferenceManager
                .getDefaultSharedPreferences(this);
        p_10.setText(prefs20.getString("autoSap1022", ""));
        p_10.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs20.edit();
                AppUtils.saveText(editable, edit, "autoSap1022");
            }
        });

        final SharedPreferences namePrefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Company name, address and number persist the same way, so these header fields carry over
        // from one session to the next.
        c_name.setText(namePrefs.getString("autoSa22", ""));
        c_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        namePrefs.edit();
                AppUtils.saveText(editable, edit, "autoSa22");
            }
        });
        final SharedPreferences prefs21 = PreferenceManager
                .getDefaultSharedPreferences(this);
        c_add.setText(prefs21.getString("autoSav22", ""));
        c_add.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs21.edit();
                AppUtils.saveText(editable, edit, "autoSav22");
            }
        });
        final SharedPreferences prefs50 = PreferenceManager
                .getDefaultSharedPreferences(this);
        c_no.setText(prefs50.getString("autoS22", ""));
        c_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i,
                    int i1, int i2) {
                // nothing to do here
            }


            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit =
                        prefs50.edit();
                AppUtils.saveText(editable, edit, "autoS22");
            }
        });


        // Enabling the up arrow routes its taps to android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home branch does not return, so it falls through to the delete check, which cannot
        // match, and then to super.onOptionsItemSelected.
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            // A fully loaded interstitial is shown instead of leaving, and finish is not called on
            // that path; otherwise the activity finishes at once. onBackPressed applies the same
            // rule.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }
        // The menu item with id delete captures the bill view as an image and hands it to PrintHelper
        // under the name "general_store_bill", consuming the event.
        if (id == R.id.delete) {
            // Render the bill layout into a bitmap
            View root = getWindow().getDecorView().findViewById(R.id.layout);
            // Size comes from the layout's last measure: a 1080 × 2400 view gives an ARGB_8888
            // bitmap of 1080 × 2400 × 4 bytes, about 10.4 MB. A view with zero width or height
            // makes createBitmap throw.
            Bitmap screenBitMap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(screenBitMap);
            // draw paints the view and its children as they currently stand, so the image holds
            // the typed values and computed totals at the moment of the tap.
            root.draw(canvas);


            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT scales the whole image to fit inside the page while keeping its
            // aspect ratio, so nothing is cropped.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The first argument names the print job; the system print dialog takes over from
            // here.
            printHelper.printBitmap("general_store_bill", screenBitMap);

            // Returning true consumes the event so the superclass does not handle it as well.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Same rule as the up arrow: show a loaded interstitial, otherwise finish.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The my_menu resource has to contain an item with id delete for the print action to be
        // reachable.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        // Both ad objects are released before super.onDestroy; the null check covers the case
        // where the throttle skipped creating the interstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
