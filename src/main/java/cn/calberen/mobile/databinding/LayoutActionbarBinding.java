/*
 * Holds the views of the action bar layout, whose root RelativeLayout is itself the action bar.
 * bind() casts the root and looks up the back button, image and title among its descendants. It
 * builds the holder only when all three are found; otherwise it throws an exception naming the
 * first id that was missing.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cn.calberen.mobile.R;

public final class LayoutActionbarBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textTitle;

  public LayoutActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView btnBack, @NonNull ImageView image,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnBack = btnBack;
    this.image = image;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the one error path. id is set before
    // each search so that the error path reports the view that failed.
    missingId: {
      // rootView and actionbar are the same object. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout actionbar = (RelativeLayout) rootView;

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_title;
      // Lookups run in the order btn_back, image, text_title. If several views are missing, only
      // the first one is reported.
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutActionbarBinding((RelativeLayout) rootView, actionbar, btnBack, image,
          textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
