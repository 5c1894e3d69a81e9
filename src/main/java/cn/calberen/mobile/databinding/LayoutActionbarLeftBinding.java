/*
 * Holds the views of a left-aligned action bar layout whose root LinearLayout also serves as the
 * actionBarLeft field. bind() casts the root and finds two image views and a title among its
 * descendants. It returns the holder only when all three exist; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cn.calberen.mobile.R;

public final class LayoutActionbarLeftBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarLeft;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final TextView title;

  public LayoutActionbarLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarLeft, @NonNull ImageView imgFirst,
      @NonNull ImageView imgSecond, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.title = title;
  }

  @NonNull
  public static LayoutActionbarLeftBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. id is updated before each search, so
    // the exit knows which view was missing.
    missingId: {
      // The root is reused as actionBarLeft; a root of any other view type throws
      // ClassCastException here.
      LinearLayout actionBarLeft = (LinearLayout) rootView;

      id = R.id.img_first;
      ImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_second;
      ImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      // Searches run img_first, img_second, then title, so when several are absent the error names
      // the earliest one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutActionbarLeftBinding((LinearLayout) rootView, actionBarLeft, imgFirst,
          imgSecond, title);
    }
    // The message carries the resource name, such as package:id/name, rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
