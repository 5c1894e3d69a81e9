/*
 * Holds typed references to the views of a device list screen. These are a switch and its row,
 * three sections each pairing a LinearLayout with a RecyclerView (online, offline and disabled
 * devices), a noData text, and the binding of an included action bar. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 * A subclass looks the views up and passes them in the order of the constructor's parameters.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public abstract class ActivityDeviceBinding extends ViewDataBinding {

    public final LinearLayout deviceSwitchLayout;
    public final LinearLayout disabledDeviceLayout;
    public final RecyclerView disabledDeviceList;
    public final TextView noData;
    public final LinearLayout offLineDeviceLayout;
    public final RecyclerView offLineDeviceList;
    public final LinearLayout onLineDeviceLayout;
    public final RecyclerView onLineDeviceList;
    /**
     * This is the included action bar's binding, not a view. It is null when no action bar view
     * was found.
     */
    public final LayoutActionbarBinding deviceActionbar;
    /**
     * The framework Switch widget is stored here, not a compat variant.
     */
    public final Switch deviceSwitch;

    public ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActionbarBinding deviceActionbar, Switch deviceSwitch, LinearLayout deviceSwitchLayout, LinearLayout disabledDeviceLayout, RecyclerView disabledDeviceList, TextView noData, LinearLayout offLineDeviceLayout, RecyclerView offLineDeviceList, LinearLayout onLineDeviceLayout, RecyclerView onLineDeviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceActionbar = deviceActionbar;
        this.deviceSwitch = deviceSwitch;
        this.deviceSwitchLayout = deviceSwitchLayout;
        this.disabledDeviceLayout = disabledDeviceLayout;
        this.disabledDeviceList = disabledDeviceList;
        this.noData = noData;
        this.offLineDeviceLayout = offLineDeviceLayout;
        this.offLineDeviceList = offLineDeviceList;
        this.onLineDeviceLayout = onLineDeviceLayout;
        this.onLineDeviceList = onLineDeviceList;
    }

}
