/*
 * Builds a styled SpannableStringBuilder piece by piece. nextText appends a segment and records
 * its start in index, and putSize and putColor then style only from that start to the current end.
 * Each style therefore applies to the most recent segment: nextText("Total:
 * ").nextText("42").putColor(red) colours just "42".
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

public class AttributeStringBuilder {
  private SpannableStringBuilder attrText = new SpannableStringBuilder();
  private int index;

  public final AttributeStringBuilder nextText(String text) {
    index = attrText.length();
    attrText.append(text);
    return this;
  }
  public final AttributeStringBuilder putSize(int size, Context context) {
    // size is taken in sp and converted to pixels with the display metrics, so the text follows
    // the user's font scale.
    attrText.setSpan(new AbsoluteSizeSpan(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics())),
        index,
        attrText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return this;}

  public final AttributeStringBuilder putColor(int color) {
    attrText.setSpan(new ForegroundColorSpan(color),
        index,
        attrText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return this;
  }
  public final SpannableStringBuilder build() {
    return attrText;
  }

}
