/*
 * Creates and reads the history database, a file named billing_pad.db at schema version 1 holding
 * the single-column table my_values. Callers get every stored value back as a list through
 * getValues.
 */
package app.billing.menu.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The history database: one table, my_values, with one text column.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // The version passed here decides when onUpgrade runs. It runs only when an existing
        // database file has a lower version than this one.
        super(context, "billing_pad.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so changing this statement has no
        // effect on installs that already have the table.
        db.execSQL("create table my_values (value text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getValues() {
        ArrayList<String> values = new ArrayList<>();
        // The query has no order clause, so rows come back in whatever order SQLite returns them.
        // Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("select value from my_values", null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        // An empty table gives an empty list, never null.
        return values;
    }
}
