/*
 * Runs one parameterized case per bill screen. Each case opens the screen and types the same two
 * rows and discount, plus sales tax and cash where the screen has them. It lets the main looper
 * run, then compares the shown amounts with the expected array chosen for that screen's rule. Next
 * it types into the text fields that should persist, finishes the screen and checks that a fresh
 * instance shows the same text. Screens finds views by id name without a null check, so a field
 * that a layout lacks must be guarded before typing.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import calculation.world.billing_pad.Accountant_Bill.Simple_Accountant_SNO_5;
import calculation.world.billing_pad.Accountant_Bill.Simple_Accountant_Sno_10;
import calculation.world.billing_pad.Accountant_Bill.Simple_Accountant_Sno_15;
import calculation.world.billing_pad.Advance_Accoutant_Bill.Advance_Accountant_SNO_5;
import calculation.world.billing_pad.Advance_Accoutant_Bill.Advance_Accountant_Sno_10;
import calculation.world.billing_pad.Advance_Accoutant_Bill.Advance_Accountant_Sno_15;
import calculation.world.billing_pad.Advance_Electrical.Advance_Electrical_SNO_5;
import calculation.world.billing_pad.Advance_Electrical.Advance_Electrical_Sno_10;
import calculation.world.billing_pad.Advance_Electrical.Advance_Electrical_Sno_15;
import calculation.world.billing_pad.Advance_Medical_Store.Advance_Medical_Store_Bill_10;
import calculation.world.billing_pad.Advance_Medical_Store.Advance_Medical_Store_Bill_5;
import calculation.world.billing_pad.Advance_Medical_Store.Advance_Medical_Store_bill_15;
import calculation.world.billing_pad.Advance_Store.Advance_Store_Bill_10;
import calculation.world.billing_pad.Advance_Store.Advance_Store_Bill_5;
import calculation.world.billing_pad.Advance_Store.Advance_Store_bill_15;
import calculation.world.billing_pad.Electrical_Bill.Simple_Electrical_SNO_5;
import calculation.world.billing_pad.Electrical_Bill.Simple_Electrical_Sno_10;
import calculation.world.billing_pad.Electrical_Bill.Simple_Electrical_Sno_15;
import calculation.world.billing_pad.Medical_Store_Billing.Medical_Store_billing_Pad;
import calculation.world.billing_pad.Medical_Store_Billing.Medical_Store_billing_Pad_10;
import calculation.world.billing_pad.Medical_Store_Billing.Medical_Store_billing_Pad_15;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_10_white;
import calculation.world.billing_pad.White_Billing_pad.Advance_billing_Pad_15;
import calculation.world.billing_pad.White_Billing_pad.Simple_BOQ_SNO_5;
import calculation.world.billing_pad.White_Billing_pad.Simple_BOQ_Sno_10;
import calculation.world.billing_pad.White_Billing_pad.Simple_BOQ_Sno_15;
import calculation.world.billing_pad.White_Billing_pad.Simple_billing_Pad;
import calculation.world.billing_pad.White_Billing_pad.Simple_billing_Pad_10;
import calculation.world.billing_pad.White_Billing_pad.Simple_billing_Pad_15;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/**
 * Each bill screen: two typed rows (2 x 50 and 3 x 10, at 10 % tax where rows take tax), 10 %
 * discount, 5 % sales tax and 100 cash where the screen has them; the amounts and totals its own
 * rule gives; and the typed invoice number, item names and company fields kept across a restart.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BillScreenTest {

    // a_1, a_2, gross_total, net_total, then net_total2 and cash_remain where the rule sets them
    private static final String[] PLAIN = {"100", "30", "130", "117"};
    /**
     * Sales tax on the gross is added to the discounted net: 117 + 5 % of 130 (6.5) gives 123.5,
     * and 123.5 − 100 cash leaves 23.5.
     */
    private static final String[] STORE = {"100", "30", "130", "117", "123.5", "23.5"};
    /**
     * Each row adds its 10 % tax before summing: 2 x 50 = 100 plus 10 gives 110, and 3 x 10 = 30
     * plus 3 gives 33. That makes a gross of 143, and 10 % off gives 128.7.
     */
    private static final String[] TAXED = {"110", "33", "143", "128.7"};
    /**
     * net_total2 is null here, so it is not checked; cash_remain is the net less the cash, 128.7 −
     * 100 = 28.7.
     */
    private static final String[] TAXED_CASH = {"110", "33", "143", "128.7", null, "28.7"};
    /**
     * Here the 5 % tax is taken on the discounted net, not the gross: 117 x 1.05 = 122.85, and
     * less 100 cash that leaves 22.85.
     */
    private static final String[] TAX_ON_NET = {"100", "30", "130", "117", "122.85", "22.85"};

    /**
     * The "{0}" label names each run after the first element of its row, the screen's simple name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {"Simple_billing_Pad", Simple_billing_Pad.class, PLAIN},
                {"Simple_billing_Pad_10", Simple_billing_Pad_10.class, PLAIN},
                {"Simple_billing_Pad_15", Simple_billing_Pad_15.class, PLAIN},
                {"Medical_Store_billing_Pad", Medical_Store_billing_Pad.class, PLAIN},
                {"Medical_Store_billing_Pad_10", Medical_Store_billing_Pad_10.class, PLAIN},
                {"Medical_Store_billing_Pad_15", Medical_Store_billing_Pad_15.class, PLAIN},
                {"Advance_billing_Pad_10_white", Advance_billing_Pad_10_white.class, PLAIN},
                {"Advance_billing_Pad_15", Advance_billing_Pad_15.class, PLAIN},
                {"Simple_BOQ_SNO_5", Simple_BOQ_SNO_5.class, PLAIN},
                {"Simple_BOQ_Sno_10", Simple_BOQ_Sno_10.class, PLAIN},
                {"Simple_BOQ_Sno_15", Simple_BOQ_Sno_15.class, PLAIN},
                {"Advance_Store_Bill_5", Advance_Store_Bill_5.class, STORE},
                {"Advance_Store_Bill_10", Advance_Store_Bill_10.class, STORE},
                {"Advance_Store_bill_15", Advance_Store_bill_15.class, STORE},
                {"Advance_Medical_Store_Bill_5", Advance_Medical_Store_Bill_5.class, STORE},
                {"Advance_Medical_Store_Bill_10", Advance_Medical_Store_Bill_10.class, STORE},
                {"Advance_Medical_Store_bill_15", Advance_Medical_Store_bill_15.class, STORE},
                {"Simple_Electrical_SNO_5", Simple_Electrical_SNO_5.class, TAXED},
                {"Simple_Electrical_Sno_10", Simple_Electrical_Sno_10.class, TAXED},
                {"Simple_Electrical_Sno_15", Simple_Electrical_Sno_15.class, TAXED},
                {"Advance_Electrical_SNO_5", Advance_Electrical_SNO_5.class, TAXED_CASH},
                {"Advance_Electrical_Sno_10", Advance_Electrical_Sno_10.class, TAXED_CASH},
                {"Advance_Electrical_Sno_15", Advance_Electrical_Sno_15.class, TAXED_CASH},
                {"Simple_Accountant_SNO_5", Simple_Accountant_SNO_5.class, TAXED},
                {"Simple_Accountant_Sno_10", Simple_Accountant_Sno_10.class, TAXED},
                {"Simple_Accountant_Sno_15", Simple_Accountant_Sno_15.class, TAXED},
                {"Advance_Accountant_SNO_5", Advance_Accountant_SNO_5.class, TAXED_CASH},
                {"Advance_Accountant_Sno_10", Advance_Accountant_Sno_10.class, TAXED_CASH},
                {"Advance_Accountant_Sno_15", Advance_Accountant_Sno_15.class, TAXED_CASH},
                {"MainActivity", MainActivity.class, TAX_ON_NET},
        });
    }

    private final Class<? extends Activity> screenClass;
    private final String[] expected;

    /**
     * name only feeds the runner's "{0}" label; the class and the expected array are what drive
     * the test.
     */
    public BillScreenTest(String name, Class<? extends Activity> screenClass, String[] expected) {
        this.screenClass = screenClass;
        this.expected = expected;
    }

    @Test
    public void totalsTypedRowsAndKeepsTypedText() {
        Activity screen = Screens.open(screenClass);
        // On screens where u_1 is a Spinner it is not a TextView, so Screens.type would fail its
        // cast; such screens are treated as having no per-row tax.
        boolean taxedRows = Screens.has(screen, "u_1")
                && !(screen.findViewById(Screens.id("u_1")) instanceof android.widget.Spinner);
        // Each optional field is typed only when this layout has it, since typing into a missing
        // view would throw.
        for (String field : new String[]{"sales_tex", "cash_received"}) {
            if (Screens.has(screen, field)) {
                Screens.type(screen, field, field.equals("sales_tex") ? "5" : "100");
            }
        }
        if (taxedRows) {
            Screens.type(screen, "u_1", "10");
            Screens.type(screen, "u_2", "10");
        }
        // Row one is 2 x 50 and row two 3 x 10, giving the 100 and 30 (or 110 and 33 with tax)
        // that the expected arrays start with.
        Screens.type(screen, "q_1", "2");
        Screens.type(screen, "r_1", "50");
        Screens.type(screen, "q_2", "3");
        Screens.type(screen, "r_2", "10");
        Screens.type(screen, "discount", "10");
        // Some screens recalculate from a self-restarting timer rather than on each edit, so the
        // looper runs for a bounded 200 ms before any amount is read.
        Screens.runFor(200);

        String[] views = {"a_1", "a_2", "gross_total", "net_total", "net_total2", "cash_remain"};
        // views and expected are read in parallel: a four-entry array checks only the two amounts
        // and the two totals, and a null entry skips that view.
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != null) {
                assertEquals(views[i], expected[i], Screens.shown(screen, views[i]));
            }
        }

        String[] kept = {"sin", "p_1", "p_2", "company_name", "company_address", "company_no"};
        for (String field : kept) {
            // Each field gets distinct text built from its own id name, so text landing in the
            // wrong field would fail the check below.
            Screens.type(screen, field, field + " text");
        }
        screen.finish();
        // A new activity instance is built from scratch, so the text can only reappear if the
        // first instance stored it somewhere that outlives it within this test.
        Activity reopened = Screens.open(screenClass);
        for (String field : kept) {
            assertEquals(field, field + " text", Screens.shown(reopened, field));
        }
    }
}
