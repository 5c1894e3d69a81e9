/*
 * Holds typed references to the views of a biometric binding detail screen: an info row, a finger
 * row, a face row, a remove button and the binding of an included action bar. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then keeps each
 * view in a final field for the screen code to use.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ActivityBiologicalBindingDetailBinding extends ViewDataBinding {

    public final LinearLayout biologicalBindingFaceLayout;
    public final LinearLayout biologicalBindingFingerLayout;
    public final LinearLayout biologicalBindingInfoLayout;
    public final AppCompatButton removeBindingBtn;
    /**
     * This is the action bar's own binding object, not a view. It is null when the subclass finds
     * no action bar view.
     */
    public final LayoutActionbarBinding biologicalBindingDetailActionbar;

    public ActivityBiologicalBindingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActionbarBinding biologicalBindingDetailActionbar, LinearLayout biologicalBindingFaceLayout, LinearLayout biologicalBindingFingerLayout, LinearLayout biologicalBindingInfoLayout, AppCompatButton removeBindingBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biologicalBindingDetailActionbar = biologicalBindingDetailActionbar;
        this.biologicalBindingFaceLayout = biologicalBindingFaceLayout;
        this.biologicalBindingFingerLayout = biologicalBindingFingerLayout;
        this.biologicalBindingInfoLayout = biologicalBindingInfoLayout;
        this.removeBindingBtn = removeBindingBtn;
    }

}
