/*
 * Binds a list of AccountEntity rows into a RecyclerView, showing each account's avatar, name, id
 * and whether it is logged in, which is judged only by whether its id token is empty. refreshData
 * swaps the whole list and redraws every row, and onBindViewHolder reads that list by position. A
 * tap on a row closes its slide menu and is passed to OnAccountClickListener. The delete and
 * logout buttons report to OnAccountEditListener, which only the three-argument constructor sets
 * and whose presence also makes the slide layout visible.
 */
package cn.calberen.mobile.ui.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.databinding.LayoutAccountListItemBinding;
import cn.calberen.mobile.util.Utils;

import com.bumptech.glide.Glide;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {

    public final Context context;
    /**
     * Null until refreshData is first called, so getItemCount reports 0 and no row is bound before
     * then.
     */
    public List<AccountEntity> mDataList;
    public OnAccountClickListener onAccountClickListener;
    /**
     * Left null by the two-argument constructor; then bind never makes slideLayout visible, and
     * delete and logout taps do nothing.
     */
    public OnAccountEditListener onAccountEditListener;

    public AccountAdapter(Context context, OnAccountClickListener onAccountClickListener) {
        this.context = context;
        this.onAccountClickListener = onAccountClickListener;
    }

    public AccountAdapter(Context context, OnAccountClickListener onAccountClickListener, OnAccountEditListener onAccountEditListener) {
        this.context = context;
        this.onAccountClickListener = onAccountClickListener;
        this.onAccountEditListener = onAccountEditListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<AccountEntity> dataList) {
        // The caller's list is stored by reference, so later changes to it show up on the next
        // bind without another refreshData call.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public AccountAdapter.AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_account_list_item, parent, false);
        return new AccountHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, int position) {
        AccountEntity item = mDataList.get(position);
        if (holder.mBinding != null && item != null) {
            // The content area is sized to the screen width less 80 dp, converted to pixels by
            // Utils.dip2px, and this is recomputed on every bind.
            holder.mBinding.userLayout.getLayoutParams().width = Utils.getScreenWidth(context) - Utils.dip2px(context, 80);
            String userAvatar = item.getUserAvatar();
            if (userAvatar != null) {
                Glide.with(context)
                        .load(userAvatar)
                        .into(holder.mBinding.userAvatar);
            } else {
                // Clearing the view stops a recycled holder from still showing the previous
                // account's avatar when this account has none.
                Glide.with(context).clear(holder.mBinding.userAvatar);
            }
            if (onAccountEditListener != null) {
                holder.mBinding.slideLayout.setVisibility(View.VISIBLE);
                // The fixed 56 dp row height is applied only when editing is enabled.
                holder.itemView.getLayoutParams().height = Utils.dip2px(context, 56);
            }
            holder.mBinding.userName.setText(item.getUserName());
            holder.mBinding.userId.setText(context.getString(R.string.login_to_app_user_id_value, item.getUserId()));
            // The menu is closed on every bind so that a recycled row does not stay slid open from
            // the item it showed before.
            holder.mBinding.slideView.closeMenu();
            // A null or empty id token marks the account as not logged in, so the red point is
            // shown and the logout button is hidden.
            if (TextUtils.isEmpty(item.getIdToken())) {
                holder.mBinding.userStatus.setText(context.getString(R.string.login_to_app_un_login));
                holder.mBinding.userPoint.setImageResource(R.drawable.authing_miniapp_ic_actionbar_red_point);
                holder.mBinding.userLogout.setVisibility(View.GONE);
            } else {
                holder.mBinding.userStatus.setText(context.getString(R.string.app_item_user_logged));
                holder.mBinding.userPoint.setImageResource(R.drawable.authing_miniapp_ic_actionbar_green_point);
                holder.mBinding.userLogout.setVisibility(View.VISIBLE);
                // This listener is only attached in the logged-in branch, because the button is
                // hidden for accounts without a token.
                holder.mBinding.userLogout.setOnClickListener(v -> {
                    if (onAccountEditListener != null) {
                        onAccountEditListener.onAccountLogout(item);
                    }
                });
            }

            holder.mBinding.userLayout.setOnClickListener(v -> {
                holder.mBinding.slideView.closeMenu();
                if (null != onAccountClickListener) {
                    onAccountClickListener.onJumpToMe(item);
                }
            });

            holder.mBinding.userDelete.setOnClickListener((v) -> {
                if (onAccountEditListener != null) {
                    onAccountEditListener.onAccountDelete(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is what keeps onBindViewHolder from being called
        // before refreshData.
        return mDataList != null ? mDataList.size() : 0;
    }

    public static class AccountHolder extends RecyclerView.ViewHolder {

        public final LayoutAccountListItemBinding mBinding;

        public AccountHolder(View itemView) {
            super(itemView);
            // The binding is kept on the holder, and onBindViewHolder skips the row whenever it is
            // null.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Receives the tapped account after that row's slide menu has been closed.
     */
    public interface OnAccountClickListener {
        void onJumpToMe(AccountEntity item);
    }

    /**
     * Only used when it was passed to the constructor; each method receives the account bound to
     * the row whose button was tapped.
     */
    public interface OnAccountEditListener {
        void onAccountDelete(AccountEntity item);

        void onAccountLogout(AccountEntity item);
    }
}
