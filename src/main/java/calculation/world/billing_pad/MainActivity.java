/*
 * Computes a five-line bill: each line's quantity times its rate, a gross total, a percentage
 * discount, a percentage sales tax on the discounted amount, and the balance left after cash
 * received. A CountDownTimer restarts itself every 50 ms and clicks the calculate button each
 * time, so the totals follow the inputs without a manual press. Company details, the SIN field and
 * the five product codes are restored from the default SharedPreferences on creation and written
 * back after every edit. onDestroy stops the timer loop.
 */
package calculation.world.billing_pad;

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

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {
    public Button calculateButton, saveButton;

    public EditText quantity1, quantity2, quantity3, quantity4, quantity5;

    public EditText rate1, rate2, rate3, rate4, rate5;

    public EditText sapCode1, sapCode2, sapCode3, sapCode4, sapCode5;

    public EditText salesTax, discount, cashReceived;

    public TextView resultAmount1, resultAmount2, resultAmount3, resultAmount4, resultAmount5;

    public TextView grossTotal, netTotal, taxedTotal, cashRemain;

    public EditText companyName, companyAddress, companyNo, sinNumber;

    /**
     * Held in a field so onDestroy can cancel the same self-restarting timer that onCreate starts.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        calculateButton = findViewById(R.id.calculate);
        saveButton = findViewById(R.id.save);



        // Runs one 50 ms interval. onFinish clicks calculate and save, then calls start() again,
        // which forms a loop that lasts until cancel in onDestroy. The timer starts before the
        // fields below are looked up. Its first onFinish is delivered on the main thread only
        // after onCreate returns, so every view is assigned by then.
        countDownTimer = new CountDownTimer(50,50){
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    calculateButton.performClick();
                        saveButton.performClick();
                        start();


            }
        };
        countDownTimer.start();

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
        salesTax = findViewById(R.id.sales_tex);
        cashReceived = findViewById(R.id.cash_received);

        resultAmount1 = findViewById(R.id.a_1);
        resultAmount2 = findViewById(R.id.a_2);
        resultAmount3 = findViewById(R.id.a_3);
        resultAmount4 = findViewById(R.id.a_4);
        resultAmount5 = findViewById(R.id.a_5);

        grossTotal = findViewById(R.id.gross_total);
        netTotal = findViewById(R.id.net_total);
        taxedTotal = findViewById(R.id.net_total2);
        cashRemain = findViewById(R.id.cash_remain);

        companyAddress = findViewById(R.id.company_address);
        companyName = findViewById(R.id.company_name);
        companyNo = findViewById(R.id.company_no);
        sinNumber = findViewById(R.id.sin);

        sapCode1 = findViewById(R.id.p_1);
        sapCode2 = findViewById(R.id.p_2);
        sapCode3 = findViewById(R.id.p_3);
        sapCode4 = findViewById(R.id.p_4);
        sapCode5 = findViewById(R.id.p_5);

        // Each stored field follows the same order: restore the saved text first, then attach the
        // watcher. Because the watcher is added after setText, restoring does not cause an extra
        // write. A key that was never saved restores as empty text.
        final SharedPreferences sinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sinNumber.setText(sinPrefs.getString("autoSapsin", ""));
        sinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // commit writes the value synchronously after every edit, including each
                // keystroke. The key string is the only link between saving and restoring, so
                // renaming a key loses the value stored under the old one.
                sinPrefs.edit().putString("autoSapsin", s.toString()).commit();
            }
        });


        // Every Prefs variable here gets the same default preferences file. Only the keys keep the
        // fields apart, and each key is used by exactly one field.
        final SharedPreferences sapCode1Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sapCode1.setText(sapCode1Prefs.getString("autoSap1", ""));
        sapCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sapCode1Prefs.edit().putString("autoSap1", s.toString()).commit();
            }
        });

        final SharedPreferences sapCode2Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sapCode2.setText(sapCode2Prefs.getString("autoSap2", ""));
        sapCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sapCode2Prefs.edit().putString("autoSap2", s.toString()).commit();
            }
        });

        final SharedPreferences sapCode3Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sapCode3.setText(sapCode3Prefs.getString("autoSap3", ""));
        sapCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sapCode3Prefs.edit().putString("autoSap3", s.toString()).commit();
            }
        });

        final SharedPreferences sapCode4Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sapCode4.setText(sapCode4Prefs.getString("autoSap4", ""));
        sapCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sapCode4Prefs.edit().putString("autoSap4", s.toString()).commit();
            }
        });

        final SharedPreferences sapCode5Prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sapCode5.setText(sapCode5Prefs.getString("autoSap5", ""));
        sapCode5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sapCode5Prefs.edit().putString("autoSap5", s.toString()).commit();
            }
        });


        // Company name, address and number use the keys autoSa, autoSav and autoS. These differ
        // only by their endings, so a new field needs a key distinct from all of them.
        final SharedPreferences companyNamePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyName.setText(companyNamePrefs.getString("autoSa", ""));
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNamePrefs.edit().putString("autoSa", s.toString()).commit();
            }
        });

        final SharedPreferences companyAddressPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyAddress.setText(companyAddressPrefs.getString("autoSav", ""));
        companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyAddressPrefs.edit().putString("autoSav", s.toString()).commit();
            }
        });

        final SharedPreferences companyNoPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        companyNo.setText(companyNoPrefs.getString("autoS", ""));
        companyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNoPrefs.edit().putString("autoS", s.toString()).commit();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View arg0) {

            }

        });

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View arg0) {
                try {
                    // The "0" prefix makes an empty field parse as 0, and it leaves ordinary
                    // numbers unchanged: "12.5" becomes "012.5", which is 12.5, and ".5" becomes
                    // "0.5". A leading sign breaks it: "-3" becomes "0-3" and throws. The catch
                    // below absorbs that, and no output changes on that run.
                    double q_1 = Double.parseDouble("0" + quantity1.getText().toString());
                    double q_2 = Double.parseDouble("0" + quantity2.getText().toString());
                    double q_3 = Double.parseDouble("0" + quantity3.getText().toString());
                    double q_4 = Double.parseDouble("0" + quantity4.getText().toString());
                    double q_5 = Double.parseDouble("0" + quantity5.getText().toString());

                    double r_1 = Double.parseDouble("0" + rate1.getText().toString());
                    double r_2 = Double.parseDouble("0" + rate2.getText().toString());
                    double r_3 = Double.parseDouble("0" + rate3.getText().toString());
                    double r_4 = Double.parseDouble("0" + rate4.getText().toString());
                    double r_5 = Double.parseDouble("0" + rate5.getText().toString());

                    double discountr = Double.parseDouble("0" + discount.getText().toString());
                    double sales = Double.parseDouble("0" + salesTax.getText().toString());
                    double cash = Double.parseDouble("0" + cashReceived.getText().toString());

                    DecimalFormat df = new DecimalFormat("#.##");


                    // Each line amount is quantity times rate; for example, quantity 2 at rate 50
                    // gives 100.
                    double am_1 = q_1 * r_1;
                    double am_2 = q_2 * r_2;
                    double am_3 = q_3 * r_3;
                    double am_4 = q_4 * r_4;
                    double am_5 = q_5 * r_5;






                    // Groups thousands and keeps at most two decimals, dropping trailing zeros:
                    // 1234.5 shows as 1,234.5 and 100.0 shows as 100.
                    DecimalFormat decim = new DecimalFormat("#,###.##");

                    resultAmount1.setText(Html.fromHtml(decim.format(am_1)));
                    resultAmount2.setText(Html.fromHtml(decim.format(am_2)));
                    resultAmount3.setText(Html.fromHtml(decim.format(am_3)));
                    resultAmount4.setText(Html.fromHtml(decim.format(am_4)));
                    resultAmount5.setText(Html.fromHtml(decim.format(am_5)));

                    double total = am_1 + am_2 + am_3 + am_4 + am_5;
                    grossTotal.setText(Html.fromHtml(decim.format(total)));

                    // The discount is a percentage of the gross. With gross 100 and discount 10,
                    // net is 1 and netPrice is 1 × 90 = 90. A discount above 100 makes the price
                    // negative.
                    double net = total / 100;
                    double netPrice = net * (100 - discountr);
                    netTotal.setText(Html.fromHtml(decim.format(netPrice)));

                    // Sales tax is applied to the discounted net total
                    double taxed = (sales + 100) * netPrice / 100;
                    // Continuing the example, a sales tax of 5 gives (5 + 100) × 90 / 100 = 94.5.
                    taxedTotal.setText(Html.fromHtml(decim.format(taxed)));

                    // This is the amount still owed. Cash of 100 against 94.5 gives -5.5, so a
                    // negative value is change to hand back.
                    double remain = taxed - cash;
                    cashRemain.setText(Html.fromHtml(decim.format(remain)));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer restarts itself, so it is stopped here, or it would keep clicking after the
        // screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
    }
