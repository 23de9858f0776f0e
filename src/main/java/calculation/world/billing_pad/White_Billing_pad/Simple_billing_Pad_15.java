/*
 * Shows a fifteen-row bill sheet where each row has a quantity and a rate, and recomputes every
 * line amount, a gross total and a discounted net total on any edit. It can also print the sheet
 * as an image. onCreate attaches the one shared totalsWatcher to all quantity, rate and discount
 * fields. It also restores the header and fifteen extra text fields from default shared
 * preferences, and each of those fields saves itself back on every change. Ad state links the
 * methods: onCreate may load an interstitial, depending on a timestamp in the PREFERENCE store.
 * The back arrow and the back key show that ad if it has loaded and finish otherwise, and
 * onDestroy releases both ad views.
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
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.billing.menu.ads.InterstitialListener;

import androidx.print.PrintHelper;

import app.billing.util.common.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Activity for one bill layout; every view field below is looked up once in onCreate and then read
 * by totalsWatcher, so a field must be assigned before a watched field can change.
 */
public class Simple_billing_Pad_15 extends AppCompatActivity {
  /**
   * Input fields: quantity and rate pairs share an index with the matching amount view; discount
   * is a percentage, and the header and extra fields are persisted rather than computed.
   */
  public EditText companyName,companyAddress,sinNumber,quantity1,rate1,discount,companyNo,extraField1,extraField2,extraField3,extraField4,extraField5,extraField6,extraField7,extraField8,extraField9,extraField10,quantity2,rate2,quantity3,rate3,quantity4,rate4,quantity5,rate5,quantity6,rate6,quantity7,rate7,quantity8,rate8,quantity9,rate9,quantity10,rate10,quantity11,rate11,quantity12,rate12,quantity13,rate13,quantity14,rate14,quantity15,rate15,extraField11,extraField12,extraField13,extraField14,extraField15;
  /**
   * Output views written only by totalsWatcher; amountN shows quantityN times rateN.
   */
  public TextView grossTotal,netTotal,amount1,amount2,amount3,amount4,amount5,amount6,amount7,amount8,amount9,amount10,amount11,amount12,amount13,amount14,amount15;
  /**
   * Stays null unless the cooldown check in onCreate passed, so both back paths test it before
   * use.
   */
  public InterstitialAd interstitialAd;
  public AdView bannerAdView;

