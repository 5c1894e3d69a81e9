/*
 * Holds final, typed references to the web screen's action bar include, its ConstraintLayout page
 * and the WebView, so callers reach them without id lookups. The constructor only stores the views
 * it is given. Unlike the other screens' action bars, this one is declared non-null.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@Keep
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionbarBinding webActionbar;

  @NonNull
  public final ConstraintLayout webPage;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the three views are stored as given.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding webActionbar, ConstraintLayout webPage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webActionbar = webActionbar;
    this.webPage = webPage;
    this.webView = webView;
  }
}
