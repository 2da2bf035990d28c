package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is a hint: it is left out of the count, so the drop-down does
 * not offer it, while setSelection(getCount()) shows it until a real choice is made.
 */
public class HintAdapter extends ArrayAdapter<String> {

    public HintAdapter(Context context, List<String> objects, int resource) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
