/*
 * Runs a ten-row bill-of-quantities screen. Each row has a quantity, a rate, a unit spinner and an
 * amount, and one shared watcher recomputes every row amount, the gross total and the discounted
 * net total whenever a quantity, rate or the discount changes. onCreate looks up the views,
 * attaches that watcher and restores the company and sapField header texts from the default
 * SharedPreferences; per-field watchers write each of those texts back on every edit, so they
 * survive restarts. Ads are managed alongside: a banner always loads, an interstitial loads only
 * after a stored time interval, and up or back shows that interstitial instead of finishing when
 * it is ready. The menu prints a bitmap snapshot of the layout, and onResume shows a rating dialog
 * until a "checked" flag has been saved.
 */
package calculation.world.billing_pad.White_Billing_pad;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Simple_BOQ_Sno_10 extends AppCompatActivity
{
	/**
	 * Fields numbered 1 to 10 form the rows: quantityN, rateN, amountN and unitSpinnerN belong to
	 * the same row and match view ids q_N, r_N, a_N and u_N. interstitialAd stays null when
	 * onCreate skips loading, and every method that uses it checks for null first. All of these
	 * fields are assigned in onCreate, and the watcher reads them on every edit.
	 */
	public InterstitialAd interstitialAd; public AdView adView;public CheckBox skipCheckBox;public EditText quantity1;public EditText quantity2;public EditText quantity3;public EditText quantity4;public EditText quantity5;public EditText quantity6;public EditText quantity7;public EditText quantity8;public EditText quantity9;public EditText quantity10;public EditText rate1;public EditText rate2;public EditText rate3;public EditText rate4;public EditText rate5;public EditText rate6;public EditText rate7;public EditText rate8;public EditText rate9;public EditText rate10;public EditText discount;public EditText companyName;public EditText companyAddress;public EditText companyNo;public EditText sapSin;public EditText sapField1;public EditText sapField2;public EditText sapField3;public EditText sapField4;public EditText sapField5;public EditText sapField6;public EditText sapField7;public EditText sapField8;public EditText sapField9;public EditText sapField10;public TextView amount1;public TextView amount2;public TextView amount3;public TextView amount4;public TextView amount5;public TextView amount6;public TextView amount7;public TextView amount8;public TextView amount9;public TextView amount10;public TextView grossTotal;public TextView netTotal;public Spinner unitSpinner1;public Spinner unitSpinner2;public Spinner unitSpinner3;public Spinner unitSpinner4;public Spinner unitSpinner5;public Spinner unitSpinner6;public Spinner unitSpinner7;public Spinner unitSpinner8;public Spinner unitSpinner9;public Spinner unitSpinner10;
	/**
	 * One instance is attached to all 21 numeric inputs: ten quantities, ten rates and the
	 * discount. Each change recomputes everything from the current texts, so the watcher keeps no
	 * running state and edit order does not matter.
	 */
	public TextWatcher amountWatcher = new TextWatcher()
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
			// Each input gets "0" put in front before parsing, so an empty field parses as 0 and
			// ".5" as 0.5. A leading minus sign becomes "0-5", which does not parse, and any
			// unparsable field stops the whole update at the catch below.
			try{
				double quantity1value = Double.parseDouble("0" + quantity1.getText().toString());
				double quantity2value = Double.parseDouble("0" + quantity2.getText().toString());
				double quantity3value = Double.parseDouble("0" + quantity3.getText().toString());
				double quantity4value = Double.parseDouble("0" + quantity4.getText().toString());
				double quantity5value = Double.parseDouble("0" + quantity5.getText().toString());
				double quantity6value = Double.parseDouble("0" + quantity6.getText().toString());
				double quantity7value = Double.parseDouble("0" + quantity7.getText().toString());
				double quantity8value = Double.parseDouble("0" + quantity8.getText().toString());
				double quantity9value = Double.parseDouble("0" + quantity9.getText().toString());
				double quantity10value = Double.parseDouble("0" + quantity10.getText().toString());
				double rate1value = Double.parseDouble("0" + rate1.getText().toString());
				double rate2value = Double.parseDouble("0" + rate2.getText().toString());
				double rate3value = Double.parseDouble("0" + rate3.getText().toString());
				double rate4value = Double.parseDouble("0" + rate4.getText().toString());
				double rate5value = Double.parseDouble("0" + rate5.getText().toString());
				double rate6value = Double.parseDouble("0" + rate6.getText().toString());
				double rate7value = Double.parseDouble("0" + rate7.getText().toString());
				double rate8value = Double.parseDouble("0" + rate8.getText().toString());
				double rate9value = Double.parseDouble("0" + rate9.getText().toString());
				double rate10value = Double.parseDouble("0" + rate10.getText().toString());
				double discountvalue = Double.parseDouble("0" + discount.getText().toString());
				DecimalFormat df = new DecimalFormat("#.##");
				double a1 = quantity1value * rate1value;
				// The pattern "#,###.##" groups thousands and keeps at most two decimals, dropping
				// trailing zeros: 1234.5 shows as "1,234.5" and 12.0 as "12". The grouping and
				// decimal separators follow the default locale.
				String amount1v = new DecimalFormat("#,###.##").format(a1);
				amount1.setText(Html.fromHtml(amount1v));
				double a2 = quantity2value * rate2value;
				String amount2v = new DecimalFormat("#,###.##").format(a2);
				amount2.setText(Html.fromHtml(amount2v));
				double a3 = quantity3value * rate3value;
				String amount3v = new DecimalFormat("#,###.##").format(a3);
				amount3.setText(Html.fromHtml(amount3v));
				double a4 = quantity4value * rate4value;
				String amount4v = new DecimalFormat("#,###.##").format(a4);
				amount4.setText(Html.fromHtml(amount4v));
				double a5 = quantity5value * rate5value;
				String amount5v = new DecimalFormat("#,###.##").format(a5);
				amount5.setText(Html.fromHtml(amount5v));
				double a6 = quantity6value * rate6value;
				String amount6v = new DecimalFormat("#,###.##").format(a6);
				amount6.setText(Html.fromHtml(amount6v));
				double a7 = quantity7value * rate7value;
				String amount7v = new DecimalFormat("#,###.##").format(a7);
				amount7.setText(Html.fromHtml(amount7v));
				double a8 = quantity8value * rate8value;
				String amount8v = new DecimalFormat("#,###.##").format(a8);
				amount8.setText(Html.fromHtml(amount8v));
				double a9 = quantity9value * rate9value;
				String amount9v = new DecimalFormat("#,###.##").format(a9);
				amount9.setText(Html.fromHtml(amount9v));
				double a10 = quantity10value * rate10value;
				String amount10v = new DecimalFormat("#,###.##").format(a10);
				amount10.setText(Html.fromHtml(amount10v));
				// The gross total adds the unrounded products, not the displayed strings. Rows
				// rounding 0.005 up each could therefore show a gross that differs from the
				// visible row sum by a cent.
				double gst = a1 + a2 + a3 + a4 + a5 + a6 + a7 + a8 + a9 + a10;
				String gstv = new DecimalFormat("#,###.##").format(gst);
				grossTotal.setText(Html.fromHtml(gstv));
				// Net = gross / 100 * (100 - discount). For example, gross 1000 with discount 10
				// gives 10 * 90 = 900, and discount 0 leaves net equal to gross.
				double n = gst / 100;
				// The discount is a percentage and nothing limits it. A discount of 150 on a gross
				// of 1000 gives 10 * -50 = -500, so the net turns negative.
				n = n * (100 - discountvalue);
				String nv = new DecimalFormat("#,###.##").format(n);
				netTotal.setText(Html.fromHtml(nv));
				
				
			}
			catch(Exception e){}
		}
	};
	
	/**
	 * Builds the whole screen in one pass. It sets up the date and toolbar styling, decides
	 * whether to load an interstitial, loads the banner, binds and wires the row inputs, fills
	 * each spinner, and restores and persists the header texts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_boq_10);
		// The date uses day-month-year order and is set once at creation, so a screen left open
		// past midnight keeps the old date.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		String materialfiled = sdf.format(new Date());
		TextView date=findViewById(R.id.date1);
		date.setText(materialfiled);
		Toolbar toolbar=findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
		toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// The light status bar flag gives dark status icons, which stay readable on the white
		// status bar colour set next.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));		
		SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		// ad_time1 and ad_time2 are resource strings holding seconds and are parsed as long, so a
		// non-numeric value would throw here at startup. On first launch no "duration" is stored,
		// and the default makes dif about ad_time1 in milliseconds. For example, with ad_time1 at
		// 60 and ad_time2 at 30, the first dif is about 60000, which is more than 30000, so an ad
		// loads.
		long firstTimeDiff = TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1)));
		long lastAdDuration = sharedPreferences.getLong("duration", System.currentTimeMillis() - firstTimeDiff);
		long dif = System.currentTimeMillis() - lastAdDuration;
		long adInterval = TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)));
		// Load an interstitial only when more than ad_time2 seconds passed since the last one
		if (dif > adInterval)
		{
			// The timestamp is stored when loading starts, before the load result is known. The
			// interval therefore counts from the load request, and a failed load still blocks new
			// attempts until it passes.
			getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
			interstitialAd = new InterstitialAd(this, getString(R.string.inters1));
			// The listener is built with this activity, so callbacks from the ad reach the screen
			// that requested it.
			InterstitialAdListener interstitialAdListener = new InterstitialListener(this);
			interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
		}
		// The banner loads on every creation, whatever the interstitial timing decided.
		adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
		LinearLayout bannerContainer;
		bannerContainer = findViewById(R.id.banner_container);
		bannerContainer.addView(adView);
		adView.loadAd();
		Button calculate=findViewById(R.id.calculate);
		quantity1=findViewById(R.id.q_1);
		// The watcher is attached straight after each lookup, while later fields are still null.
		// It only runs on text changes, though, and onCreate sets no text on these inputs, so it
		// does not fire during setup.
		quantity1.addTextChangedListener(amountWatcher);
		quantity2=findViewById(R.id.q_2);
		quantity2.addTextChangedListener(amountWatcher);
		quantity3=findViewById(R.id.q_3);
		quantity3.addTextChangedListener(amountWatcher);
		quantity4=findViewById(R.id.q_4);
		quantity4.addTextChangedListener(amountWatcher);
		quantity5=findViewById(R.id.q_5);
		quantity5.addTextChangedListener(amountWatcher);
		quantity6=findViewById(R.id.q_6);
		quantity6.addTextChangedListener(amountWatcher);
		quantity7=findViewById(R.id.q_7);
		quantity7.addTextChangedListener(amountWatcher);
		quantity8=findViewById(R.id.q_8);
		quantity8.addTextChangedListener(amountWatcher);
		quantity9=findViewById(R.id.q_9);
		quantity9.addTextChangedListener(amountWatcher);
		quantity10=findViewById(R.id.q_10);
		quantity10.addTextChangedListener(amountWatcher);
		rate1=findViewById(R.id.r_1);
		rate1.addTextChangedListener(amountWatcher);
		rate2=findViewById(R.id.r_2);
		rate2.addTextChangedListener(amountWatcher);
		rate3=findViewById(R.id.r_3);
		rate3.addTextChangedListener(amountWatcher);
		rate4=findViewById(R.id.r_4);
		rate4.addTextChangedListener(amountWatcher);
		rate5=findViewById(R.id.r_5);
		rate5.addTextChangedListener(amountWatcher);
		rate6=findViewById(R.id.r_6);
		rate6.addTextChangedListener(amountWatcher);
		rate7=findViewById(R.id.r_7);
		rate7.addTextChangedListener(amountWatcher);
		rate8=findViewById(R.id.r_8);
		rate8.addTextChangedListener(amountWatcher);
		rate9=findViewById(R.id.r_9);
		rate9.addTextChangedListener(amountWatcher);
		rate10=findViewById(R.id.r_10);
		rate10.addTextChangedListener(amountWatcher);
		discount=findViewById(R.id.discount);
		discount.addTextChangedListener(amountWatcher);
		amount1=findViewById(R.id.a_1);
		amount2=findViewById(R.id.a_2);
		amount3=findViewById(R.id.a_3);
		amount4=findViewById(R.id.a_4);
		amount5=findViewById(R.id.a_5);
		amount6=findViewById(R.id.a_6);
		amount7=findViewById(R.id.a_7);
		amount8=findViewById(R.id.a_8);
		amount9=findViewById(R.id.a_9);
		amount10=findViewById(R.id.a_10);
		grossTotal=findViewById(R.id.gross_total);
		netTotal=findViewById(R.id.net_total);
		TextView netTotal2 = findViewById(R.id.net_total2);
		TextView cashRemain=findViewById(R.id.cash_remain);
		companyAddress=findViewById(R.id.company_address);
		companyName=findViewById(R.id.company_name);
		companyNo=findViewById(R.id.company_no);
		sapSin=findViewById(R.id.sin);
		sapField1=findViewById(R.id.p_1);
		sapField2=findViewById(R.id.p_2);
		sapField3=findViewById(R.id.p_3);
		sapField4=findViewById(R.id.p_4);
		sapField5=findViewById(R.id.p_5);
		sapField6=findViewById(R.id.p_6);
		sapField7=findViewById(R.id.p_7);
		sapField8=findViewById(R.id.p_8);
		sapField9=findViewById(R.id.p_9);
		sapField10=findViewById(R.id.p_10);
		unitSpinner1 = findViewById(R.id.u_1);
		// Each spinner gets its own list and adapter holding the same ten units and shows the
		// first entry until changed. The chosen unit is neither persisted nor used in any
		// calculation.
		List<String> wildsorts1 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts1);
		dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner1.setAdapter(dataAdapter1);
		unitSpinner2 = findViewById(R.id.u_2);
		List<String> wildsorts2 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts2);
		dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner2.setAdapter(dataAdapter2);
		unitSpinner3 = findViewById(R.id.u_3);
		List<String> wildsorts3 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts3);
		dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner3.setAdapter(dataAdapter3);
		unitSpinner4 = findViewById(R.id.u_4);
		List<String> wildsorts4 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts4);
		dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner4.setAdapter(dataAdapter4);
		unitSpinner5 = findViewById(R.id.u_5);
		List<String> wildsorts5 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts5);
		dataAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner5.setAdapter(dataAdapter5);
		unitSpinner6 = findViewById(R.id.u_6);
		List<String> wildsorts6 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts6);
		dataAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner6.setAdapter(dataAdapter6);
		unitSpinner7 = findViewById(R.id.u_7);
		List<String> wildsorts7 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts7);
		dataAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner7.setAdapter(dataAdapter7);
		unitSpinner8 = findViewById(R.id.u_8);
		List<String> wildsorts8 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts8);
		dataAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner8.setAdapter(dataAdapter8);
		unitSpinner9 = findViewById(R.id.u_9);
		List<String> wildsorts9 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts9);
		dataAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner9.setAdapter(dataAdapter9);
		unitSpinner10 = findViewById(R.id.u_10);
		List<String> wildsorts10 = new ArrayList<>(Arrays.asList("m³", "ft³", "cm³", "m²", "ft²", "cm²", "kg", "lb", "nos", "ton"));
		ArrayAdapter<String> dataAdapter10 = new ArrayAdapter<>(this, R.layout.spinner_item, wildsorts10);
		dataAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_item);
		unitSpinner10.setAdapter(dataAdapter10);
		// Restore-then-persist pattern: the saved text is set before the watcher is attached, so
		// restoring does not trigger a redundant write. Afterwards every edit saves the full
		// current text with apply(), which writes asynchronously.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		sapSin.setText(preferences.getString("civil2Sapsin22", ""));
		final SharedPreferences finalPreferences = preferences;
		sapSin.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					// An emptied field stores "" under its key, which reads back the same as
					// having no saved value.
					finalPreferences.edit().putString("civil2Sapsin22", s.toString()).apply();
				}
		});
		// Each getDefaultSharedPreferences call here returns the same default file, so only the
		// keys keep the fields apart. Changing a key string orphans any text saved under the old
		// one.
		SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(this);
		sapField1.setText(sharedPreferences1.getString("civil2Sap122", ""));
		final SharedPreferences finalPreferences1 = sharedPreferences1;
		sapField1.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences1.edit().putString("civil2Sap122", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
		sapField2.setText(sharedPreferences2.getString("civil2Sap222", ""));
		final SharedPreferences finalPreferences2 = sharedPreferences2;
		sapField2.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences2.edit().putString("civil2Sap222", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(this);
		sapField3.setText(sharedPreferences3.getString("civil2Sap322", ""));
		final SharedPreferences finalPreferences3 = sharedPreferences3;
		sapField3.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences3.edit().putString("civil2Sap322", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences4 = PreferenceManager.getDefaultSharedPreferences(this);
		sapField4.setText(sharedPreferences4.getString("civil2Sap422", ""));
		final SharedPreferences finalPreferences4 = sharedPreferences4;
		sapField4.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences4.edit().putString("civil2Sap422", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences5 = PreferenceManager.getDefaultSharedPreferences(this);
		sapField5.setText(sharedPreferences5.getString("civil2Sap522", ""));
		final SharedPreferences finalPreferences5 = sharedPreferences5;
		sapField5.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences5.edit().putString("civil2Sap522", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences6=PreferenceManager.getDefaultSharedPreferences(this);
		sapField6.setText(sharedPreferences6.getString("civil2Sap622",""));
		final SharedPreferences finalPreferences6=sharedPreferences6;
		sapField6.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences6.edit().putString("civil2Sap622", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences7=PreferenceManager.getDefaultSharedPreferences(this);
		sapField7.setText(sharedPreferences7.getString("civil2Sap722",""));
		final SharedPreferences finalPreferences7=sharedPreferences7;
		sapField7.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences7.edit().putString("civil2Sap722", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences8=PreferenceManager.getDefaultSharedPreferences(this);
		sapField8.setText(sharedPreferences8.getString("civil2Sap822",""));
		final SharedPreferences finalPreferences8=sharedPreferences8;
		sapField8.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences8.edit().putString("civil2Sap822", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences9=PreferenceManager.getDefaultSharedPreferences(this);
		sapField9.setText(sharedPreferences9.getString("civil2Sap922",""));
		final SharedPreferences finalPreferences9=sharedPreferences9;
		sapField9.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences9.edit().putString("civil2Sap922", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences10=PreferenceManager.getDefaultSharedPreferences(this);
		// The tenth field's key has "10" where the others have a single digit, which keeps it
		// distinct from the first field's key.
		sapField10.setText(sharedPreferences10.getString("civil2Sap1022",""));
		final SharedPreferences finalPreferences10=sharedPreferences10;
		sapField10.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences10.edit().putString("civil2Sap1022", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences11 = PreferenceManager.getDefaultSharedPreferences(this);
		// The company name, address and number use shorter keys in the same default file. Like all
		// the others here, they have no per-bill scope: every bill opened on this screen starts
		// with the last text typed.
		companyName.setText(sharedPreferences11.getString("civil2Sa22",""));
		final SharedPreferences finalPreferences11=sharedPreferences11;
		companyName.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences11.edit().putString("civil2Sa22", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences12 = PreferenceManager.getDefaultSharedPreferences(this);
		companyAddress.setText(sharedPreferences12.getString("civil2Sav22",""));
		final SharedPreferences finalPreferences12=sharedPreferences12;
		companyAddress.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences12.edit().putString("civil2Sav22", s.toString()).apply();
				}
		});
		SharedPreferences sharedPreferences13 = PreferenceManager.getDefaultSharedPreferences(this);
		companyNo.setText(sharedPreferences13.getString("civil2S22",""));
		final SharedPreferences finalPreferences13=sharedPreferences13;
		companyNo.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
					finalPreferences13.edit().putString("civil2S22", s.toString()).apply();
				}
		});
		// Enabling the up arrow makes the toolbar deliver android.R.id.home to
		// onOptionsItemSelected, where it gets the same ad-or-finish handling as back.
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		
	}
	/**
	 * Handles two menu ids. Home shows a loaded interstitial or else finishes, and the delete item
	 * prints a snapshot of the bill layout. Any other id goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		
		// This branch does not return. After handling home, control falls through to the delete
		// check, which fails, and then to the superclass call.
		if (item.getItemId() == android.R.id.home)
		{
			// When an ad is shown, the activity is not finished in this method.
			if (interstitialAd != null && interstitialAd.isAdLoaded())
			{
				interstitialAd.show();
			}
			else
			{
				super.finish();
			}
		}
		if (id == R.id.delete)
		{
			View u = getWindow().getDecorView().findViewById(R.id.layout);
			// The bitmap takes the layout's current size at 4 bytes per pixel, so a 1080 by 5000
			// layout needs about 21.6 MB. It captures only what the view draws at that size.
			Bitmap b = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			u.draw(c);
			PrintHelper printHelper = new PrintHelper(this);
			// SCALE_MODE_FIT shrinks the whole snapshot onto the page without cropping, keeping
			// its aspect ratio. The string is the print job name.
			printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
			printHelper.printBitmap("general_store_bill", b);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed()
	{
		// Same rule as the up arrow: a loaded interstitial is shown in place of closing, and
		// otherwise the activity finishes at once.
		if (interstitialAd != null && interstitialAd.isAdLoaded())
		{
			interstitialAd.show();
		}
		else
		{
			finish();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The menu resource supplies the item with id delete that onOptionsItemSelected turns into
		// printing.
		getMenuInflater().inflate(R.menu.my_menu, menu);
		return true;
	}
	@Override
	public void onDestroy()
	{
		// Both ad objects are destroyed before super.onDestroy. The null checks cover the case
		// where onCreate never created the interstitial.
		if (interstitialAd != null)
		{
			interstitialAd.destroy();
		}
		
		if (adView != null)
		{
			adView.destroy();
		}
		
		super.onDestroy();
	}
	/**
	 * Builds the rating dialog on every resume, including the return from a store page or an ad,
	 * and shows it only while the stored skipMessage is not "checked". setCancelable(false) means
	 * the dialog closes only through one of its two buttons, and each button writes the flag.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		LayoutInflater li = LayoutInflater.from(this);
		View dialogView = li.inflate(R.layout.checkbox, null);
		// With nothing saved yet, the default "NOT checked" makes the dialog appear on first use.
		String skipMessage = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE).getString("skipMessage", "NOT checked");
		skipCheckBox = dialogView.findViewById(R.id.skip);
		builder.setView(dialogView);
		// The font colour tags only tint the title, message and button texts. The view inflated
		// from the checkbox layout supplies the skip checkbox that both buttons read.
		builder.setTitle(Html.fromHtml("<font color='#FDFDFD'> Rate this app!"));
		builder.setMessage(Html.fromHtml("<font color='#FDFDFD'>If you enjoy or like this application, would you mind a moment to rate? It won't take more then a minute. Thanks advance for your support!"));
		builder.setPositiveButton(Html.fromHtml("<font color='#ffffff'>Rate it now"),	new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					String checkBoxResult = "NOT checked";
					// performClick toggles an unchecked CheckBox to checked, so choosing to rate
					// always ends with "checked" saved, and the dialog then stops appearing.
					if (skipCheckBox.isChecked())
					{
						checkBoxResult = "checked"; 
					}
					else
					{
						skipCheckBox.performClick();
							if (skipCheckBox.isChecked())
						{
							checkBoxResult = "checked";
						}
					}
					try
					{
						// The market scheme opens the store app. If no app handles it,
						// startActivity throws ActivityNotFoundException, and the web store page
						// is opened instead.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
					}
					catch (ActivityNotFoundException anfe)
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
					}
					SharedPreferences settings = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("skipMessage", checkBoxResult);
					// commit writes synchronously, unlike the apply calls used for the header
					// texts, so the flag is on disk before the click handler returns.
					editor.commit();
				}
			});
		builder.setNegativeButton(Html.fromHtml("<font color='#FDFDFD'>Cancel"),
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					// Cancel only records the checkbox as the user left it. An unchecked box saves
					// "NOT checked", so the dialog shows again on the next resume.
					String checkBoxResult = "NOT checked";
					
					if (skipCheckBox.isChecked()) checkBoxResult = "checked";
					SharedPreferences settings = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("skipMessage", checkBoxResult);
					editor.commit();
				}
			});
		// Only the exact string "checked" suppresses the dialog. Any other stored value shows it.
		if (!skipMessage.equals("checked"))
		{
			builder.show();
		}
		super.onResume();
	}
}
