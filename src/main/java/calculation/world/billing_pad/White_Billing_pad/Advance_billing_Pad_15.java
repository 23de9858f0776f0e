/*
 * Runs a fifteen-row billing screen. For each row the calculate handler multiplies quantity by
 * rate, adds the rows into a gross total and applies a percentage discount to get the net total. A
 * 50 ms CountDownTimer restarts itself and presses the calculate and save buttons each cycle, so
 * the totals are recomputed while the user types, not only on a tap. The company name, address and
 * number, the SIN field and all fifteen particulars are restored from the default
 * SharedPreferences when the screen is created and written back after every edit, each under its
 * own key. onCreate must bind every view before the timer's first cycle runs, and onDestroy
 * cancels the timer.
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
 * Views sit in fields that are looked up once in onCreate. Every calculation reads the inputs
 * afresh, so the only result that outlives a calculation is the text left in the output TextViews.
 */
public class Advance_billing_Pad_15 extends AppCompatActivity {

    /**
     * Inputs of the bill. Each calculation reads the quantity, rate and discount fields as
     * numbers. The particulars, company fields and sinNumber are text that is only saved and
     * restored and never enters the arithmetic.
     */
    public EditText quantity11, particular9, quantity12, particular10, quantity13, particular11, quantity14, particular12, quantity15, particular13, rate1, particular14,
            rate2, particular15, rate3, rate4, rate5, rate6, rate7, rate8, rate9, rate10, rate11, rate12, rate13, rate14, rate15, discount, quantity1, companyName, quantity2,
            particular1, quantity3, particular2, quantity4, particular3, quantity5, particular4,quantity6, particular5, quantity7, sinNumber, quantity8, particular6, quantity9,
            particular7, quantity10, particular8,companyAddress, companyNo;

    /**
     * Display fields that receive formatted results: amount1 to amount15 hold one value per row,
     * and grossTotal and netTotal hold the sums.
     */
    public TextView amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9,
            amount10, amount11, amount12, amount13, amount14, amount15, grossTotal, netTotal,
            netTotalTwo, cashRemain;
    /**
     * calculateButton is pressed both by the user and by the timer, and both paths run the same
     * listener attached at the end of onCreate.
     */
    public Button calculateButton, saveButton;
    /**
     * Held in a field rather than a local so onDestroy can reach the running loop and cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Order matters here. The buttons are found before the timer is built because onFinish clicks
     * them through these fields. The click listeners are attached only at the end, which is still
     * in time: CountDownTimer posts its callbacks to this thread's Looper, and the Looper cannot
     * run them until onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout. An id the layout lacks gives null,
        // which fails at the first getText or setText on that field.
        setContentView(R.layout.advance_billing_15_white);

            // Assigned before the timer is created because onFinish calls performClick through
            // this field.
            calculateButton = findViewById(R.id.calculate);
            saveButton = findViewById(R.id.save);

        // Clicks both buttons every 50 ms and restarts itself
        countDownTimer = new CountDownTimer(50, 50) {

            // Left empty, because only the end of each 50 ms cycle matters.
            public void onTick(long millisUntilFinished) {
            }

            // Runs on the main thread each time the 50 ms elapse, so it never races with the text
            // watchers or the click handlers.
            public void onFinish() {
                // Recomputes every amount and total from the current field contents, so the
                // displayed results follow typing within about one cycle.
                calculateButton.performClick();
                saveButton.performClick();
                // Restarting from onFinish makes this loop run until onDestroy cancels it.
                start();
            }
        }.start();
        //*** Initializing the Quantity EditTexts ***//
            quantity1 = findViewById(R.id.q_1);
            // The ids follow row order: q_n is bound to quantityn, and row n's quantity, rate,
            // particular and amount all share the index n.
            quantity2 = findViewById(R.id.q_2);
            quantity3 = findViewById(R.id.q_3);
            quantity4 = findViewById(R.id.q_4);
            quantity5 = findViewById(R.id.q_5);
            quantity6 = findViewById(R.id.q_6);
            quantity7 = findViewById(R.id.q_7);
            quantity8 = findViewById(R.id.q_8);
            quantity9 = findViewById(R.id.q_9);
            quantity10 = findViewById(R.id.q_10);
            // Rows 11 to 15 follow the same pattern, so the layout has to define q_1 through q_15.
            quantity11 = findViewById(R.id.q_11);
            quantity12 = findViewById(R.id.q_12);
            quantity13 = findViewById(R.id.q_13);
            quantity14 = findViewById(R.id.q_14);
            quantity15 = findViewById(R.id.q_15);

