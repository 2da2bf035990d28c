/*
 * Shows a list of profile sections, each a titled block of label/value rows, built from an ordered
 * map passed in through the fragment arguments. newInstance stores the section map and the screen
 * title in the argument bundle. onCreateView copies the map into displayMoreItems and attaches the
 * adapter, and hookOnResume sets the screen title from the same arguments. The adapter makes one
 * row per map entry. For each row it finds the entry at the bound position by walking the keys in
 * order, then fills a container with one inflated cell per item.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentMyTeamSectionMoreBinding;
import com.bramelor.tube.databinding.ItemMyEmployeeCommonSectionCellBinding;
import com.bramelor.tube.databinding.ItemSectionMoreBinding;
import com.bramelor.tube.fd.myteam.views.MyEmployeeProfileDetailItem;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewMyTeamEmployeeSectionMoreFragment extends BaseFragment {
    private FragmentMyTeamSectionMoreBinding binding;
    private Adapter adapter;
    public static String KEY_ARG_MORE_ITEM = "KEY_ARG_MORE_ITEM";
    public static String KEY_ARG_TITLE = "KEY_ARG_MORE_ITEM_TITLE";


    /**
     * The adapter picks a section by counting keys, so the map's iteration order decides the row
     * order. The map stays null if the arguments can't be copied, and then getItemCount reports no
     * rows.
     */
    private LinkedHashMap<String, ArrayList<MyEmployeeProfileDetailItem>> displayMoreItems;


    public NewMyTeamEmployeeSectionMoreFragment() {
        // Required empty public constructor
    }

    public static NewMyTeamEmployeeSectionMoreFragment  newInstance(String title, LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> moreItems) {
        NewMyTeamEmployeeSectionMoreFragment fragment = new NewMyTeamEmployeeSectionMoreFragment();
        Bundle args = new Bundle();
        // The map and the title are stored under the two public keys and read back in onCreateView
        // and hookOnResume.
        args.putSerializable(KEY_ARG_MORE_ITEM, moreItems);
        args.putSerializable(KEY_ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void hookOnResume() {
        setTitle(getArguments().getString(KEY_ARG_TITLE, ""));
        GA.INSTANCE.view(
                "NewMyTeamEmployeeSectionMoreFragment",
                "NewMyTeamEmployeeSectionMoreFragment"
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding != null) {
            return binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_team_section_more, container, false);

        adapter = new Adapter();

        Bundle args = getArguments();
        try {
            // The stored value is copied into a new LinkedHashMap through a raw cast. Any failure
            // is only printed, which leaves displayMoreItems null and the list empty.
            displayMoreItems = new LinkedHashMap((Map) args.getSerializable(KEY_ARG_MORE_ITEM));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.table.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_section_more, parent, false);
            return new ViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Walks the keys in order until the counter reaches position. Example: with keys
            // [Work, School] and position 1, the loop stops on School with i equal to 1.
            int i = 0;
            Set<String> sectionNames = displayMoreItems.keySet();
            String title = "";
            List<MyEmployeeProfileDetailItem> details = null;

            for (String name : sectionNames) {
                if (i == position) {
                    details = displayMoreItems.get(name);
                    for (MyEmployeeProfileDetailItem item : details) {
                        // The row title is the value of the first item whose label equals one of
                        // five known label strings. With no such item the title stays empty.
                        if (item.getDisplayTitle().equals(getString(R.string.SH_ChangeBehavior))
                                || item.getDisplayTitle().equals(getString(R.string.SH_PerformancePlan))
                                || item.getDisplayTitle().equals(getString(R.string.SH_CompanyName))
                                || item.getDisplayTitle().equals(getString(R.string.SH_SchoolName))
                                || item.getDisplayTitle().equals(getString(R.string.SH_LicenseName))
                        ) {
                            title = item.getDisplayValue();
                            break;
                        }
                    }
                    break;
                }
                i++;
            }


            ItemSectionMoreBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.tvTitle.setText(title);

            // After the loop, i equals position, so even rows get color_text_white and odd rows
            // get color_f9f9f9. Both branches set a color because rows are recycled.
            if (i % 2 == 0) {
                binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_text_white));
            } else {
                binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f9f9f9));
            }
            // The holder may be recycled, so cells from a previously bound section are removed
            // before this section's items are added.
            binding.dataContainer.removeAllViews();
            for (MyEmployeeProfileDetailItem item : details) {
                ItemMyEmployeeCommonSectionCellBinding cellBinding = DataBindingUtil.inflate(LayoutInflater
                        .from(getContext()), R.layout.item_my_employee_common_section_cell, null, false);
                cellBinding.tvDataTitle.setText(item.getDisplayTitle());
                cellBinding.tvDataValue.setText(item.getDisplayValue());
                binding.dataContainer.addView(cellBinding.getRoot());
            }
        }


        @Override
        public int getItemCount() {
            // One row per section; a null map, from missing or uncopied arguments, shows nothing.
            return displayMoreItems == null ? 0 : displayMoreItems.size();
        }
    }



}
