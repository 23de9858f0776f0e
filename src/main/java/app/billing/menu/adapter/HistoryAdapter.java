package app.billing.menu.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each saved history value as one row of the list.
 */
public class HistoryAdapter extends ArrayAdapter<String> {

    /**
     * Each string fills one row of the platform's single-line text layout.
     */
    public HistoryAdapter(Context context, List<String> values) {
        super(context, android.R.layout.simple_list_item_1, values);
    }
}
