/*
 * Writes two rows straight into the my_values table through DbHelper, opens History and checks
 * that its list shows them in insertion order. It then finds the delete item on the action bar's
 * toolbar menu, runs it and checks that the list is empty.
 */
package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.billing.menu.database.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void listsSavedRowsAndItsMenuItemEmptiesThem() {
        SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The rows go in before the screen opens, so History has to read them when it is created.
        db.execSQL("insert into my_values (value) values (?)", new Object[]{"Bill 1: 250"});
        db.execSQL("insert into my_values (value) values (?)", new Object[]{"Bill 2: 117"});

        History history = Screens.open(History.class);
        ListView list = history.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bill 2: 117", list.getAdapter().getItem(1));

        assertNotNull(history.getSupportActionBar());
        // AppCompat's support action bar is backed by a Toolbar with this action_bar id, and its
        // menu holds the items the screen inflated.
        Menu barMenu = ((Toolbar) history.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertNotNull(barMenu.findItem(R.id.delete));
        barMenu.performIdentifierAction(R.id.delete, 0);
        assertEquals(0, list.getAdapter().getCount());
    }
}
