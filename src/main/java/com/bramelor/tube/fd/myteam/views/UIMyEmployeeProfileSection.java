/*
 * Profile section card for one employee: a header with a title and an optional arrow, above a list
 * of title/value rows built from MyEmployeeProfileDetailItem. addViewer skips duplicates by item
 * equality and inflates one cell for each new item. clearData and declareEmptyData reset the list;
 * declareEmptyData also shows an empty-state message, which the first added row hides again.
 * Phone-related rows become selectable and forward long presses and taps to separate delegates.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bramelor.tube.R;
import com.bramelor.tube.databinding.ItemMyEmployeeCommonSectionCellBinding;
import com.bramelor.tube.databinding.ItemMyEmployeePersonalSectionBinding;

import java.util.ArrayList;
import java.util.List;

public class UIMyEmployeeProfileSection extends FrameLayout {

    private ItemMyEmployeePersonalSectionBinding binding;
    private UIMyEmployeeProfileSectionDelegate delegate;
    private UIMyEmployeePhoneNumberLongPressDelegate longPressPhoneDelegate;
    private UIMyEmployeePhoneNumberClickDelegate clickPhoneDelegate;
    /**
     * The arrow and the row separators follow this flag. Rows read it when they are created, so
     * changing it later does not restyle existing rows.
     */
    private boolean useMore;

    /**
     * Items currently shown, in display order; used for duplicate checks and to tell the first row
     * from later ones.
     */
    private ArrayList<MyEmployeeProfileDetailItem> viewers = new ArrayList<>();

    public void setDelegate(UIMyEmployeeProfileSectionDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPhoneDelegate(UIMyEmployeePhoneNumberLongPressDelegate phoneDelegate) {
        this.longPressPhoneDelegate = phoneDelegate;
    }

    public void setClickPhoneDelegate(UIMyEmployeePhoneNumberClickDelegate clickPhoneDelegate) {
        this.clickPhoneDelegate = clickPhoneDelegate;
    }

    public UIMyEmployeeProfileSection(Context context) {
        super(context);
        init();
    }

    public UIMyEmployeeProfileSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIMyEmployeeProfileSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated without a parent, added by hand, then bound. Every other method
        // uses the binding, so each constructor runs init.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_employee_personal_section, null, false);
        addView(rootView);
        this.binding = DataBindingUtil.bind(rootView);
        // A header tap reaches the delegate only while the arrow is visible, that is, in more
        // mode; with no delegate set, the tap is ignored.
        binding.topRoot.setOnClickListener(v -> {
            if (binding.imgRightArrow.getVisibility() == View.GONE) {
                return;
            }
            if (delegate != null) {
                delegate.onClick();
            }
        });

        // Starts with more mode off, so the arrow is hidden and header taps do nothing until
        // setUseMoreMode(true).
        setUseMoreMode(false);
    }

    public void setTitle(String title) {
        binding.tvDataTypeTitle.setText(title);
    }

    public String getTitle() {
        return binding.tvDataTypeTitle.getText().toString();
    }

    public void setUseMoreMode(boolean v) {
        this.useMore = v;
        binding.imgRightArrow.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    /**
     * Rows are cleared first, so the message is the only content; the next addViewer hides it
     * again.
     */
    public void declareEmptyData(String message) {
        clearData();
        binding.tvEmptyTip.setText(message);
        binding.tvEmptyTip.setVisibility(View.VISIBLE);
    }

    public void clearData() {
        binding.dataContainer.removeAllViews();
        // Emptying the list too lets earlier items be added again and makes the next item count as
        // the first row.
        this.viewers.clear();
    }

    public void addViewer(MyEmployeeProfileDetailItem item) {
        // Duplicates are matched on title and value together, so the same title with a different
        // value still adds a row.
        if (!viewers.contains(item)) {
            viewers.add(item);
            createUIItem(item);
            // Only the step to exactly one row hides the empty tip; later additions leave its
            // visibility alone.
            if (viewers.size() == 1) {
                binding.tvEmptyTip.setVisibility(View.GONE);
            }
        }
    }

    public void addAllViewer(List<MyEmployeeProfileDetailItem> itemList) {
        for (MyEmployeeProfileDetailItem item : itemList) {
            addViewer(item);
        }
    }

    private void createUIItem(MyEmployeeProfileDetailItem item) {
        ItemMyEmployeeCommonSectionCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_my_employee_common_section_cell, null, false);
        this.binding.dataContainer.addView(binding.getRoot());

        // The first row keeps the separator visibility from its layout, and each later row shows a
        // separator only in more mode. Example: with useMore false, adding three items leaves rows
        // two and three without separators.
        if (viewers.size() > 1) {
            binding.viewSeparator.setVisibility(useMore ? View.VISIBLE : View.GONE);
        }
        binding.tvDataTitle.setText(item.getDisplayTitle());
        binding.tvDataValue.setText(item.getDisplayValue());
        // A row gets phone handling when its own title matches the contact phone or official
        // mobile string. It also gets it when the whole section is titled as the emergency
        // contact, in which case every row qualifies.
        if (item.getDisplayTitle().equals(getContext().getString(R.string.SH_ContactPhoneNumber)) ||
                item.getDisplayTitle().equals(getContext().getString(R.string.SH_OfficialMobile)) ||
                getTitle().equals(getContext().getString(R.string.SH_EmergencyContact))) {
            binding.tvDataValue.setTextIsSelectable(true);
            setLongPress(binding.tvDataValue);
            setClick(binding.tvDataValue);
        }
    }

    private void setLongPress(TextView view) {
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Forwards the row's current text and returns true to consume the event. The
                    // long-press delegate must be set before anyone long-presses such a row, or
                    // this throws NullPointerException.
                    longPressPhoneDelegate.onLongPressPhone(((TextView) view).getText().toString());
                    return true;
                }
            });
    }

    private void setClick(TextView view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for the click delegate: it must be set before a phone row is tapped.
                clickPhoneDelegate.onClickPhone(((TextView) view).getText().toString());
            }
        });
    }

    /**
     * Receives header taps while more mode is on.
     */
    public interface UIMyEmployeeProfileSectionDelegate {
        void onClick();
    }

    public interface UIMyEmployeePhoneNumberLongPressDelegate {
        void onLongPressPhone(String phoneNumber);
    }

    public interface UIMyEmployeePhoneNumberClickDelegate {
        void onClickPhone(String phoneNumber);
    }
}
