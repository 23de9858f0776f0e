/*
 * Computes a ten-row bill where each row's amount is quantity times rate, sums the rows into a
 * gross total and applies a percentage discount to get a net total. All the arithmetic runs inside
 * the calculate button's click handler. A CountDownTimer started in onCreate clicks that button,
 * then the save button, about every 50 ms, so the labels follow the inputs without a manual press.
 * Each of the item, company and sin fields is loaded from the default shared preferences and
 * written back on every edit by its own TextWatcher under its own key. onDestroy cancels the
 * timer.
 */
package calculation.world.billing_pad.White_Billing_pad;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import calculation.world.billing_pad.R;

import java.text.DecimalFormat;

/**
 * Billing screen with ten item rows (quantity, rate, item, amount), a discount field and company
 * details. Item, company and sin fields are kept in the default shared preferences, so they
 * survive restarts. Quantity, rate and discount start empty each time.
 */
public class Advance_billing_Pad_10_white extends AppCompatActivity {

    /**
     * Row inputs are numbered 1 to 10, and row n of the quantity, rate, item and amount groups
     * belongs together; the calculate handler pairs them by that number only.
     */
    public EditText
            quantityInput1, quantityInput2, quantityInput3, quantityInput4, quantityInput5, quantityInput6, quantityInput7, quantityInput8, quantityInput9, quantityInput10,
            rateInput1, rateInput2, rateInput3, rateInput4, rateInput5, rateInput6, rateInput7, rateInput8, rateInput9, rateInput10,
            discountInput, itemName1, itemName2, itemName3, itemName4, itemName5, itemName6, itemName7, itemName8, itemName9, itemName10,
            companyNameInput, companyAddressInput, companyNoInput, sinInput;

    /**
     * Only the ten amount labels and the gross and net totals are written by the calculate
     * handler, and they show formatted text rather than numbers.
     */
    public TextView
            amountLabel1, amountLabel2, amountLabel3, amountLabel4, amountLabel5, amountLabel6, amountLabel7, amountLabel8, amountLabel9, amountLabel10,
            grossTotalLabel, netTotalLabel, netTotalLabel2, cashRemainLabel;

    public Button calculateButton, saveButton;
    /**
     * Kept as a field rather than a local so onDestroy can reach the same self-restarting timer
     * and cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Order matters: the layout is set first, views are looked up next, saved text is restored and
     * watched after that, and click listeners are attached last.
     */
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // Must run before any findViewById call, because lookups against an activity with no
        // content view return null.
        setContentView(R.layout.advance_billing_10_white);

        calculateButton = findViewById(R.id.calculate);
        saveButton = findViewById(R.id.save);

