/*
 * Shows a full-screen list of department level names from the "DeptLevel" company parameter in a
 * two-column grid, pairing each level with a colour from levelColor. The view is built once:
 * onCreateView fills levelData, inflates the layout and attaches the inner Adapter, and later
 * calls reuse the same binding. On resume it hides the bottom bar of a MainFragmentActivity host,
 * sets the close icon and title, and logs a screen view. A back press shows the bar again before
 * the base handling runs.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.data.model.CompanyParameters;
import com.bramelor.tube.databinding.FragmentMtdLevelInfoBinding;
import com.bramelor.tube.fd.myteam.views.MTDLevelPresentView;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

public class MTDepartmentLevelInfoFragment extends BaseFragment {

    private FragmentMtdLevelInfoBinding binding;
    private Adapter adapter;
    /**
     * Row n uses levelColor[n], starting over after the 14th level, as the department list does.
     */
    private String[] levelColor = {
            "#ff9800",
            "#607d8b",
            "#00c7b5",
            "#00b0ff",
            "#9575cd",
            "#f06292",
            "#ffc107",
            "#a1b1b8",
            "#4dd0e1",
            "#0288d1",
            "#b388ff",
            "#e91e63",
            "#fdd835",
            "#8bc34a"
    };
    /**
     * Level names in content order: grid row n shows levelData.get(n).
     */
    private ArrayList<String> levelData = new ArrayList<>();

    @Override
    protected void hookOnResume() {
        // The bottom bar is hidden only when the host is a MainFragmentActivity. Other hosts are
        // left as they are.
        FragmentActivity context = getActivity();
        if (context instanceof MainFragmentActivity) {
            ((MainFragmentActivity) context).setBottomBarVisible(View.GONE);
        }
        setBackImage(R.drawable.title_close_btn_normal);
        setTitle(R.string.FD_UnitLevelList);

        GA.INSTANCE.view("MTDepartmentLevelInfoFragment","MTDepartmentLevelInfoFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the kept root also keeps levelData from being appended a second time, since
        // that field is filled only below.
        if (binding != null) {
            return binding.getRoot();
        }

        // Without a "DeptLevel" entry parameters stays null and the level list is left empty.
        List<CompanyParameters> companyParametersList = TubeApp.preferencesHelper.getCompanyParametersList();
        CompanyParameters parameters = null;
        for (CompanyParameters companyParameter : companyParametersList) {
            if(companyParameter.getCode().equals("DeptLevel")){
                parameters = companyParameter;
                break;
            }
        }
        if (parameters != null) {
            // Names are added in content order, so a level's grid position equals its content
            // position.
            for (int i = 0; i < parameters.getCompanyParameterContents().size(); i++) {
                levelData.add(parameters.getCompanyParameterContents().get(i).getLanguageName());
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mtd_level_info,
                container, false);
        // Two columns, so levels fill the grid two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.table.setLayoutManager(layoutManager);
        adapter = new Adapter();
        binding.table.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onBackPressed() {
        // The bar is shown again before super runs, so it is visible once this screen is left.
        FragmentActivity context = getActivity();
        if (context instanceof MainFragmentActivity) {
            ((MainFragmentActivity) context).setBottomBarVisible(View.VISIBLE);
        }
        super.onBackPressed();
    }

    private class Adapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_mtd_level_circle, parent, false));
        }

        /**
         * Name and colour are looked up with the same position, so each level and its swatch stay
         * paired.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tvLevel)).setText(levelData.get(position));
            ((MTDLevelPresentView)holder.itemView.findViewById(R.id.viewColorPresenter))
                    .setPresentColor(levelColor[position % levelColor.length]);
        }

        @Override
        public int getItemCount() {
            // The count follows levelData alone, so the grid is empty when the fragment found no
            // level names.
            return levelData.size();
        }
    }

    /**
     * A plain holder. Each bind looks up its views by id.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
