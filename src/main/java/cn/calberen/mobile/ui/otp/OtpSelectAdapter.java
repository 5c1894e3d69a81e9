/*
 * Shows a checkable list of OTP accounts in a RecyclerView and records each row's tick in its
 * OtpAccountBean. The owner supplies the list through refreshData, plus a listener that is told
 * after every check change so it can read the beans' selected flags. Rows whose binding, bean or
 * TOTP entity is missing are left unbound.
 */
package cn.calberen.mobile.ui.otp;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.OtpAccountBean;
import cn.calberen.mobile.databinding.LayoutOtpSelectItemBinding;
import cn.calberen.otp.TOTPEntity;

import java.util.List;

public class OtpSelectAdapter extends RecyclerView.Adapter<OtpSelectAdapter.AccountHolder> {

    /**
     * Held by reference, not copied. It is null until refreshData is called, which getItemCount
     * reports as zero rows.
     */
    public List<OtpAccountBean> mDataList;
    public final OnItemCheckListener listener;

    public OtpSelectAdapter(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<OtpAccountBean> list) {
        mDataList = list;
        // Redraws every row, since the new list may differ anywhere from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_otp_select_item, viewGroup, false);
        return new AccountHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
        OtpAccountBean bean = mDataList.get(position);
        LayoutOtpSelectItemBinding binding = holder.mBinding;
        // A null binding, bean or entity leaves the recycled view showing whatever it held before.
        if (binding == null || bean == null || bean.getTotpEntity() == null) {
            return;
        }
        TOTPEntity totpEntity = bean.getTotpEntity();

        // The old listener is removed first because a recycled holder still carries the lambda for
        // its previous bean. Otherwise setChecked would fire it and write this row's state into
        // that other bean.
        binding.otpExportCheckbox.setOnCheckedChangeListener(null);
        binding.otpExportCheckbox.setChecked(bean.isHasSelect());
        binding.otpExportCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setHasSelect(isChecked);
            if (listener != null) {
                listener.onItemCheck();
            }
        });

        binding.optExportAccount.setText(totpEntity.getAccountDetail());
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public static class AccountHolder extends RecyclerView.ViewHolder {
        public final LayoutOtpSelectItemBinding mBinding;

        public AccountHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind can return null for a view without a binding, which
            // onBindViewHolder checks before use.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck();
    }
}
