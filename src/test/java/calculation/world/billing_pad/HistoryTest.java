package calculation.world.billing_pad;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import app.billing.menu.database.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void listsSavedRowsAndItsMenuItemEmptiesThem() {
        SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("insert into my_values (value) values (?)", new Object[]{"Bill 1: 250"});
        db.execSQL("insert into my_values (value) values (?)", new Object[]{"Bill 2: 117"});

        History history = Screens.open(History.class);
        ListView list = history.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bill 2: 117", list.getAdapter().getItem(1));

        history.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        assertEquals(0, list.getAdapter().getCount());
    }
}
