/*
 * Holds the OTP history screen's included action bar binding, a TextView for the empty state and
 * the RecyclerView list. All three are set once through the constructor and the rest is passed to
 * ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOtpHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LayoutActionbarBinding otpHistoryActionbar;
    /**
     * This is a separate TextView from the list; nothing in this class switches between the two.
     */
    @NonNull
    public final TextView otpHistoryEmpty;
    @NonNull
    public final RecyclerView otpHistoryList;

    public ActivityOtpHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutActionbarBinding otpHistoryActionbar, TextView otpHistoryEmpty,
        RecyclerView otpHistoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpHistoryActionbar = otpHistoryActionbar;
        this.otpHistoryEmpty = otpHistoryEmpty;
        this.otpHistoryList = otpHistoryList;
    }

}