        // The timer is started before the fields below are assigned, but its callbacks run on the
        // main thread's looper. The first onFinish cannot run until onCreate has returned, so
        // every field is set by then.
        countDownTimer = new CountDownTimer(50, 50) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // performClick calls the attached listener at once on this thread, so the totals
                // are recomputed before the save click that follows.
                calculateButton.performClick();
                saveButton.performClick();
                // Restarting from inside onFinish makes this fire again about every 50 ms until
                // onDestroy cancels it.
                this.start();
            }
        }.start();

        // Quantity, rate and discount fields are not restored from preferences, so they start with
        // the layout's own text on each launch.
        quantityInput1 = findViewById(R.id.q_1);
        quantityInput2 = findViewById(R.id.q_2);
        quantityInput3 = findViewById(R.id.q_3);
        quantityInput4 = findViewById(R.id.q_4);
        quantityInput5 = findViewById(R.id.q_5);
        quantityInput6 = findViewById(R.id.q_6);
        quantityInput7 = findViewById(R.id.q_7);
        quantityInput8 = findViewById(R.id.q_8);
        quantityInput9 = findViewById(R.id.q_9);
        quantityInput10 = findViewById(R.id.q_10);

        rateInput1 = findViewById(R.id.r_1);
        rateInput2 = findViewById(R.id.r_2);
        rateInput3 = findViewById(R.id.r_3);
        rateInput4 = findViewById(R.id.r_4);
        rateInput5 = findViewById(R.id.r_5);
        rateInput6 = findViewById(R.id.r_6);
        rateInput7 = findViewById(R.id.r_7);
        rateInput8 = findViewById(R.id.r_8);
        rateInput9 = findViewById(R.id.r_9);
        rateInput10 = findViewById(R.id.r_10);

        discountInput = findViewById(R.id.discount);


        // Read-only outputs for the per-row amounts, filled in only by the calculate handler.
        amountLabel1 = findViewById(R.id.a_1);
        amountLabel2 = findViewById(R.id.a_2);
        amountLabel3 = findViewById(R.id.a_3);
        amountLabel4 = findViewById(R.id.a_4);
        amountLabel5 = findViewById(R.id.a_5);
        amountLabel6 = findViewById(R.id.a_6);
        amountLabel7 = findViewById(R.id.a_7);
        amountLabel8 = findViewById(R.id.a_8);
        amountLabel9 = findViewById(R.id.a_9);
        amountLabel10 = findViewById(R.id.a_10);

        // Gross and net totals are updated by the calculate handler.
        grossTotalLabel = findViewById(R.id.gross_total);
        netTotalLabel = findViewById(R.id.net_total);
        netTotalLabel2 = findViewById(R.id.net_total2);
        cashRemainLabel = findViewById(R.id.cash_remain);

        // Company fields are restored and auto-saved further down, so they must be found before
        // those blocks run.
        companyAddressInput = findViewById(R.id.company_address);
        companyNameInput = findViewById(R.id.company_name);
        companyNoInput = findViewById(R.id.company_no);

        sinInput = findViewById(R.id.sin);

        // Item fields are found before the saved-value block below, which reads and writes them
        // straight away.
        itemName1 = findViewById(R.id.p_1);
        itemName2 = findViewById(R.id.p_2);
        itemName3 = findViewById(R.id.p_3);
        itemName4 = findViewById(R.id.p_4);
        itemName5 = findViewById(R.id.p_5);
        itemName6 = findViewById(R.id.p_6);
        itemName7 = findViewById(R.id.p_7);
        itemName8 = findViewById(R.id.p_8);
        itemName9 = findViewById(R.id.p_9);
        itemName10 = findViewById(R.id.p_10);

        //auto save sin
        final SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String sinDefaultValue = "";
        // The saved text is put in before the watcher is attached, so restoring it does not write
        // the same value straight back. A missing key gives the empty default.
        sinInput.setText(sinPrefs.getString("autoSapsin22", sinDefaultValue));
        sinInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke stores the whole current text. apply() updates the in-memory
                // preferences at once and writes to disk in the background, so typing is not
                // blocked.
                sinPrefs.edit().putString("autoSapsin22", s.toString()).apply();
            }
        });

        //auto save item1
        final SharedPreferences item1Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item1DefaultValue = "";
        // Row 1's item text is restored under "autoSap122". Each field needs a distinct key, or
        // two fields would overwrite each other's saved text.
        itemName1.setText(item1Prefs.getString("autoSap122", item1DefaultValue));
        itemName1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full text after each edit, so the last state survives a restart even
                // if the screen is closed mid-edit.
                item1Prefs.edit().putString("autoSap122", s.toString()).apply();
            }
        });
        //auto save item2
        final SharedPreferences item2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item2DefaultValue = "";
        // Same restore-then-watch order as row 1, under key "autoSap222".
        itemName2.setText(item2Prefs.getString("autoSap222", item2DefaultValue));
        itemName2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item2Prefs.edit().putString("autoSap222", s.toString()).apply();
            }
        });
        //auto save item3
        final SharedPreferences item3Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item3DefaultValue = "";
        // Row 3 uses key "autoSap322", with the same restore-before-listen order.
        itemName3.setText(item3Prefs.getString("autoSap322", item3DefaultValue));
        itemName3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item3Prefs.edit().putString("autoSap322", s.toString()).apply();
            }
        });
        //auto save item4
        final SharedPreferences item4Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item4DefaultValue = "";
        // Row 4 uses key "autoSap422".
        itemName4.setText(item4Prefs.getString("autoSap422", item4DefaultValue));
        itemName4.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item4Prefs.edit().putString("autoSap422", s.toString()).apply();
            }
        });
        //auto save item5
        final SharedPreferences item5Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item5DefaultValue = "";
        // Row 5 uses key "autoSap522".
        itemName5.setText(item5Prefs.getString("autoSap522", item5DefaultValue));
        itemName5.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item5Prefs.edit().putString("autoSap522", s.toString()).apply();
            }
        });
        //auto save item6
        final SharedPreferences item6Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item6DefaultValue = "";
        // Row 6 uses key "autoSap622".
        itemName6.setText(item6Prefs.getString("autoSap622", item6DefaultValue));
        itemName6.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item6Prefs.edit().putString("autoSap622", s.toString()).apply();
            }
        });
        //auto save item7
        final SharedPreferences item7Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item7DefaultValue = "";
        // Row 7 uses key "autoSap722".
        itemName7.setText(item7Prefs.getString("autoSap722", item7DefaultValue));
        itemName7.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item7Prefs.edit().putString("autoSap722", s.toString()).apply();
            }
        });
        //auto save item8
        final SharedPreferences item8Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item8DefaultValue = "";
        // Row 8 uses key "autoSap822".
        itemName8.setText(item8Prefs.getString("autoSap822", item8DefaultValue));
        itemName8.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item8Prefs.edit().putString("autoSap822", s.toString()).apply();
            }
        });
        //auto save item9
        final SharedPreferences item9Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item9DefaultValue = "";
        // Row 9 uses key "autoSap922".
        itemName9.setText(item9Prefs.getString("autoSap922", item9DefaultValue));
        itemName9.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item9Prefs.edit().putString("autoSap922", s.toString()).apply();
            }
        });
        //auto save item10
        final SharedPreferences item10Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String item10DefaultValue = "";
        // Row 10's key "autoSap1022" is longer than the others, but it is still distinct from
        // them, which is all the lookup needs.
        itemName10.setText(item10Prefs.getString("autoSap1022", item10DefaultValue));
        itemName10.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item10Prefs.edit().putString("autoSap1022", s.toString()).apply();
            }
        });


        //auto save company name
        final SharedPreferences companyNamePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String companyNameDefaultValue = "";
        // Company name is restored from "autoSa22" before its watcher is added, so it shows on
        // screen straight away after a restart.
        companyNameInput.setText(companyNamePrefs.getString("autoSa22", companyNameDefaultValue));
        companyNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNamePrefs.edit().putString("autoSa22", s.toString()).apply();
            }
        });

        //auto save company address
        final SharedPreferences companyAddressPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String companyAddressDefaultValue = "";
        // Company address is kept under "autoSav22". Each company key differs from the item keys,
        // so these fields don't clash with the rows.
        companyAddressInput.setText(companyAddressPrefs.getString("autoSav22", companyAddressDefaultValue));
        companyAddressInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyAddressPrefs.edit().putString("autoSav22", s.toString()).apply();
            }
        });

        //auto save company no
        final SharedPreferences companyNoPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String companyNoDefaultValue = "";
        // Company number is kept under "autoS22" and follows the same pattern.
        companyNoInput.setText(companyNoPrefs.getString("autoS22", companyNoDefaultValue));
        companyNoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNoPrefs.edit().putString("autoS22", s.toString()).apply();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
            }
        });



        // Called on each timer tick and on a manual press. It reads all 21 numeric inputs, then
        // computes, then writes every label, so a parse failure anywhere leaves all labels as they
        // were.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {


                try {

                    // Prefixing "0" turns an empty field into "0" (0.0) and leaves digits
                    // unchanged: "5" becomes "05" (5.0) and ".5" becomes "0.5" (0.5). Text such as
                    // "-3" becomes "0-3", which throws and is handled by the catch below.
                    double quantity1 = Double.parseDouble("0" + quantityInput1.getText().toString());
                    double quantity2 = Double.parseDouble("0" + quantityInput2.getText().toString());
                    double quantity3 = Double.parseDouble("0" + quantityInput3.getText().toString());
                    double quantity4 = Double.parseDouble("0" + quantityInput4.getText().toString());
                    double quantity5 = Double.parseDouble("0" + quantityInput5.getText().toString());

                    double quantity6 = Double.parseDouble("0" + quantityInput6.getText().toString());
                    double quantity7 = Double.parseDouble("0" + quantityInput7.getText().toString());
                    double quantity8 = Double.parseDouble("0" + quantityInput8.getText().toString());
                    double quantity9 = Double.parseDouble("0" + quantityInput9.getText().toString());
                    double quantity10 = Double.parseDouble("0" + quantityInput10.getText().toString());


                    // Rates use the same "0" prefix, so a row with a quantity but no rate gives an
                    // amount of 0.
                    double rate1 = Double.parseDouble("0" + rateInput1.getText().toString());
                    double rate2 = Double.parseDouble("0" + rateInput2.getText().toString());
                    double rate3 = Double.parseDouble("0" + rateInput3.getText().toString());
                    double rate4 = Double.parseDouble("0" + rateInput4.getText().toString());
                    double rate5 = Double.parseDouble("0" + rateInput5.getText().toString());

                    double rate6 = Double.parseDouble("0" + rateInput6.getText().toString());
                    double rate7 = Double.parseDouble("0" + rateInput7.getText().toString());
                    double rate8 = Double.parseDouble("0" + rateInput8.getText().toString());
                    double rate9 = Double.parseDouble("0" + rateInput9.getText().toString());
                    double rate10 = Double.parseDouble("0" + rateInput10.getText().toString());

                    // Discount is read as a percentage of the gross total, and an empty field
                    // means no discount.
                    double discount = Double.parseDouble("0" + discountInput.getText().toString());


                    // Each row amount is simply quantity times rate; for example, 3 × 12.5 = 37.5.
                    double amount1 = quantity1 * rate1;
                    double amount2 = quantity2 * rate2;
                    double amount3 = quantity3 * rate3;
                    double amount4 = quantity4 * rate4;
                    double amount5 = quantity5 * rate5;
                    double amount6 = quantity6 * rate6;
                    double amount7 = quantity7 * rate7;
                    double amount8 = quantity8 * rate8;
                    double amount9 = quantity9 * rate9;
                    double amount10 = quantity10 * rate10;
                    // Gross total is the plain sum of all ten row amounts, so empty rows add 0.
                    double total = amount1 + amount2 + amount3 + amount4 + amount5 + amount6 + amount7 + amount8 + amount9 + amount10;
                    // The pattern groups thousands and keeps at most two decimals with no trailing
                    // zeros, so 1234.567 shows as "1,234.57" and 37.5 as "37.5". Grouping and
                    // decimal signs follow the device's default locale.
                    DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                    // The formatted number holds no tags, so passing it through Html.fromHtml
                    // shows the same characters.
                    amountLabel1.setText(Html.fromHtml(decimalFormat.format(amount1)));
                    amountLabel2.setText(Html.fromHtml(decimalFormat.format(amount2)));
                    amountLabel3.setText(Html.fromHtml(decimalFormat.format(amount3)));
                    amountLabel4.setText(Html.fromHtml(decimalFormat.format(amount4)));
                    amountLabel5.setText(Html.fromHtml(decimalFormat.format(amount5)));
                    amountLabel6.setText(Html.fromHtml(decimalFormat.format(amount6)));
                    amountLabel7.setText(Html.fromHtml(decimalFormat.format(amount7)));
                    amountLabel8.setText(Html.fromHtml(decimalFormat.format(amount8)));
                    amountLabel9.setText(Html.fromHtml(decimalFormat.format(amount9)));
                    amountLabel10.setText(Html.fromHtml(decimalFormat.format(amount10)));
                    // The gross total uses the same two-decimal format as the rows.
                    grossTotalLabel.setText(Html.fromHtml(decimalFormat.format(total)));
                    // Net is (100 − discount) × (total / 100). With a total of 250 and a discount
                    // of 10, that is 90 × 2.5 = 225.
                    netTotalLabel.setText(Html.fromHtml(decimalFormat.format((100 - discount) * (total / 100))));

                } catch (Exception e) {
                    // Any parse error ends this run with no label changed, since no setText has
                    // happened yet. The next timer tick tries again with whatever the fields hold
                    // then.
                    return;
                }
            }
        });
    }

    /**
     * Runs once when the activity is torn down. This is the only place the repeating timer is
     * stopped.
     */
    @Override
    protected void onDestroy() {
        // The timer restarts itself, so it is stopped here, or it would keep clicking after the
        // screen is gone.
        countDownTimer.cancel();
        // The superclass teardown runs after the timer is cancelled, so no click is posted while
        // views are being released.
        super.onDestroy();
    }

}
