/*
 * An Android screen for a five-row accountant invoice. Each row multiplies two numeric fields and
 * adds a tax percentage, and one shared watcher recomputes every row amount, the gross and a net
 * after a percentage discount whenever any of those fields changes. Header text fields are
 * restored from default shared preferences when the screen is created and written back on each
 * edit. A banner ad is always requested, while an interstitial is loaded only after a minimum time
 * since the last load, tracked under "duration" in the "PREFERENCE" file. Back and up show a
 * loaded interstitial in place of finishing, and the delete menu item prints the layout as a
 * bitmap.
 */
package calculation.world.billing_pad.Accountant_Bill;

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

import app.billing.menu.ads.InterstitialListener;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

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

public class Simple_Accountant_SNO_5 extends AppCompatActivity {
    /**
     * Output views: A_1..A_5 show the row amounts, total shows the gross and total2 shows the net.
     * Only textWatcher writes to them.
     */
    public TextView A_1, A_2, A_3, A_4, A_5, total, total2;
    /**
     * q_n and r_n are multiplied together to give row n's base amount. An empty field counts as
     * zero.
     */
    public EditText q_1, q_2, q_3, q_4, q_5;
    public EditText r_1, r_2, r_3, r_4, r_5;
    /**
     * u_n is a percentage added on top of row n's base amount.
     */
    public EditText u_1, u_2, u_3, u_4, u_5;
    /**
     * A percentage taken off the gross to give the net total.
     */
    public EditText discount;
    /**
     * p_1..p_5 are only restored and saved as text. They take no part in the calculation.
     */
    public EditText p_1, p_2, p_3, p_4, p_5;
    public EditText companyAd;
    public EditText company;
    public EditText company2;
    public EditText sapsin2;
    public AdView adView;
    /**
     * Stays null when the throttle window in onCreate has not passed, so every use of it checks
     * for null first.
     */
    public InterstitialAd interstitialAd;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.simple_electrical_5);

        // The "PREFERENCE" file holds the time of the last interstitial load request, in epoch
        // milliseconds.
        SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // When nothing is stored yet, the default is now minus ad_time1 seconds, so a first launch
        // acts as if the last load was ad_time1 seconds ago. Both resource strings must hold whole
        // numbers, or parseLong throws and onCreate fails.
        final long duration = pref.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        // The check is strictly greater-than. For example, with ad_time1 at 60 and ad_time2 at 30,
        // a first launch sees 60 s elapsed, which is more than 30 s, so it loads. The timestamp is
        // saved before the load, so the next window starts from this request even if the ad never
        // arrives.
        if (System.currentTimeMillis() - duration > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .edit()
                    .putLong("duration", System.currentTimeMillis())
                    .apply();
            // The listener is given this activity, and it is attached through the load config
            // built on the next line.
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialAdListener interstitialAdListener = new InterstitialListener( this );
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
        // The banner is created and requested on every launch, independent of the interstitial
        // throttle.
        adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // The date is formatted once, as day-month-year, using the device's default locale. It
        // does not change while the screen stays open.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        final String now = sdf.format(new Date());
        final TextView dateText = findViewById(R.id.date1);
        dateText.setText(now);
        TextView desText = this.findViewById(R.id.des_text);
        desText.setText("Tax %");
        TextView billName = this.findViewById(R.id.bill_name);
        billName.setText("Bill of Accountant ( Invoice )");
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The light-status-bar flag draws dark status icons so they stay visible on the white
        // status bar set next. The @SuppressLint("NewApi") on onCreate covers setStatusBarColor.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this , R.color.white));
        // Every quantity, rate, tax and discount field shares the one textWatcher, so editing any
        // of them recomputes all rows. The field initializer has already assigned textWatcher
        // before onCreate runs, so it is not null here.
        q_1 = findViewById(R.id.q_1);
        q_1.addTextChangedListener(textWatcher);
        q_2 = findViewById(R.id.q_2);
        q_2.addTextChangedListener(textWatcher);
        q_3 = findViewById(R.id.q_3);
        q_3.addTextChangedListener(textWatcher);
        q_4 = findViewById(R.id.q_4);
        q_4.addTextChangedListener(textWatcher);
        q_5 = findViewById(R.id.q_5);
        q_5.addTextChangedListener(textWatcher);
        r_1 = findViewById(R.id.r_1);
        r_1.addTextChangedListener(textWatcher);
        r_2 = findViewById(R.id.r_2);
        r_2.addTextChangedListener(textWatcher);
        r_3 = findViewById(R.id.r_3);
        r_3.addTextChangedListener(textWatcher);
        r_4 = findViewById(R.id.r_4);
        r_4.addTextChangedListener(textWatcher);
        r_5 = findViewById(R.id.r_5);
        r_5.addTextChangedListener(textWatcher);
        discount = findViewById(R.id.discount);
        discount.addTextChangedListener(textWatcher);
        u_1 = findViewById(R.id.u_1);
        u_1.addTextChangedListener(textWatcher);
        u_2 = findViewById(R.id.u_2);
        u_2.addTextChangedListener(textWatcher);
        u_3 = findViewById(R.id.u_3);
        u_3.addTextChangedListener(textWatcher);
        u_4 = findViewById(R.id.u_4);
        u_4.addTextChangedListener(textWatcher);
        u_5 = findViewById(R.id.u_5);
        u_5.addTextChangedListener(textWatcher);
        // The watcher reads these views, and it only fires from later edits, so assigning them
        // after the listeners are attached is enough.
        A_1 = findViewById(R.id.a_1);
        A_2 = findViewById(R.id.a_2);
        A_3 = findViewById(R.id.a_3);
        A_4 = findViewById(R.id.a_4);
        A_5 = findViewById(R.id.a_5);
        total = findViewById(R.id.gross_total);
        total2 = findViewById(R.id.net_total);
        TextView netTotal2Text = findViewById(R.id.net_total2);
        TextView cashRemain = findViewById(R.id.cash_remain);
        companyAd = findViewById(R.id.company_address);
        company = findViewById(R.id.company_name);
        company2 = findViewById(R.id.company_no);
        EditText customerName = findViewById(R.id.custom_name);
        sapsin2 = findViewById(R.id.sin);
        // Each persisted field is restored with setText before its watcher is attached. Restoring
        // the text therefore does not trigger a write back of the same value.
        SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sapsin2.setText(sinPrefs.getString("account1Sapsin2", ""));
        sapsin2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Stores the whole current text under this field's key. An emptied field stores
                // "", which restores as empty.
                final String string = editable.toString();
                final SharedPreferences.Editor edit = sinPrefs.edit();
                edit.putString("account1Sapsin2", string);
                // commit() writes synchronously on the UI thread for every keystroke. Its boolean
                // result is ignored.
                edit.commit();
            }
        });
        p_1 = findViewById(R.id.p_1);
        SharedPreferences p1Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference keys are the only link to text saved in earlier sessions. Changing a key
        // leaves the old value unread, and the field comes back empty.
        p_1.setText(p1Prefs.getString("account1Sap12", ""));
        p_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = p1Prefs.edit();
                edit.putString("account1Sap12", string);
                edit.commit();
            }
        });
        p_2 = findViewById(R.id.p_2);
        SharedPreferences p2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        p_2.setText(p2Prefs.getString("account1Sap22", ""));
        p_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = p2Prefs.edit();
                edit.putString("account1Sap22", string);
                edit.commit();
            }
        });
        p_3 = findViewById(R.id.p_3);
        SharedPreferences p3Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        p_3.setText(p3Prefs.getString("account1Sap32", ""));
        p_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = p3Prefs.edit();
                edit.putString("account1Sap32", string);
                edit.commit();
            }
        });
        p_4 = findViewById(R.id.p_4);
        SharedPreferences p4Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        p_4.setText(p4Prefs.getString("account1Sap42", ""));
        p_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = p4Prefs.edit();
                edit.putString("account1Sap42", string);
                edit.commit();
            }
        });
        p_5 = findViewById(R.id.p_5);
        SharedPreferences p5Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        p_5.setText(p5Prefs.getString("account1Sap52", ""));
        p_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = p5Prefs.edit();
                edit.putString("account1Sap52", string);
                edit.commit();
            }
        });
        SharedPreferences companyPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Like the p_n fields, the company fields are filled from preferences first and only then
        // given a watcher that saves each change.
        company.setText(companyPrefs.getString("account1Sa2", ""));
        company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = companyPrefs.edit();
                edit.putString("account1Sa2", string);
                edit.commit();
            }
        });
        SharedPreferences companyAdPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyAd.setText(companyAdPrefs.getString("account1Sav2", ""));
        companyAd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = companyAdPrefs.edit();
                edit.putString("account1Sav2", string);
                edit.commit();
            }
        });
        SharedPreferences company2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        company2.setText(company2Prefs.getString("account1S2", ""));
        company2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                final SharedPreferences.Editor edit = company2Prefs.edit();
                edit.putString("account1S2", string);
                edit.commit();
            }
        });
        // This null check guards the calls on getSupportActionBar(). Those calls run only when getSupportActionBar() returns an
        // object.
        if (getSupportActionBar() != null) {
            // Enables the toolbar's up arrow, which arrives in onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // android.R.id.home is the toolbar's up arrow. After this branch, control falls
        // through to the delete check and then to the superclass handler. If a loaded ad is shown,
        // the activity is not finished here.
        if (menuItem.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            else {
                super.finish();
            }
        }
        // The item with id delete does not remove anything. It captures the view with id layout
        // and sends it to the system print dialog.
        if (itemId == R.id.delete) {
            final View view = this.getWindow().getDecorView().findViewById(R.id.layout);
            // The view must already be laid out. A zero width or height makes createBitmap throw.
            // ARGB_8888 uses four bytes per pixel, so a tall layout can need a large allocation.
            final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            final PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT scales the whole image to fit on the page without cropping any part
            // of it.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            // "accountant_bill" is the job name shown by the print framework.
            printHelper.printBitmap("accountant_bill", bitmap);
            // Returning true marks the item as handled, so the superclass handler is skipped for
            // printing.
            return true;
        }
        // Both the up arrow and any item that is not handled above end here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Uses the same rule as the up arrow. A loaded interstitial is shown and the activity is
        // not finished here. Otherwise the screen closes.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates my_menu, which supplies the delete item used for printing. Returning true makes
        // the menu display.
        this.getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Shared watcher for all numeric fields. Every change re-reads all sixteen inputs, so it does
     * not matter which field fired.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // All parsing happens before any setText. If any input fails to parse, the exception
            // skips every update and the previous outputs stay on screen.
            try {
                // Prefixing "0" turns an empty field into 0 and ".5" into 0.5. A leading minus
                // gives text such as "0-3", which fails to parse, so negative entries leave the
                // totals unchanged.
                double q_1 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.q_1.getText().toString());
                double q_2 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.q_2.getText().toString());
                double q_3 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.q_3.getText().toString());
                double q_4 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.q_4.getText().toString());
                double q_5 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.q_5.getText().toString());
                double r_1 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.r_1.getText().toString());
                double r_2 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.r_2.getText().toString());
                double r_3 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.r_3.getText().toString());
                double r_4 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.r_4.getText().toString());
                double r_5 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.r_5.getText().toString());
                double u_1 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.u_1.getText().toString());
                double u_2 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.u_2.getText().toString());
                double u_3 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.u_3.getText().toString());
                double u_4 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.u_4.getText().toString());
                double u_5 = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.u_5.getText().toString());
                double dissc = Double.parseDouble("0" + Simple_Accountant_SNO_5.this.discount.getText().toString());
                final DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // This equals q·r·(1 + u/100). For example, with q 2, r 50 and u 18, the result is
                // 100 / 100 × 118 = 118.
                final double amount_1 = (q_1 * r_1) / 100 * (u_1 + 100);
                // "#,###.##" groups thousands and keeps at most two decimals, dropping trailing
                // zeros, so 1234.5 shows as "1,234.5". The separators follow the default locale.
                A_1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amount_1)));
                final double amount_2 = (q_2 * r_2) / 100 * (u_2 + 100);
                A_2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amount_2)));
                final double amount_3 = (q_3 * r_3) / 100 * (u_3 + 100);
                A_3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amount_3)));
                final double amount_4 = (q_4 * r_4) / 100 * (u_4 + 100);
                A_4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(amount_4)));
                final double amount_5 = (q_5 * r_5) / 100 * (u_5 + 100);
                A_5.setText(Html.fromHtml((new DecimalFormat("#,###.##").format(amount_5))));
                // The gross adds the five row amounts after their tax has been applied. The
                // discount is taken off afterwards, not per row.
                final double gross = amount_1 + amount_2 + amount_3 + amount_4 + amount_5;
                total.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(gross)));
                // The net total takes the "discount" field off the gross as a percentage. With a
                // gross of 200 and 10 entered the result is 180.
                total2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(gross / 100 * (100 - dissc))));
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    public void onDestroy() {
        // Checked for null because the interstitial exists only when the throttle in onCreate let
        // it load.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The ad objects are destroyed before the superclass teardown, so their resources are
        // released while the activity is still valid.
        super.onDestroy();
    }

}
