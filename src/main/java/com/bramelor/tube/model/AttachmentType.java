/*
 * Maps MIME types to the icon and background color shown for each kind of attachment. Each
 * constant lists the MIME types it covers. newInstance returns the first constant that lists a
 * given type, or DEFAULT if none does. TYPES_ARRAY and TYPES flatten every listed type in
 * declaration order, once as an array and once joined with semicolons.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.bramelor.tube.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum AttachmentType {
    /**
     * DEFAULT lists no types, so newInstance returns it only as the fallback. It shares its icon
     * and color with COMPRESSION.
     */
    DEFAULT(R.drawable.rectangle_5_7, R.color.color_compress),
    // Microsoft Excel
    EXCEL(R.drawable.rectangle_5_2, R.color.color_excel,
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    // Microsoft Word
    WORD(R.drawable.rectangle_5, R.color.color_word,
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    // Microsoft Powerpoint
    PPT(R.drawable.rectangle_5_4, R.color.color_ppt,
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    // PDF
    PDF(R.drawable.rectangle_5_5, R.color.color_pdf, "application/pdf"),
    // Image
    IMAGE(R.drawable.rectangle_5_6, R.color.color_image,
            "image/jpeg",
            "image/gif",
            "image/png",
            "image/pjpeg",
            "image/bmp",
            "image/x-windows-bmp"),
    // Text
    TEXT(R.drawable.rectangle_5_3, R.color.color_text,
            "text/plain",
            "application/rtf",
            "application/x-rtf",
            "text/richtext"),

    // ZIP, RAR or 7z
    COMPRESSION(R.drawable.rectangle_5_7, R.color.color_compress,
            "application/zip",
            "application/x-rar-compressed",
            "application/x-7z-compressed");

    /**
     * An enum's static fields are initialized after its constants, so values() is already filled
     * when these run.
     */
    public static final String[] TYPES_ARRAY = getTypesArray();
    public static final String TYPES = getTypes();

    private int mIcon;
    private int mBackgroundColor;
    private List<String> mTypes;

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list.
     */
    AttachmentType(int icon, int color, String... types) {
        mIcon = icon;
        mBackgroundColor = color;
        mTypes = Arrays.asList(types);
    }

    /**
     * For example, "image/png" matches IMAGE, while null or an unlisted type such as "video/mp4"
     * matches nothing and gives DEFAULT. Matching is exact and case-sensitive.
     */
    public static AttachmentType newInstance(String type) {
        for (AttachmentType key : values()) {
            if (key.equals(type)) {
                return key;
            }
        }
        return DEFAULT;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    private static String[] getTypesArray() {
        List<String> typesList = new ArrayList<>();
        for (AttachmentType type : values()) {
            for (String typeItem : type.mTypes) {
                if (!typeItem.contains("/")) {
                    typeItem = typeItem + "/*";
                }
                typesList.add(typeItem);
            }
        }
        return typesList.toArray(new String[typesList.size()]);
    }

    /**
     * The result begins
     * "application/vnd.ms-excel;application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;"
     * and continues in declaration order.
     */
    private static String getTypes() {
        return TextUtils.join(";", getTypesArray());
    }

    /**
     * This overloads rather than overrides Object.equals: it takes a String and tests whether this
     * constant's MIME list contains it.
     */
    public boolean equals(String other) {
        return mTypes.contains(other);
    }
}
