/*
 * Shows one non-root department level of the team tree in a swipe-to-refresh table and rebuilds
 * the table each time the view model's current-level subject emits. The shared view model travels
 * in the fragment arguments and is read back in onCreate. Subscriptions live in the bag: they are
 * made in onViewCreated and hookOnResume, and dropped on pause, on destroy and when the view model
 * is replaced. Tapping a sub-department pushes a new instance of this fragment with the same view
 * model and advances the view model to that department.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentMyteamDepartmentV2Binding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamTreeNode;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelDelegate;
import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamDepartmentEmployee;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import io.reactivex.disposables.CompositeDisposable;

public class NewMyTeamDepartmentFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the view model and onCreate reads it back.
     */
    private static final String KEY_VIEW_MODEL = "KEY_VIEW_MODEL";

    private MyTeamViewModel viewModel;
    private FragmentMyteamDepartmentV2Binding binding;
    private DepartmentAdapter adapter;
    /**
     * Holds the subscription to currentDepartmentLevelSubject, so clearing it detaches this
     * fragment from level changes.
     */
    private CompositeDisposable bag = new CompositeDisposable();

    public void setViewModel(MyTeamViewModel viewModel) {
        this.viewModel = viewModel;
        // Drops subscriptions bound to the previous view model; the next initUIBinding call
        // subscribes to the new one.
        this.bag.clear();
    }

    public static NewMyTeamDepartmentFragment newInstance(@NonNull MyTeamViewModel viewModel) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_VIEW_MODEL, viewModel);

        NewMyTeamDepartmentFragment fragment = new NewMyTeamDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the fragment to have been built through newInstance, since getArguments() would
        // otherwise be null.
        this.viewModel = (MyTeamViewModel) this.getArguments().getSerializable(KEY_VIEW_MODEL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes whatever subscriptions are still active when the fragment is destroyed.
        this.bag.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused fragments stop reacting to level changes, for example while a deeper level
        // fragment is on screen.
        this.bag.clear();
    }

    @Override
    protected void hookOnResume() {
        // The delegate is reinstalled on every resume so that network and API failures stop this
        // fragment's refresh spinner rather than one belonging to a fragment that is no longer
        // visible.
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

        // Resubscribes after onPause cleared the bag.
        this.initUIBinding();

        GA.INSTANCE.view("NewMyTeamDepartmentFragment", "NewMyTeamDepartmentFragment");
    }

    @Override
    protected void onBackPressed() {
        // Moves the view model up one level before the fragment is popped, so the screen
        // underneath reflects the parent level.
        this.viewModel.back();
        super.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the existing view when coming back to this fragment
        if (this.binding != null) {
            return this.binding.getRoot();
        }

        // Inflated only once; later onCreateView calls return this same root view.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myteam_department_v2, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.binding.swipeLayout.setOnRefreshListener(() -> this.viewModel.syncAndRefreshDepartment(this));
        this.initUIBinding();
    }

    private void initUIBinding() {
        this.bag.add(this.viewModel.currentDepartmentLevelSubject.subscribe(this::initTableAdapter));
    }

    private void initTableAdapter(MyTeamTreeNode node) {
        // An emission ends any pull-to-refresh in progress.
        this.binding.swipeLayout.setRefreshing(false);
        this.adapter = new DepartmentAdapter(this.getContext());
        this.adapter.setUpWithColors(this.viewModel.getLevelColors());
        this.binding.table.setAdapter(this.adapter);

        MyTeamDepartment department = this.viewModel.fetchDepartmentFromNode(node);
        // If no department matches the node, the table keeps the fresh empty adapter and the title
        // and name are left unchanged.
        if (department == null)
            return;

        this.setTitle(R.string.SH_SubordinateEmployee);
        this.binding.tvDepartmentName.setText(department.getName());

        // Makes the adapter add a level-info entry after the last row; tapping it triggers
        // onLevelInfoClick.
        this.adapter.putLevelInfoOnLastElement(true);
        this.adapter.changedData(department);
        this.adapter.setDelegate(new DepartmentAdapter.DepartmentAdapterDelegate() {
            @Override
            public void onClick(MyTeamDepartment department) {
                ((MainFragmentActivity) getActivity()).switchFragment(NewMyTeamDepartmentFragment.newInstance(viewModel));
                // The bag is cleared before next() is called, so this fragment no longer reacts to
                // whatever the view model emits for the new level and only the newly pushed
                // fragment responds to it.
                bag.clear();
                viewModel.next(department);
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
    }
}
