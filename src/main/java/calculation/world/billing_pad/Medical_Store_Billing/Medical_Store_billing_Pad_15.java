/*
 * Runs a fifteen-row medical store bill screen, where each row's amount is its quantity times its
 * rate; the amounts are summed into a gross total, and a discount percentage turns that total into
 * a net amount. A single shared watcher recomputes every amount and both totals whenever any
 * quantity, rate or the discount field changes. The customer text fields restore their last text
 * from the default shared preferences and write each edit back. The screen also shows a banner ad,
 * loads an interstitial only after a stored time gap has passed, prints the bill layout as a
 * bitmap, and in onResume shows a rating dialog until the user's skip choice is stored as checked.
 */
package calculation.world.billing_pad.Medical_Store_Billing;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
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
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Medical_Store_billing_Pad_15 extends AppCompatActivity {
    /**
     * Reassigned on every onResume from a newly inflated dialog view, so the button handlers
     * always read the checkbox of the dialog currently showing, not an earlier one.
     */
    public CheckBox skipCheckBox;
    /**
     * Stays null unless the time-gap check in onCreate passed, so every use below tests for null
     * before calling isAdLoaded, show or destroy.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created and loaded on every onCreate, unlike the interstitial, and released in onDestroy.
     */
    public AdView bannerAd;

    /**
     * Quantity and rate inputs are paired by their number: qN and rN together produce the amount
     * shown in aN, so rows must be changed in matching sets.
     */
    public EditText q1, q2, q3, q4, q5, q6, q7, q8, q9, q10, q11, q12, q13, q14, q15, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15;
    /**
     * Holds a percentage, not a fixed sum; the watcher subtracts that share of the gross total.
     */
    public EditText discount;
    /**
     * Output-only views that the watcher overwrites on each recompute; total gets the plain sum of
     * a1 to a15 and net_amount gets the total after the discount.
     */
    public TextView a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, total, net_amount;

    /**
     * These fields keep their text between launches through the default shared preferences, each
     * under its own key, as wired up further down in onCreate.
     */
    public EditText cAddress, cName, cNumber, sin, p_1, p_2, p_3, p_4, p_5, p_6, p_7, p_8, p_9, p_10, p_11, p_12, p_13, p_14, p_15;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, because findViewById returns null
        // for a missing id and the next call on that view would throw.
        setContentView(R.layout.simple_billing_15_white);

        // The pattern gives day, month and four-digit year with dashes, and the date is taken once
        // when the screen is created, not refreshed later.
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = f.format(new Date());
        final TextView dt = findViewById(R.id.date1);
        dt.setText(date);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar gets a dark title on a white background to match the white status bar set
        // just below.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light status bar flag asks for dark status icons, which keeps them visible on the
        // white status bar colour set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Load an interstitial only when enough time has passed since the last one
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // If no timestamp has been stored yet, start falls back to now minus ad_time1 seconds, so
        // on a first launch diff is about ad_time1 seconds and an ad loads only when that is
        // larger than the ad_time2 threshold.
        long start = prefs.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        long end = System.currentTimeMillis();
        long diff = end - start;
        // Despite its name, this value is in milliseconds: the ad_time2 resource is read as
        // seconds and converted, which matches diff, which is also in milliseconds.
        long seconds = TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)));
        // For example, a stored time 40 seconds old against a 30-second threshold gives 40000 >
        // 30000, so the timestamp is reset and an ad loads; at 20 seconds old nothing loads and
        // interstitialAd stays null.
        if (diff > seconds) {
            SharedPreferences.Editor editor = getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit();
            // The timestamp is written only when an ad is actually requested, so the next eligible
            // load is measured from this request and not from each time the screen opens.
            editor.putLong("duration",System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialAdListener interstitialAdListener = new InterstitialListener(this);
            // The listener is attached through the load config before loading, so it receives
            // every ad event for this request.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
        // The banner is built in code, not in the layout, and is placed into the banner_container
        // view.
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The view is added to its container before loadAd, so the loaded ad has a place on screen
        // to show in.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        final TextView billName3 = findViewById(R.id.bill_name);
        billName3.setText("Medical Store Bill ( BOQ )");


        q1 = findViewById(R.id.q_1);
        // The same amountWatcher instance is attached to all fifteen quantity fields, all fifteen
        // rate fields and the discount field, so an edit to any one of them recomputes the whole
        // bill.
        q1.addTextChangedListener(amountWatcher);
        q2 = findViewById(R.id.q_2);
        q2.addTextChangedListener(amountWatcher);
        q3 = findViewById(R.id.q_3);
        q3.addTextChangedListener(amountWatcher);
        q4 = findViewById(R.id.q_4);
        q4.addTextChangedListener(amountWatcher);
        q5 = findViewById(R.id.q_5);
        q5.addTextChangedListener(amountWatcher);
        q6 = findViewById(R.id.q_6);
        q6.addTextChangedListener(amountWatcher);
        q7 = findViewById(R.id.q_7);
        q7.addTextChangedListener(amountWatcher);
        q8 = findViewById(R.id.q_8);
        q8.addTextChangedListener(amountWatcher);
        q9 = findViewById(R.id.q_9);
        q9.addTextChangedListener(amountWatcher);
        q10 = findViewById(R.id.q_10);
        q10.addTextChangedListener(amountWatcher);
        q11 = findViewById(R.id.q_11);
        q11.addTextChangedListener(amountWatcher);
        q12 = findViewById(R.id.q_12);
        q12.addTextChangedListener(amountWatcher);
        q13 = findViewById(R.id.q_13);
        q13.addTextChangedListener(amountWatcher);
        q14 = findViewById(R.id.q_14);
        q14.addTextChangedListener(amountWatcher);
        q15 = findViewById(R.id.q_15);
        q15.addTextChangedListener(amountWatcher);

        r1 = findViewById(R.id.r_1);
        r1.addTextChangedListener(amountWatcher);
        r2 = findViewById(R.id.r_2);
        r2.addTextChangedListener(amountWatcher);
        r3 = findViewById(R.id.r_3);
        r3.addTextChangedListener(amountWatcher);
        r4 = findViewById(R.id.r_4);
        r4.addTextChangedListener(amountWatcher);
        r5 = findViewById(R.id.r_5);
        r5.addTextChangedListener(amountWatcher);
        r6 = findViewById(R.id.r_6);
        r6.addTextChangedListener(amountWatcher);
        r7 = findViewById(R.id.r_7);
        r7.addTextChangedListener(amountWatcher);
        r8 = findViewById(R.id.r_8);
        r8.addTextChangedListener(amountWatcher);
        r9 = findViewById(R.id.r_9);
        r9.addTextChangedListener(amountWatcher);
        r10 = findViewById(R.id.r_10);
        r10.addTextChangedListener(amountWatcher);
        r11 = findViewById(R.id.r_11);
        r11.addTextChangedListener(amountWatcher);
        r12 = findViewById(R.id.r_12);
        r12.addTextChangedListener(amountWatcher);
        r13 = findViewById(R.id.r_13);
        r13.addTextChangedListener(amountWatcher);
        r14 = findViewById(R.id.r_14);
        r14.addTextChangedListener(amountWatcher);
        r15 = findViewById(R.id.r_15);
        r15.addTextChangedListener(amountWatcher);

        // Adding the watcher to the discount field means a change in the percentage alone also
        // updates net_amount.
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(amountWatcher);

        discount = findViewById(R.id.discount);

        // The amount views and the two totals have no listeners; they are only written by the
        // watcher.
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
        total = findViewById(R.id.gross_total);
        net_amount = findViewById(R.id.net_total);
        TextView net_amount2 = findViewById(R.id.net_total2);
        TextView cashRemain = findViewById(R.id.cash_remain);

        cAddress = findViewById(R.id.company_address);
        cName = findViewById(R.id.company_name);
        cNumber = findViewById(R.id.company_no);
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
        p_11 = findViewById(R.id.p_11);
        p_12 = findViewById(R.id.p_12);
        p_13 = findViewById(R.id.p_13);
        p_14 = findViewById(R.id.p_14);
        p_15 = findViewById(R.id.p_15);

        {
            // Each field restores its text from the default preferences and saves every change back
            {
                // Each block follows the same order: read the saved text, set it, and only then
                // attach the saving watcher, so restoring the text does not write it straight
                // back; with no saved value the field starts empty.
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                sin.setText(defaultSharedPreferences.getString("autoSapsin23", ""));
                sin.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // apply writes the preference in the background, so every keystroke saves
                        // the whole current text under this field's key without blocking the UI
                        // thread.
                        defaultSharedPreferences.edit().putString("autoSapsin23", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // Each p_ field has its own key; two fields sharing a key would overwrite each
                // other's saved text and restore the same value into both.
                p_1.setText(defaultSharedPreferences.getString("autoSap123", ""));
                p_1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap123", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_2.setText(defaultSharedPreferences.getString("autoSap223", ""));
                p_2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap223", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_3.setText(defaultSharedPreferences.getString("autoSap323", ""));
                p_3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap323", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_4.setText(defaultSharedPreferences.getString("autoSap423", ""));
                p_4.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap423", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_5.setText(defaultSharedPreferences.getString("autoSap523", ""));
                p_5.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap523", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_6.setText(defaultSharedPreferences.getString("autoSap623", ""));
                p_6.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap623", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_7.setText(defaultSharedPreferences.getString("autoSap723", ""));
                p_7.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap723", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_8.setText(defaultSharedPreferences.getString("autoSap823", ""));
                p_8.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap823", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_9.setText(defaultSharedPreferences.getString("autoSap923", ""));
                p_9.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap923", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_10.setText(defaultSharedPreferences.getString("autoSap1023", ""));
                p_10.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap1023", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_11.setText(defaultSharedPreferences.getString("autoSap1123", ""));
                p_11.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap1123", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_12.setText(defaultSharedPreferences.getString("autoSap1223", ""));
                p_12.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap1223", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_13.setText(defaultSharedPreferences.getString("autoSap1323", ""));
                p_13.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap1323", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_14.setText(defaultSharedPreferences.getString("autoSap1423", ""));
                p_14.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap1423", editable.toString()).apply();
                    }
                });
            }
            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                p_15.setText(defaultSharedPreferences.getString("autoSap1523", ""));
                p_15.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSap1523", editable.toString()).apply();
                    }
                });
            }

            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // cName uses its own key, which is separate from the keys of the p_ fields and
                // sin.
                cName.setText(defaultSharedPreferences.getString("autoSa23", ""));
                cName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSa23", editable.toString()).apply();
                    }
                });
            }

            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // Same restore-then-listen order as above, saved under its own key.
                cAddress.setText(defaultSharedPreferences.getString("autoSav23", ""));
                cAddress.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoSav23", editable.toString()).apply();
                    }
                });
            }

            {
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // Last of the persisted fields; like the others it saves on every change through
                // apply.
                cNumber.setText(defaultSharedPreferences.getString("autoS23", ""));
                cNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        defaultSharedPreferences.edit().putString("autoS23", editable.toString()).apply();
                    }
                });
            }
        }

        // getSupportActionBar() is checked for null before its home options are set.
        if (getSupportActionBar() != null) {
            // Showing the home arrow makes the toolbar deliver android.R.id.home to
            // onOptionsItemSelected, where it is handled like a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int mid = item.getItemId();
        // Home shows a loaded interstitial instead of closing the screen; with no ad, or one that
        // has not finished loading, the activity finishes at once. This branch does not return, so
        // control goes on to the checks below.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        }
        // The menu item with id delete does not delete anything here; it renders the bill layout
        // into an image and sends it to the print system.
        if (mid == R.id.delete) {
            final View content = this.getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap takes the view's current on-screen size, so the layout must already have
            // been measured; a width or height of zero makes createBitmap throw.
            final Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Drawing the view into a canvas backed by the bitmap copies exactly what is
            // displayed, including the text currently in the input fields.
            content.draw(canvas);
            // Hand the rendered bill to the output helper
            final PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT scales the whole image to fit within the page without cropping, even
            // if that leaves blank margins.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // The first argument is the job name shown by the print system; the bitmap is passed
            // in its current state.
            printHelper.printBitmap("medical_store_bill", bitmap);

            // Returning true marks the print item as handled so it is not passed on to the
            // superclass.
            return true;
        }
        // The home item also ends up here after its branch above, along with any item not matched.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the toolbar home arrow: show a loaded interstitial if
        // there is one, otherwise finish.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        // The menu resource supplies the items, including the one with id delete that
        // onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.my_menu, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy; the interstitial may still be null if the
        // time check never let it load.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The rating dialog is built on every resume, so it comes back after returning from
        // another app until the skip choice is saved as checked.
        super.onResume();

        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be closed with back or by tapping outside, so it only goes away
            // through its two buttons, each of which saves the checkbox state.
            builder.setCancelable(false);
            final LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
            // The checkbox layout is inflated with no parent because the builder takes the view
            // itself with setView.
            final View mView = layoutInflaterAndroid.inflate(R.layout.checkbox, null);
            // The stored value is read once, before the dialog is built; a missing value is
            // treated as not checked, so the dialog shows on the first run.
            final String skipMessage = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE)
                    .getString("skipMessage", "NOT checked");

            skipCheckBox = mView.findViewById(R.id.skip);
            builder.setView(mView);

            // Html.fromHtml lets the title, message and button labels carry inline font colours.
            builder.setTitle(Html.fromHtml("<font color='#FDFDFD'> Rate this app!"));
            builder.setMessage(Html.fromHtml("<font color='#FDFDFD'>If you enjoy or like this application, would you mind a moment to rate? It won't take more then a minute. Thanks advance for your support!"));

            // The positive button records the skip state, then opens the app's store page for
            // rating.
            builder.setPositiveButton(Html.fromHtml("<font color='#ffffff'>Rate it now"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String checkBoxResult = "NOT checked";

                    // If the box is unchecked, performClick toggles it on, so the second check
                    // sees it as checked and this button always stores checked, which hides the
                    // dialog from later resumes.
                    if (skipCheckBox.isChecked()) checkBoxResult = "checked";
                    else skipCheckBox.performClick();
                    if (skipCheckBox.isChecked()) checkBoxResult = "checked";
                    // The market scheme intent is tried first; if no app can handle it,
                    // ActivityNotFoundException falls back to opening the same package id as a web
                    // page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                                ("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                    // Remember the checkbox state.
                    final SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE).edit();
                    editor.putString("skipMessage", checkBoxResult);
                    // commit writes synchronously, so the value is already saved when the next
                    // onResume reads it.
                    editor.commit();
                }
            });
            // Cancel stores checked only when the user ticked the box; otherwise it stores not
            // checked and the dialog returns on the next resume.
            builder.setNegativeButton(Html.fromHtml("<font color='#FDFDFD'>Cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    String checkBoxResult = "NOT checked";

                    if (skipCheckBox.isChecked()) checkBoxResult = "checked";

                    // Remember the checkbox state.
                    final SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE).edit();
                    editor.putString("skipMessage", checkBoxResult);
                    editor.commit();
                }
            });
            // The comparison is exact, so any stored value other than checked, including the
            // default, lets the dialog show.
            if (!skipMessage.equals("checked")) {
                builder.show();
            }
        }
        super.onResume();
    }


    /**
     * Created along with the activity object, before onCreate runs, but it reads the view fields
     * only inside afterTextChanged, by which time onCreate has assigned them.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every value is parsed before any view is written, so a parse failure leaves all
            // outputs showing their previous values; the catch also absorbs a null view.
            try {
                // quantities
                double q_1 = Double.parseDouble("0" + q1.getText().toString());
                double q_2 = Double.parseDouble("0" + q2.getText().toString());
                double q_3 = Double.parseDouble("0" + q3.getText().toString());
                double q_4 = Double.parseDouble("0" + q4.getText().toString());
                double q_5 = Double.parseDouble("0" + q5.getText().toString());
                double q_6 = Double.parseDouble("0" + q6.getText().toString());
                double q_7 = Double.parseDouble("0" + q7.getText().toString());
                double q_8 = Double.parseDouble("0" + q8.getText().toString());
                double q_9 = Double.parseDouble("0" + q9.getText().toString());
                double q_10 = Double.parseDouble("0" + q10.getText().toString());
                double q_11 = Double.parseDouble("0" + q11.getText().toString());
                double q_12 = Double.parseDouble("0" + q12.getText().toString());
                double q_13 = Double.parseDouble("0" + q13.getText().toString());
                double q_14 = Double.parseDouble("0" + q14.getText().toString());
                double q_15 = Double.parseDouble("0" + q15.getText().toString());

                // rates
                double r_1 = Double.parseDouble("0" + r1.getText().toString());
                double r_2 = Double.parseDouble("0" + r2.getText().toString());
                double r_3 = Double.parseDouble("0" + r3.getText().toString());
                double r_4 = Double.parseDouble("0" + r4.getText().toString());
                double r_5 = Double.parseDouble("0" + r5.getText().toString());
                double r_6 = Double.parseDouble("0" + r6.getText().toString());
                double r_7 = Double.parseDouble("0" + r7.getText().toString());
                double r_8 = Double.parseDouble("0" + r8.getText().toString());
                double r_9 = Double.parseDouble("0" + r9.getText().toString());
                double r_10 = Double.parseDouble("0" + r10.getText().toString());
                double r_11 = Double.parseDouble("0" + r11.getText().toString());
                double r_12 = Double.parseDouble("0" + r12.getText().toString());
                double r_13 = Double.parseDouble("0" + r13.getText().toString());
                double r_14 = Double.parseDouble("0" + r14.getText().toString());
                double r_15 = Double.parseDouble("0" + r15.getText().toString());

                // discount percentage
                double dis = Double.parseDouble("0" + discount.getText().toString());

                final DecimalFormat df114 = new DecimalFormat("#.##");

                // amounts
                double am_1 = q_1 * r_1;
                // The pattern adds grouping separators and keeps at most two decimals with no
                // trailing zeros; for example quantity 2 and rate 12.5 give 25.0, shown as 25, and
                // 1234.567 is shown as 1,234.57. Separator symbols come from the default locale.
                a1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_1)));

                double am_2 = q_2 * r_2;
                a2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_2)));

                double am_3 = r_3 * q_3;
                a3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_3)));

                double am_4 = q_4 * r_4;
                a4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_4)));

                double am_5 = q_5 * r_5;
                a5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_5)));

                double am_6 = q_6 * r_6;
                a6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_6)));

                double am_7 = q_7 * r_7;
                a7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_7)));

                double am_8 = q_8 * r_8;
                a8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_8)));

                double am_9 = q_9 * r_9;
                a9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_9)));

                double am_10 = r_10 * q_10;
                a10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_10)));

                double am_11 = q_11 * r_11;
                a11.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_11)));

                double am_12 = q_12 * r_12;
                a12.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_12)));

                double am_13 = q_13 * r_13;
                a13.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_13)));

                double am_14 = q_14 * r_14;
                a14.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_14)));

                double am_15 = r_15 * q_15;
                a15.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(am_15)));

                // The gross total sums the raw products, not the rounded strings, so it can differ
                // by a fraction from adding up the displayed amounts.
                double a = am_1 + am_2 + am_3 + am_4 + am_5 + am_6 + am_7 + am_8 + am_9 + am_10 + am_11 + am_12 + am_13 + am_14 + am_15;
                total.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(a)));

                // The net is the total reduced by the discount percentage: a total of 1250 with
                // discount 10 gives 12.5 times 90, which is 1125, shown as 1,125. A discount above
                // 100 makes the net negative.
                double net = (a / 100) * (100 - dis);
                net_amount.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(net)));

            } catch (Exception e) {
                // Do nothing.
            }
        }
    };

}
