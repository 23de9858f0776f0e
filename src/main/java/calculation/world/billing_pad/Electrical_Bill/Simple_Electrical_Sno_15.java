/*
 * Runs a fifteen-row electrical bill form in which each row's quantity, rate and tax-percentage
 * fields, plus a shared discount field, feed one TextWatcher that recomputes every row amount, the
 * gross total and the discounted net total on each edit. Description, company and sin fields are
 * reloaded from the default SharedPreferences when the screen is created and written back on every
 * change through AppUtils.saveText, so their text survives between visits while the numeric fields
 * start empty. A banner ad always loads, and an interstitial loads only when a timestamp kept in
 * the "PREFERENCE" file shows enough time has passed; back and up navigation show that
 * interstitial if it is ready and otherwise finish the screen. A menu action draws the bill layout
 * into a bitmap and hands it to the system print service, and onDestroy releases both ads.
 */
package calculation.world.billing_pad.Electrical_Bill;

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
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.billing.menu.ads.InterstitialListener;
import app.billing.util.common.AppUtils;
import calculation.world.billing_pad.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The public view fields form parallel groups indexed 1 to 15, where quantityN, rateN, taxN,
 * descriptionN and amountN together make up row N of the bill; all are assigned in onCreate and
 * read by recalculationWatcher.
 */
public class Simple_Electrical_Sno_15 extends AppCompatActivity {
    public EditText quantity1, quantity2, quantity3, quantity4, quantity5, quantity6, quantity7, quantity8, quantity9, quantity10;
    public EditText quantity11, quantity12, quantity13, quantity14, quantity15, rate1, rate2, rate3, rate4, rate5, rate6, rate7, rate8;
    public EditText rate9, rate10, rate11, rate12, rate13, rate14, rate15, discount, tax1, tax2, tax3, tax4, tax5, tax6, tax7;
    public EditText tax8, tax9, tax10, tax11, tax12, tax13, tax14, tax15, description1, description2, description3, description4;
    public EditText description5, description6, description7, description8, description9, description10, description11, description12;
    public EditText description13, description14, description15, companyName, companyAddress, companyNumber;
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10, amount11;
    public TextView amount12, amount13, amount14, amount15, grossTotal, netTotal;
    /**
     * Stays null unless the time gate in onCreate passes, which is why every use below checks it
     * for null first.
     */
    public InterstitialAd interstitialAd;
    public EditText sinNumber;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup would return
        // null and the addTextChangedListener calls would throw.
        setContentView(R.layout.simple_electrical_15);

