/*
 * Lists saved history rows from DbHelper.getValues() in a ListView and lets the toolbar menu wipe
 * them. The adapter is built in onCreate and rebuilt after a wipe, so the list then shows the
 * emptied table.
 */
package calculation.world.billing_pad;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.menu.adapter.HistoryAdapter;
import app.billing.menu.database.DbHelper;

public class History extends AppCompatActivity {


    public DbHelper dbHelper;
    public HistoryAdapter adapter;
    public ListView listView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting any menu item runs this. It deletes every row of my_values, then reloads the
        // now-empty data into a new adapter, so the list clears at once.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from my_values");
        adapter = new HistoryAdapter(History.this, dbHelper.getValues());
        listView.setAdapter(adapter);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        listView = findViewById(R.id.listview);

        dbHelper = new DbHelper(getApplicationContext());

        adapter = new HistoryAdapter(History.this, dbHelper.getValues());

        listView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }


}
