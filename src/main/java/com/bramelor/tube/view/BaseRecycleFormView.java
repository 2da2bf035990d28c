/*
 * A vertical RecyclerView that shows a form of titled rows, each backed by an Item that holds its
 * own value and binds itself into a row ViewHolder. Built-in items (date, time, date-time, text)
 * use negative view types and the shared row layout. Custom items use view types of 1 or more and
 * build their own ViewHolder through a registry keyed by view type. Tapping a built-in row opens a
 * picker or text dialog; the result is stored in the item, and notifyItemChanged rebinds that row
 * so the new value shows. The adapter is installed in init, so items can be added as soon as the
 * view is constructed.
 */
package com.bramelor.tube.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;
import com.bramelor.tube.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRecycleFormView extends RecyclerView {

    private ItemAdapter mItemAdapter;
    /**
     * Maps each custom view type to the first CustomItem registered with it; that instance then
     * acts as the ViewHolder factory for every row of that type.
     */
    private final Map<Integer, CustomItemListener> mCustomItemListener = new HashMap<>();

    /**
     * Row height in pixels: 75dp by default, replaced by the first styleable attribute when it is
     * set in XML.
     */
    protected float mItemHeight = 0.f;
    /**
     * Row text size in pixels: 15sp by default, replaced by the second styleable attribute when it
     * is set in XML.
     */
    protected float mItemTextSize = 0.0f;

    public BaseRecycleFormView(Context context) {
        super(context);
        init(context, null);
    }

    public BaseRecycleFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseRecycleFormView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 75dp to pixels for this display; at density 2.0 this gives 150px.
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, dm);

        // SP units also scale with the user's font size setting, so this can differ from a dp
        // conversion of the same number.
        mItemTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm);

        if (attrs != null) {
            // Only attributes actually present in the XML are reported by getIndexCount and
            // getIndex, so any attribute that is left out keeps its default above.
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BaseRecycleFormView, 0, 0);
            try {
                final int indexCount = a.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    int attr = a.getIndex(i);
                    // styleable index 0: item height, index 1: item text size
                    switch (attr) {
                        case 0:
                            // getDimension returns pixels, and returns the current default when
                            // the value cannot be read.
                            mItemHeight = a.getDimension(attr, mItemHeight);
                            break;
                        case 1: {
                            mItemTextSize = a.getDimension(attr, mItemTextSize);
                            break;
                        }
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                a.recycle();
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutManager);
        setItemAnimator(new DefaultItemAnimator());

        // Goes through the overload below so that mItemAdapter is set; addItem and
        // notifyItemChanged dereference it.
        setAdapter(new ItemAdapter());
    }

    /**
     * Overloads RecyclerView.setAdapter to keep mItemAdapter in step with the attached adapter. A
     * call typed as a plain RecyclerView.Adapter reaches the superclass method instead and leaves
     * this field unchanged.
     */
    public void setAdapter(ItemAdapter adapter) {
        mItemAdapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * Finds the row by list lookup and rebinds only that row. Returns false when the item is not
     * in this view's list; in that case only the item's stored value changes.
     */
    public boolean notifyItemChanged(Item item) {
        final int position = mItemAdapter.getItemIndex(item);

        if (position != -1) {
            mItemAdapter.notifyItemChanged(position);
        }

        return position != -1;
    }

    public DatePickerItem createDatePickerItem(String title) {
        return new DatePickerItem(title);
    }

    public TimePickerItem createTimePickerItem(String title) {
        return new TimePickerItem(title);
    }

    public DateTimePickerItem createDateTimePickerItem(String title) {
        return new DateTimePickerItem(title);
    }

    public DateTimePickerItem createDateTimePickerItem(String title, int minuteInterval) {
        return new DateTimePickerItem(title, minuteInterval);
    }

    public EditTextItem createEditTextItem(String title) {
        return new EditTextItem(title);
    }

    private void chkCustomItem(CustomItem customItem) {
        // Types below 1 are refused because negative types are routed to the built-in row layout.
        // Type 0 is also refused.
        if (customItem.getItemViewType() < 1) {
            throw new IllegalArgumentException("ItemViewType less than 1.");
        }

        // Reusing a type is allowed only for the same class, because every row of that type gets
        // its ViewHolder from the first registered instance.
        if (mCustomItemListener.containsKey(customItem.getItemViewType())) {
            if (mCustomItemListener.get(customItem.getItemViewType()).getClass() != customItem.getClass()) {
                throw new IllegalArgumentException("ItemViewType has been used.");
            }
        } else {
            mCustomItemListener.put(customItem.getItemViewType(), customItem);
        }
    }

    /**
     * Dispatches on the runtime type so custom items always pass registration before they reach
     * the adapter.
     */
    public <T extends Item> void addItem(T item) {
        if (item instanceof CustomItem) {
            addCustomItem((CustomItem) item);
        } else {
            mItemAdapter.add(item);
        }
    }

    public <T extends CustomItem> void addCustomItem(T item) {
        chkCustomItem(item);
        mItemAdapter.add(item);
    }

    /**
     * Holder for the shared row layout. Custom holders built from other layouts get null title and
     * value views when those ids are absent.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTitle;
        protected TextView mValue;

        protected ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mValue = itemView.findViewById(R.id.value_text_view);
        }

        public static ViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new ViewHolder(inflater.inflate(R.layout.item_base_recycle_form_view, parent, false));
        }

        public void setTitle(String title) {
            mTitle.setText(title);
        }

        public void setValue(String data) {
            mValue.setText(data);
        }

        public void setOnItemClickListener(OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * A non-static inner class, so it can read this view's custom-item registry when creating
     * holders.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<Item> mItemList;

        public ItemAdapter() {
            this(new ArrayList<>());
        }

        public ItemAdapter(List<Item> itemList) {
            mItemList = itemList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Negative types get the shared layout. Positive types use the registered factory; a
            // type that was never registered looks up null here and fails on the call.
            if (viewType < 0) {
                return ViewHolder.create(parent);
            } else {
                return mCustomItemListener.get(viewType).onCreateViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binding is delegated to the item, so each kind sets its own title, value text and
            // click handler.
            mItemList.get(position).onBindViewHolder(holder);
        }

        @Override
        public int getItemCount() {
            return mItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mItemList.get(position).getItemViewType();
        }

        public void add(Item item) {
            mItemList.add(item);
            // Notifies the new last position; adding a third item gives size 3 and notifies
            // position 2.
            notifyItemInserted(mItemList.size() - 1);
        }

        /**
         * This overload skips chkCustomItem, so a custom item inserted here needs its type
         * registered beforehand.
         */
        public void add(int position, Item item) {
            mItemList.add(position, item);
            notifyItemInserted(position);
        }

        public int getItemIndex(Item item) {
            // Returns -1 when absent. Item does not override equals, so the match is by identity.
            return mItemList.indexOf(item);
        }
    }

    /**
     * Base for every row: it carries a title and a typed value, and binds itself. The built-in
     * type constants are negative so they cannot collide with custom types, which must be 1 or
     * more.
     */
    abstract static class Item<T> {
        protected static final int Type_DatePicker = -1;
        protected static final int Type_TimePicker = -2;
        protected static final int Type_EditText = -3;
        protected static final int Type_DateTimePicker = -9;

        protected String mTitle;

        protected Item(String title) {
            setTitle(title);
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public abstract int getItemViewType();

        public abstract T getData();

        public abstract void setData(T data);

        public abstract void onBindViewHolder(ViewHolder viewHolder);
    }

    /**
     * Supplies the ViewHolder for one custom view type; the adapter calls it from
     * onCreateViewHolder.
     */
    public interface CustomItemListener {
        ViewHolder onCreateViewHolder(ViewGroup parent);
    }

    /**
     * Serves both as a row's data and as the holder factory for its view type.
     */
    public abstract static class CustomItem<T> extends Item<T> implements CustomItemListener {
        protected CustomItem(String title) {
            super(title);
        }
    }

    /**
     * Keeps a date and time in a lazily created Calendar; getData returns null until a value is
     * first set.
     */
    public class DateTimePickerItem extends Item<Date> {
        /**
         * Formats the row text; the pattern shows the date and a 24-hour time down to minutes.
         */
        private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        private Calendar mCalendar;

        /**
         * Minute step handed to the picker dialog; the default of 1 allows every minute.
         */
        private int mMinuteInterval = 1;

        private DateTimePickerItem(String title) {
            super(title);
        }

        private DateTimePickerItem(String title, int minuteInterval) {
            super(title);

            mMinuteInterval = minuteInterval;
        }

        @Override
        public int getItemViewType() {
            return Type_DateTimePicker;
        }

        @Override
        public Date getData() {
            return mCalendar == null ? null : mCalendar.getTime();
        }

        @Override
        public void setData(Date data) {
            setInstanceCalendar();

            mCalendar.setTime(data);

            notifyItemChanged(this);
        }

        /**
         * Creates the calendar once, at the current time, with seconds and milliseconds zeroed so
         * that picker results carry no sub-minute remainder.
         */
        private void setInstanceCalendar() {
            if (mCalendar == null) {
                mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
            }
        }

        private void setData(int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
            setInstanceCalendar();

            // Month is zero-based, as the pickers deliver it. Seconds keep whatever the calendar
            // already holds.
            mCalendar.set(year, monthOfYear, dayOfMonth, hour, minute);

            notifyItemChanged(this);
        }

        /**
         * Returns this for chaining. It does not rebind, so a shown row shows the new format only
         * on its next bind.
         */
        public DateTimePickerItem setFormat(String format) {
            mFormat = new SimpleDateFormat(format);
            return this;
        }

        /**
         * Created on the first tap and reused; later taps move it to the current value instead of
         * building a new dialog.
         */
        private DateTimePickerDialog dateTimePickerDialog;

        private DateTimePickerDialog.OnDateTimeSetListener dateTimeSetListener = new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker dp, TimePicker tp, int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
                setData(year, monthOfYear, dayOfMonth, hour, minute);
            }
        };

        @Override
        public void onBindViewHolder(ViewHolder viewHolder) {
            viewHolder.setOnItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no value yet the picker opens at the current time; otherwise it opens
                    // at the last stored value.
                    Calendar calendar = mCalendar == null ? Calendar.getInstance() : mCalendar;

                    if (dateTimePickerDialog == null) {
                        dateTimePickerDialog = new DateTimePickerDialog(viewHolder.itemView.getContext(),
                                dateTimeSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE),
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                true,
                                mMinuteInterval);
                    } else {
                        dateTimePickerDialog.updateDateTime(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE),
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE));
                    }
                    dateTimePickerDialog.show();
                }
            });
            // Title and value are set on every bind because holders are recycled between rows;
            // passing null clears text left from an earlier row.
            viewHolder.setTitle(getTitle());
            if (getData() != null) {
                viewHolder.setValue(mFormat.format(getData()));
            } else {
                viewHolder.setValue(null);
            }
        }
    }

    /**
     * Date-only variant of the same pattern, using the platform DatePickerDialog.
     */
    public class DatePickerItem extends Item<Date> {
        private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd");
        private Calendar mCalendar;

        private DatePickerItem(String title) {
            super(title);
        }

        @Override
        public int getItemViewType() {
            return Type_DatePicker;
        }

        @Override
        public Date getData() {
            return mCalendar == null ? null : mCalendar.getTime();
        }

        @Override
        public void setData(Date data) {
            setInstanceCalendar();

            mCalendar.setTime(data);

            notifyItemChanged(this);
        }

        /**
         * Time of day is zeroed, so getData returns the chosen day at midnight unless
         * setData(Date) stored another time.
         */
        private void setInstanceCalendar() {
            if (mCalendar == null) {
                mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
            }
        }

        private void setData(int year, int monthOfYear, int dayOfMonth) {
            setInstanceCalendar();

            // Changes only year, month and day, so the time of day already in the calendar is
            // kept.
            mCalendar.set(year, monthOfYear, dayOfMonth);

            notifyItemChanged(this);
        }

        public DatePickerItem setFormat(String format) {
            mFormat = new SimpleDateFormat(format);
            return this;
        }

        private DatePickerDialog datePickerDialog;

        private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                setData(year, monthOfYear, dayOfMonth);
            }
        };

        @Override
        public void onBindViewHolder(ViewHolder viewHolder) {
            viewHolder.setOnItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = mCalendar == null ? Calendar.getInstance() : mCalendar;

                    // Built once from the row's context; later opens call updateDate so the dialog
                    // shows the stored date.
                    if (datePickerDialog == null) {
                        datePickerDialog = new DatePickerDialog(viewHolder.itemView.getContext(),
                                dateSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE));
                    } else {
                        datePickerDialog.updateDate(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE));
                    }
                    datePickerDialog.show();
                }
            });
            viewHolder.setTitle(getTitle());
            if (getData() != null) {
                viewHolder.setValue(mFormat.format(getData()));
            } else {
                viewHolder.setValue(null);
            }
        }
    }

    /**
     * Time-only variant. Its calendar also carries a date: the day it was first created, or the
     * one given to setData(Date).
     */
    public class TimePickerItem extends Item<Date> {
        private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
        private Calendar mCalendar;

        private TimePickerItem(String title) {
            super(title);
        }

        @Override
        public int getItemViewType() {
            return Type_TimePicker;
        }

        @Override
        public Date getData() {
            return mCalendar == null ? null : mCalendar.getTime();
        }

        @Override
        public void setData(Date data) {
            setInstanceCalendar();

            mCalendar.setTime(data);

            notifyItemChanged(this);
        }

        private void setInstanceCalendar() {
            if (mCalendar == null) {
                mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
            }
        }

        private void setData(int hourOfDay, int minute) {
            setInstanceCalendar();

            // Only hour and minute change, so the calendar's date part stays as it was.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);

            notifyItemChanged(this);
        }

        public TimePickerItem setFormat(String format) {
            mFormat = new SimpleDateFormat(format);
            return this;
        }

        private TimePickerDialog timePickerDialog;

        private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                setData(hourOfDay, minute);
            }
        };

        @Override
        public void onBindViewHolder(ViewHolder viewHolder) {
            viewHolder.setOnItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = mCalendar == null ? Calendar.getInstance() : mCalendar;

                    if (timePickerDialog == null) {
                        // The final argument true selects the 24-hour clock, matching the default
                        // format.
                        timePickerDialog = new TimePickerDialog(viewHolder.itemView.getContext(),
                                timeSetListener,
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                true);
                    } else {
                        timePickerDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE));
                    }
                    timePickerDialog.show();
                }
            });
            viewHolder.setTitle(getTitle());
            if (getData() != null) {
                viewHolder.setValue(mFormat.format(getData()));
            } else {
                viewHolder.setValue(null);
            }
        }
    }

    /**
     * Holds a string value separately from its EditText. The item owns that EditText and reuses it
     * as the content of its dialog.
     */
    public class EditTextItem extends Item<String> {
        AlertDialog mDialog;

        String mValue;
        EditText mEditText;

        protected EditTextItem(String title) {
            super(title);

            // Created in the constructor so that hint and line settings can be applied before any
            // dialog exists.
            mEditText = new EditText(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mEditText.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemViewType() {
            return Type_EditText;
        }

        public int getMinLines() {
            return mEditText.getMinLines();
        }

        public void setMinLines(int minlines) {
            mEditText.setMinLines(minlines);
        }

        public int getMaxLines() {
            return mEditText.getMaxLines();
        }

        public void setMaxLines(int maxlines) {
            mEditText.setMaxLines(maxlines);
        }

        public void setSingleLine(boolean singleLine) {
            mEditText.setSingleLine(singleLine);
        }

        public String getHint() {
            return mEditText.getHint() == null ? null : mEditText.getHint().toString();
        }

        public void setHint(String hint) {
            mEditText.setHint(hint);
        }

        @Override
        public String getData() {
            return mValue;
        }

        @Override
        public void setData(String data) {
            mValue = data;

            notifyItemChanged(this);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder) {
            viewHolder.setOnItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads the stored value on each open, so text typed before a cancel is
                    // discarded.
                    mEditText.setText(mValue);

                    // Built once and reused, so the single EditText stays in one dialog's view
                    // hierarchy.
                    if (mDialog == null) {
                        TextView titleView = (TextView) View.inflate(getContext(), R.layout.base_alert_dialog_title, null);
                        // The title is copied only when the dialog is built, so a later setTitle
                        // changes the row but not this dialog's header.
                        titleView.setText(getTitle());
                        mDialog = DialogUtils.newBuilder(v.getContext())
                                .setCustomTitle(titleView)
                                .setView(mEditText)
                                .setPositiveButton(R.string.SH_Confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirm stores the text and rebinds the row through
                                        // setData.
                                        setData(mEditText.getText().toString());
                                    }
                                }).setNegativeButton(R.string.SH_Cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mDialog.cancel();
                                    }
                                }).create();
                    }
                    mDialog.show();
                }
            });
            viewHolder.setTitle(getTitle());
            // The string is shown as is; null clears the row's value text.
            viewHolder.setValue(getData());
        }
    }
}
