/*
 * Holds typed references to the views of a device detail screen: name, model, OS, IP and time
 * texts, two grouping LinearLayouts, logout and remove buttons, and the binding of an included
 * action bar. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field. The caller must supply the views in the
 * parameter order, which puts the buttons first.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {

    public final AppCompatButton btnLogout;
    public final AppCompatButton btnRemove;
    public final LinearLayout deviceDetailLayout1;
    public final LinearLayout deviceDetailLayout2;
    public final TextView deviceIp;
    public final TextView deviceModel;
    public final TextView deviceName;
    public final TextView deviceOs;
    public final TextView deviceTime;
    /**
     * This is a binding for the included action bar, not a view. It is null when the view was not
     * found.
     */
    public final LayoutActionbarBinding deviceDetailActionbar;

    public ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnLogout, AppCompatButton btnRemove, LayoutActionbarBinding deviceDetailActionbar, LinearLayout deviceDetailLayout1, LinearLayout deviceDetailLayout2, TextView deviceIp, TextView deviceModel, TextView deviceName, TextView deviceOs, TextView deviceTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.btnRemove = btnRemove;
        this.deviceDetailActionbar = deviceDetailActionbar;
        this.deviceDetailLayout1 = deviceDetailLayout1;
        this.deviceDetailLayout2 = deviceDetailLayout2;
        this.deviceIp = deviceIp;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.deviceOs = deviceOs;
        this.deviceTime = deviceTime;
    }

}
