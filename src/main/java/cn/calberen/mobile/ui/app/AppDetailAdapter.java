/*
 * Shows apps as cards in a RecyclerView and keeps one of them selected, starting with position 0;
 * the selected card gets its own background. When the list holds more than one app, tapping a card
 * moves the selection and rebinds every row. getSelectAppEntity returns the entry at the selected
 * position as of the last bind or tap.
 */
package cn.calberen.mobile.ui.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.databinding.LayoutAppDetailItemBinding;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppDetailAdapter extends RecyclerView.Adapter<AppDetailAdapter.AppHolder> {

    public List<AppEntity> mDataList ;
    public final Context context;
    /**
     * Index into mDataList of the selected app; refreshData leaves it unchanged.
     */
    public int selectPosition;

    public AppEntity selectAppEntity;

    public AppDetailAdapter(Context context){
        this.context = context;
        this.selectPosition = 0;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<AppEntity> dataList){
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public AppEntity getSelectAppEntity(){
        return selectAppEntity;
    }


    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_app_detail_item,parent,false);
        return new AppHolder(root);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(AppHolder holder, int position) {

        AppEntity data = mDataList.get(position);

        // Rows with a null binding or a null entry keep whatever the recycled view showed.
        if(holder.mBinding == null || data == null) return;

        String picUrl = data.getAppLogo();
        if(picUrl != null){
            Glide.with(context).load(picUrl).into(holder.mBinding.appLogo);
        }
        holder.mBinding.appName.setText(data.getAppName());
        holder.mBinding.appUserPollName.setText(context.getString(R.string.app_item_user_pool,data.getUserPoolName()));
        holder.mBinding.appId.setText(context.getString(R.string.app_item_app_id,data.getAppId()));

        // The position is stored as a tag so the click listener reads the row index this view was
        // last bound to.
        holder.itemView.setTag(position);
        // Every bind recomputes the selected entry, so it is valid even before any tap.
        selectAppEntity = mDataList.get(selectPosition);
        holder.itemView.setBackgroundResource(selectPosition == position ? R.drawable.corners12_app_item_select : R.drawable.corners12_app_item_unselect);

        // With a single app, no click listener is set and the selection stays at position 0.
        if(mDataList.size() > 1){
            holder.itemView.setOnClickListener(v -> {
                selectPosition = (int) v.getTag();
                selectAppEntity = mDataList.get(selectPosition);
                notifyDataSetChanged();
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder{

        public final LayoutAppDetailItemBinding mBinding;

        public AppHolder(View itemView) {
            super(itemView);
            // Binds the already inflated row view to its generated binding class.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
