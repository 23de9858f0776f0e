/*
 * Runs a five-row bill form in which each row's amount is quantity times rate, and a gross total
 * and a percentage-discounted net total are recomputed from scratch whenever any quantity, rate or
 * discount field changes, through one shared watcher. Company details, serial number and five note
 * fields are restored from the default shared preferences at startup and written back on every
 * edit, so they carry over to the next bill. A timestamp in the "PREFERENCE" store limits how
 * often an interstitial ad is loaded; a loaded ad is shown when the user leaves by back or up. A
 * menu action renders the bill layout to a bitmap and sends it to the system print service.
 */
package calculation.world.billing_pad.Medical_Store_Billing;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import app.billing.menu.ads.InterstitialListener;

import calculation.world.billing_pad.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Medical_Store_billing_Pad extends AppCompatActivity
{
    /**
     * Row inputs: quantityN and rateN give the amount shown in amountN, for N from 1 to 5.
     */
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
     * Discount as a percentage of the gross total, not a fixed sum.
     */
    public EditText discount;
    
    /**
     * Output-only views written by calculationWatcher; they must be assigned before any quantity,
     * rate or discount text changes, since the watcher dereferences them.
     */
    public TextView amount1;
    public TextView amount2;
    public TextView amount3;
    public TextView amount4;
    public TextView amount5;
    public TextView grossTotal;
    public TextView netTotal;
    
    /**
     * These three fields are persisted under the keys "autoSa2", "autoSav2" and "autoS2".
     */
    public EditText companyName;
    public EditText companyAddress;
    public EditText companyNo;
    
    /**
     * Stays null unless the ad interval check in onCreate passed, so every use checks for null
     * first.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Persisted under "autoSapsin2".
     */
    public EditText serialNumber;
    
    /**
     * Persisted under "autoSap12" through "autoSap52".
     */
    public EditText note1;
    public EditText note2;
    public EditText note3;
    public EditText note4;
    public EditText note5;
    
    /**
     * The light status bar flag needs a newer API level than some devices have, and this
     * annotation only silences the lint warning about it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_billing);
        
        // The date is formatted once, as day-month-year in the device locale, and is not refreshed
        // while the screen stays open.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String now = dateFormat.format(new java.util.Date());
        TextView dateTextView = findViewById(R.id.date1);
        dateTextView.setText(now);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        
        // Dark status bar icons are needed so they stay visible on the white status bar set on the
        // next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        
        TextView textViewName = findViewById(R.id.bill_name);
        textViewName.setText("Medical Store Bill ( BOQ )");
        
        // Show the interstitial ad only when enough time has passed since the last one
        SharedPreferences adPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // With no stored timestamp, the default treats the last ad as ad_time1 seconds ago, so on
        // first launch an ad loads only if ad_time1 exceeds ad_time2; for example, with 100 and 60
        // the elapsed 100 s beats 60 s. Both resources must parse as whole numbers, or parseLong
        // throws and creation fails.
        long durations = adPrefs.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        if (System.currentTimeMillis() - durations > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2))))
        {
            // The timestamp is saved when loading starts, not when the ad is shown, so the next
            // window is counted from here even if this load fails.
            SharedPreferences.Editor editor4 = getSharedPreferences("PREFERENCE",MODE_PRIVATE).edit();
            editor4.putLong("duration", System.currentTimeMillis());
            editor4.apply();
        
            interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
            InterstitialListener interstitialAdListener = new InterstitialListener(this);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
        
        // The banner loads on every visit, independent of the interstitial interval.
        bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer1 = findViewById(R.id.banner_container);
        adContainer1.addView(bannerAd);
        bannerAd.loadAd();
        
        Button calculate = findViewById(R.id.calculate);
        
        quantity1 = findViewById(R.id.q_1);
        quantity2 = findViewById(R.id.q_2);
        quantity3 = findViewById(R.id.q_3);
        quantity4 = findViewById(R.id.q_4);
        quantity5 = findViewById(R.id.q_5);
        
        rate1 = findViewById(R.id.r_1);
        rate2 = findViewById(R.id.r_2);
        rate3 = findViewById(R.id.r_3);
        rate4 = findViewById(R.id.r_4);
        rate5 = findViewById(R.id.r_5);
        
        discount = findViewById(R.id.discount);
    
        // One watcher instance serves all eleven inputs; it recomputes every row from the current
        // field text, so it keeps no state between calls.
        quantity1.addTextChangedListener(calculationWatcher);
        quantity2.addTextChangedListener(calculationWatcher);
        quantity3.addTextChangedListener(calculationWatcher);
        quantity4.addTextChangedListener(calculationWatcher);
        quantity5.addTextChangedListener(calculationWatcher);
        rate1.addTextChangedListener(calculationWatcher);
        rate2.addTextChangedListener(calculationWatcher);
        rate3.addTextChangedListener(calculationWatcher);
        rate4.addTextChangedListener(calculationWatcher);
        rate5.addTextChangedListener(calculationWatcher);
        discount.addTextChangedListener(calculationWatcher);
    
        amount1 = findViewById(R.id.a_1);
        amount2 = findViewById(R.id.a_2);
        amount3 = findViewById(R.id.a_3);
        amount4 = findViewById(R.id.a_4);
        amount5 = findViewById(R.id.a_5);
        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        TextView net_total2 = findViewById(R.id.net_total2);
        TextView cash_remain = findViewById(R.id.cash_remain);
    
        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        EditText custom_Name = findViewById(R.id.custom_name);
        serialNumber = findViewById(R.id.sin);
        
        note1 = findViewById(R.id.p_1);
        note2 = findViewById(R.id.p_2);
        note3 = findViewById(R.id.p_3);
        note4 = findViewById(R.id.p_4);
        note5 = findViewById(R.id.p_5);
        
        // Each persisted field is filled before its watcher is attached, so restoring the text
        // does not trigger a redundant write back to preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        serialNumber.setText(prefs.getString("autoSapsin2", ""));
        serialNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            
            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            
            }
        
            @Override
            public void afterTextChanged(Editable s)
            {
                // Every keystroke stores the whole current text; apply() writes in the background
                // without blocking the UI thread.
                prefs.edit().putString("autoSapsin2", s.toString()).apply();
            
            }
        });
        
        // Each persisted field gets its own local preferences variable, which the anonymous
        // watcher captures; all of them refer to the same default preference store.
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        note1.setText(prefs1.getString("autoSap12", ""));
        note1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs1.edit().putString("autoSap12", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
        note2.setText(prefs2.getString("autoSap22", ""));
        note2.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs2.edit().putString("autoSap22", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(this);
        note3.setText(prefs3.getString("autoSap32", ""));
        note3.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs3.edit().putString("autoSap32", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(this);
        note4.setText(prefs4.getString("autoSap42", ""));
        note4.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs4.edit().putString("autoSap42", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(this);
        note5.setText(prefs5.getString("autoSap52", ""));
        note5.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs5.edit().putString("autoSap52", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs6 = PreferenceManager.getDefaultSharedPreferences(this);
        // Company name, address and number use the same restore-then-watch pattern as the serial
        // number and notes.
        companyName.setText(prefs6.getString("autoSa2", ""));
        companyName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs6.edit().putString("autoSa2", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(prefs7.getString("autoSav2", ""));
        companyAddress.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs7.edit().putString("autoSav2", s.toString()).apply();
                
            }
        });
        
        SharedPreferences prefs8 = PreferenceManager.getDefaultSharedPreferences(this);
        companyNo.setText(prefs8.getString("autoS2", ""));
        companyNo.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                prefs8.edit().putString("autoS2", s.toString()).apply();
                
            }
        });
        
        // The up arrow is handled in onOptionsItemSelected through android.R.id.home.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        
        // Leaving via up shows a loaded interstitial instead of finishing; with no ad, or one not
        // yet loaded, the screen simply closes.
        if(item.getItemId() == android.R.id.home)
        {
            if (interstitialAd != null && interstitialAd.isAdLoaded())

            {
                interstitialAd.show();
            }
            else
            {

                    super.finish();
                
            }

        }
        // The menu item with id delete prints the bill rather than deleting anything.
        if(id == R.id.delete)
        {
            // Render the bill layout to a bitmap and print it
            View view = getWindow().getDecorView().findViewById(R.id.layout);
            // The bitmap takes the view's current laid-out size; a width or height of 0, as before
            // layout, makes createBitmap throw. At 4 bytes per pixel, a 1080 × 2000 view needs
            // about 8.6 MB.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            PrintHelper printHelper = new PrintHelper(this);
            // FIT scales the whole bitmap onto the page while keeping its aspect ratio;
            // "medical_store_bill" is the print job name.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap("medical_store_bill", bitmap);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back behaves like the up arrow: show a loaded interstitial, otherwise finish.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Both ads are released before the activity goes away; the interstitial may never have been
     * created, hence the null check.
     */
    @Override
    public void onDestroy()
    {
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
        if (bannerAd != null)
        {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

 
 
    /**
     * Only afterTextChanged does work, and all five rows and both totals are recomputed together
     * on each change.
     */
    public TextWatcher calculationWatcher = new TextWatcher()
    {
        @Override
        public void afterTextChanged(Editable s)
        {
            // All fields are parsed before any view is written, so one bad value stops the whole
            // pass and every output keeps its previous text.
            try
            {
                // Prefixing "0" turns an empty field into 0: "" becomes "0", "5" becomes "05" =
                // 5.0 and ".5" becomes "0.5". Text like "-3" becomes "0-3", which throws and is
                // swallowed by the catch below.
                double quantity_1 = Double.parseDouble("0" + quantity1.getText().toString());
                double quantity_2 = Double.parseDouble("0" + quantity2.getText().toString());
                double quantity_3 = Double.parseDouble("0" + quantity3.getText().toString());
                double quantity_4 = Double.parseDouble("0" + quantity4.getText().toString());
                double quantity_5 = Double.parseDouble("0" + quantity5.getText().toString());
    
                double rate_1 = Double.parseDouble("0" + rate1.getText().toString());
                double rate_2 = Double.parseDouble("0" + rate2.getText().toString());
                double rate_3 = Double.parseDouble("0" + rate3.getText().toString());
                double rate_4 = Double.parseDouble("0" + rate4.getText().toString());
                double rate_5 = Double.parseDouble("0" + rate5.getText().toString());
    
                double disc = Double.parseDouble("0" + discount.getText().toString());
    
                double net_Total =0;
    
                double amount_1 = (quantity_1 * rate_1);
                double amount_1f = (amount_1);
                DecimalFormat df5 = new DecimalFormat("#.##");
                // The pattern "#,###.##" groups thousands and shows at most two decimals without
                // trailing zeros, using the default half-even rounding and locale separators:
                // 1234.5 gives "1,234.5" and 1234.567 gives "1,234.57".
                DecimalFormat df = new DecimalFormat("#,###.##");
                amount1.setText(Html.fromHtml(df.format(amount_1f)));
    
                double amount_2 = (quantity_2 * rate_2);
                double amount_2f = (amount_2);
                DecimalFormat df6 = new DecimalFormat("#,###.##");
                amount2.setText(Html.fromHtml(df6.format(amount_2f)));
    
                double amount_3 = (quantity_3 * rate_3);
                double amount_3f = (amount_3);
                DecimalFormat df7 = new DecimalFormat("#,###.##");
                amount3.setText(Html.fromHtml(df7.format(amount_3f)));
    
                double amount_4 = (quantity_4 * rate_4);
                double amount_4f = (amount_4);
                DecimalFormat df8 = new DecimalFormat("#,###.##");
                amount4.setText(Html.fromHtml(df8.format(amount_4f)));
    
                double amount_5 = (quantity_5 * rate_5);
                double amount_5f = (amount_5);
                DecimalFormat df9 = new DecimalFormat("#,###.##");
                amount5.setText(Html.fromHtml(df9.format(amount_5f)));
    
                // The gross adds the unrounded row amounts, so it can differ by a cent from the
                // sum of the rounded figures shown in the rows.
                double gross_Total = amount_1 + amount_2 + amount_3 + amount_4 + amount_5;
                DecimalFormat df2 = new DecimalFormat("#,###.##");
                grossTotal.setText(Html.fromHtml(df2.format(gross_Total)));
    
                // The discount is a percentage of the gross total
                net_Total = (gross_Total/ 100) * (100 - disc);
                DecimalFormat df3 = new DecimalFormat("#,###.##");
                netTotal.setText(Html.fromHtml(df3.format(net_Total)));
                
            }
            catch (Exception ignored)
            {
            }

        }
    
        // Required by TextWatcher; the computation waits for afterTextChanged, when the field's
        // text is final.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        
        }
    
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        
        }
    };

}
