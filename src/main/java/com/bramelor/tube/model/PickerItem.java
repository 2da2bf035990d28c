/*
 * Title and id pair shown in an ObjectPicker, with setters that return the item so calls can
 * chain. One shared item built with empty title and id stands for no selection, and isEmpty
 * compares against its id.
 */
package com.bramelor.tube.model;

import com.bramelor.baselibrary.view.ObjectPicker;

import java.io.Serializable;

public class PickerItem implements Serializable, ObjectPicker.Item<String> {

    private String mTitle;
    private String mId;


    public PickerItem() {
    }

    public PickerItem(String title, String id) {
        this.mTitle = title;
        this.mId = id;
    }

    /**
     * Callers must not use the setters on the object from getEmptyPickerItem, because isEmpty
     * compares every item against this one instance.
     */
    private static final PickerItem EMPTY_PICKER_ITEM = new PickerItem("", "");


    public static PickerItem getEmptyPickerItem() {
        return EMPTY_PICKER_ITEM;
    }






    @Override
    public String getId() {
        return mId;
    }

    public  PickerItem setId(String id) {
        this.mId = id;
        return this;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public PickerItem setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * Compares ids only; throws NullPointerException when mId is null, as after the no-argument
     * constructor.
     */
    public boolean isEmpty() {
        return getId().equals(EMPTY_PICKER_ITEM.getId());
    }

    @Override
    public String toString() {
        return "PickerItem{" +
                "mTitle='" + mTitle + '\'' +
                ", mId='" + mId + '\'' +
                '}';
    }

}
