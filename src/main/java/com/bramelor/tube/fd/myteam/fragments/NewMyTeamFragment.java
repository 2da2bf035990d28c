/*
 * Hosts the team screen as two tabs, direct employees and subordinate employees. Both tabs share
 * one MyTeamViewModel, which is created in onCreate and closed in onDestroy. onCreateView builds
 * the tab view once, hands the view model to both child fragments, and subscribes to the view
 * model's employee-selection stream. Each selection opens a detail fragment whose source mode
 * follows the tab selected at that moment.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentMyteamV2Binding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import io.reactivex.disposables.Disposable;

public class NewMyTeamFragment extends BaseFragment {

    private FragmentMyteamV2Binding binding;
    private MyTeamViewModel viewModel;
    private NewMyTeamImmediateEmployeeFragment immediate;
    private NewMyTeamDepartmentRootFragment departmentRootFragment;
    private Disposable subscribe;

    public NewMyTeamFragment() {
        // Required empty public constructor
    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.SH_MyTeam);
        GA.INSTANCE.view(
                "NewMyTeamFragment",
                "NewMyTeamFragment"
        );
    }

    @Override
    public void onDestroyView() {
        // onCreateView keeps the root view in binding and returns it again, so it is detached from
        // its old parent here. Otherwise adding it to a new container would fail, because a view
        // can have only one parent.
        if (getView()!= null && getView().getParent() != null) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is closed here because this fragment created it; the child tabs only
        // received it.
        viewModel.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new MyTeamViewModel(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding != null) {
            return binding.getRoot();
        }

        View rootView = inflater.inflate(R.layout.fragment_myteam_v2, container, false);
        binding = DataBindingUtil.bind(rootView);
        // The tab view gets the child fragment manager before any tab is added, so the two tab
        // fragments are children of this fragment.
        binding.tabGroupView.initFragmentManager(getChildFragmentManager());

        immediate = new NewMyTeamImmediateEmployeeFragment();
        departmentRootFragment = new NewMyTeamDepartmentRootFragment();
        binding.tabGroupView.addTab(immediate, getString(R.string.SH_DirectEmployee));
        binding.tabGroupView.addTab(departmentRootFragment, getString(R.string.SH_SubordinateEmployee));

        // Both tabs get the same instance, so refreshes, searches and selections in either tab go
        // through one view model and one selection stream.
        immediate.setViewModel(viewModel);
        departmentRootFragment.setViewModel(viewModel);
        initUIBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initUIBinding() {
        // Subscribes at most once for the life of this fragment, even if this method runs again.
        if (subscribe == null) {
            subscribe = viewModel.selectMyEmployeeSubject.subscribe(selectedEmployee -> {

                // Index 0 is the direct-employee tab, which was added first. Selections made there
                // open the detail in DIRECT mode, and any other tab gives UNDER.
                NewMyTeamEmployeeDetailFragment fragment = NewMyTeamEmployeeDetailFragment.newInstance(viewModel,
                        selectedEmployee.getIsExpatriationIn(),
                        selectedEmployee.getIsExpatriationOut(),
                        binding.tabGroupView.getSelectedIndex() == 0
                                ? NewMyTeamEmployeeDetailFragment.PageFromMode.DIRECT
                                : NewMyTeamEmployeeDetailFragment.PageFromMode.UNDER
                );

                ((MainFragmentActivity) getActivity()).switchFragment(fragment);

            });
        }
    }

}