        //*** Initializing the Rate EditTexts ***//
            rate1 = findViewById(R.id.r_1);
            // Rates pair with quantities by index: rate n times quantity n gives amount n.
            rate2 = findViewById(R.id.r_2);
            rate3 = findViewById(R.id.r_3);
            rate4 = findViewById(R.id.r_4);
            rate5 = findViewById(R.id.r_5);
            rate6 = findViewById(R.id.r_6);
            rate7 = findViewById(R.id.r_7);
            rate8 = findViewById(R.id.r_8);
            rate9 = findViewById(R.id.r_9);
            rate10 = findViewById(R.id.r_10);
            rate11 = findViewById(R.id.r_11);
            rate12 = findViewById(R.id.r_12);
            rate13 = findViewById(R.id.r_13);
            rate14 = findViewById(R.id.r_14);
            rate15 = findViewById(R.id.r_15);

            // Parsed like a rate but applied once to the whole gross total, not to any single row.
            discount = findViewById(R.id.discount);

        //*** Initializing the Amount TextViews ***//
            amount1 = findViewById(R.id.a_1);
            // Display-only views. Each successful calculation overwrites all of them, and a failed
            // one leaves their previous text in place.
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

            // Shows the plain sum of all fifteen row amounts before any discount.
            grossTotal = findViewById(R.id.gross_total);
            // Shows the gross total after the percentage discount.
            netTotal = findViewById(R.id.net_total);
            netTotalTwo = findViewById(R.id.net_total2);
            cashRemain = findViewById(R.id.cash_remain);

        // *** Initializing company fields, SIN and particulars ***
            companyAddress = findViewById(R.id.company_address);
            // The company fields and sinNumber play no part in the calculation. They are only
            // saved and restored through the preference blocks below.
            companyName = findViewById(R.id.company_name);
            companyNo = findViewById(R.id.company_no);
            sinNumber = findViewById(R.id.sin);
            // Row descriptions. The blocks below give each one its own preference key, so rows
            // never share saved text.
            particular1 = findViewById(R.id.p_1);
            particular2 = findViewById(R.id.p_2);
            particular3 = findViewById(R.id.p_3);
            particular4 = findViewById(R.id.p_4);
            particular5 = findViewById(R.id.p_5);
            particular6 = findViewById(R.id.p_6);
            particular7 = findViewById(R.id.p_7);
            particular8 = findViewById(R.id.p_8);
            particular9 = findViewById(R.id.p_9);
            particular10 = findViewById(R.id.p_10);
            particular11 = findViewById(R.id.p_11);
            particular12 = findViewById(R.id.p_12);
            particular13 = findViewById(R.id.p_13);
            particular14 = findViewById(R.id.p_14);
            particular15 = findViewById(R.id.p_15);

