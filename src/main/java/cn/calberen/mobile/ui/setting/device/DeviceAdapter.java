/*
 * Binds DeviceData entries to rows of one section of the device screen. refreshData swaps in a
 * list and setEditModel flips the row mode, and both redraw every row. Each row shows an icon
 * chosen by device type, the name, the last login time, a badge for the device running the app,
 * and either an arrow or, in edit mode, a delete icon. Taps go to the listener, except on the
 * current device in edit mode.
 */
package cn.calberen.mobile.ui.setting.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.data.DeviceDetail;
import cn.calberen.mobile.R;
import cn.calberen.mobile.databinding.LayoutDeviceItemBinding;
import cn.calberen.mobile.util.Utils;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.AppHolder> {

    public final Context context;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder never reads from a null
     * list.
     */
    public List<DeviceData> mDataList;
    public OnItemClickListener mListener;
    public boolean isEditModel;

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<DeviceData> dataList) {
        // The list reference is kept as given rather than copied, and every row is rebound from
        // it.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditModel(boolean isEditModel) {
        this.isEditModel = isEditModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_device_item, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        DeviceData data = mDataList.get(position);
        if (holder.mBinding == null || data == null) {
            return;
        }

        DeviceDetail deviceDetail = data.getDevice();
        // Only the exact type string Mobile gets the phone icon; a missing detail or any other
        // type gets the PC icon.
        if (deviceDetail != null && !TextUtils.isEmpty(deviceDetail.getType()) && "Mobile".equals(deviceDetail.getType())) {
            holder.mBinding.deviceLogo.setImageResource(R.drawable.ic_logo_mobile);
        } else {
            holder.mBinding.deviceLogo.setImageResource(R.drawable.ic_logo_pc);
        }
        // A missing detail or empty name shows a blank name.
        holder.mBinding.deviceName.setText(deviceDetail != null && !TextUtils.isEmpty(deviceDetail.getName()) ? deviceDetail.getName() : "");
        // The last login time is converted from UTC to local time before it is put into the
        // formatted string.
        holder.mBinding.loginTime.setText(context.getString(R.string.device_last_login_time, Utils.utcToLocal(data.getLastLoginTime())));

        boolean isCurrentDevice = Utils.isCurrentDevice(context, deviceDetail);
        holder.mBinding.currentDevice.setVisibility(isCurrentDevice ? View.VISIBLE : View.GONE);

        holder.mBinding.icArrowRight.setVisibility(isEditModel ? View.GONE : View.VISIBLE);

        // The current device cannot be removed in edit mode
        if (isEditModel && isCurrentDevice) {
            holder.mBinding.icDelete.setVisibility(View.GONE);
            // Both branches set the click listener and the delete icon because holders are
            // recycled; leaving one unset would carry a previous row's state into this one.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.mBinding.icDelete.setVisibility(isEditModel ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final LayoutDeviceItemBinding mBinding;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            // onBindViewHolder skips a holder whose binding came back null.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceData deviceData);
    }
}
