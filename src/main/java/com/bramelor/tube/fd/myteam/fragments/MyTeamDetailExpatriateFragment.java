/*
 * Shows an employee's expatriation details as two titled cards, expatriate info first and
 * assignment change records second, filled from a MyTeamViewModel. setViewModel must run before
 * onCreate, which installs a delegate that only logs network and API failures. onCreateView adds
 * both section keys as null placeholders, subscribes to the two expatriation subjects, requests
 * the data and attaches the adapter. Each emission replaces its section's list and redraws the
 * cards. Subscriptions are cleared on view destruction or view-model replacement, and the view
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

import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentMyTeamDetailExpatriateBinding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModelDelegate;
import com.bramelor.tube.fd.myteam.views.MyEmployeeProfileDetailItem;
import com.bramelor.tube.fd.myteam.views.UIMyEmployeeProfileSection;
import com.bramelor.tube.model.IMyTeamEmployee;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyTeamDetailExpatriateFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the employee id that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private MyTeamViewModel viewModel;
    private FragmentMyTeamDetailExpatriateBinding binding;
    private String mCurrentEmployeeId;
    private IMyTeamEmployee currentEmployee;
    private Adapter adapter;

    /**
     * Holds both subject subscriptions so one clear() disposes them together.
     */
    private CompositeDisposable bag = new CompositeDisposable();

    /**
     * Both keys are inserted up front in onCreateView, so card order and count are fixed at two,
     * whichever list arrives first.
     */
    private Map<Integer, List<MyEmployeeProfileDetailItem>> cardData = new LinkedHashMap<>();

    /**
     * Must run before onCreate, which dereferences viewModel; clearing drops subscriptions made
     * against an earlier model.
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
     * @return A new instance of fragment MyTeamDetailExpatriateFragment.
     */
    public static MyTeamDetailExpatriateFragment newInstance(String param1) {
        MyTeamDetailExpatriateFragment fragment = new MyTeamDetailExpatriateFragment();
        Bundle args = new Bundle();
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

        // Failures are only logged; no spinner is used on this screen and cards keep whatever they
        // already show.
        viewModel.setDelegate(new MyTeamViewModelDelegate() {
            @Override
            public void onNetworkFail() {
                Logger.d("Robin", "onNetworkFail");
            }

            @Override
            public void onApiFail() {
                Logger.d("Robin", "onApiFail");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment framework attaches the returned root.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_my_team_detail_expatriate, container, false));

        // Null placeholders make both cards appear immediately with titles only, since
        // onBindViewHolder returns early on null.
        cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_INFO, null);
        cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_CHANGE_RECORD, null);

        // Subscriptions are made before the request goes out, and before the adapter below is
        // created.
        initUIBinding();

        // Passes this fragment with the id, so the view model can tie the request to it.
        viewModel.requestEmployeeExpatriateInfo(mCurrentEmployeeId, this);

        adapter = new Adapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
        binding.table.setLayoutManager(layoutManager);
        binding.table.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view each time the fragment resumes.
        GA.INSTANCE.view("MyTeamDetailExpatriateFragment", "MyTeamDetailExpatriateFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops emissions from reaching a binding whose view is gone; cardData keeps its lists.
        bag.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closed on detach rather than destroyView, so a recreated view can reuse the same view
        // model.
        viewModel.close();
    }

    private void initUIBinding() {

        // Replacing the list under a fixed key leaves the card order unchanged; the redraw then
        // rebinds both cards.
        bag.add(viewModel.expatriationInfoProfileViewerSubject.subscribe(list -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_INFO, list);
            adapter.notifyDataSetChanged();
        }));

        bag.add(viewModel.expatriationChangeRecordProfileViewerSubject.subscribe((list) -> {
            cardData.put(MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_CHANGE_RECORD, list);
            adapter.notifyDataSetChanged();
        }));
    }

    /**
     * Holds no view references; the section view is found by id on each bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Returns the key at this index in insertion order; with the two seeded keys, position 0
         * gives the info key and position 1 the change-record key.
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
            // Both cards share one layout and differ only in title; the info section uses the
            // contact info title string.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_my_employee_section, parent, false);
            UIMyEmployeeProfileSection uiMyEmployeeProfileSection = convertView.findViewById(R.id.uiCardData);

            switch (viewType) {
                case MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_INFO: {
                    uiMyEmployeeProfileSection.setTitle(getString(R.string.SH_ContactInfo));
                    break;
                }
                case MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_CHANGE_RECORD: {
                    uiMyEmployeeProfileSection.setTitle(getString((R.string.SH_AssignmentHistory)));
                    break;
                }
            }


            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Recycled holders may still hold rows from a previous bind, so they are cleared
            // first.
            UIMyEmployeeProfileSection uiMyEmployeeProfileSection = holder.itemView.findViewById(R.id.uiCardData);
            uiMyEmployeeProfileSection.clearData();

            List<MyEmployeeProfileDetailItem> data = cardData.get(position);
            if (data == null) {
                return;
            }

            // An empty list shows the literal "No data" for either section and turns More mode
            // off.
            if (data.size() == 0) {
                uiMyEmployeeProfileSection.setUseMoreMode(false);
                uiMyEmployeeProfileSection.declareEmptyData("No data");
            } else {
                // A single item titled "Hiden" hides the section view while the row still counts
                // in getItemCount.
                if (data.size() == 1 && data.get(0).getDisplayTitle().equals("Hiden")) {
                    uiMyEmployeeProfileSection.setVisibility(View.GONE);
                    return;
                }
                // The info card lists its rows directly, while the change-record card enables More
                // mode.
                switch (position) {
                    case MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_INFO: {
                        uiMyEmployeeProfileSection.setUseMoreMode(false);
                        break;
                    }
                    case MyTeamViewModel.TYPE_CELL_ORDER_EXPATRIATE_CHANGE_RECORD: {
                        uiMyEmployeeProfileSection.setUseMoreMode(true);
                        break;
                    }
                }
                uiMyEmployeeProfileSection.addAllViewer(data);
            }

            // More action.
            uiMyEmployeeProfileSection.setDelegate(() -> {
                // The More screen is built by hand, with the items and card title placed in its
                // arguments under its own keys; putSerializable means the items must be
                // Serializable.
                NewMyTeamEmployeeSectionMoreFragment fragment = new NewMyTeamEmployeeSectionMoreFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(NewMyTeamEmployeeSectionMoreFragment.KEY_ARG_MORE_ITEM,
                        viewModel.getMoreItems(position));
                bundle.putString(NewMyTeamEmployeeSectionMoreFragment.KEY_ARG_TITLE,
                        uiMyEmployeeProfileSection.getTitle());
                fragment.setArguments(bundle);
                ((MainFragmentActivity) getActivity()).switchFragment(fragment);
            });

            // Opens a dialog titled with the number that offers copying it (index 0) or dialing it
            // (index 1), matching the order of the items array.
            uiMyEmployeeProfileSection.setPhoneDelegate(phoneNumber -> {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(phoneNumber);

                String[] items = new String[]{getString(R.string.SH_CopyPhoneNumber),
                        getString(R.string.SH_DialOutNumber)};
                alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                ClipboardManager clipboardManager = (ClipboardManager) getContext()
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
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
                // nothing else happens.
                dlg.setCanceledOnTouchOutside(true);
                dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });

                dlg.show();
            });

            // A direct tap on a number goes straight to the dialer without the dialog.
            uiMyEmployeeProfileSection.setClickPhoneDelegate(phoneNumber -> {
                dialPhone(phoneNumber);
            });
        }

        @Override
        public int getItemCount() {
            // Always two once onCreateView has added both keys.
            return cardData.keySet().size();
        }

    }

    /**
     * ACTION_DIAL opens the dialer prefilled with the number but does not place the call.
     */
    private void dialPhone(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callIntent);
    }
}