            //*** Auto fill for sinNo ***//
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The saved text is restored before the watcher is attached, so this setText does not
            // fire afterTextChanged and write the same value straight back. When nothing has been
            // saved yet, the default leaves the field blank.
            sinNumber.setText(prefs.getString("autoSapsin23", ""));
            // Keeps the stored value in step with every edit, so the text survives the activity
            // being closed and opened again.
            sinNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // apply() writes asynchronously, so saving on every keystroke does not block
                    // the UI thread. Clearing the field stores an empty string rather than
                    // removing the key.
                    prefs.edit().putString("autoSapsin23", s.toString()).apply();
                }
            });

            //*** Auto fill for particular1 ***//
            final SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
            // Same restore-then-watch order as the SIN field, using a key no other field shares.
            particular1.setText(prefs1.getString("autoSap123", ""));
            particular1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Written under the same key that the getString call above reads on the next
                    // onCreate, so the two strings must match exactly.
                    prefs1.edit().putString("autoSap123", s.toString()).apply();
                }
            });

            //*** Auto fill for particular2 ***//
            final SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
            // Each getDefaultSharedPreferences call returns the same default preferences file. The
            // separate prefs variables therefore differ only in name, and only the key keeps the
            // fields apart.
            particular2.setText(prefs2.getString("autoSap223", ""));
            particular2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs2.edit().putString("autoSap223", s.toString()).apply();
                }
            });

            //*** Auto fill for particular3 ***//
            final SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(this);
            // Particulars 3 to 15 repeat this block unchanged apart from the field and its key.
            particular3.setText(prefs3.getString("autoSap323", ""));
            particular3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs3.edit().putString("autoSap323", s.toString()).apply();
                }
            });

            //*** Auto fill for particular4 ***//
            final SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(this);
            particular4.setText(prefs4.getString("autoSap423", ""));
            particular4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs4.edit().putString("autoSap423", s.toString()).apply();
                }
            });

            //*** Auto fill for particular5 ***//
            final SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(this);
            particular5.setText(prefs5.getString("autoSap523", ""));
            particular5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs5.edit().putString("autoSap523", s.toString()).apply();
                }
            });

            //*** Auto fill for particular6 ***//
            final SharedPreferences prefs6 = PreferenceManager.getDefaultSharedPreferences(this);
            particular6.setText(prefs6.getString("autoSap623", ""));
            particular6.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs6.edit().putString("autoSap623", s.toString()).apply();
                }
            });

            //*** Auto fill for particular7 ***//
            final SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(this);
            particular7.setText(prefs7.getString("autoSap723", ""));
            particular7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs7.edit().putString("autoSap723", s.toString()).apply();
                }
            });

            //*** Auto fill for particular8 ***//
            final SharedPreferences prefs8 = PreferenceManager.getDefaultSharedPreferences(this);
            particular8.setText(prefs8.getString("autoSap823", ""));
            particular8.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs8.edit().putString("autoSap823", s.toString()).apply();
                }
            });

            //*** Auto fill for particular9 ***//
            final SharedPreferences prefs9 = PreferenceManager.getDefaultSharedPreferences(this);
            particular9.setText(prefs9.getString("autoSap923", ""));
            particular9.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs9.edit().putString("autoSap923", s.toString()).apply();
                }
            });

            //*** Auto fill for particular10 ***//
            final SharedPreferences prefs10 = PreferenceManager.getDefaultSharedPreferences(this);
            // From row 10 on, the key contains the two-digit row number. It must still differ from
            // every other row's key, or two rows would restore each other's text.
            particular10.setText(prefs10.getString("autoSap1023", ""));
            particular10.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs10.edit().putString("autoSap1023", s.toString()).apply();
                }
            });

            //*** Auto fill for particular11 ***//
            final SharedPreferences prefs11 = PreferenceManager.getDefaultSharedPreferences(this);
            particular11.setText(prefs11.getString("autoSap1123", ""));
            particular11.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs11.edit().putString("autoSap1123", s.toString()).apply();
                }
            });

            //*** Auto fill for particular12 ***//
            final SharedPreferences prefs12 = PreferenceManager.getDefaultSharedPreferences(this);
            particular12.setText(prefs12.getString("autoSap1223", ""));
            particular12.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs12.edit().putString("autoSap1223", s.toString()).apply();
                }
            });

            //*** Auto fill for particular13 ***//
            final SharedPreferences prefs13 = PreferenceManager.getDefaultSharedPreferences(this);
            particular13.setText(prefs13.getString("autoSap1323", ""));
            particular13.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs13.edit().putString("autoSap1323", s.toString()).apply();
                }
            });

            //*** Auto fill for particular14 ***//
            final SharedPreferences prefs14 = PreferenceManager.getDefaultSharedPreferences(this);
            particular14.setText(prefs14.getString("autoSap1423", ""));
            particular14.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs14.edit().putString("autoSap1423", s.toString()).apply();
                }
            });

            //*** Auto fill for particular15 ***//
            final SharedPreferences prefs15 = PreferenceManager.getDefaultSharedPreferences(this);
            particular15.setText(prefs15.getString("autoSap1523", ""));
            particular15.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs15.edit().putString("autoSap1523", s.toString()).apply();
                }
            });

            //*** Auto fill for companyName ***//
            final SharedPreferences prefs16 = PreferenceManager.getDefaultSharedPreferences(this);
            // The company name is restored and saved in the same way as the particulars, under a
            // key of its own.
            companyName.setText(prefs16.getString("autoSa23", ""));
            companyName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs16.edit().putString("autoSa23", s.toString()).apply();
                }
            });

           //*** Auto fill for companyAddress ***//
            final SharedPreferences prefs17 = PreferenceManager.getDefaultSharedPreferences(this);
            // The company address follows the same restore-then-watch order, so restoring the text
            // does not trigger a write.
            companyAddress.setText(prefs17.getString("autoSav23", ""));
            companyAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs17.edit().putString("autoSav23", s.toString()).apply();
                }
            });

            //*** Auto fill for companyNo ***//
            final SharedPreferences prefs18 = PreferenceManager.getDefaultSharedPreferences(this);
            // The company number is also stored as plain text, because nothing here parses it as a
            // number.
            companyNo.setText(prefs18.getString("autoS23", ""));
            companyNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    prefs18.edit().putString("autoS23", s.toString()).apply();
                }
            });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

            }
        });

        // Shared by manual taps and the timer. Each call recomputes everything from scratch, so
        // nothing builds up across calls.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // All inputs are parsed before any TextView is changed. A single unparseable entry
                // therefore stops the whole update, and every display keeps its previous value.
                try {
                    // Prefixing "0" makes an empty field parse as 0 and leaves ordinary entries
                    // intact: "12.5" becomes "012.5", which is 12.5, and ".5" becomes "0.5". A
                    // leading minus does not survive it: "-3" becomes "0-3", which throws
                    // NumberFormatException and lands in the catch.
                    double quantity_1 = Double.parseDouble("0" + quantity1.getText().toString());
                    double quantity_2 = Double.parseDouble("0" + quantity2.getText().toString());
                    double quantity_3 = Double.parseDouble("0" + quantity3.getText().toString());
                    double quantity_4 = Double.parseDouble("0" + quantity4.getText().toString());
                    double quantity_5 = Double.parseDouble("0" + quantity5.getText().toString());
                    double quantity_6 = Double.parseDouble("0" + quantity6.getText().toString());
                    double quantity_7 = Double.parseDouble("0" + quantity7.getText().toString());
                    double quantity_8 = Double.parseDouble("0" + quantity8.getText().toString());
                    double quantity_9 = Double.parseDouble("0" + quantity9.getText().toString());
                    double quantity_10 = Double.parseDouble("0" + quantity10.getText().toString());
                    double quantity_11 = Double.parseDouble("0" + quantity11.getText().toString());
                    double quantity_12 = Double.parseDouble("0" + quantity12.getText().toString());
                    double quantity_13 = Double.parseDouble("0" + quantity13.getText().toString());
                    double quantity_14 = Double.parseDouble("0" + quantity14.getText().toString());
                    double quantity_15 = Double.parseDouble("0" + quantity15.getText().toString());

                    // Rates take the same "0" prefix, so a blank rate makes its row amount 0
                    // whatever the quantity.
                    double rate_1 = Double.parseDouble("0" + rate1.getText().toString());
                    double rate_2 = Double.parseDouble("0" + rate2.getText().toString());
                    double rate_3 = Double.parseDouble("0" + rate3.getText().toString());
                    double rate_4 = Double.parseDouble("0" + rate4.getText().toString());
                    double rate_5 = Double.parseDouble("0" + rate5.getText().toString());
                    double rate_6 = Double.parseDouble("0" + rate6.getText().toString());
                    double rate_7 = Double.parseDouble("0" + rate7.getText().toString());
                    double rate_8 = Double.parseDouble("0" + rate8.getText().toString());
                    double rate_9 = Double.parseDouble("0" + rate9.getText().toString());
                    double rate_10 = Double.parseDouble("0" + rate10.getText().toString());
                    double rate_11 = Double.parseDouble("0" + rate11.getText().toString());
                    double rate_12 = Double.parseDouble("0" + rate12.getText().toString());
                    double rate_13 = Double.parseDouble("0" + rate13.getText().toString());
                    double rate_14 = Double.parseDouble("0" + rate14.getText().toString());
                    double rate_15 = Double.parseDouble("0" + rate15.getText().toString());

                    // The discount is a percentage of the gross total. A blank discount counts
                    // as 0.
                    double cash_Discount = Double.parseDouble("0" + discount.getText().toString());

                    // Row amount is quantity times rate. For example, 3 × 12.5 = 37.5, and a row
                    // with either field blank adds 0.
                    double amount_1 = quantity_1 * rate_1;
                    double amount_2 = quantity_2 * rate_2;
                    double amount_3 = quantity_3 * rate_3;
                    double amount_4 = quantity_4 * rate_4;
                    double amount_5 = quantity_5 * rate_5;
                    double amount_6 = quantity_6 * rate_6;
                    double amount_7 = quantity_7 * rate_7;
                    double amount_8 = quantity_8 * rate_8;
                    double amount_9 = quantity_9 * rate_9;
                    double amount_10 = quantity_10 * rate_10;
                    double amount_11 = quantity_11 * rate_11;
                    double amount_12 = quantity_12 * rate_12;
                    double amount_13 = quantity_13 * rate_13;
                    double amount_14 = quantity_14 * rate_14;
                    double amount_15 = quantity_15 * rate_15;
                    // Gross total before discount. For example, row amounts of 37.5 and 62.5 with
                    // every other row blank give 100.
                    double total = amount_1 + amount_2 + amount_3 + amount_4 + amount_5 + amount_6 + amount_7 + amount_8 + amount_9 + amount_10 + amount_11 + amount_12 + amount_13 + amount_14 + amount_15;
                    // Groups thousands and keeps at most two decimals, dropping trailing zeros.
                    // For example, 1234567.891 shows as "1,234,567.89", 1234.5 as "1,234.5" and
                    // 100.0 as "100". The separators follow the device's default locale.
                    DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                    // The formatted text holds only digits, separators and possibly a sign, which
                    // Html.fromHtml passes through unchanged, so the view shows the plain number.
                    amount1.setText(Html.fromHtml(decimalFormat.format(amount_1)));
                    amount2.setText(Html.fromHtml(decimalFormat.format(amount_2)));
                    amount3.setText(Html.fromHtml(decimalFormat.format(amount_3)));
                    amount4.setText(Html.fromHtml(decimalFormat.format(amount_4)));
                    amount5.setText(Html.fromHtml(decimalFormat.format(amount_5)));
                    amount6.setText(Html.fromHtml(decimalFormat.format(amount_6)));
                    amount7.setText(Html.fromHtml(decimalFormat.format(amount_7)));
                    amount8.setText(Html.fromHtml(decimalFormat.format(amount_8)));
                    amount9.setText(Html.fromHtml(decimalFormat.format(amount_9)));
                    amount10.setText(Html.fromHtml(decimalFormat.format(amount_10)));
                    amount11.setText(Html.fromHtml(decimalFormat.format(amount_11)));
                    amount12.setText(Html.fromHtml(decimalFormat.format(amount_12)));
                    amount13.setText(Html.fromHtml(decimalFormat.format(amount_13)));
                    amount14.setText(Html.fromHtml(decimalFormat.format(amount_14)));
                    amount15.setText(Html.fromHtml(decimalFormat.format(amount_15)));
                    // Receives the undiscounted sum, formatted in the same way as the row amounts.
                    grossTotal.setText(Html.fromHtml(decimalFormat.format(total)));
                    // Net = (100 − discount) × total / 100. With total 200 and discount 10 this
                    // gives 90 × 2 = 180. A blank or 0 discount leaves the net equal to the gross,
                    // and a discount above 100 makes it negative: 150 gives −50 × 2 = −100.
                    netTotal.setText(Html.fromHtml(decimalFormat.format((100 - cash_Discount) * (total / 100))));

                } catch (Exception e) {
                    // Nothing is shown when the calculation fails
                }
            }
        });

    }

    /**
     * cancel removes the pending message from the main-thread queue. No later onFinish, and so no
     * further start(), runs once this returns.
     */
    @Override
    protected void onDestroy() {
        // The timer restarts itself, so it is stopped here, or it would keep clicking after the
        // screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }


}
