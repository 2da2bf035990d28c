package com.bramelor.tube.fd.myteam.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of DepartmentAdapter that remembers which of the adapter's view types it was made for.
 */
public class DepartmentViewHolder extends RecyclerView.ViewHolder {

    private final int viewType;

    public DepartmentViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
