/*
 * Holds typed references to the views of a biometric binding screen: a face row with its code
 * text, a fingerprint row with its text and the fingerprintLayoutDeliver view, and the binding of
 * an included action bar. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and then stores each view in a final field. A subclass finds the views and
 * supplies them.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ActivityBiologicalBindingBinding extends ViewDataBinding {

    public final TextView faceCodeText;
    public final LinearLayout faceLayout;
    public final LinearLayout fingerprintLayout;
    public final View fingerprintLayoutDeliver;
    public final TextView fingerprintText;
    /**
     * The action bar is held as its own binding object, not as a raw view. It is null when the
     * subclass finds no included view for it.
     */
    public final LayoutActionbarBinding biologicalBindingActionbar;

    public ActivityBiologicalBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActionbarBinding biologicalBindingActionbar, TextView faceCodeText, LinearLayout faceLayout, LinearLayout fingerprintLayout, View fingerprintLayoutDeliver, TextView fingerprintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biologicalBindingActionbar = biologicalBindingActionbar;
        this.faceCodeText = faceCodeText;
        this.faceLayout = faceLayout;
        this.fingerprintLayout = fingerprintLayout;
        this.fingerprintLayoutDeliver = fingerprintLayoutDeliver;
        this.fingerprintText = fingerprintText;
    }

}
