/*
 * Shows the top level of the team tree, together with a search bar that highlights matching
 * employees. The view model must be set through setViewModel before the view is created, because
 * onCreateView uses it right away to subscribe and fetch data. Two view-model subjects drive the
 * table: search results rebuild it with a highlight keyword, and level changes rebuild it only
 * when the node is at level 0. Subscriptions are cleared only on destroy, so they stay active
 * while deeper level fragments are shown.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentMyteamDepartmentRootBinding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelDelegate;
import com.bramelor.tube.fd.myteam.views.MyTeamLinearLayoutManager;
import com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBar;
import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamDepartmentEmployee;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import io.reactivex.disposables.CompositeDisposable;

public class NewMyTeamDepartmentRootFragment extends Fragment {
    private MyTeamViewModel viewModel;
    private FragmentMyteamDepartmentRootBinding binding;
    private DepartmentAdapter adapter;
    private CompositeDisposable bag = new CompositeDisposable();

    /**
     * Latest search bar text; a non-empty value blocks pull-to-refresh.
     */
    private String searchWords = "";


    public void setViewModel(MyTeamViewModel viewModel) {
        this.viewModel = viewModel;
        // Disposes subscriptions made against the previous view model.
        this.bag.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.bag.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reinstalls the failure delegate whenever this fragment comes back to the front, so
        // failures stop this fragment's spinner.
        this.viewModel.setDelegate(new MyTeamViewModelDelegate() {
            @Override
            public void onNetworkFail() {
                binding.swipeLayout.setRefreshing(false);
            }

            @Override
            public void onApiFail() {
                binding.swipeLayout.setRefreshing(false);
            }
        });

        GA.INSTANCE.view("NewMyTeamDepartmentRootFragment", "NewMyTeamDepartmentRootFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the existing view when coming back to this fragment
        if (this.binding != null) {
            return this.binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myteam_department_root, container, false);
        this.binding.table.setLayoutManager(new MyTeamLinearLayoutManager(this.getContext()));
        // Subscriptions are made before the fetch so that the fetched result can update this
        // fragment's table.
        this.initUIBinding();
        // Shows the spinner during the initial fetch; the level-0 subscription turns it off.
        this.binding.swipeLayout.setRefreshing(true);
        this.viewModel.fetchDepartmentWithCache(this);
        // The swipe layout treats the table as scrolled while it can still scroll up, so pulling
        // to refresh works only when the table is at its top.
        this.binding.swipeLayout.setOnChildScrollUpCallback((parent, child) -> this.binding.table.canScrollVertically(-1));

        this.binding.swipeLayout.setOnRefreshListener(() -> {
            // No refresh while a search is active
            if (this.searchWords.length() > 0) {
                this.binding.swipeLayout.setRefreshing(false);
                return;
            }
            this.viewModel.fetchDepartmentWithCache(this);
        });


        this.binding.searchBar.setDelegate(new UIMyTeamSearchBar.UIMyTeamSearchBarDelegate() {
            @Override
            public void onTextChanged(String searchWords) {
                NewMyTeamDepartmentRootFragment.this.searchWords = searchWords;
                // Clearing the text hides the quick-look panel and removes highlighting from the
                // current table without running a search.
                if (TextUtils.isEmpty(NewMyTeamDepartmentRootFragment.this.searchWords)) {
                    binding.searchQuickLook.setVisibility(View.GONE);

                    if (adapter != null) {
                        adapter.setHightlight("");
                        adapter.notifyDataSetChanged();
                    }

                    return;
                }

                // Search terms are lowercased before they reach the view model.
                NewMyTeamDepartmentRootFragment.this.viewModel.searchForDepartmentEmployee(searchWords.toLowerCase());
            }

            @Override
            public void onCancel() {
                binding.searchQuickLook.setVisibility(View.GONE);
                viewModel.cancelSearchForDeparmentEmployee();
                // Moves focus off the search field after cancelling.
                binding.getRoot().requestFocus();
            }
        });

        return this.binding.getRoot();
    }

    private void initUIBinding() {
        this.bag.add(this.viewModel.departmentSearchedSubject.subscribe(departmentSearchResult -> {
            this.setUpTableAdapter(departmentSearchResult.getRoot());
            // The keyword is highlighted only when the search found something; an empty result
            // list clears any earlier highlight.
            if (departmentSearchResult.getResults().size() > 0) {
                adapter.setHightlight(departmentSearchResult.getKeyword());
            } else {
                adapter.setHightlight("");
            }

            adapter.notifyDataSetChanged();
        }));

        this.bag.add(this.viewModel.currentDepartmentLevelSubject.subscribe(node -> {
            // Ignores deeper levels, so navigating into sub-departments does not replace the root
            // table shown under them.
            if (node.getLevel() == 0) {
                binding.swipeLayout.setRefreshing(false);
                this.setUpTableAdapter(this.viewModel.fetchDepartmentFromNode(node));
            }
        }));
    }

    /**
     * Builds a new adapter each time, with the level colors and a level-info entry at the end, and
     * binds the given department to it.
     */
    private void setUpTableAdapter(MyTeamDepartment department) {
        this.adapter = new DepartmentAdapter(this.getContext());
        this.adapter.setUpWithColors(this.viewModel.getLevelColors());
        this.adapter.putLevelInfoOnLastElement(true);
        this.adapter.setDelegate(new DepartmentAdapter.DepartmentAdapterDelegate() {
            @Override
            public void onClick(MyTeamDepartment department) {
                // The view model is advanced before the new level fragment is pushed.
                viewModel.next(department);
                ((MainFragmentActivity) getActivity()).switchFragment(NewMyTeamDepartmentFragment.newInstance(viewModel));
            }

            @Override
            public void onClick(MyTeamDepartmentEmployee employee) {
                viewModel.selectMyEmployee(employee);
            }

            @Override
            public void onLevelInfoClick() {
                MTDepartmentLevelInfoFragment fragment = new MTDepartmentLevelInfoFragment();
                ((MainFragmentActivity) getActivity()).switchFragment(fragment);
            }
        });

        this.binding.table.setAdapter(this.adapter);
        this.adapter.changedData(department);
    }
}
