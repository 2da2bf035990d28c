/*
 * Shows one employee's profile as a vertical list of titled section cards filled from a
 * MyTeamViewModel. The host must hand over the view model through setViewModel before onCreate
 * runs, because onCreate installs a delegate on it that stops the refresh spinner when a request
 * fails. onCreateView asks for the employee's data, adds an empty info placeholder, subscribes to
 * eight view-model subjects and attaches the adapter. Each emission stores its list under a
 * section key and redraws the cards, and the contact emission also stops the spinner.
 * Subscriptions are cleared when the view is destroyed or the view model is replaced, and the view
 * model is closed on detach.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentMyTeamDetailAffiliatedBinding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelDelegate;
import com.bramelor.tube.fd.myteam.views.MyEmployeeProfileDetailItem;
import com.bramelor.tube.fd.myteam.views.UIMyEmployeeProfileSection;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyTeamDetailAffiliatedFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the employee id that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";

    private MyTeamViewModel viewModel;
    private FragmentMyTeamDetailAffiliatedBinding binding;
    private String mCurrentEmployeeId;
    private Adapter adapter;

    /**
     * Holds every subject subscription made in initUIBinding, so one clear() disposes them all.
     */
    private CompositeDisposable bag = new CompositeDisposable();

    /**
     * A LinkedHashMap keeps keys in insertion order. getItemViewType walks that order, and
     * onBindViewHolder reads the data under the key it returns, so cards appear in the order
     * their keys are inserted.
     */
    private Map<Integer, List<MyEmployeeProfileDetailItem>> cardData = new LinkedHashMap<>();

    /**
     * Must run before onCreate, which dereferences viewModel. Clearing the bag drops subscriptions
     * to any earlier model; new ones are only made by the next onCreateView.
     */
    public void setViewModel(MyTeamViewModel viewModel) {
        this.viewModel = viewModel;
        bag.clear();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Current Employee ID.
     * @return A new instance of fragment MyTeamDetailAffiliatedFragment.
     */
    public static MyTeamDetailAffiliatedFragment newInstance(String param1) {
        MyTeamDetailAffiliatedFragment fragment = new MyTeamDetailAffiliatedFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle rather than a field, so the id is still there when the
        // framework recreates the fragment.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, and then the id stays
        // null.
        if (getArguments() != null) {
            mCurrentEmployeeId = getArguments().getString(ARG_PARAM1);
        }

        // Both failure paths only stop the spinner; no message is shown and cards already loaded
        // stay as they are.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_my_team_detail_affiliated, container, false));

        // Passes this fragment along with the id, so the view model can tie the request to it.
        viewModel.requestEmployeeInfo(mCurrentEmployeeId, this);

        // A null placeholder makes the info card appear at once with its title and no body, since
        // onBindViewHolder returns early on null. Because it is inserted first, info stays the
        // first card; later puts under an existing key keep that key's place in a LinkedHashMap.
        cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_INFO, null);

        // Keys not yet in the map are appended in the order their subjects first emit, which sets
        // the order of every card after info.
        initUIBinding();
        adapter = new Adapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
        binding.table.setLayoutManager(layoutManager);
        binding.table.setAdapter(adapter);

        // Stays on until the contact list arrives or a failure callback runs.
        binding.swipeLayout.setRefreshing(true);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view each time the fragment resumes.
        GA.INSTANCE.view("MyTeamDetailAffiliatedFragment", "MyTeamDetailAffiliatedFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops emissions from touching a binding that belongs to a destroyed view;
        // cardData keeps its lists for when the view is recreated.
        bag.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closing happens on detach, not on destroyView, so the view model outlives a view that is
        // destroyed and recreated while still attached.
        viewModel.close();
    }

    private void initUIBinding() {

        // Each subscription replaces one section's list and redraws every card, because a newly
        // added key also changes the item count and shifts positions.
        bag.add(viewModel.infoProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_INFO, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.seniorityProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_SENIORITY, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.changeRecordProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_CHANGE_RECORD, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.performanceProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_PERFORMANCE_RECORD, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.workProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_WORK, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.schoolProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_SCHOOL, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.certificateProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_CERTIFICATE, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.contactProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_CONTACT, list);
            adapter.notifyDataSetChanged();
            // Only the contact subject ends the spinner, so loading counts as finished when the
            // contact list arrives, whatever the other sections have done.
            binding.swipeLayout.setRefreshing(false);
        }));
    }

    /**
     * Holds no view references; onBindViewHolder looks the section view up by id each time.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Maps a position to the key found at that index in insertion order. For example, with
         * keys inserted as info, seniority, contact, position 2 returns the contact key. A
         * position past the last key falls through to the superclass, which returns 0.
         */
        @Override
        public int getItemViewType(int position) {
            int i = 0;
            for (int viewType : cardData.keySet()) {
                if (i == position) {
                    return viewType;
                }
                i++;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every card inflates the same layout, and only the title depends on the view type.
            // Since the view type is the section key, a holder is only reused for the same section
            // and the title set here stays correct.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_my_employee_section, parent, false);
            UIMyEmployeeProfileSection uiMyEmployeeProfileSection = convertView.findViewById(R.id.uiCardData);

            switch (viewType) {
                case MyTeamViewModel.TYPE_CELL_ORDER_INFO:
                    uiMyEmployeeProfileSection.setTitle(getString(R.string.SH_EmpInformation));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_SENIORITY:
                    uiMyEmployeeProfileSection.setTitle(getString(R.string.SH_YOSInformation));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_CHANGE_RECORD:
                    uiMyEmployeeProfileSection.setTitle(getString((R.string.SH_AssignmentHistory)));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_PERFORMANCE_RECORD:
                    uiMyEmployeeProfileSection.setTitle(getString(R.string.SH_PerformanceRecord));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_WORK:
                    uiMyEmployeeProfileSection.setTitle(getString((R.string.SH_WorkHistory)));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_SCHOOL:
                    uiMyEmployeeProfileSection.setTitle(getString((R.string.SH_EducationalInformation)));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_CERTIFICATE:
                    uiMyEmployeeProfileSection.setTitle(getString((R.string.SH_LicenseInformation)));
                    break;

                case MyTeamViewModel.TYPE_CELL_ORDER_CONTACT:
                    uiMyEmployeeProfileSection.setTitle(getString((R.string.SH_EmergencyContact)));
                    break;
            }

            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Clearing and forcing visibility are needed because holders are recycled, and a card
            // hidden by the marker below would otherwise stay hidden.
            UIMyEmployeeProfileSection uiMyEmployeeProfileSection = holder.itemView.findViewById(R.id.uiCardData);
            uiMyEmployeeProfileSection.clearData();
            uiMyEmployeeProfileSection.setVisibility(View.VISIBLE);

            int key = getItemViewType(position);
            // A null list is a section whose data has not arrived; it keeps its title but gets no
            // rows and no delegates.
            List<MyEmployeeProfileDetailItem> data = cardData.get(key);
            if (data == null) {
                return;
            }

            // Key 0 shows the literal "No data"; every other section uses the localized
            // string.
            if (data.size() == 0) {
                String strTemp = "No data";
                switch (key) {
                    case MyTeamViewModel.TYPE_CELL_ORDER_SENIORITY:
                    case MyTeamViewModel.TYPE_CELL_ORDER_CHANGE_RECORD:
                    case MyTeamViewModel.TYPE_CELL_ORDER_PERFORMANCE_RECORD:
                    case MyTeamViewModel.TYPE_CELL_ORDER_WORK:
                    case MyTeamViewModel.TYPE_CELL_ORDER_SCHOOL:
                    case MyTeamViewModel.TYPE_CELL_ORDER_CERTIFICATE:
                    case MyTeamViewModel.TYPE_CELL_ORDER_CONTACT: {
                        strTemp = getString(R.string.SH_NotFindData02);
                        break;
                    }
                }
                uiMyEmployeeProfileSection.setUseMoreMode(false);
                uiMyEmployeeProfileSection.declareEmptyData(strTemp);

            } else {
                // A single item titled "Hiden" acts as a marker to hide the section view. The row
                // is still counted in getItemCount; only its content is set to GONE.
                if (data.size() == 1 && data.get(0).getDisplayTitle().equals("Hiden")) {
                    uiMyEmployeeProfileSection.setVisibility(View.GONE);
                    return;
                }
                // More mode is enabled for the history-style sections (change record, performance,
                // work, school, certificate) and disabled for info, seniority and contact.
                switch (key) {
                    case MyTeamViewModel.TYPE_CELL_ORDER_INFO:
                    case MyTeamViewModel.TYPE_CELL_ORDER_SENIORITY:
                    case MyTeamViewModel.TYPE_CELL_ORDER_CONTACT: {
                        uiMyEmployeeProfileSection.setUseMoreMode(false);
                        break;
                    }

                    case MyTeamViewModel.TYPE_CELL_ORDER_CHANGE_RECORD:
                    case MyTeamViewModel.TYPE_CELL_ORDER_PERFORMANCE_RECORD:
                    case MyTeamViewModel.TYPE_CELL_ORDER_WORK:
                    case MyTeamViewModel.TYPE_CELL_ORDER_SCHOOL:
                    case MyTeamViewModel.TYPE_CELL_ORDER_CERTIFICATE: {
                        uiMyEmployeeProfileSection.setUseMoreMode(true);
                        break;
                    }
                }
                uiMyEmployeeProfileSection.addAllViewer(data);
            }

            // More action.
            uiMyEmployeeProfileSection.setDelegate(() -> {
                ((MainFragmentActivity) getActivity()).switchFragment(NewMyTeamEmployeeSectionMoreFragment.newInstance(uiMyEmployeeProfileSection.getTitle(), viewModel.getMoreItems(key)));
            });

            // Long-form phone handling: opens a dialog titled with the number that offers copying
            // it or dialing it.
            uiMyEmployeeProfileSection.setPhoneDelegate(phoneNumber -> {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(phoneNumber);

                // Item order matters: index 0 is copy and index 1 is dial, matching the cases in
                // onClick below.
                String[] items = new String[]{getString(R.string.SH_CopyPhoneNumber), getString(R.string.SH_DialOutNumber)};
                alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                // The framework clipboard service takes the number as plain text.
                                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setText(phoneNumber);
                                break;

                            case 1:
                                dialPhone(phoneNumber);
                                break;
                        }
                    }
                });

                AlertDialog dlg = alertDialog.create();
                // Touching outside dismisses the dialog, and the empty cancel listener means
                // dismissal does nothing else.
                dlg.setCanceledOnTouchOutside(true);
                dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });

                dlg.show();
            });

            // A direct tap on a number skips the dialog and goes straight to the dialer.
            uiMyEmployeeProfileSection.setClickPhoneDelegate(phoneNumber -> {
                dialPhone(phoneNumber);
            });

        }

        @Override
        public int getItemCount() {
            // Counts every key, null placeholders included, so a card exists for each section that
            // has been inserted.
            return cardData.keySet().size();
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is involved. A number such as 0912 becomes the URI tel:0912.
     */
    private void dialPhone(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callIntent);
    }


}
