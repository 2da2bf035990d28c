/*
 * Wraps one inflated copy of the widget_worktable layout in an object whose final fields point
 * straight at its views, so callers skip repeated ID lookups. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up 71 required children
 * by ID in a fixed order: 35 RelativeLayout cells, 35 TextViews and a date TextView. It then hands
 * them to the private constructor, which stores them once. If any lookup fails, bind throws a
 * NullPointerException naming the first ID that was not found, and no binding is built.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

/**
 * Holds references only and adds no behaviour of its own, so each instance is tied to the one view
 * tree it was bound from. Inflating the layout again needs a new binding. Reusing an old one would
 * touch views that are no longer shown.
 */
public final class WidgetWorktableBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, returned by getRoot. It is the same object as
   * widgetWorktableLayout, because bind passes the one cast root in both positions.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * rel01 to rel35 are the 35 RelativeLayout cells found under the root by ID. Each is non-null
   * once bind returns, because a missing one stops bind before the constructor runs. Their numbers
   * follow the R.id names and say nothing about their on-screen order.
   */
  @NonNull
  public final RelativeLayout rel01;

  @NonNull
  public final RelativeLayout rel02;

  @NonNull
  public final RelativeLayout rel03;

  @NonNull
  public final RelativeLayout rel04;

  @NonNull
  public final RelativeLayout rel05;

  @NonNull
  public final RelativeLayout rel06;

  @NonNull
  public final RelativeLayout rel07;

  @NonNull
  public final RelativeLayout rel08;

  @NonNull
  public final RelativeLayout rel09;

  @NonNull
  public final RelativeLayout rel10;

  @NonNull
  public final RelativeLayout rel11;

  @NonNull
  public final RelativeLayout rel12;

  @NonNull
  public final RelativeLayout rel13;

  @NonNull
  public final RelativeLayout rel14;

  @NonNull
  public final RelativeLayout rel15;

  @NonNull
  public final RelativeLayout rel16;

  @NonNull
  public final RelativeLayout rel17;

  @NonNull
  public final RelativeLayout rel18;

  @NonNull
  public final RelativeLayout rel19;

  @NonNull
  public final RelativeLayout rel20;

  @NonNull
  public final RelativeLayout rel21;

  @NonNull
  public final RelativeLayout rel22;

  @NonNull
  public final RelativeLayout rel23;

  @NonNull
  public final RelativeLayout rel24;

  @NonNull
  public final RelativeLayout rel25;

  @NonNull
  public final RelativeLayout rel26;

  @NonNull
  public final RelativeLayout rel27;

  @NonNull
  public final RelativeLayout rel28;

  @NonNull
  public final RelativeLayout rel29;

  @NonNull
  public final RelativeLayout rel30;

  @NonNull
  public final RelativeLayout rel31;

  @NonNull
  public final RelativeLayout rel32;

  @NonNull
  public final RelativeLayout rel33;

  @NonNull
  public final RelativeLayout rel34;

  @NonNull
  public final RelativeLayout rel35;

  /**
   * text01 to text35 pair by number with the rel fields only in naming. Nothing in this class
   * checks that a TextView sits inside the RelativeLayout with the same number. bind searches each
   * ID independently under the root.
   */
  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView text04;

  @NonNull
  public final TextView text05;

  @NonNull
  public final TextView text06;

  @NonNull
  public final TextView text07;

  @NonNull
  public final TextView text08;

  @NonNull
  public final TextView text09;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text17;

  @NonNull
  public final TextView text18;

  @NonNull
  public final TextView text19;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text24;

  @NonNull
  public final TextView text25;

  @NonNull
  public final TextView text26;

  @NonNull
  public final TextView text27;

  @NonNull
  public final TextView text28;

  @NonNull
  public final TextView text29;

  @NonNull
  public final TextView text30;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text34;

  @NonNull
  public final TextView text35;

  /**
   * Looked up last of all 71 child views. A layout lacking only this view therefore passes every
   * rel and text lookup before bind fails.
   */
  @NonNull
  public final TextView textDate;

  /**
   * Not found by ID: bind fills it by casting the root itself. So it is always the very object
   * that getRoot returns, and changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout widgetWorktableLayout;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check there. The 73 parameters are matched by position: rootView, then rel01 to rel35,
   * text01 to text35, textDate and widgetWorktableLayout. Reordering here without changing the
   * call in bind would silently store the wrong view in a field of the same type.
   */
  private WidgetWorktableBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rel01,
      @NonNull RelativeLayout rel02, @NonNull RelativeLayout rel03, @NonNull RelativeLayout rel04,
      @NonNull RelativeLayout rel05, @NonNull RelativeLayout rel06, @NonNull RelativeLayout rel07,
      @NonNull RelativeLayout rel08, @NonNull RelativeLayout rel09, @NonNull RelativeLayout rel10,
      @NonNull RelativeLayout rel11, @NonNull RelativeLayout rel12, @NonNull RelativeLayout rel13,
      @NonNull RelativeLayout rel14, @NonNull RelativeLayout rel15, @NonNull RelativeLayout rel16,
      @NonNull RelativeLayout rel17, @NonNull RelativeLayout rel18, @NonNull RelativeLayout rel19,
      @NonNull RelativeLayout rel20, @NonNull RelativeLayout rel21, @NonNull RelativeLayout rel22,
      @NonNull RelativeLayout rel23, @NonNull RelativeLayout rel24, @NonNull RelativeLayout rel25,
      @NonNull RelativeLayout rel26, @NonNull RelativeLayout rel27, @NonNull RelativeLayout rel28,
      @NonNull RelativeLayout rel29, @NonNull RelativeLayout rel30, @NonNull RelativeLayout rel31,
      @NonNull RelativeLayout rel32, @NonNull RelativeLayout rel33, @NonNull RelativeLayout rel34,
      @NonNull RelativeLayout rel35, @NonNull TextView text01, @NonNull TextView text02,
      @NonNull TextView text03, @NonNull TextView text04, @NonNull TextView text05,
      @NonNull TextView text06, @NonNull TextView text07, @NonNull TextView text08,
      @NonNull TextView text09, @NonNull TextView text10, @NonNull TextView text11,
      @NonNull TextView text12, @NonNull TextView text13, @NonNull TextView text14,
      @NonNull TextView text15, @NonNull TextView text16, @NonNull TextView text17,
      @NonNull TextView text18, @NonNull TextView text19, @NonNull TextView text20,
      @NonNull TextView text21, @NonNull TextView text22, @NonNull TextView text23,
      @NonNull TextView text24, @NonNull TextView text25, @NonNull TextView text26,
      @NonNull TextView text27, @NonNull TextView text28, @NonNull TextView text29,
      @NonNull TextView text30, @NonNull TextView text31, @NonNull TextView text32,
      @NonNull TextView text33, @NonNull TextView text34, @NonNull TextView text35,
      @NonNull TextView textDate, @NonNull LinearLayout widgetWorktableLayout) {
    // Plain reference copies with no checks; the non-null guarantee comes entirely from bind's
    // lookups.
    this.rootView = rootView;
    this.rel01 = rel01;
    this.rel02 = rel02;
    this.rel03 = rel03;
    this.rel04 = rel04;
    this.rel05 = rel05;
    this.rel06 = rel06;
    this.rel07 = rel07;
    this.rel08 = rel08;
    this.rel09 = rel09;
    this.rel10 = rel10;
    this.rel11 = rel11;
    this.rel12 = rel12;
    this.rel13 = rel13;
    this.rel14 = rel14;
    this.rel15 = rel15;
    this.rel16 = rel16;
    this.rel17 = rel17;
    this.rel18 = rel18;
    this.rel19 = rel19;
    this.rel20 = rel20;
    this.rel21 = rel21;
    this.rel22 = rel22;
    this.rel23 = rel23;
    this.rel24 = rel24;
    this.rel25 = rel25;
    this.rel26 = rel26;
    this.rel27 = rel27;
    this.rel28 = rel28;
    this.rel29 = rel29;
    this.rel30 = rel30;
    this.rel31 = rel31;
    this.rel32 = rel32;
    this.rel33 = rel33;
    this.rel34 = rel34;
    this.rel35 = rel35;
    // The TextViews are stored after all the RelativeLayouts, matching the parameter order above.
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text05 = text05;
    this.text06 = text06;
    this.text07 = text07;
    this.text08 = text08;
    this.text09 = text09;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
    this.text26 = text26;
    this.text27 = text27;
    this.text28 = text28;
    this.text29 = text29;
    this.text30 = text30;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.text34 = text34;
    this.text35 = text35;
    this.textDate = textDate;
    this.widgetWorktableLayout = widgetWorktableLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which is sound because bind casts the
   * root to LinearLayout before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Under LayoutInflater's rules, a null parent
   * means the root's own layout_width, layout_height and other layout_* attributes get no
   * LayoutParams from a parent. The caller must supply params when adding the root somewhere.
   */
  @NonNull
  public static WidgetWorktableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent. The view handed to bind is
   * always the freshly inflated root, never the parent.
   */
  @NonNull
  public static WidgetWorktableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the new layout root rather than parent.
    // bind relies on this, since it casts that returned view to LinearLayout. parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.widget_worktable, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, the addView call
    // would throw before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before binding. A missing child ID therefore throws from bind
    // after the half-usable root is already attached.
    return bind(root);
  }

  /**
   * Takes a view tree that is already inflated, from inflate or from elsewhere, and checks it
   * against the fields this class expects. It returns only when all 71 IDs resolve and the root
   * casts to LinearLayout. Otherwise it throws, and no partial binding ever escapes.
   */
  @NonNull
  public static WidgetWorktableBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its ID is reported below.
    int id;
    // A labelled block rather than a loop. Each local must keep its own static type,
    // RelativeLayout or TextView, to be passed to the constructor. Each lookup is a separate
    // statement, and breaking the label is the single exit to the shared failure path.
    missingId: {
      // id is set before each lookup so the failure path knows which one failed. Example: rel01 to
      // rel11 resolve and rel12 returns null. The break leaves with id equal to R.id.rel12, and
      // none of the remaining 59 lookups are attempted.
      id = R.id.rel01;
      RelativeLayout rel01 = ViewBindings.findChildViewById(rootView, id);
      if (rel01 == null) {
        break missingId;
      }

      // Same pattern as rel01. Assigning id must stay ahead of the lookup, or a failure would
      // report the previous view's ID.
      id = R.id.rel02;
      RelativeLayout rel02 = ViewBindings.findChildViewById(rootView, id);
      if (rel02 == null) {
        break missingId;
      }

      id = R.id.rel03;
      RelativeLayout rel03 = ViewBindings.findChildViewById(rootView, id);
      if (rel03 == null) {
        break missingId;
      }

      id = R.id.rel04;
      RelativeLayout rel04 = ViewBindings.findChildViewById(rootView, id);
      if (rel04 == null) {
        break missingId;
      }

      id = R.id.rel05;
      RelativeLayout rel05 = ViewBindings.findChildViewById(rootView, id);
      if (rel05 == null) {
        break missingId;
      }

      id = R.id.rel06;
      RelativeLayout rel06 = ViewBindings.findChildViewById(rootView, id);
      if (rel06 == null) {
        break missingId;
      }

      id = R.id.rel07;
      RelativeLayout rel07 = ViewBindings.findChildViewById(rootView, id);
      if (rel07 == null) {
        break missingId;
      }

      id = R.id.rel08;
      RelativeLayout rel08 = ViewBindings.findChildViewById(rootView, id);
      if (rel08 == null) {
        break missingId;
      }

      id = R.id.rel09;
      RelativeLayout rel09 = ViewBindings.findChildViewById(rootView, id);
      if (rel09 == null) {
        break missingId;
      }

      id = R.id.rel10;
      RelativeLayout rel10 = ViewBindings.findChildViewById(rootView, id);
      if (rel10 == null) {
        break missingId;
      }

      id = R.id.rel11;
      RelativeLayout rel11 = ViewBindings.findChildViewById(rootView, id);
      if (rel11 == null) {
        break missingId;
      }

      id = R.id.rel12;
      RelativeLayout rel12 = ViewBindings.findChildViewById(rootView, id);
      if (rel12 == null) {
        break missingId;
      }

      id = R.id.rel13;
      RelativeLayout rel13 = ViewBindings.findChildViewById(rootView, id);
      if (rel13 == null) {
        break missingId;
      }

      id = R.id.rel14;
      RelativeLayout rel14 = ViewBindings.findChildViewById(rootView, id);
      if (rel14 == null) {
        break missingId;
      }

      id = R.id.rel15;
      RelativeLayout rel15 = ViewBindings.findChildViewById(rootView, id);
      if (rel15 == null) {
        break missingId;
      }

      id = R.id.rel16;
      RelativeLayout rel16 = ViewBindings.findChildViewById(rootView, id);
      if (rel16 == null) {
        break missingId;
      }

      id = R.id.rel17;
      RelativeLayout rel17 = ViewBindings.findChildViewById(rootView, id);
      if (rel17 == null) {
        break missingId;
      }

      id = R.id.rel18;
      RelativeLayout rel18 = ViewBindings.findChildViewById(rootView, id);
      if (rel18 == null) {
        break missingId;
      }

      id = R.id.rel19;
      RelativeLayout rel19 = ViewBindings.findChildViewById(rootView, id);
      if (rel19 == null) {
        break missingId;
      }

      id = R.id.rel20;
      RelativeLayout rel20 = ViewBindings.findChildViewById(rootView, id);
      if (rel20 == null) {
        break missingId;
      }

      id = R.id.rel21;
      RelativeLayout rel21 = ViewBindings.findChildViewById(rootView, id);
      if (rel21 == null) {
        break missingId;
      }

      id = R.id.rel22;
      RelativeLayout rel22 = ViewBindings.findChildViewById(rootView, id);
      if (rel22 == null) {
        break missingId;
      }

      id = R.id.rel23;
      RelativeLayout rel23 = ViewBindings.findChildViewById(rootView, id);
      if (rel23 == null) {
        break missingId;
      }

      id = R.id.rel24;
      RelativeLayout rel24 = ViewBindings.findChildViewById(rootView, id);
      if (rel24 == null) {
        break missingId;
      }

      id = R.id.rel25;
      RelativeLayout rel25 = ViewBindings.findChildViewById(rootView, id);
      if (rel25 == null) {
        break missingId;
      }

      id = R.id.rel26;
      RelativeLayout rel26 = ViewBindings.findChildViewById(rootView, id);
      if (rel26 == null) {
        break missingId;
      }

      id = R.id.rel27;
      RelativeLayout rel27 = ViewBindings.findChildViewById(rootView, id);
      if (rel27 == null) {
        break missingId;
      }

      id = R.id.rel28;
      RelativeLayout rel28 = ViewBindings.findChildViewById(rootView, id);
      if (rel28 == null) {
        break missingId;
      }

      id = R.id.rel29;
      RelativeLayout rel29 = ViewBindings.findChildViewById(rootView, id);
      if (rel29 == null) {
        break missingId;
      }

      id = R.id.rel30;
      RelativeLayout rel30 = ViewBindings.findChildViewById(rootView, id);
      if (rel30 == null) {
        break missingId;
      }

      id = R.id.rel31;
      RelativeLayout rel31 = ViewBindings.findChildViewById(rootView, id);
      if (rel31 == null) {
        break missingId;
      }

      id = R.id.rel32;
      RelativeLayout rel32 = ViewBindings.findChildViewById(rootView, id);
      if (rel32 == null) {
        break missingId;
      }

      id = R.id.rel33;
      RelativeLayout rel33 = ViewBindings.findChildViewById(rootView, id);
      if (rel33 == null) {
        break missingId;
      }

      id = R.id.rel34;
      RelativeLayout rel34 = ViewBindings.findChildViewById(rootView, id);
      if (rel34 == null) {
        break missingId;
      }

      // Last RelativeLayout lookup; from here on every resolved child is typed as TextView.
      id = R.id.rel35;
      RelativeLayout rel35 = ViewBindings.findChildViewById(rootView, id);
      if (rel35 == null) {
        break missingId;
      }

      // The TextView lookups assign the result to TextView without a cast at the call site,
      // because findChildViewById is generic over the expected type. A view found under this ID
      // that is not a TextView would fail with ClassCastException here, not with the missing-view
      // message.
      id = R.id.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      id = R.id.text03;
      TextView text03 = ViewBindings.findChildViewById(rootView, id);
      if (text03 == null) {
        break missingId;
      }

      id = R.id.text04;
      TextView text04 = ViewBindings.findChildViewById(rootView, id);
      if (text04 == null) {
        break missingId;
      }

      id = R.id.text05;
      TextView text05 = ViewBindings.findChildViewById(rootView, id);
      if (text05 == null) {
        break missingId;
      }

      id = R.id.text06;
      TextView text06 = ViewBindings.findChildViewById(rootView, id);
      if (text06 == null) {
        break missingId;
      }

      id = R.id.text07;
      TextView text07 = ViewBindings.findChildViewById(rootView, id);
      if (text07 == null) {
        break missingId;
      }

      id = R.id.text08;
      TextView text08 = ViewBindings.findChildViewById(rootView, id);
      if (text08 == null) {
        break missingId;
      }

      id = R.id.text09;
      TextView text09 = ViewBindings.findChildViewById(rootView, id);
      if (text09 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text15;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.text16;
      TextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.text17;
      TextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.text18;
      TextView text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
        break missingId;
      }

      id = R.id.text19;
      TextView text19 = ViewBindings.findChildViewById(rootView, id);
      if (text19 == null) {
        break missingId;
      }

      id = R.id.text20;
      TextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.text21;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text23;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.text24;
      TextView text24 = ViewBindings.findChildViewById(rootView, id);
      if (text24 == null) {
        break missingId;
      }

      id = R.id.text25;
      TextView text25 = ViewBindings.findChildViewById(rootView, id);
      if (text25 == null) {
        break missingId;
      }

      id = R.id.text26;
      TextView text26 = ViewBindings.findChildViewById(rootView, id);
      if (text26 == null) {
        break missingId;
      }

      id = R.id.text27;
      TextView text27 = ViewBindings.findChildViewById(rootView, id);
      if (text27 == null) {
        break missingId;
      }

      id = R.id.text28;
      TextView text28 = ViewBindings.findChildViewById(rootView, id);
      if (text28 == null) {
        break missingId;
      }

      id = R.id.text29;
      TextView text29 = ViewBindings.findChildViewById(rootView, id);
      if (text29 == null) {
        break missingId;
      }

      id = R.id.text30;
      TextView text30 = ViewBindings.findChildViewById(rootView, id);
      if (text30 == null) {
        break missingId;
      }

      id = R.id.text31;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.text32;
      TextView text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.text34;
      TextView text34 = ViewBindings.findChildViewById(rootView, id);
      if (text34 == null) {
        break missingId;
      }

      id = R.id.text35;
      TextView text35 = ViewBindings.findChildViewById(rootView, id);
      if (text35 == null) {
        break missingId;
      }

      // If this is the only view absent, 70 successful lookups precede it. id ends as
      // R.id.textDate, and the message names textDate.
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // The root needs no ID lookup; it is the argument itself. This cast, and the one in the
      // constructor call, throw ClassCastException for a root of any other type, even when all 71
      // children were found.
      LinearLayout widgetWorktableLayout = (LinearLayout) rootView;

      // Reached only when no break occurred, so every local passed here is non-null. The argument
      // list must follow the constructor's parameter order exactly.
      return new WidgetWorktableBinding((LinearLayout) rootView, rel01, rel02, rel03, rel04, rel05,
          rel06, rel07, rel08, rel09, rel10, rel11, rel12, rel13, rel14, rel15, rel16, rel17,
          rel18, rel19, rel20, rel21, rel22, rel23, rel24, rel25, rel26, rel27, rel28, rel29,
          rel30, rel31, rel32, rel33, rel34, rel35, text01, text02, text03, text04, text05, text06,
          text07, text08, text09, text10, text11, text12, text13, text14, text15, text16, text17,
          text18, text19, text20, text21, text22, text23, text24, text25, text26, text27, text28,
          text29, text30, text31, text32, text33, text34, text35, textDate, widgetWorktableLayout);
    }
    // id still holds the last ID assigned before the break, so this names the view that was
    // missing. getResourceName returns the full "package:type/entry" form, e.g.
    // "com.bramelor.tube:id/rel07" when rel07 was absent. The String reuses the label's name; labels
    // and variables do not clash in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed prefix. For a missing text12 the
    // message reads "Missing required view with ID: com.bramelor.tube:id/text12". The exception
    // type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