        // The pattern gives day-month-year with two-digit day and month in the device's default
        // locale; whatever string AppUtils.formatDate builds from it is shown in the date1 view.
        String formattedDate = AppUtils.formatDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()));
        TextView currentDate = findViewById(R.id.date1);
        currentDate.setText(formattedDate);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));

        View decorView = getWindow().getDecorView();
        // The light-status-bar flag switches the status bar icons to a dark colour, which keeps
        // them visible once the bar itself is set to white on the next lines.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Reads the last stamp written under "duration"; when none is stored, the default is now
        // minus ad_time1 seconds, so on a first run the elapsed time checked below equals ad_time1
        // seconds and the interstitial loads only if ad_time1 exceeds ad_time2. Both resource
        // strings must parse as whole numbers, or Long.parseLong throws and onCreate fails.
        long adTime = sharedPreferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // Loads the interstitial only when more than ad_time2 seconds have passed since the stored
        // stamp; otherwise interstitialAd stays null and navigation simply finishes the screen.
        if (System.currentTimeMillis() - adTime > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            SharedPreferences sharedPreferences1 = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            // The stamp is written at load time, not when the ad is shown, so the next interval is
            // counted from this load attempt even if the ad never appears; apply() writes
            // asynchronously.
            sharedPreferences1.edit().putLong("duration", System.currentTimeMillis()).apply();

            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialListener interstitialAdListener = new InterstitialListener(this);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

        // The banner is created and loaded on every visit with no time gate, inside the
        // banner_container view.
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Every quantity, rate and tax field below, and the discount field, registers the same
        // recalculationWatcher, so an edit in any one of them recomputes the whole bill. The
        // watcher is a field initializer and is therefore already assigned when onCreate runs.
        quantity1 = findViewById(R.id.q_1);
        quantity1.addTextChangedListener(recalculationWatcher);
        quantity2 = findViewById(R.id.q_2);
        quantity2.addTextChangedListener(recalculationWatcher);
        quantity3 = findViewById(R.id.q_3);
        quantity3.addTextChangedListener(recalculationWatcher);
        quantity4 = findViewById(R.id.q_4);
        quantity4.addTextChangedListener(recalculationWatcher);
        quantity5 = findViewById(R.id.q_5);
        quantity5.addTextChangedListener(recalculationWatcher);
        quantity6 = findViewById(R.id.q_6);
        quantity6.addTextChangedListener(recalculationWatcher);
        quantity7 = findViewById(R.id.q_7);
        quantity7.addTextChangedListener(recalculationWatcher);
        quantity8 = findViewById(R.id.q_8);
        quantity8.addTextChangedListener(recalculationWatcher);
        quantity9 = findViewById(R.id.q_9);
        quantity9.addTextChangedListener(recalculationWatcher);
        quantity10 = findViewById(R.id.q_10);
        quantity10.addTextChangedListener(recalculationWatcher);
        quantity11 = findViewById(R.id.q_11);
        quantity11.addTextChangedListener(recalculationWatcher);
        quantity12 = findViewById(R.id.q_12);
        quantity12.addTextChangedListener(recalculationWatcher);
        quantity13 = findViewById(R.id.q_13);
        quantity13.addTextChangedListener(recalculationWatcher);
        quantity14 = findViewById(R.id.q_14);
        quantity14.addTextChangedListener(recalculationWatcher);
        quantity15 = findViewById(R.id.q_15);
        quantity15.addTextChangedListener(recalculationWatcher);

        rate1 = findViewById(R.id.r_1);
        rate1.addTextChangedListener(recalculationWatcher);
        rate2 = findViewById(R.id.r_2);
        rate2.addTextChangedListener(recalculationWatcher);
        rate3 = findViewById(R.id.r_3);
        rate3.addTextChangedListener(recalculationWatcher);
        rate4 = findViewById(R.id.r_4);
        rate4.addTextChangedListener(recalculationWatcher);
        rate5 = findViewById(R.id.r_5);
        rate5.addTextChangedListener(recalculationWatcher);
        rate6 = findViewById(R.id.r_6);
        rate6.addTextChangedListener(recalculationWatcher);
        rate7 = findViewById(R.id.r_7);
        rate7.addTextChangedListener(recalculationWatcher);
        rate8 = findViewById(R.id.r_8);
        rate8.addTextChangedListener(recalculationWatcher);
        rate9 = findViewById(R.id.r_9);
        rate9.addTextChangedListener(recalculationWatcher);
        rate10 = findViewById(R.id.r_10);
        rate10.addTextChangedListener(recalculationWatcher);
        rate11 = findViewById(R.id.r_11);
        rate11.addTextChangedListener(recalculationWatcher);
        rate12 = findViewById(R.id.r_12);
        rate12.addTextChangedListener(recalculationWatcher);
        rate13 = findViewById(R.id.r_13);
        rate13.addTextChangedListener(recalculationWatcher);
        rate14 = findViewById(R.id.r_14);
        rate14.addTextChangedListener(recalculationWatcher);
        rate15 = findViewById(R.id.r_15);
        rate15.addTextChangedListener(recalculationWatcher);

        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(recalculationWatcher);
        tax1 = findViewById(R.id.u_1);
        tax1.addTextChangedListener(recalculationWatcher);
        tax2 = findViewById(R.id.u_2);
        tax2.addTextChangedListener(recalculationWatcher);
        tax3 = findViewById(R.id.u_3);
        tax3.addTextChangedListener(recalculationWatcher);
        tax4 = findViewById(R.id.u_4);
        tax4.addTextChangedListener(recalculationWatcher);
        tax5 = findViewById(R.id.u_5);
        tax5.addTextChangedListener(recalculationWatcher);
        tax6 = findViewById(R.id.u_6);
        tax6.addTextChangedListener(recalculationWatcher);
        tax7 = findViewById(R.id.u_7);
        tax7.addTextChangedListener(recalculationWatcher);
        tax8 = findViewById(R.id.u_8);
        tax8.addTextChangedListener(recalculationWatcher);
        tax9 = findViewById(R.id.u_9);
        tax9.addTextChangedListener(recalculationWatcher);
        tax10 = findViewById(R.id.u_10);
        tax10.addTextChangedListener(recalculationWatcher);
        tax11 = findViewById(R.id.u_11);
        tax11.addTextChangedListener(recalculationWatcher);
        tax12 = findViewById(R.id.u_12);
        tax12.addTextChangedListener(recalculationWatcher);
        tax13 = findViewById(R.id.u_13);
        tax13.addTextChangedListener(recalculationWatcher);
        tax14 = findViewById(R.id.u_14);
        tax14.addTextChangedListener(recalculationWatcher);
        tax15 = findViewById(R.id.u_15);
        tax15.addTextChangedListener(recalculationWatcher);
        discount = findViewById(R.id.discount);

        // The amount and total views only display results written by the watcher; the user does
        // not type into them.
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
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView netTotal2 = findViewById(R.id.net_total2);
        TextView cashRemain = findViewById(R.id.cash_remain);

        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNumber = findViewById(R.id.company_no);
        sinNumber = findViewById(R.id.sin);

        description1 = findViewById(R.id.p_1);
        description2 = findViewById(R.id.p_2);
        description3 = findViewById(R.id.p_3);
        description4 = findViewById(R.id.p_4);
        description5 = findViewById(R.id.p_5);
        description6 = findViewById(R.id.p_6);
        description7 = findViewById(R.id.p_7);
        description8 = findViewById(R.id.p_8);
        description9 = findViewById(R.id.p_9);
        description10 = findViewById(R.id.p_10);
        description11 = findViewById(R.id.p_11);
        description12 = findViewById(R.id.p_12);
        description13 = findViewById(R.id.p_13);
        description14 = findViewById(R.id.p_14);
        description15 = findViewById(R.id.p_15);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Each persisted field restores its text before its save listener is attached, so the
        // restore itself does not trigger a write back to preferences.
        sinNumber.setText(preferences.getString("elec3Sapsin23", ""));
        // Saves the field on every edit under the same key it was loaded from; changing a key in
        // one place but not the other would make that field come up empty on the next visit.
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences.edit(), "elec3Sapsin23");
            }
        });

        final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        // Each description row uses its own preference key in the default preferences, so rows are
        // stored independently; an empty string is shown when nothing has been saved yet.
        description1.setText(preferences1.getString("elec3Sap123", ""));
        description1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences1.edit(), "elec3Sap123");
            }
        });

        final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        description2.setText(preferences2.getString("elec3Sap223", ""));
        description2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences2.edit(), "elec3Sap223");
            }
        });


        final SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
        description3.setText(preferences3.getString("elec3Sap323", ""));
        description3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences3.edit(), "elec3Sap323");
            }
        });

        final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(this);
        description4.setText(preferences4.getString("elec3Sap423", ""));
        description4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences4.edit(), "elec3Sap423");
            }
        });

        final SharedPreferences preferences5 = PreferenceManager.getDefaultSharedPreferences(this);
        description5.setText(preferences5.getString("elec3Sap523", ""));
        description5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences5.edit(), "elec3Sap523");
            }
        });

        final SharedPreferences preferences6 = PreferenceManager.getDefaultSharedPreferences(this);
        description6.setText(preferences6.getString("elec3Sap623", ""));
        description6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences6.edit(), "elec3Sap623");
            }
        });

        final SharedPreferences preferences7 = PreferenceManager.getDefaultSharedPreferences(this);
        description7.setText(preferences7.getString("elec3Sap723", ""));
        description7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences7.edit(), "elec3Sap723");
            }
        });

        final SharedPreferences preferences8 = PreferenceManager.getDefaultSharedPreferences(this);
        description8.setText(preferences8.getString("elec3Sap823", ""));
        description8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences8.edit(), "elec3Sap823");
            }
        });

        final SharedPreferences preferences9 = PreferenceManager.getDefaultSharedPreferences(this);
        description9.setText(preferences9.getString("elec3Sap923", ""));
        description9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences9.edit(), "elec3Sap923");
            }
        });

        final SharedPreferences preferences10 = PreferenceManager.getDefaultSharedPreferences(this);
        description10.setText(preferences10.getString("elec3Sap1023", ""));
        description10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences10.edit(), "elec3Sap1023");
            }
        });

        final SharedPreferences preferences11 = PreferenceManager.getDefaultSharedPreferences(this);
        description11.setText(preferences11.getString("elec3Sap1123", ""));
        description11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences11.edit(), "elec3Sap1123");
            }
        });

        final SharedPreferences preferences12 = PreferenceManager.getDefaultSharedPreferences(this);
        description12.setText(preferences12.getString("elec3Sap1223", ""));
        description12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences12.edit(), "elec3Sap1223");
            }
        });

        final SharedPreferences preferences13 = PreferenceManager.getDefaultSharedPreferences(this);
        description13.setText(preferences13.getString("elec3Sap1323", ""));
        description13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences13.edit(), "elec3Sap1323");
            }
        });

        final SharedPreferences preferences14 = PreferenceManager.getDefaultSharedPreferences(this);
        description14.setText(preferences14.getString("elec3Sap1423", ""));
        description14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences14.edit(), "elec3Sap1423");
            }
        });

        final SharedPreferences preferences15 = PreferenceManager.getDefaultSharedPreferences(this);
        description15.setText(preferences15.getString("elec3Sap1523", ""));
        description15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences15.edit(), "elec3Sap1523");
            }
        });

        final SharedPreferences preferences16 = PreferenceManager.getDefaultSharedPreferences(this);
        // Company name, address and number are restored and saved the same way as the
        // descriptions, each under its own key.
        companyName.setText(preferences16.getString("elec3Sa23", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences16.edit(), "elec3Sa23");
            }
        });

        final SharedPreferences preferences17 = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(preferences17.getString("elec3Sav23", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences17.edit(), "elec3Sav23");
            }
        });

        final SharedPreferences preferences18 = PreferenceManager.getDefaultSharedPreferences(this);
        companyNumber.setText(preferences18.getString("elec3S23", ""));
        companyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppUtils.saveText(editable, preferences18.edit(), "elec3S23");
            }
        });

        // Enables the up arrow in the toolbar; its clicks arrive in onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Shared by all forty-six numeric fields; afterTextChanged recomputes everything from scratch
     * on each call rather than updating only the edited row, so the displayed figures always match
     * the current contents of every field.
     */
    public TextWatcher recalculationWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            double u_1, u_2, u_3, u_4, u_5, u_6, u_7, u_8, u_9, u_10, u_11, u_12, u_13, u_14, u_15, q_1, q_2, q_3, q_4, q_5, q_6, q_7;
            double q_8, q_9, q_10, q_11, q_12, q_13, q_14, q_15, r_1, r_2, r_3, r_4, r_5, r_6, r_7, r_8, r_9, r_10, r_11, r_12, r_13, r_14, r_15, dis;
            // All parsing and display happens inside one try block, so a single field that does
            // not parse stops the whole update and leaves every amount and total showing its
            // previous text. For example a leading minus gives "0-3", which Double.parseDouble
            // rejects.
            try {
                // Prefixing "0" turns an empty field into "0" and so into 0.0, leaves "5" as "05"
                // and 5.0, and turns ".5" into "0.5"; this lets blank rows count as zero without a
                // separate empty check.
                q_1 = Double.parseDouble("0" + quantity1.getText().toString());
                q_2 = Double.parseDouble("0" + quantity2.getText().toString());
                q_3 = Double.parseDouble("0" + quantity3.getText().toString());
                q_4 = Double.parseDouble("0" + quantity4.getText().toString());
                q_5 = Double.parseDouble("0" + quantity5.getText().toString());
                q_6 = Double.parseDouble("0" + quantity6.getText().toString());
                q_7 = Double.parseDouble("0" + quantity7.getText().toString());
                q_8 = Double.parseDouble("0" + quantity8.getText().toString());
                q_9 = Double.parseDouble("0" + quantity9.getText().toString());
                q_10 = Double.parseDouble("0" + quantity10.getText().toString());
                q_11 = Double.parseDouble("0" + quantity11.getText().toString());
                q_12 = Double.parseDouble("0" + quantity12.getText().toString());
                q_13 = Double.parseDouble("0" + quantity13.getText().toString());
                q_14 = Double.parseDouble("0" + quantity14.getText().toString());
                q_15 = Double.parseDouble("0" + quantity15.getText().toString());

                r_1 = Double.parseDouble("0" + rate1.getText().toString());
                r_2 = Double.parseDouble("0" + rate2.getText().toString());
                r_3 = Double.parseDouble("0" + rate3.getText().toString());
                r_4 = Double.parseDouble("0" + rate4.getText().toString());
                r_5 = Double.parseDouble("0" + rate5.getText().toString());
                r_6 = Double.parseDouble("0" + rate6.getText().toString());
                r_7 = Double.parseDouble("0" + rate7.getText().toString());
                r_8 = Double.parseDouble("0" + rate8.getText().toString());
                r_9 = Double.parseDouble("0" + rate9.getText().toString());
                r_10 = Double.parseDouble("0" + rate10.getText().toString());
                r_11 = Double.parseDouble("0" + rate11.getText().toString());
                r_12 = Double.parseDouble("0" + rate12.getText().toString());
                r_13 = Double.parseDouble("0" + rate13.getText().toString());
                r_14 = Double.parseDouble("0" + rate14.getText().toString());
                r_15 = Double.parseDouble("0" + rate15.getText().toString());

                // The tax fields are read as percentages added on top of each row's quantity times
                // rate.
                u_1 = Double.parseDouble("0" + tax1.getText().toString());
                u_2 = Double.parseDouble("0" + tax2.getText().toString());
                u_3 = Double.parseDouble("0" + tax3.getText().toString());
                u_4 = Double.parseDouble("0" + tax4.getText().toString());
                u_5 = Double.parseDouble("0" + tax5.getText().toString());
                u_6 = Double.parseDouble("0" + tax6.getText().toString());
                u_7 = Double.parseDouble("0" + tax7.getText().toString());
                u_8 = Double.parseDouble("0" + tax8.getText().toString());
                u_9 = Double.parseDouble("0" + tax9.getText().toString());
                u_10 = Double.parseDouble("0" + tax10.getText().toString());
                u_11 = Double.parseDouble("0" + tax11.getText().toString());
                u_12 = Double.parseDouble("0" + tax12.getText().toString());
                u_13 = Double.parseDouble("0" + tax13.getText().toString());
                u_14 = Double.parseDouble("0" + tax14.getText().toString());
                u_15 = Double.parseDouble("0" + tax15.getText().toString());

                // The discount is read as a percentage taken off the gross total.
                dis = Double.parseDouble("0" + discount.getText().toString());

                // Each row amount is (100 + tax) times quantity times rate divided by 100. For
                // quantity 2, rate 50 and tax 18 this gives 118 × (100 / 100) = 118; with tax
                // empty the row is simply quantity times rate.
                double dig1 = 100;
                DecimalFormat format = new DecimalFormat("#.##");
                // line amount = quantity * rate plus tax percentage
                double AmountS1 = (dig1 + u_1) * (q_1 * r_1 / dig1);
                // The "#,###.##" pattern groups thousands with a separator and keeps at most two
                // decimals with no trailing zeros, so 1234.5 shows as "1,234.5" and 118.0 as
                // "118"; the formatted figure contains no markup, so Html.fromHtml shows it as
                // written.
                amount1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS1)));

                double AmountS2 = (dig1 + u_2) * (q_2 * r_2 / dig1);
                amount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS2)));

                double AmountS3 = (dig1 + u_3) * (q_3 * r_3 / dig1);
                amount3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS3)));

                double AmountS4 = (dig1 + u_4) * (q_4 * r_4 / dig1);
                amount4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS4)));

                double AmountS5l = (dig1 + u_5) * (q_5 * r_5 / dig1);
                amount5.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS5l)));

                double AmountS6 = (dig1 + u_6) * (q_6 * r_6 / dig1);
                amount6.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS6)));

                double AmountS7 = (dig1 + u_7) * (q_7 * r_7 / dig1);
                amount7.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS7)));

                double AmountS8 = (dig1 + u_8) * (q_8 * r_8 / dig1);
                amount8.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS8)));

                double AmountS9 = (dig1 + u_9) * (q_9 * r_9 / dig1);
                amount9.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS9)));

                double AmountS10 = (dig1 + u_10) * (q_10 * r_10 / dig1);
                amount10.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS10)));

                double AmountS11 = (dig1 + u_11) * (q_11 * r_11 / dig1);
                amount11.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS11)));

                double AmountS12 = (dig1 + u_12) * (q_12 * r_12 / dig1);
                amount12.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS12)));

                double AmountS13 = (dig1 + u_13) * (q_13 * r_13 / dig1);
                amount13.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS13)));

                double AmountS14 = (dig1 + u_14) * (q_14 * r_14 / dig1);
                amount14.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS14)));

                double AmountS15 = (dig1 + u_15) * (q_15 * r_15 / dig1);
                amount15.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(AmountS15)));

                // Sums all fifteen rows; empty rows contribute 0, so the gross total equals the
                // sum of the rows that have both a quantity and a rate.
                double gtotal = AmountS1 + AmountS2 + AmountS3 + AmountS4 + AmountS5l + AmountS6 + AmountS7 + AmountS8 + AmountS9 + AmountS10 + AmountS11 + AmountS12 + AmountS13 + AmountS14 + AmountS15;
                grossTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(gtotal)));
                // Net total is (100 − discount) times gross divided by 100. With gross 118 and
                // discount 10 that is 90 × 1.18 = 106.2; nothing caps the discount, so 120 on the
                // same gross gives −23.6.
                double dig = 100;
                // net total after the discount percentage
                double Na = (dig - dis) * (gtotal / dig);
                netTotal.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(Na)));
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation shows the interstitial when it has loaded and otherwise finishes the
        // screen; it does not return early, so control then reaches the final super call.
        if (item.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else
                super.finish();
        }

        // The menu item with id delete inflated from my_menu triggers the print path below, not
        // any clearing of fields.
        if (id == R.id.delete) {
            View rootView = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap matches the on-screen size of the view with id layout, so it can only be
            // built after that view has been laid out with nonzero width and height, since
            // Bitmap.createBitmap rejects zero dimensions. At four bytes per pixel, a 1080 by 5000
            // pixel layout needs about 21.6 MB.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Drawing the view onto the canvas copies the bill exactly as displayed, including the
            // current amounts and totals, into the bitmap.
            rootView.draw(canvas);
            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT scales the whole bitmap to fit inside the printable page area, so a
            // tall bill shrinks rather than being cropped.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // Opens the system print flow with "electric_store_bill" as the job name and reports
            // the item as handled.
            printHelper.printBitmap("electric_store_bill", bitmap);
            return true;
        }

        // Any other item, including the home item after it is handled above, falls through to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same rule as up navigation: a loaded interstitial is shown in place of finishing;
        // otherwise the activity closes immediately.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else
            finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates my_menu, which supplies the delete item handled in onOptionsItemSelected;
        // returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy; the null checks matter for the
        // interstitial, which is never created when the time gate in onCreate fails.
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }
}
