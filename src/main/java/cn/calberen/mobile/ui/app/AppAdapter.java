/*
 * Lists saved apps. In edit mode each row only leads to that app's detail. Otherwise every bind
 * loads the app's accounts from the local database on a new thread, and back on the UI thread the
 * row becomes either an expandable list of those accounts, shown with a nested AccountAdapter, or
 * a plain row that opens login. refreshState toggles edit mode and rebinds every row. Outside edit
 * mode the context must be an Activity, because it is cast to one in order to post results to the
 * UI thread.
 */
package cn.calberen.mobile.ui.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.LayoutAppListItemBinding;
import cn.calberen.mobile.util.RecycleViewDivider;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {

    /**
     * Cast to Activity in the non-edit bind path, so any other Context fails there.
     */
    public final Context context;
    public final OnAppItemClickListener onItemClickListener;
    public final AccountAdapter.OnAccountClickListener onAccountClickListener;
    /**
     * Starts false, so rows start in account mode.
     */
    public boolean isEditMode;
    public List<AppEntity> mDataList;

    public AppAdapter(
            Context context, OnAppItemClickListener onItemClickListener,
            AccountAdapter.OnAccountClickListener onAccountClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.onAccountClickListener = onAccountClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<AppEntity> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, which in account mode starts one database thread per visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshState(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }


    @Override
    public AppAdapter.AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_list_item, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        AppEntity item = mDataList.get(position);

        if (holder.mBinding != null && item != null) {
            String appLogo = item.getAppLogo();
            if (appLogo != null) {
                Glide.with(context)
                        .load(appLogo)
                        .into(holder.mBinding.appItemLogo);
            }
            holder.mBinding.appItemName.setText(item.getAppName());
            holder.mBinding.appItemUserPool.setText(context.getString(R.string.app_item_user_pool, item.getUserPoolName()));

            // In edit mode all account controls are hidden and the whole row opens the app detail.
            if (isEditMode) {
                holder.itemView.setBackgroundResource(R.drawable.app_item_no_logined_background);
                holder.mBinding.appItemPoint.setVisibility(View.GONE);
                holder.mBinding.appItemArrow.setVisibility(View.GONE);
                holder.mBinding.accountList.setVisibility(View.GONE);
                holder.mBinding.accountAdd.setVisibility(View.GONE);
                holder.mBinding.appItemJump.setVisibility(View.VISIBLE);
                holder.mBinding.appItem.setOnClickListener(v -> {
                    if (null != onItemClickListener) {
                        onItemClickListener.onJumpToAppDetail(item);
                    }
                });
            } else {
                holder.mBinding.appItemJump.setVisibility(View.GONE);
                // The account query runs on a separate thread, and the view is only changed after
                // the result has been posted back to the UI thread.
                new Thread(() -> {
                    AuthingMobileDataBase dataBase = AuthingMobileDataBase.getInstance(context);
                    List<AccountEntity> accounts = dataBase.accountDao().getAccountListByAppId(item.getAppId());

                    ((Activity) context).runOnUiThread(() -> {
                        // A holder rebound meanwhile, or a list changed meanwhile, takes only its own result.
                        if (holder.getAdapterPosition() != position || mDataList.get(position) != item) {
                            return;
                        }
                        if (accounts != null && !accounts.isEmpty()) {
                            holder.itemView.setBackgroundResource(R.drawable.app_item_no_logined_background);
                            holder.mBinding.appItemArrow.setVisibility(View.VISIBLE);
                            // Whether the row is expanded lives only in the account list's
                            // visibility, so the arrow follows whatever state this holder already
                            // had.
                            holder.mBinding.appItemArrow.setImageResource(holder.mBinding.accountList.getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                            holder.mBinding.appItem.setOnClickListener(v -> {
                                // One tap shows or hides both the account list and its add button
                                // together.
                                if (holder.mBinding.accountList.getVisibility() == View.GONE) {
                                    holder.mBinding.accountList.setVisibility(View.VISIBLE);
                                    holder.mBinding.accountAdd.setVisibility(View.VISIBLE);
                                    holder.mBinding.appItemArrow.setImageResource(R.drawable.ic_arrow_up);
                                } else {
                                    holder.mBinding.accountList.setVisibility(View.GONE);
                                    holder.mBinding.accountAdd.setVisibility(View.GONE);
                                    holder.mBinding.appItemArrow.setImageResource(R.drawable.ic_arrow_down);
                                }
                            });

                            // Only the click listener is passed in, so the nested rows have no
                            // delete or logout handling.
                            AccountAdapter adapter = new AccountAdapter(context, onAccountClickListener);
                            holder.mBinding.accountList.setAdapter(adapter);
                            holder.mBinding.accountList.setLayoutManager(new LinearLayoutManager(context));
                            // A recycled holder already carries its divider
                            if (holder.mBinding.accountList.getItemDecorationCount() == 0) {
                                holder.mBinding.accountList.addItemDecoration(
                                        new RecycleViewDivider(context, RecyclerView.HORIZONTAL,
                                                (int) Util.dp2px(context, 1f), context.getResources().getColor(R.color.divider_color)));
                            }
                            adapter.refreshData(accounts);

                            // The point is shown if any account has a non-empty id token. For
                            // example, tokens "" and "x" show it, while two empty tokens hide it.
                            boolean isHaveLoginAccount = false;
                            for (AccountEntity account : accounts) {
                                if (account != null) {
                                    if (!TextUtils.isEmpty(account.getIdToken())) {
                                        isHaveLoginAccount = true;
                                    }
                                }
                            }

                            if (isHaveLoginAccount) {
                                holder.mBinding.appItemPoint.setVisibility(View.VISIBLE);
                            } else {
                                holder.mBinding.appItemPoint.setVisibility(View.GONE);
                            }

                            // The add button starts a login for this app, which adds another
                            // account to it.
                            holder.mBinding.accountAdd.setOnClickListener(v -> {
                                if (null != onItemClickListener) {
                                    onItemClickListener.onJumpToAppLogin(item);
                                }
                            });
                        } else {
                            // An app with no saved accounts gets the other background, and tapping
                            // anywhere on the row goes straight to login.
                            holder.itemView.setBackgroundResource(R.drawable.app_item_logined_background);
                            holder.mBinding.appItemPoint.setVisibility(View.GONE);
                            holder.mBinding.appItemArrow.setVisibility(View.GONE);
                            holder.mBinding.accountList.setVisibility(View.GONE);
                            holder.mBinding.accountAdd.setVisibility(View.GONE);
                            holder.mBinding.appItem.setOnClickListener(v -> {
                                if (null != onItemClickListener) {
                                    onItemClickListener.onJumpToAppLogin(item);
                                }
                            });
                        }
                    });
                }).start();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before refreshData.
        return mDataList != null ? mDataList.size() : 0;
    }

    public static class AppHolder extends RecyclerView.ViewHolder {

        public final LayoutAppListItemBinding mBinding;

        public AppHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * onJumpToAppDetail is only triggered in edit mode, and onJumpToAppLogin only outside it.
     */
    public interface OnAppItemClickListener {

        void onJumpToAppDetail(AppEntity item);

        void onJumpToAppLogin(AppEntity item);
    }
}
