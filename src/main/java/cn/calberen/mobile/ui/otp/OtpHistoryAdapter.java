/*
 * Holds the list given to refreshData by reference and redraws every row on each call. A null list
 * counts as zero rows.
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
import cn.calberen.mobile.database.OtpHistoryEntity;
import cn.calberen.mobile.databinding.LayoutOtpHistoryItemBinding;

import java.util.List;

/**
 * Rows of the history page, drawn as a timeline beside the texts: otpHistoryTop is the line above
 * the row's mark (otpHistoryMiddle) and otpHistoryBottom the line below it. The first row has no
 * line above and the last row none below; they keep their space so the marks line up.
 */
public class OtpHistoryAdapter extends RecyclerView.Adapter<OtpHistoryAdapter.HistoryHolder> {

    /**
     * Null until refreshData runs. getItemCount treats null as empty, so no row is bound before
     * then.
     */
    public List<OtpHistoryEntity> mDataList;

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<OtpHistoryEntity> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_otp_history_item, viewGroup, false);
        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        OtpHistoryEntity entity = mDataList.get(position);
        LayoutOtpHistoryItemBinding binding = holder.mBinding;
        // A row with no binding or a null entry keeps whatever text its recycled view already had.
        if (binding == null || entity == null) {
            return;
        }
        binding.optHistoryDescription.setText(entity.getDescription());
        binding.optHistoryTime.setText(entity.getTime());
        // With three rows, row 0 hides its top line, row 2 hides its bottom line and row 1 shows
        // both. A single row hides both lines.
        binding.otpHistoryTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.otpHistoryBottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final LayoutOtpHistoryItemBinding mBinding;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            // Fetches the binding for the inflated item view once per holder, so onBindViewHolder
            // needs no view lookups.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