  /**
   * Wires views, ads, persistence and the action bar; totalsWatcher is a field initializer, so it
   * already exists when the listeners below are attached.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(calculation.world.billing_pad.R.layout.simple_billing_15_white);
    // The day-month-year pattern uses the device's default locale; the formatted result fills the
    // date1 view.
    String date = AppUtils.formatDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()));
    TextView textView = findViewById(calculation.world.billing_pad.R.id.date1);
    textView.setText(date);
    TextView bill_name = findViewById(calculation.world.billing_pad.R.id.bill_name);
    bill_name.setText("Store Bill ( BOQ )");
    Toolbar toolbar = findViewById(calculation.world.billing_pad.R.id.toolbar);
    setSupportActionBar(toolbar);
    // Black title on a white toolbar, matching the white status bar set just below.
    toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
    toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
    Window window = Simple_billing_Pad_15.this.getWindow();
    // The light status bar flag draws dark status icons, which keeps them visible on the white
    // status bar colour set next.
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    window.setStatusBarColor(ContextCompat.getColor(Simple_billing_Pad_15.this, calculation.world.billing_pad.R.color.white));
    // Ad Code

    // Interstitial is loaded at most once per ad_time2 seconds
    SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
    // The stored value is the time an interstitial was last loaded. On first launch nothing is
    // stored, so the default pretends the last load was ad_time1 seconds ago.
    long duration = preferences.getLong("duration",System.currentTimeMillis()-TimeUnit.SECONDS.toMillis(Long.parseLong(getString(calculation.world.billing_pad.R.string.ad_time1))));
    // Milliseconds since the last load; on first launch this equals ad_time1 seconds, so an ad
    // loads then exactly when ad_time1 is larger than ad_time2.
    long lastTime=System.currentTimeMillis()-duration;
    if (lastTime>TimeUnit.SECONDS.toMillis(Long.parseLong(getString(calculation.world.billing_pad.R.string.ad_time2)))){
      // The timestamp is written before the load starts, so the cooldown restarts even if the ad
      // later fails to load.
      Simple_billing_Pad_15.this.getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration",System.currentTimeMillis()).apply();
      interstitialAd=new InterstitialAd(this, getString(calculation.world.billing_pad.R.string.inters1));
      InterstitialAdListener interstitialAdListener = new InterstitialListener(this);
      // Loading is asynchronous; isAdLoaded stays false until it completes, which is why the back
      // handlers fall back to finish.
      interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    // A 50dp-high banner is created in code and placed in banner_container; it is loaded on every
    // open, unlike the interstitial.
    bannerAdView = new AdView(this, getString(calculation.world.billing_pad.R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
    LinearLayout adContainer = findViewById(calculation.world.billing_pad.R.id.banner_container);
    adContainer.addView(bannerAdView);
    bannerAdView.loadAd();

    quantity1 = findViewById(calculation.world.billing_pad.R.id.q_1);
    // Every quantity, rate and discount field shares the same watcher, so any edit recomputes all
    // fifteen rows and both totals.
    quantity1.addTextChangedListener(totalsWatcher);
    quantity2 = findViewById(calculation.world.billing_pad.R.id.q_2);
    quantity2.addTextChangedListener(totalsWatcher);
    quantity3 = findViewById(calculation.world.billing_pad.R.id.q_3);
    quantity3.addTextChangedListener(totalsWatcher);
    quantity4 = findViewById(calculation.world.billing_pad.R.id.q_4);
    quantity4.addTextChangedListener(totalsWatcher);
    quantity5 = findViewById(calculation.world.billing_pad.R.id.q_5);
    quantity5.addTextChangedListener(totalsWatcher);
    quantity6 = findViewById(calculation.world.billing_pad.R.id.q_6);
    quantity6.addTextChangedListener(totalsWatcher);
    quantity7 = findViewById(calculation.world.billing_pad.R.id.q_7);
    quantity7.addTextChangedListener(totalsWatcher);
    quantity8 = findViewById(calculation.world.billing_pad.R.id.q_8);
    quantity8.addTextChangedListener(totalsWatcher);
    quantity9 = findViewById(calculation.world.billing_pad.R.id.q_9);
    quantity9.addTextChangedListener(totalsWatcher);
    quantity10 = findViewById(calculation.world.billing_pad.R.id.q_10);
    quantity10.addTextChangedListener(totalsWatcher);

    quantity11 = findViewById(calculation.world.billing_pad.R.id.q_11);
    quantity11.addTextChangedListener(totalsWatcher);
    quantity12 = findViewById(calculation.world.billing_pad.R.id.q_12);
    quantity12.addTextChangedListener(totalsWatcher);
    quantity13 = findViewById(calculation.world.billing_pad.R.id.q_13);
    quantity13.addTextChangedListener(totalsWatcher);
    quantity14 = findViewById(calculation.world.billing_pad.R.id.q_14);
    quantity14.addTextChangedListener(totalsWatcher);
    quantity15 = findViewById(calculation.world.billing_pad.R.id.q_15);
    quantity15.addTextChangedListener(totalsWatcher);

    rate1 = findViewById(calculation.world.billing_pad.R.id.r_1);
    rate1.addTextChangedListener(totalsWatcher);
    rate2 = findViewById(calculation.world.billing_pad.R.id.r_2);
    rate2.addTextChangedListener(totalsWatcher);
    rate3 = findViewById(calculation.world.billing_pad.R.id.r_3);
    rate3.addTextChangedListener(totalsWatcher);
    rate4 = findViewById(calculation.world.billing_pad.R.id.r_4);
    rate4.addTextChangedListener(totalsWatcher);
    rate5 = findViewById(calculation.world.billing_pad.R.id.r_5);
    rate5.addTextChangedListener(totalsWatcher);
    rate6 = findViewById(calculation.world.billing_pad.R.id.r_6);
    rate6.addTextChangedListener(totalsWatcher);
    rate7 = findViewById(calculation.world.billing_pad.R.id.r_7);
    rate7.addTextChangedListener(totalsWatcher);
    rate8 = findViewById(calculation.world.billing_pad.R.id.r_8);
    rate8.addTextChangedListener(totalsWatcher);
    rate9 = findViewById(calculation.world.billing_pad.R.id.r_9);
    rate9.addTextChangedListener(totalsWatcher);
    rate10 = findViewById(calculation.world.billing_pad.R.id.r_10);
    rate10.addTextChangedListener(totalsWatcher);
    rate11 = findViewById(calculation.world.billing_pad.R.id.r_11);
    rate11.addTextChangedListener(totalsWatcher);
    rate12 = findViewById(calculation.world.billing_pad.R.id.r_12);
    rate12.addTextChangedListener(totalsWatcher);
    rate13 = findViewById(calculation.world.billing_pad.R.id.r_13);
    rate13.addTextChangedListener(totalsWatcher);
    rate14 = findViewById(calculation.world.billing_pad.R.id.r_14);
    rate14.addTextChangedListener(totalsWatcher);
    rate15 = findViewById(calculation.world.billing_pad.R.id.r_15);
    rate15.addTextChangedListener(totalsWatcher);
    discount = findViewById(calculation.world.billing_pad.R.id.discount);
    // Discount takes part in the same recomputation, so changing it alone updates the net total.
    discount.addTextChangedListener(totalsWatcher);

    discount = findViewById(calculation.world.billing_pad.R.id.discount);

    amount1 = findViewById(calculation.world.billing_pad.R.id.a_1);
    amount2 = findViewById(calculation.world.billing_pad.R.id.a_2);
    amount3 = findViewById(calculation.world.billing_pad.R.id.a_3);
    amount4 = findViewById(calculation.world.billing_pad.R.id.a_4);
    amount5 = findViewById(calculation.world.billing_pad.R.id.a_5);
    amount6 = findViewById(calculation.world.billing_pad.R.id.a_6);
    amount7 = findViewById(calculation.world.billing_pad.R.id.a_7);
    amount8 = findViewById(calculation.world.billing_pad.R.id.a_8);
    amount9 = findViewById(calculation.world.billing_pad.R.id.a_9);
    amount10 = findViewById(calculation.world.billing_pad.R.id.a_10);
    amount11 = findViewById(calculation.world.billing_pad.R.id.a_11);
    amount12 = findViewById(calculation.world.billing_pad.R.id.a_12);
    amount13 = findViewById(calculation.world.billing_pad.R.id.a_13);
    amount14= findViewById(calculation.world.billing_pad.R.id.a_14);
    amount15 = findViewById(calculation.world.billing_pad.R.id.a_15);

    grossTotal = findViewById(calculation.world.billing_pad.R.id.gross_total);
    netTotal=findViewById(calculation.world.billing_pad.R.id.net_total);
    TextView netTotal2 = findViewById(calculation.world.billing_pad.R.id.net_total2);
    TextView remaningTotal = findViewById(calculation.world.billing_pad.R.id.cash_remain);

    companyAddress = findViewById(calculation.world.billing_pad.R.id.company_address);
    companyName = findViewById(calculation.world.billing_pad.R.id.company_name);
    companyNo = findViewById(calculation.world.billing_pad.R.id.company_no);
    sinNumber = findViewById(calculation.world.billing_pad.R.id.sin);
    extraField1 = findViewById(calculation.world.billing_pad.R.id.p_1);
    extraField2 = findViewById(calculation.world.billing_pad.R.id.p_2);
    extraField3 = findViewById(calculation.world.billing_pad.R.id.p_3);
    extraField4 = findViewById(calculation.world.billing_pad.R.id.p_4);
    extraField5 = findViewById(calculation.world.billing_pad.R.id.p_5);
    extraField6 = findViewById(calculation.world.billing_pad.R.id.p_6);
    extraField7 = findViewById(calculation.world.billing_pad.R.id.p_7);
    extraField8 = findViewById(calculation.world.billing_pad.R.id.p_8);
    extraField9 = findViewById(calculation.world.billing_pad.R.id.p_9);
    extraField10 = findViewById(calculation.world.billing_pad.R.id.p_10);
    extraField11 = findViewById(calculation.world.billing_pad.R.id.p_11);
    extraField12 = findViewById(calculation.world.billing_pad.R.id.p_12);
    extraField13 = findViewById(calculation.world.billing_pad.R.id.p_13);
    extraField14 = findViewById(calculation.world.billing_pad.R.id.p_14);
    extraField15 = findViewById(calculation.world.billing_pad.R.id.p_15);

    //auto fill when open app
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // The saved text is restored before the watcher is added, so restoring does not trigger a save
    // of the same value.
    sinNumber.setText(prefs.getString("autoSapsin23", ""));
    sinNumber.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so the stored value follows each keystroke; AppUtils.saveText
        // receives a fresh editor and the key for this field.
        AppUtils.saveText(s,prefs.edit(),"autoSapsin23");

      }
    });
    // The same restore-then-watch pattern repeats for the extra fields, each with its own
    // preference key; two fields given the same key would overwrite each other's saved text.
    final SharedPreferences prefs0 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField1.setText(prefs0.getString("autoSap123", ""));
    extraField1.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs0.edit(),"autoSap123");

      }
    });
    final SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField2.setText(prefs1.getString("autoSap223", ""));
    extraField2.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs1.edit(),"autoSap223");

      }
    });
    final SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField3.setText(prefs2.getString("autoSap323", ""));
    extraField3.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs2.edit(),"autoSap323");

      }
    });
    final SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField4.setText(prefs3.getString("autoSap423", ""));
    extraField4.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs3.edit(),"autoSap423");

      }
    });
    final SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField5.setText(prefs4.getString("autoSap523", ""));
    extraField5.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs4.edit(),"autoSap523");

      }

    });
    final SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField6.setText(prefs5.getString("autoSap623", ""));
    extraField6.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs5.edit(),"autoSap623");

      }
    });
    final SharedPreferences prefs6 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField7.setText(prefs6.getString("autoSap723", ""));
    extraField7.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs6.edit(),"autoSap723");

      }
    });
    final SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField8.setText(prefs7.getString("autoSap823", ""));
    extraField8.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs7.edit(),"autoSap823");

      }
    });
    final SharedPreferences prefs8 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField9.setText(prefs8.getString("autoSap923", ""));
    extraField9.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs8.edit(),"autoSap923");

      }
    });
    final SharedPreferences prefs9 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField10.setText(prefs9.getString("autoSap1023", ""));
    extraField10.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs9.edit(),"autoSap1023");

      }

    });

    final SharedPreferences prefs10 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField11.setText(prefs10.getString("autoSap1123", ""));
    extraField11.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs10.edit(),"autoSap1123");

      }

    });

    final SharedPreferences prefs11 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField12.setText(prefs11.getString("autoSap1223", ""));
    extraField12.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs11.edit(),"autoSap1223");

      }
    });
    final SharedPreferences prefs12 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField13.setText(prefs12.getString("autoSap1323", ""));
    extraField13.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs12.edit(),"autoSap1323");

      }
    });
    final SharedPreferences prefs13 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField14.setText(prefs13.getString("autoSap1423", ""));
    extraField14.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs13.edit(),"autoSap1423");

      }
    });
    final SharedPreferences prefs14 = PreferenceManager.getDefaultSharedPreferences(this);
    extraField15.setText(prefs14.getString("autoSap1523", ""));
    extraField15.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs14.edit(),"autoSap1523");

      }
    });


    //auto fill when open app
    final SharedPreferences prefs15 = PreferenceManager.getDefaultSharedPreferences(this);
    // Company name, address and number follow the same pattern, so the header persists across
    // launches without a save button.
    companyName.setText(prefs15.getString("autoSa23", ""));
    companyName.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs15.edit(),"autoSa23");

      }
    });

    final SharedPreferences prefs151 = PreferenceManager.getDefaultSharedPreferences(this);
    companyAddress.setText(prefs151.getString("autoSav23", ""));
    companyAddress.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs151.edit(),"autoSav23");

      }
    });

    final SharedPreferences prefs152 = PreferenceManager.getDefaultSharedPreferences(this);
    companyNo.setText(prefs152.getString("autoS23", ""));
    companyNo.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        AppUtils.saveText(s,prefs152.edit(),"autoS23");

      }
    });

    // The action bar comes from the toolbar set above; the up arrow it shows is handled in
    // onOptionsItemSelected under android.R.id.home.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }
  /**
   * Handles the up arrow and the print item; any other item goes to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
    // click on up arrow perform these code's
    if (item.getItemId() == android.R.id.home) {
      // With a loaded interstitial the ad is shown and this method does not finish the activity
      // itself. Without one, or with interstitialAd null after a skipped cooldown, the activity
      // finishes at once.
      if (interstitialAd != null && interstitialAd.isAdLoaded()){
        interstitialAd.show();
      } else {
        super.finish();
      }
    }

    // The item with id delete prints the bill: it renders the layout view into a bitmap and hands
    // that to the system print flow.
    if (id == calculation.world.billing_pad.R.id.delete) {
      View u = getWindow().getDecorView().findViewById(calculation.world.billing_pad.R.id.layout);
      // Sized to the view's current layout, so the view must already be laid out;
      // Bitmap.createBitmap throws for a zero width or height.
      Bitmap bitmap = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(bitmap);
      // Draws the whole view, including the computed amounts and totals as they are shown at that
      // moment.
      u.draw(c);
      PrintHelper printHelper = new PrintHelper(Simple_billing_Pad_15.this);
      // SCALE_MODE_FIT shrinks or enlarges the whole image to fit the page without cropping.
      printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
      printHelper.printBitmap("general_store_bill",bitmap);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }



  /**
   * Same choice as the up arrow: show a loaded interstitial, otherwise finish immediately.
   */
  @Override
  public void onBackPressed() {
    if (interstitialAd != null && interstitialAd.isAdLoaded()){
      interstitialAd.show();
    }else {
      finish();
    }
  }

