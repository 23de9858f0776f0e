/*
 * Static helpers for the bill screens: today's date formatted with a given pattern, storing an
 * editable's text under a preference key, and building or extending string lists.
 */
package app.billing.util.common;

import android.content.SharedPreferences;
import android.text.Editable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Small helpers the bill screens share: today's date, keeping a field's text, and unit lists.
 */
public class AppUtils {

    public static String formatDate(SimpleDateFormat format) {
        // Formats the current moment, so each call reflects the time it is made.
        return format.format(new Date());
    }

    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString());
        // apply writes to disk in the background, and the in-memory value is visible to readers of
        // the same preferences at once.
        editor.apply();
    }

    public static ArrayList<String> createList(String... items) {
        ArrayList<String> list = new ArrayList<>();
        // Items are appended in argument order and duplicates are kept. The returned list is a
        // mutable ArrayList.
        Collections.addAll(list, items);
        return list;
    }

    public static void addAll(ArrayList<String> list, String... items) {
        Collections.addAll(list, items);
    }
}
