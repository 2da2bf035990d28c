/*
 * Holds a module block's header text, RecyclerView and footer and toggles their visibility, either
 * header and footer alone or all three together.
 */
package com.bramelor.tube.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;

public class ModuleBlockViewHolder {

    private RecyclerView mModuleRecyclerView;
    private TextView mHeaderTextView;
    private View mFooterView;
    /**
     * Records only the last setShown call; setHeaderFooterShown does not change it.
     */
    private boolean isShown;

    public ModuleBlockViewHolder(View rootView) {
        mModuleRecyclerView = rootView.findViewById(R.id.recycler_home_module);
        mHeaderTextView = rootView.findViewById(R.id.txt_header);
        mFooterView = rootView.findViewById(R.id.v_footer);
    }


    public RecyclerView getModuleRecyclerView() {
        return mModuleRecyclerView;
    }

    public TextView getHeaderTextView() {
        return mHeaderTextView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Leaves the list's visibility untouched, so a block can show its items without header and
     * footer.
     */
    public void setHeaderFooterShown(boolean isShown) {
        mHeaderTextView.setVisibility(isShown ? View.VISIBLE : View.GONE);
        mFooterView.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    public void setShown(boolean isShown) {
        this.isShown = isShown;
        mModuleRecyclerView.setVisibility(isShown ? View.VISIBLE : View.GONE);
        mHeaderTextView.setVisibility(isShown ? View.VISIBLE : View.GONE);
        mFooterView.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    public boolean isShown() {
        return isShown;
    }
}
