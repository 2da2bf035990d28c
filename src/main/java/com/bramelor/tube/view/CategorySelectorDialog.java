/*
 * Dialog with two linked pickers, where each choice in the first picker selects the list shown in
 * the second. The Builder collects titles, item lists, initial selections and button settings, and
 * create builds a CategorySelectorDialog around a fresh SelectorView. SelectorView reloads the
 * second picker whenever the first picker's item id changes. It decides the second picker's
 * visibility from whether a second map was given and from an optional ShowSecondPickerStrategy.
 * The dialog snapshots both selections in show and writes them back in cancel, so a cancelled edit
 * does not carry into the next showing.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.baselibrary.view.ObjectPicker;
import com.bramelor.tube.R;
import com.bramelor.tube.model.PickerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategorySelectorDialog extends androidx.appcompat.app.AlertDialog {

    /**
     * Set by setSelectorView; the getters and show/cancel rely on it being set, which create does
     * before returning.
     */
    private SelectorView mSelectorView;

    private PickerItem mFirstPickItem;

    private PickerItem mSecondPickerItem;

    protected CategorySelectorDialog(Context context) {
        super(context, 0);
    }

    public CategorySelectorDialog setSelectorView(SelectorView view) {
        mSelectorView = view;
        setView(view);
        return this;
    }

    public PickerItem getSelectFirstItem() {
        return mSelectorView.getSelectFirstItem();
    }

    public PickerItem getSelectSecondItem() {

        return mSelectorView.getSelectSecondItem();
    }

    @Override
    public void cancel() {
        // Restores the selections captured by the last show after the dialog closes.
        super.cancel();

        mSelectorView.setFirstSelectedItem(mFirstPickItem);
        mSelectorView.setSecondSelectedItem(mSecondPickerItem);
    }

    @Override
    public void show() {
        // Taken before showing so cancel has the selections to revert to.
        mFirstPickItem = getSelectFirstItem();
        mSecondPickerItem = getSelectSecondItem();

        // Neither a touch outside nor the back key closes the dialog, so it closes through its
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.show();
    }

    public static class Builder extends AlertDialog.Builder {

        /**
         * -1 means no title was given and the layout's own title text stays.
         */
        private int mFirstTitleRes = -1;
        private int mSecondTitleRes = -1;

        private List<PickerItem> mFirstItems;
        private Map<String, List<PickerItem>> mSecondItems;

        private PickerItem mSelectedFirstPickerItem;
        private PickerItem mSelectedSecondPickerItem;

        /**
         * Default button labels used when setPositiveButton or setNegativeButton is not called.
         */
        private int mPositiveButtonResourceId = R.string.SH_Confirm;
        private int mNegativeButtonResourceId = R.string.SH_Cancel;

        private DialogInterface.OnClickListener mPositiveButtonOnClickListener;
        private DialogInterface.OnClickListener mNegativeButtonOnClickListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setFirstPickerSelectedItem(PickerItem pickerItem) {
            mSelectedFirstPickerItem = pickerItem;
            return this;
        }

        public Builder setSecondPickerSelectedItem(PickerItem pickerItem) {
            mSelectedSecondPickerItem = pickerItem;
            return this;
        }

        public Builder setFirstTitle(int titleRes) {
            mFirstTitleRes = titleRes;
            return this;
        }

        public Builder setSecondTitle(int titleRes) {
            mSecondTitleRes = titleRes;
            return this;
        }

        public Builder setFirstPickerItems(List<PickerItem> items) {
            mFirstItems = items;
            return this;
        }

        public Builder setSecondPickerItems(Map<String, List<PickerItem>> items) {
            mSecondItems = items;
            return this;
        }

        /**
         * Only stores the label and listener; create applies them to the returned dialog rather
         * than to the builder's own params.
         */
        @Override
        public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mPositiveButtonResourceId = textId;
            mPositiveButtonOnClickListener = listener;
            return this;
        }

        @Override
        public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            mNegativeButtonResourceId = textId;
            mNegativeButtonOnClickListener = listener;
            return this;
        }

        protected SelectorView getSelectorView() {
            return new SelectorView(getContext(), mFirstTitleRes, mFirstItems,
                    mSelectedFirstPickerItem, mSecondTitleRes, mSecondItems, mSelectedSecondPickerItem);
        }

        @Override
        public androidx.appcompat.app.AlertDialog create() {
            // The dialog built by the base class is not returned; the returned one gets only the
            // selector view and the two buttons from this builder's fields.
            super.create();

            CategorySelectorDialog alert = new CategorySelectorDialog(getContext());
            alert.setSelectorView(getSelectorView());
            alert.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(mPositiveButtonResourceId), mPositiveButtonOnClickListener);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(mNegativeButtonResourceId), mNegativeButtonOnClickListener);

            return alert;
        }
    }

    public static class SelectorView extends LinearLayout {

        private ObjectPicker mFirstValuePicker;
        private ObjectPicker mSecondValuePicker;
        private TextView mFirstTitleTextView;
        private TextView mSecondTitleTextView;
        /**
         * Maps a first picker item id to the item list for the second picker; never null after
         * construction.
         */
        private Map<String, List<PickerItem>> mSecondItems = new HashMap<>();
        private ShowSecondPickerStrategy mShowSecondPickerStrategy;

        private SelectorView(
                Context context,
                int firstTitleRes, List<PickerItem> firstItems,
                PickerItem firstItem, int secondTitleRes, Map<String, List<PickerItem>> secondItems,
                PickerItem secondItem) {
            super(context);

            LayoutInflater.from(getContext()).inflate(R.layout.item_ta_view_leave_category_selector, this);

            findView();

            // Set before the first items are loaded; the listener ignores events whose item id is
            // unchanged.
            mFirstValuePicker.setOnValueChangedListener(getFirstOnValueChangeListener());

            if (firstTitleRes != -1) {
                mFirstTitleTextView.setText(firstTitleRes);
            }

            mFirstValuePicker.setItems(firstItems == null ? new ArrayList<PickerItem>() : firstItems);
            if (firstItem != null) {
                mFirstValuePicker.selectedItem(firstItem);
            }

            // The second picker reports no changes back here; its selection is read on demand
            // through getSelectSecondItem.
            mSecondValuePicker.setOnValueChangedListener((ObjectPicker.OnValueChangeListener) null);

            if (secondTitleRes != -1) {
                mSecondTitleTextView.setText(secondTitleRes);
            }

            // Without a second map the second picker and its title stay GONE for the view's life,
            // since onFirstValueChanged leaves GONE as it is.
            if (secondItems == null) {
                setSecondViewVisibility(GONE);
            }

            this.mSecondItems = secondItems == null ? new HashMap<String, List<PickerItem>>() : secondItems;
            // Loads the list for the initial first selection before secondItem is selected, so
            // that selection can match an item in the list.
            setSecondValueViewItems();
            if (secondItem != null) {
                mSecondValuePicker.selectedItem(secondItem);
            }

            // When the first item's title is empty, the first picker and its title are hidden,
            // leaving only the second picker.
            if (firstItems != null && !firstItems.isEmpty()
                    && firstItems.get(0).getTitle().equals("")) {
                setFirstValuePickerShown(false);
            }
        }

        private void findView() {
            mFirstValuePicker = findViewById(R.id.np_leave_type);
            mSecondValuePicker = findViewById(R.id.np_time);
            mFirstTitleTextView = findViewById(R.id.include_leave_title);
            mSecondTitleTextView = findViewById(R.id.include_time_title);
        }

        private ObjectPicker.OnValueChangeListener getFirstOnValueChangeListener() {
            return new ObjectPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(ObjectPicker picker, Object oldVal, Object newVal) {
                    // Events from other pickers and moves between items with equal ids, compared
                    // with equals, are dropped; both values are cast to PickerItem.
                    if (picker != mFirstValuePicker
                            || ((PickerItem) oldVal).getId()
                            .equals(((PickerItem) newVal).getId())) {
                        return;
                    }
                    onFirstValueChanged();
                }
            };
        }

        /**
         * With no strategy, the second picker is shown unless it was hidden for having no second
         * map. A strategy returning false makes it INVISIBLE, which keeps its space, unlike the GONE
         * used when there is no second map.
         */
        private void onFirstValueChanged() {
            if (mSecondValuePicker.getVisibility() == GONE) {
                // No second map was given, so the second picker and its title stay hidden.
            } else if (mShowSecondPickerStrategy == null
                    || mShowSecondPickerStrategy.shouldShow(mFirstValuePicker.getValueId())) {
                setSecondViewVisibility(VISIBLE);
            } else {
                setSecondViewVisibility(INVISIBLE);
            }
            setSecondValueViewItems();
        }

        protected void setSecondValueViewItems() {
            // The id is used as a map key, so it must equal one of the String keys; with no match
            // the second picker keeps its previous items.
            Object value = mFirstValuePicker.getValueId();
            if (value != null && mSecondItems.containsKey(value)) {
                mSecondValuePicker.setItems(mSecondItems.get(value));
            }
        }

        private void setSecondViewVisibility(int visibility) {
            mSecondTitleTextView.setVisibility(visibility);
            mSecondValuePicker.setVisibility(visibility);
        }

        public PickerItem getSelectFirstItem() {
            return (PickerItem) mFirstValuePicker.getValueItem();
        }

        public PickerItem getSelectSecondItem() {
            return (PickerItem) mSecondValuePicker.getValueItem();
        }

        /**
         * Applied at once, so setting a strategy also refreshes visibility and items for the
         * current first selection.
         */
        public void setShowSecondValueStrategy(ShowSecondPickerStrategy strategy) {
            mShowSecondPickerStrategy = strategy;
            onFirstValueChanged();
        }

        public void setFirstSelectedItem(PickerItem item) {
            mFirstValuePicker.selectedItem(item);
            // Rerun so the second picker's visibility and items follow the new first selection.
            onFirstValueChanged();
        }

        public void setSecondSelectedItem(PickerItem item) {
            mSecondValuePicker.selectedItem(item);
        }

        public void setFirstValuePickerShown(boolean isShown) {
            // Looks the picker up again by the same id used in findView before showing or hiding
            // it together with its title.
            mFirstValuePicker = findViewById(R.id.np_leave_type);
            mFirstTitleTextView.setVisibility(isShown ? VISIBLE : GONE);
            mFirstValuePicker.setVisibility(isShown ? VISIBLE : GONE);
        }

        public interface ShowSecondPickerStrategy {
            /**
             * Receives the first picker's current value id.
             */
            boolean shouldShow(Object value);
        }
    }

}
