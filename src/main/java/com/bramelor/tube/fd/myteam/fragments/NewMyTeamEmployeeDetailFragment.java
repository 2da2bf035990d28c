/*
 * Shows one team member's detail page: a header with name, department, job title, avatar, status
 * badges and email and phone shortcuts, over a two-page pager of personal and expatriation data.
 * newInstance packs the arguments and onCreate reads them back. onCreateView reads the selected
 * employee from the view model, wires Rx subscriptions in initUIBinding and then requests profile
 * authorizations. An authorization emission triggers a profile detail request, and each profile
 * emission redraws the header and rebuilds the pager through setTabStatus. The value delegate
 * installed in hookOnResume supplies the email and phone used by the shortcuts.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.AddAssignmentFragment;
import com.bramelor.tube.AddPostFragment;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.data.cache.myTeam.ApolloMyTeamGlideUrl;
import com.bramelor.tube.data.cache.myTeam.MyTeamImageSignature;
import com.bramelor.tube.databinding.FragmentMyteamEmployeeDeatilBinding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelDelegate;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelValueDelegate;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.model.IMyTeamEmployee;
import com.bramelor.tube.model.MyTeamDepartmentEmployee;
import com.bramelor.tube.model.MyTeamEmployee;
import com.bramelor.tube.model.MyTeamProfileAuthorizations;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.AccountUtils;
import com.bramelor.tube.utils.GA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The binding and the subscriptions in bag outlive a single view, so state set up in onCreateView
 * persists across view recreation until onDestroy.
 */
public class NewMyTeamEmployeeDetailFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate; each key must match in both
     * places.
     */
    private static final String KEY_VIEW_MODEL = "KEY_VIEW_MODEL";
    private static final String KEY_IS_EXPATRIATION_IN = "KEY_IS_EXPATRIATION_IN";
    private static final String KEY_IS_EXPATRIATION_OUT = "KEY_IS_EXPATRIATION_OUT";
    private static final String KEY_PAGE_FROM_MODE = "KEY_PAGE_FROM_MODE";
    /**
     * DIRECT selects the direct-employee title and skips the department fallback in initInfoIcon.
     * Any other value, including null, selects the subordinate title and enables that fallback.
     */
    public enum PageFromMode {
        DIRECT, UNDER
    }
    private PageFromMode pageFromMode;
    private MyTeamViewModel viewModel;
    /**
     * Chooses the out or in badge in initInfoIcon; when both flags are true, out wins because it
     * is checked first.
     */
    private boolean isExpatriationIn_fromList;
    private boolean isExpatriationOut_fromList;
    /**
     * Chooses how the department label is built; initUIBinding overwrites it only for expatriation
     * states 1 and 2, so other states keep the earlier value.
     */
    private MyTeamViewModel.Expatriation_Status expatriation_status;

    /**
     * Recreated by every FragmentPageAdapter constructor and returned from getItem by position.
     */
    private MyTeamDetailAffiliatedFragment affiliatedFragment;
    private MyTeamDetailExpatriateFragment expatriateFragment;

    /**
     * Kept after the view is destroyed so onCreateView can hand back the same root instead of
     * inflating again.
     */
    private FragmentMyteamEmployeeDeatilBinding binding;
    private CompositeDisposable bag = new CompositeDisposable();
    /**
     * Starts empty, which makes the shortcut click handlers return early until the value delegate
     * supplies a value.
     */
    private String mBusinessEmail = "";
    private String mBusinessMobileNumber = "";

    /**
     * onCreate reassigns this from the arguments, so a call only takes effect if it comes after
     * onCreate.
     */
    public void setPageFromMode(PageFromMode pageFromMode) {
        this.pageFromMode = pageFromMode;
    }

    public void setExpatriation_status(MyTeamViewModel.Expatriation_Status expatriation_status) {
        this.expatriation_status = expatriation_status;
    }

    /**
     * onCreate overwrites both flags from the arguments, so this only has effect after onCreate.
     */
    public void setExpatriateInOut(boolean isExpatriationIn, boolean isExpatriationOut) {
        this.isExpatriationIn_fromList = isExpatriationIn;
        this.isExpatriationOut_fromList = isExpatriationOut;
    }

    /**
     * The view model must be Serializable to go into the Bundle, and both Boolean arguments must
     * be non-null because putBoolean unboxes them.
     */
    public static NewMyTeamEmployeeDetailFragment newInstance(MyTeamViewModel viewModel, Boolean isExpatriationIn, Boolean isExpatriationOut, PageFromMode pageFromMode) {

        Bundle args = new Bundle();
        NewMyTeamEmployeeDetailFragment fragment = new NewMyTeamEmployeeDetailFragment();
        args.putSerializable(KEY_VIEW_MODEL, viewModel);
        args.putBoolean(KEY_IS_EXPATRIATION_IN, isExpatriationIn);
        args.putBoolean(KEY_IS_EXPATRIATION_OUT, isExpatriationOut);
        args.putSerializable(KEY_PAGE_FROM_MODE, pageFromMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() is null and each
        // read throws.
        this.viewModel = (MyTeamViewModel) getArguments().getSerializable(KEY_VIEW_MODEL);
        this.isExpatriationIn_fromList = getArguments().getBoolean(KEY_IS_EXPATRIATION_IN);
        this.isExpatriationOut_fromList = getArguments().getBoolean(KEY_IS_EXPATRIATION_OUT);
        // Read with get() and a cast, so a missing key yields null, which later counts as not
        // DIRECT.
        this.pageFromMode = (PageFromMode) getArguments().get(KEY_PAGE_FROM_MODE);
    }

    private void dialPhone(String mobileNo) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobileNo));
        startActivity(intent);
    }


    /**
     * Runs on each resume and replaces any delegates set earlier; API and network failures are
     * received but ignored here.
     */
    @Override
    protected void hookOnResume() {
        this.viewModel.setDelegate(new MyTeamViewModelDelegate() {
            @Override
            public void onApiFail() {

            }

            @Override
            public void onNetworkFail() {

            }

        });

        this.viewModel.setValueDelegate(new MyTeamViewModelValueDelegate() {
            @Override
            public void onGotBusinessEmail(String businessEmail) {
                mBusinessEmail = businessEmail;
                // Full opacity when an email exists; otherwise 0.26 dims the icon, and the click
                // handler ignores an empty value.
                binding.imgEmail.setAlpha(mBusinessEmail != null && !mBusinessEmail.isEmpty() ? 1f : 0.26f);
            }

            @Override
            public void onGotBusinessMobileNumber(String mobileNumber) {
                mBusinessMobileNumber = mobileNumber;
                binding.imgPhone.setAlpha(mBusinessMobileNumber != null && !mBusinessMobileNumber.isEmpty() ? 1f : 0.26f);
            }
        });

        if (pageFromMode == PageFromMode.DIRECT) {
            setTitle(R.string.SH_DirectEmployee);
        } else {
            setTitle(R.string.SH_SubordinateEmployee);
        }

        //***GA***
        GA.INSTANCE.view(NewMyTeamEmployeeDetailFragment.class.getSimpleName(), NewMyTeamEmployeeDetailFragment.class.getSimpleName());
        //***GA***
    }


    /**
     * Disposes current subscriptions; new ones are made only by initUIBinding, which onCreateView
     * calls only while binding is still null.
     */
    public void setViewModel(MyTeamViewModel viewModel) {
        this.viewModel = viewModel;
        bag.clear();
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached root from its old parent so the next onCreateView can return it into
        // a new container; adding a view that still has a parent throws IllegalStateException.
        if (getView() != null) {
            if (getView().getParent() != null) {
                ((ViewGroup) getView().getParent()).removeView(getView());
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the profile and authorization subscriptions.
        bag.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached binding skips inflation, listener setup and the authorization request.
        if (binding != null) {
            return binding.getRoot();
        }

        View view = inflater.inflate(R.layout.fragment_myteam_employee_deatil, container, false);
        binding = DataBindingUtil.bind(view);

        // A circular default avatar fills the photo until the profile emission starts a Glide
        // load.
        Bitmap icon_default = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_default);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), icon_default);
        roundedBitmapDrawable.setCircular(true);
        binding.imgUserPhoto.setImageDrawable(roundedBitmapDrawable);

        // The subject must already hold a selected employee; its value is dereferenced without a
        // null check.
        IMyTeamEmployee currentSelectedEmployee = viewModel.selectMyEmployeeSubject.getValue();

        // The subscriptions are set up before requestEmployeeProfileAuthorize on the following
        // line sends the request.
        initUIBinding(currentSelectedEmployee.getEmployeeId(), currentSelectedEmployee.getExpatriationState(), currentSelectedEmployee.getJobTitle());

        //get authority
        viewModel.requestEmployeeProfileAuthorize(currentSelectedEmployee.getEmployeeId(), this);

        //是否有權限
        boolean isValidAuthorizedTask = AccountUtils.isValidAuthorization("AssignmentTask");
        boolean isValidAuthorizedNote = AccountUtils.isValidAuthorization("Note");
        // The "AssignmentTask" and "Note" authorizations each hide their button when they are not
        // valid.
        if (!isValidAuthorizedTask){
            binding.btnAssignmant.setVisibility(View.GONE);
        }
        if (!isValidAuthorizedNote){
            binding.btnNote.setVisibility(View.GONE);
        }


        //initial anth info
        initInfoIcon(currentSelectedEmployee.getEmployeeId(), currentSelectedEmployee.getExpatriationState());

        // Acts only once a profile has loaded. The id prefers the view model's current selection
        // over the employee captured when the view was created, and the name comes from the
        // profile. The host activity must be a MainFragmentActivity.
        binding.imgAssignment.setOnClickListener(v->{
            if (viewModel.getCurrentSelectedProfileEmployee() != null) {
                Employee employee = null;
                String employeeId;
                if (viewModel.getCurrentSelectedEmployee() != null) {
                    employeeId = viewModel.getCurrentSelectedEmployee().getEmployeeId();
                } else {
                    employeeId = currentSelectedEmployee.getEmployeeId();
                }
                employee = new Employee(employeeId, viewModel.getCurrentSelectedProfileEmployee().getEmployeeFullName());
                MainFragmentActivity mainFragmentActivity = (MainFragmentActivity) getActivity();
                mainFragmentActivity.switchFragment(AddAssignmentFragment.newInstance(employee, false));
            }
        });

        // Same id and name resolution as the assignment button, but opens AddPostFragment.
        binding.imgNote.setOnClickListener(v-> {
            if (viewModel.getCurrentSelectedProfileEmployee() != null) {
                Employee employee = null;
                String employeeId;
                if (viewModel.getCurrentSelectedEmployee() != null) {
                    employeeId = viewModel.getCurrentSelectedEmployee().getEmployeeId();
                } else {
                    employeeId = currentSelectedEmployee.getEmployeeId();
                }
                employee = new Employee(employeeId, viewModel.getCurrentSelectedProfileEmployee().getEmployeeFullName());
                MainFragmentActivity mainFragmentActivity = (MainFragmentActivity) getActivity();
                mainFragmentActivity.switchFragment(AddPostFragment.newInstance(employee,false));
            }
        });

        return view;
    }

    /**
     * Looks the employee up first among summary members, then, for non-DIRECT pages, among
     * department members. For example, a leaver who is also a supervisor gets the leave icon,
     * because isLeaver is checked first.
     */
    private void initInfoIcon(String employeeId,int expatriationState) {
        MyTeamEmployee summaryMember = viewModel.findSummaryMemberFromImmediately(employeeId,expatriationState);
        if(summaryMember != null) {

            if (isExpatriationOut_fromList){
                binding.imgOutIn.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.icn_my_team_out));
                binding.imgOutIn.setVisibility(View.VISIBLE);
            } else if(isExpatriationIn_fromList) {
                binding.imgOutIn.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.icn_my_team_in));
                binding.imgOutIn.setVisibility(View.VISIBLE);
            } else {
                binding.imgOutIn.setVisibility(View.GONE);
            }

            if (summaryMember.isBirthdayWeek()){
                binding.imgBd.setVisibility(View.VISIBLE);
            }else {
                binding.imgBd.setVisibility(View.GONE);
            }

            if (summaryMember.isLeaver()){
                binding.imgManager.setImageResource(R.drawable.icn_my_team_leave);
                binding.imgManager.setVisibility(View.VISIBLE);
            } else if(summaryMember.isSupervisor()) {
                binding.imgManager.setImageResource(R.mipmap.icn_my_team_manager);
                binding.imgManager.setVisibility(View.VISIBLE);
            } else {
                binding.imgManager.setVisibility(View.GONE);
            }
        }

        // The department fallback applies only when no summary member was found. It never shows
        // the birthday badge and shows the manager badge only for supervisors.
        if (pageFromMode != PageFromMode.DIRECT) {
            MyTeamDepartmentEmployee departmentMemberFromImmediately = viewModel.findMemberFromDepartment(employeeId);
            if (summaryMember == null && departmentMemberFromImmediately != null) {
                if (isExpatriationOut_fromList) {
                    binding.imgOutIn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icn_my_team_out));
                    binding.imgOutIn.setVisibility(View.VISIBLE);
                } else if (isExpatriationIn_fromList) {
                    binding.imgOutIn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icn_my_team_in));
                    binding.imgOutIn.setVisibility(View.VISIBLE);
                } else {
                    binding.imgOutIn.setVisibility(View.GONE);
                }
                binding.imgBd.setVisibility(View.GONE);
                binding.imgManager.setVisibility(departmentMemberFromImmediately.isSupervisor()? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Clearing first means a repeated call replaces the subscriptions instead of stacking
     * duplicate observers.
     */
    private void initUIBinding(String employeeId, int expatriationState,String jobTitle) {
        bag.clear();

        // For example, state 1 sets EXPATRIATION_IN and state 2 sets EXPATRIATION_OUT.
        if (expatriationState == 1){
            expatriation_status = MyTeamViewModel.Expatriation_Status.EXPATRIATION_IN;
        } else if (expatriationState == 2) {
            expatriation_status = MyTeamViewModel.Expatriation_Status.EXPATRIATION_OUT;
        }

        // Each profile emission redraws the whole header and re-registers the click listeners on
        // the main thread.
        bag.add(viewModel.employeeProfileSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(item -> {
            Logger.d("casey","回到initUIBinding");
            binding.tvTitle.setText(item.getDisplayName());

            String departmentName = item.getDepartName();
            // For EXPATRIATION_IN the expatriation info leads, followed by the origin-unit label
            // and home department in parentheses; for EXPATRIATION_OUT the home department leads.
            if (expatriation_status == MyTeamViewModel.Expatriation_Status.EXPATRIATION_IN){
                departmentName = item.getExpatriationInfo() + "(" + getString(R.string.FD_OriginUnit) + item.getDepartName() + ")";
            } else if (expatriation_status == MyTeamViewModel.Expatriation_Status.EXPATRIATION_OUT){
                departmentName = item.getDepartName() + "(" + getString(R.string.FD_ExpatriateTo) + item.getExpatriationInfo() + ")";
            }
            binding.tvDepart.setText(departmentName);

            binding.tvJobTitle.setText(jobTitle);

            // These alphas come from the profile; later value delegate callbacks can overwrite
            // them.
            binding.imgEmail.setAlpha(item.getEmail() != null && !item.getEmail().isEmpty() ? 1f : 0.26f);
            binding.imgPhone.setAlpha(item.getPhone() != null && !item.getPhone().isEmpty() ? 1f : 0.26f);

            // A fresh circular default is built for each emission and used as the Glide
            // placeholder.
            Bitmap icon_default = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_default);
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), icon_default);
            roundedBitmapDrawable.setCircular(true);
            // With no photo URL an empty model is loaded, with the default avatar as placeholder.
            if (TextUtils.isEmpty(item.getPhotoUrl())) {
                GlideApp.with(getContext())
                        .load("")
                        .apply(new RequestOptions().circleCrop())
                        .placeholder(roundedBitmapDrawable)
                        .into(binding.imgUserPhoto);
            } else {
                // The signature built from the photo URL becomes part of Glide's cache key, so the
                // same URL reuses the cached image and a different URL loads anew.
                GlideApp.with(getContext())
                        .load(new ApolloMyTeamGlideUrl(item.getPhotoUrl()))
                        .apply(new RequestOptions().circleCrop().signature(new MyTeamImageSignature(item.getPhotoUrl())).placeholder(roundedBitmapDrawable))
                        .into(binding.imgUserPhoto);
            }

            //initial communication button
            binding.imgEmail.setOnClickListener(v -> {
                try {
                    // Checks the value from the value delegate, not the profile's email.
                    // Exceptions from starting the activity are printed, not rethrown.
                    if (mBusinessEmail.isEmpty()) {
                        return;
                    }
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("text/plain");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{mBusinessEmail});
                    startActivity(Intent.createChooser(email, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            binding.imgPhone.setOnClickListener(v -> {
                try {
                    // Uses the number from the value delegate; when it is empty the tap does
                    // nothing.
                    if (mBusinessMobileNumber.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mBusinessMobileNumber));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Rebuilds the adapter, and with it both page fragments, on every profile emission.
            setTabStatus();

        }));

        // An authorization emission requests the profile detail for the employee selected at that
        // moment, which then arrives through employeeProfileSubject above. Errors are only
        // printed.
        bag.add(viewModel.authorizationSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(authorizations -> {
            IMyTeamEmployee currentSelectedEmployee = viewModel.selectMyEmployeeSubject.getValue();
            if (currentSelectedEmployee != null) {
                viewModel.requestEmployeeProfileDetail(currentSelectedEmployee.getEmployeeId(), this);
            }
        }, e -> e.printStackTrace()));

    }


    /**
     * The tabs show only when both flags are true. Employee info off with expatriation on locks
     * the pager on page 1. Expatriation off locks it on page 0. Both on leaves swiping enabled.
     * The authorizations must be non-null; the profile employee is read only when expatriation
     * info is allowed.
     */
    private void setTabStatus() {
        MyTeamProfileAuthorizations setting = viewModel.getAuthorizations();
        boolean isShowEmployeeInfo = setting.isShowEmployeeInfo();
        boolean isShowExpatriateInfo = setting.isShowExpatriationInfo() && viewModel.getCurrentSelectedProfileEmployee().isIsExpatiating();

        // A new adapter on each call creates new page fragments through its constructor.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        //設定TabLayout與ViewPager彼此做連結
        binding.tabView.setupWithViewPager(binding.viewPager);

        //關閉Tab
        if (!isShowEmployeeInfo || !isShowExpatriateInfo) {
            binding.tabView.setVisibility(View.GONE);
        }

        if (!isShowEmployeeInfo && isShowExpatriateInfo) {
            binding.viewPager.setScrollEnabled(false);
            binding.viewPager.setCurrentItem(1);
        } else if ((!isShowEmployeeInfo && !isShowExpatriateInfo)
                || (isShowEmployeeInfo && !isShowExpatriateInfo)) {
            binding.viewPager.setScrollEnabled(false);
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setScrollEnabled(true);
        }

    }

    /**
     * The constructor builds both pages for the employee held in selectMyEmployeeSubject, which
     * must be non-null, and stores them in the outer fields.
     */
    public class FragmentPageAdapter extends FragmentStatePagerAdapter {
        public FragmentPageAdapter(FragmentManager fm) {
            super(fm);
            affiliatedFragment = MyTeamDetailAffiliatedFragment.newInstance(viewModel.selectMyEmployeeSubject.getValue().getEmployeeId());
            affiliatedFragment.setViewModel(viewModel);
            expatriateFragment = MyTeamDetailExpatriateFragment.newInstance(viewModel.selectMyEmployeeSubject.getValue().getEmployeeId());
            expatriateFragment.setViewModel(viewModel);
        }

        @Override
        public int getCount() {
            // Both pages always exist; setTabStatus controls which page is reachable through the
            // current item and the scroll lock.
            return 2;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return affiliatedFragment;
                case 1:
                    return expatriateFragment;
                // Positions past 1 return null; getCount keeps the pager from asking for them.
                default:
                    break;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.SH_PersonalData);
                case 1:
                    return getString(R.string.SH_ExpatriateUnit);
            }
            // Any other position falls back to PagerAdapter's default, which is null.
            return super.getPageTitle(position);

        }
    }

}