  /**
   * Returning true makes the inflated my_menu items visible in the toolbar.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(calculation.world.billing_pad.R.menu.my_menu, menu);
    return true;
  }
  // text watcher from Eidt text
  public TextWatcher totalsWatcher = new TextWatcher() {


    @Override
    public void afterTextChanged(Editable s) {
      // All parsing happens before any view is written, so unparsable input makes the catch below
      // skip the whole update and leaves the previous values on screen.
      try {

        // Prefixing "0" makes an empty field parse as 0.0 and ".5" as 0.5, while "12" becomes
        // "012", which is 12.0. A leading minus gives "0-3", which fails to parse and stops the
        // whole update.
        Double quantity_1 = Double.parseDouble("0"+quantity1.getText().toString());
        Double quantity_2 = Double.parseDouble("0"+quantity2.getText().toString());
        Double quantity_3 = Double.parseDouble("0"+quantity3.getText().toString());
        Double quantity_4 = Double.parseDouble("0"+quantity4.getText().toString());
        Double quantity_5 = Double.parseDouble("0"+quantity5.getText().toString());
        Double quantity_6 = Double.parseDouble("0"+quantity6.getText().toString());
        Double quantity_7 = Double.parseDouble("0"+quantity7.getText().toString());
        Double quantity_8 = Double.parseDouble("0"+quantity8.getText().toString());
        Double quantity_9 = Double.parseDouble("0"+quantity9.getText().toString());
        Double quantity_10 = Double.parseDouble("0"+quantity10.getText().toString());

        Double quantity_11 = Double.parseDouble("0"+quantity11.getText().toString());
        Double quantity_12 = Double.parseDouble("0"+quantity12.getText().toString());
        Double quantity_13 = Double.parseDouble("0"+quantity13.getText().toString());
        Double quantity_14 = Double.parseDouble("0"+quantity14.getText().toString());
        Double quantity_15 = Double.parseDouble("0"+quantity15.getText().toString());

        Double rate_1 = Double.parseDouble("0"+rate1.getText().toString());
        Double rate_2 = Double.parseDouble("0"+rate2.getText().toString());
        Double rate_3 = Double.parseDouble("0"+rate3.getText().toString());
        Double rate_4 = Double.parseDouble("0"+rate4.getText().toString());;
        Double rate_5 = Double.parseDouble("0"+rate5.getText().toString());;
        Double rate_6 = Double.parseDouble("0"+rate6.getText().toString());
        Double rate_7 = Double.parseDouble("0"+rate7.getText().toString());
        Double rate_8 = Double.parseDouble("0"+rate8.getText().toString());
        Double rate_9 = Double.parseDouble("0"+rate9.getText().toString());
        Double rate_10 = Double.parseDouble("0"+rate10.getText().toString());

        Double rate_11 = Double.parseDouble("0"+rate11.getText().toString());
        Double rate_12 = Double.parseDouble("0"+rate12.getText().toString());
        Double rate_13 = Double.parseDouble("0"+rate13.getText().toString());
        Double rate_14 = Double.parseDouble("0"+rate14.getText().toString());
        Double rate_15 = Double.parseDouble("0"+rate15.getText().toString());

        // The discount is read as a percentage of the gross total, parsed the same way, so an
        // empty field means no discount.
        Double discountTotal = Double.parseDouble("0"+discount.getText().toString());

        DecimalFormat df = new DecimalFormat("#.##");

        // Each line amount is quantity times rate with no rounding before display; for example 2.5
        // times 4 gives 10.0, shown as "10".
        Double amount = quantity_1*rate_1;
        // "#,###.##" groups thousands and shows at most two decimals, dropping trailing zeros:
        // 2469.5 shows as "2,469.5" and 1.004 as "1". The separators follow the default locale.
        DecimalFormat net = new DecimalFormat("#,###.##");
        // Html.fromHtml on these plain digits only wraps the text as a Spanned; setText shows the
        // same characters.
        Spanned span1 = Html.fromHtml(net.format(amount));
        amount1.setText(span1);

        amount = quantity_2*rate_2;

        DecimalFormat net2 = new DecimalFormat("#,###.##");
        Spanned span2 = Html.fromHtml(net2.format(amount));
        amount2.setText(span2);

        amount = rate_3*quantity_3;

        DecimalFormat net3 = new DecimalFormat("#,###.##");
        Spanned span3 = Html.fromHtml(net3.format(amount));
        amount3.setText(span3);

        amount = quantity_4*rate_4;

        DecimalFormat net4 = new DecimalFormat("#,###.##");
        Spanned span4 = Html.fromHtml(net4.format(amount));
        amount4.setText(span4);

        amount = quantity_5*rate_5;

        DecimalFormat net5 = new DecimalFormat("#,###.##");
        Spanned span5 = Html.fromHtml(net5.format(amount));
        amount5.setText(span5);

        amount = quantity_6*rate_6;

        DecimalFormat net6 = new DecimalFormat("#,###.##");
        Spanned span6 = Html.fromHtml(net6.format(amount));
        amount6.setText(span6);

        amount = quantity_7*rate_7;

        DecimalFormat net7 = new DecimalFormat("#,###.##");
        Spanned span7 = Html.fromHtml(net7.format(amount));
        amount7.setText(span7);

        amount = quantity_8*rate_8;

        DecimalFormat net8 = new DecimalFormat("#,###.##");
        Spanned span8 = Html.fromHtml(net8.format(amount));
        amount8.setText(span8);

        amount = quantity_9*rate_9;

        DecimalFormat net9 = new DecimalFormat("#,###.##");
        Spanned span9 = Html.fromHtml(net9.format(amount));
        amount9.setText(span9);

        amount = quantity_10*rate_10;

        DecimalFormat net10 = new DecimalFormat("#,###.##");
        Spanned span10 = Html.fromHtml(net10.format(amount));
        amount10.setText(span10);

        amount = quantity_11*rate_11;

        DecimalFormat net11 = new DecimalFormat("#,###.##");
        Spanned span11 = Html.fromHtml(net11.format(amount));
        amount11.setText(span11);

        amount = quantity_12*rate_12;

        DecimalFormat net12 = new DecimalFormat("#,###.##");
        Spanned span12 = Html.fromHtml(net12.format(amount));
        amount12.setText(span12);

        amount = quantity_13*rate_13;

        DecimalFormat net13 = new DecimalFormat("#,###.##");
        Spanned span13 = Html.fromHtml(net13.format(amount));
        amount13.setText(span13);

        amount = quantity_14*rate_14;

        DecimalFormat net14 = new DecimalFormat("#,###.##");
        Spanned span14 = Html.fromHtml(net14.format(amount));
        amount14.setText(span14);

        amount = rate_15*quantity_15;

        DecimalFormat net15 = new DecimalFormat("#,###.##");
        Spanned span15 = Html.fromHtml(net15.format(amount));
        amount15.setText(span15);

        // The gross total recomputes the fifteen products rather than summing the displayed,
        // rounded amounts. So two rows of 1.004 each show "1", while the gross shows "2.01".
        Double grossTotal1 = quantity_1*rate_1 + quantity_2*rate_2+rate_3*quantity_3+quantity_4*rate_4+quantity_5*rate_5+quantity_6*rate_6+quantity_7*rate_7+quantity_8*rate_8+quantity_9*rate_9+quantity_10*rate_10+quantity_11*rate_11+quantity_12*rate_12+quantity_13*rate_13+quantity_14*rate_14+rate_15*quantity_15;

        DecimalFormat gro = new DecimalFormat("#,###.##");
        Spanned span0 = Html.fromHtml(gro.format(grossTotal1));
        grossTotal.setText(span0);

        // Net equals gross reduced by discount percent: gross 200 with discount 10 gives (100 -
        // 10) * (200 / 100) = 180. A discount above 100 makes the net negative.
        Double netAmount = (100.0-discountTotal)*(grossTotal1/100.0);
        DecimalFormat df0 = new DecimalFormat("#,###.##");
        Spanned span = Html.fromHtml(df0.format(netAmount));
        netTotal.setText(span);




      } catch (Exception e){

      }

    }

    // Unused: all work happens in afterTextChanged, once the edit is complete.
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
  };
  /**
   * Releases both ad views before the activity goes; interstitialAd is null when onCreate skipped
   * the load, so only a non-null one is destroyed.
   */
  @Override
  public void onDestroy() {
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    if (bannerAdView != null) {
      bannerAdView.destroy();
    }
    super.onDestroy();
  }

}
