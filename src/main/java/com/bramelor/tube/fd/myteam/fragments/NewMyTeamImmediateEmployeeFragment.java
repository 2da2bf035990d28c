/*
 * Lists direct team members from a shared MyTeamViewModel, with pull-to-refresh, name search with
 * highlighting, and a footer row that opens department level info. The parent calls setViewModel
 * before the view is created. onCreateView then subscribes to the view model's member and search
 * streams, starts a refresh and shows the spinner. Each new member list lands in directMembers,
 * which the adapter reads. Search results set the adapter's highlight keyword and drive scrolling
 * to a matched member, taps on a member go back through selectMyEmployee, and failure callbacks
 * registered on resume stop the spinner.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.bramelor.tube.R;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.data.cache.myTeam.ApolloMyTeamGlideUrl;
import com.bramelor.tube.data.cache.myTeam.MyTeamImageSignature;
import com.bramelor.tube.databinding.FragmentImmdeiatelyEmployeeBinding;
import com.bramelor.tube.databinding.ItemMyteamImmediateBinding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamImmdiateSearchResult;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelDelegate;
import com.bramelor.tube.fd.myteam.views.MyTeamLinearLayoutManager;
import com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBar;
import com.bramelor.tube.model.MyTeam;
import com.bramelor.tube.model.MyTeamEmployee;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class NewMyTeamImmediateEmployeeFragment extends Fragment {

    private FragmentImmdeiatelyEmployeeBinding binding;
    private MyTeamViewModel viewModel;
    /**
     * Holds the subscriptions to the view model's streams. It is cleared when a new view model is
     * set and when the fragment is destroyed.
     */
    private CompositeDisposable bag = new CompositeDisposable();
    private ImmediateEmployeeAdapter adapter;
    /**
     * Department of the member that search navigation last scrolled to. A jump is skipped when the
     * target member's department equals it.
     */
    private String showingDeptname;
    /**
     * The adapter's only data source. refreshDataAndChanged replaces its contents in place, so the
     * adapter always reads this same list.
     */
    private ArrayList<MyTeamEmployee> directMembers = new ArrayList<>();
    private MyTeamImmdiateSearchResult searchResult;

    public NewMyTeamImmediateEmployeeFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before onCreateView, which subscribes to this view model. Setting a new one
     * drops the subscriptions made to the previous one.
     */
    public void setViewModel(MyTeamViewModel viewModel) {
        this.viewModel = viewModel;
        bag.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume so that network or API failures during a refresh stop this
        // fragment's spinner, even though the view model is shared with the other tab.
        viewModel.setDelegate(new MyTeamViewModelDelegate() {
            @Override
            public void onNetworkFail() {
                binding.swipeLayout.setRefreshing(false);
            }

            @Override
            public void onApiFail() {
                binding.swipeLayout.setRefreshing(false);
            }
        });

        GA.INSTANCE.view(
                "NewMyTeamImmediateEmployeeFragment",
                "NewMyTeamImmediateEmployeeFragment"
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding != null) {
            return binding.getRoot();
        }

        View rootView = inflater.inflate(R.layout.fragment_immdeiately_employee, container, false);
        binding = DataBindingUtil.bind(rootView);

        adapter = new ImmediateEmployeeAdapter();
        binding.table.setAdapter(adapter);
        binding.table.setLayoutManager(new MyTeamLinearLayoutManager(getContext()));
        // Each new member list replaces directMembers and stops the refresh spinner.
        bag.add(viewModel.immediatelyMembersSubject.subscribe(this::refreshDataAndChanged));
        bag.add(viewModel.immediatelyMembersSearchedSubject.subscribe(result -> {
            this.searchResult = result;
            // Each navigated employee id scrolls to the first member with that id whose department
            // differs from showingDeptname, then records that department. Example: members [A in
            // X, B in Y], showingDeptname X, and A's id emitted. A is skipped because of its
            // department, and no other member has that id, so the list does not move.
            result.navigatorResultSubject.subscribe(employeeId -> {
                int index = 0;
                for (MyTeamEmployee employee : directMembers) {
                    String deptName = employee.getDeptName();
                    if (employee.getEmployeeId().equals(employeeId)
                            && !deptName.equals(showingDeptname)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.table.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(index, 0);
                        showingDeptname = deptName;
                        return;
                    }
                    index ++;
                }

            });

            // The quick-look bar is bound to the new result and shown, then hidden again below
            // when the keyword is empty.
            binding.searchQuickLook.bindTo(searchResult);
            binding.searchQuickLook.setVisibility(View.VISIBLE);
            if (result.getKeyword().length() == 0) {
                binding.searchQuickLook.setVisibility(View.GONE);
            }

            // With matches, names containing the keyword are highlighted and the result is moved
            // to its first match. With no matches, highlighting is cleared.
            if (result.getResults().size() > 0) {
                adapter.setHightlight(result.getKeyword());
                searchResult.first();
            } else {
                adapter.setHightlight("");
            }

            // Every row is redrawn, since any visible name may gain or lose its highlight.
            adapter.notifyDataSetChanged();

        }));

        // The list can scroll up unless it is at its top, so pull-to-refresh starts only from the
        // top of the list.
        binding.swipeLayout.setOnChildScrollUpCallback((parent, child) -> binding.table.canScrollVertically(-1));
        binding.swipeLayout.setOnRefreshListener(() -> {
            viewModel.refreshMember(this);
        });

        binding.searchBar.setDelegate(new UIMyTeamSearchBar.UIMyTeamSearchBarDelegate() {
            @Override
            public void onTextChanged(String text) {
                // Cleared text removes highlights locally without a search call; any other text
                // starts a search in the view model.
                if (TextUtils.isEmpty(text)) {
                    binding.searchQuickLook.setVisibility(View.GONE);
                    adapter.setHightlight("");
                    adapter.notifyDataSetChanged();
                } else {
                    viewModel.searchForImmediateEmployee(text);
                }
            }

            @Override
            public void onCancel() {
                adapter.setHightlight("");
                binding.searchQuickLook.setVisibility(View.GONE);
                viewModel.cancelSearchForImmediateEmployee();
                // Moves focus from the search bar to the root view.
                binding.getRoot().requestFocus();
            }
        });

        // Starts the first load with the spinner on. refreshDataAndChanged or one of the failure
        // callbacks turns it off.
        viewModel.refreshMember(this);
        binding.swipeLayout.setRefreshing(true);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // onCreateView keeps and returns the same root, so it is detached from its old parent
        // before being added again.
        if (getView()!= null && getView().getParent() != null) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bag.clear();
    }

    /**
     * Stops the spinner, copies the new members into the list the adapter reads, and redraws every
     * row.
     */
    private void refreshDataAndChanged(MyTeam.DirectMembers directMembers) {
        binding.swipeLayout.setRefreshing(false);
        this.directMembers.clear();
        this.directMembers.addAll(directMembers);
        adapter.notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    private class ImmediateEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Stored lowercased and compared against lowercased names, so matching ignores case. An
         * empty value means no highlight.
         */
        private String matchKeyword = "";
        private static final int ITEM_VIEW_TYPE_NORMAL = 0;
        private static final int ITEM_VIEW_TYPE_FOOTER = 1;

        public void setHightlight(String keyword) {
            this.matchKeyword = keyword.toLowerCase();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer opens MTDepartmentLevelInfoFragment on tap. Its holder is not the
            // ViewHolder type, so onBindViewHolder never binds member data to it.
            if(viewType == ITEM_VIEW_TYPE_FOOTER) {
                View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_level_info, parent, false);
                cell.setOnClickListener(v -> {
                    MTDepartmentLevelInfoFragment departmentLevelInfoFragment = new MTDepartmentLevelInfoFragment();
                    ((MainFragmentActivity) getActivity()).switchFragment(departmentLevelInfoFragment);

                });
                return new RecyclerView.ViewHolder(cell) {
                };
            } else {
                View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myteam_immediate, parent, false);
                return new ViewHolder(cell);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            if (viewHolder instanceof ViewHolder) {
                MyTeamEmployee employee = directMembers.get(position);
                ItemMyteamImmediateBinding binding = DataBindingUtil.bind(viewHolder.itemView);
                // The default avatar is decoded and made circular on every bind, to serve as
                // Glide's placeholder.
                Bitmap userDefaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_default);
                RoundedBitmapDrawable mDrawable = RoundedBitmapDrawableFactory.create(getResources(), userDefaultBitmap);
                mDrawable.setCircular(true);
                if (TextUtils.isEmpty(employee.getUserPhotoUrl())) {

                    // An empty URL still goes through Glide, so any earlier request on this
                    // recycled image view is replaced and the default avatar appears as
                    // placeholder.
                    GlideApp.with(getContext())
                            .load("")
                            .apply(new RequestOptions().circleCrop())
                            .placeholder(mDrawable)
                            .into(binding.imgUserPhoto);
                } else {

                    // The photo is loaded through ApolloMyTeamGlideUrl, cached under a signature
                    // built from the same URL, and cropped to a circle.
                    GlideApp.with(getContext())
                            .load(new ApolloMyTeamGlideUrl(employee.getUserPhotoUrl()))
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .signature(new MyTeamImageSignature(employee.getUserPhotoUrl()))
                                    .placeholder(mDrawable)
                            )

                            .into(binding.imgUserPhoto);
                }

                // When both flags are set, the out icon wins because it is applied last. With
                // neither flag, the icon is hidden so a recycled row does not keep an old one.
                if (employee.isExpatriationIn()) {
                    binding.imgExpatriation.setVisibility(View.VISIBLE);
                    binding.imgExpatriation.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icn_my_team_in));
                }

                if (employee.isExpatriationOut()) {
                    binding.imgExpatriation.setVisibility(View.VISIBLE);
                    binding.imgExpatriation.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icn_my_team_out));
                }

                if (!employee.isExpatriationIn() && !employee.isExpatriationOut()) {
                    binding.imgExpatriation.setVisibility(View.GONE);
                }

                binding.imgBd.setVisibility(employee.isBirthdayWeek() ? View.VISIBLE : View.GONE);
                // Leaver status takes precedence: it shows the leave icon and hides any
                // expatriation icon. Otherwise supervisors get the manager icon, and everyone else
                // gets no icon.
                if (employee.isLeaver()) {
                    binding.imgSupervisor.setImageResource(R.drawable.icn_my_team_leave);
                    binding.imgSupervisor.setVisibility(View.VISIBLE);
                    binding.imgExpatriation.setVisibility(View.GONE);
                } else if (employee.isSupervisor()) {
                    binding.imgSupervisor.setImageResource(R.mipmap.icn_my_team_manager);
                    binding.imgSupervisor.setVisibility(View.VISIBLE);
                } else {
                    binding.imgSupervisor.setVisibility(View.GONE);
                }

                // The click reports the bound employee to the view model, whose selection stream
                // the parent fragment turns into a detail screen.
                viewHolder.itemView.setOnClickListener(v -> {
                    viewModel.selectMyEmployee(employee);
                });

                // Plain text is set first, so a row recycled from a highlighted name loses its
                // spans when this name does not match.
                binding.tvName.setText(employee.getName());
                binding.tvDepartmentName.setText(employee.getDeptName());
                binding.tvPositionTitle.setText(employee.getJobTitle());



                String peopleName = employee.getName();

                // Example: the name Sample Name with keyword name gives the lowercase text sample
                // name, where the match starts at 7. The background span then covers characters 7
                // to 11, while the size and color spans cover the whole name. Only the first
                // occurrence is marked.
                if (!TextUtils.isEmpty(matchKeyword) && peopleName.toLowerCase().contains(matchKeyword)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(peopleName);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int)TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 15,
                            getContext().getResources().getDisplayMetrics()
                    ));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_text_blk_de000000));
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_keyword_highlight));
                    spannableStringBuilder.setSpan(sizeSpan,0,peopleName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(foregroundColorSpan,0,peopleName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    int startIndex = peopleName.toLowerCase().indexOf(matchKeyword);
                    spannableStringBuilder.setSpan(backgroundColorSpan,
                            startIndex,
                            startIndex + matchKeyword.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    binding.tvName.setText(spannableStringBuilder);
                }
            }
        }




        @Override
        public int getItemCount() {
            if (directMembers == null) {
                return 0;
            }
            // One extra row for the footer, so an empty list still shows it.
            return directMembers.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position one past the last member is the footer; every other position is a
            // member row.
            if (directMembers != null && directMembers.size() == position) {
                return ITEM_VIEW_TYPE_FOOTER;
            }
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

}
