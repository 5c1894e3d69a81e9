/*
 * Wraps the network error layout, whose only bound view is its root LinearLayout. bind() checks
 * for null and casts the root, so the rootView and networkErrorLayout fields refer to the same
 * object.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LayoutNetworkErrorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout networkErrorLayout;

  public LayoutNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout networkErrorLayout) {
    this.rootView = rootView;
    this.networkErrorLayout = networkErrorLayout;
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // Without this check the cast would accept null and the holder would store null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    LinearLayout networkErrorLayout = (LinearLayout) rootView;

    return new LayoutNetworkErrorBinding((LinearLayout) rootView, networkErrorLayout);
  }
}
