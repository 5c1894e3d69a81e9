/*
 * Binds user pool items to rows showing a rounded logo, name, pool id and badges. SVG logos load
 * through Glide as a PictureDrawable, and other logos load as ordinary images; both fall back to a
 * default logo. A collaboration pool shows only the collaboration mark. Any other pool shows a
 * scene badge and a package badge, and the package badge is fetched from the server each time the
 * row is bound. Each row stores its item as the view tag so a late package response can tell
 * whether the row still shows the same pool. Tapping a row copies the pool id to the clipboard.
 */
package cn.calberen.mobile.ui.setting.userpool;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.glide.SvgSoftwareLayerSetter;
import cn.calberen.mobile.base.network.ResultCallback;
import cn.calberen.mobile.bean.UserPoolItemBean;
import cn.calberen.mobile.bean.UserPoolPackageBean;
import cn.calberen.mobile.databinding.UserPoolItemBinding;
import cn.calberen.mobile.http.HttpUtils;
import cn.calberen.otp.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import okhttp3.Response;

public class UserPoolAdapter extends RecyclerView.Adapter<UserPoolAdapter.UserPoolHolder> {

    /**
     * Held by reference from setDataList; a null list shows no rows.
     */
    public List<UserPoolItemBean> mDataList;

    public final Context context;
    /**
     * Shared Glide options that round every logo's corners by 4dp, converted to pixels.
     */
    public RequestOptions options;

    public UserPoolAdapter(Context context) {
        this.context = context;
        options = new RequestOptions();
        int radius = (int) Util.dp2px(context, 4);
        options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<UserPoolItemBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserPoolAdapter.UserPoolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_pool_item, parent, false);

        return new UserPoolHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserPoolAdapter.UserPoolHolder holder, int position) {
        UserPoolItemBean userPoolItemBean = mDataList.get(position);
        // The tag is the current item, compared by identity in the package callback to ignore
        // responses for a row that has since been rebound.
        holder.itemView.setTag(userPoolItemBean);

        // A logo URL ending in "svg" is loaded as a PictureDrawable with the SVG listener;
        // everything else, including an empty logo, goes through the plain image path.
        if (!TextUtils.isEmpty(userPoolItemBean.getLogo()) && userPoolItemBean.getLogo().endsWith("svg")) {
            RequestBuilder<PictureDrawable> requestBuilder = Glide.with(context)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter());
            requestBuilder.load(userPoolItemBean.getLogo()).error(R.drawable.ic_default_user_pool_logo).apply(options).into(holder.mBinding.logo);

        } else {
            Glide.with(context).load(userPoolItemBean.getLogo()).error(R.drawable.ic_default_user_pool_logo).apply(options).into(holder.mBinding.logo);
        }
        holder.mBinding.name.setText(userPoolItemBean.getName());

        // Both branches set all three badge visibilities, so a reused row never keeps the badges
        // of the pool it showed before.
        if (userPoolItemBean.isCollaboration()) {
            holder.mBinding.sceneCode.setVisibility(View.GONE);
            holder.mBinding.costVersion.setVisibility(View.GONE);
            holder.mBinding.collaboration.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.sceneCode.setVisibility(View.VISIBLE);
            holder.mBinding.costVersion.setVisibility(View.VISIBLE);
            holder.mBinding.collaboration.setVisibility(View.GONE);

            String sceneCode = userPoolItemBean.getSceneCode();
            // The scene codes B2E, B2B and B2C each have their own badge; any other code, or null,
            // hides the scene badge.
            if ("B2E".equals(sceneCode)) {
                holder.mBinding.sceneCode.setBackgroundResource(R.drawable.ic_user_pool_b2e);
            } else if ("B2B".equals(sceneCode)) {
                holder.mBinding.sceneCode.setBackgroundResource(R.drawable.ic_user_pool_b2b);
            } else if ("B2C".equals(sceneCode)) {
                holder.mBinding.sceneCode.setBackgroundResource(R.drawable.ic_user_pool_b2c);
            } else {
                holder.mBinding.sceneCode.setVisibility(View.GONE);
            }

            // The package is fetched again on every bind. The callback writes into the holder it
            // was given while that holder still shows this pool, and failures leave the badge as
            // it was.
            HttpUtils.getPackage(userPoolItemBean.getId(), new ResultCallback<UserPoolPackageBean>() {
                @Override
                public void onSuccess(UserPoolPackageBean userPoolPackageBean) {
                    if (userPoolPackageBean == null || holder.itemView.getTag() != userPoolItemBean) {
                        return;
                    }
                    // Five package names each map to a badge drawable; any other name leaves the
                    // badge as it was, which on a reused row can be the previous pool's badge.
                    if ("免费版".equals(userPoolPackageBean.getName())) {
                        holder.mBinding.costVersion.setBackgroundResource(R.drawable.ic_version_free);
                    } else if ("基础版".equals(userPoolPackageBean.getName())) {
                        holder.mBinding.costVersion.setBackgroundResource(R.drawable.ic_version_base);
                    } else if ("高级版".equals(userPoolPackageBean.getName())) {
                        holder.mBinding.costVersion.setBackgroundResource(R.drawable.ic_version_premium);
                    } else if ("企业版".equals(userPoolPackageBean.getName())) {
                        holder.mBinding.costVersion.setBackgroundResource(R.drawable.ic_version_enterprise);
                    } else if ("定制版".equals(userPoolPackageBean.getName())) {
                        holder.mBinding.costVersion.setBackgroundResource(R.drawable.ic_version_customized);
                    }
                }

                @Override
                public void onFailure(int errorCode) {

                }

                @Override
                public void onResponse(Response response) {

                }
            });
        }
        // The id line is set for both collaboration and own pools.
        holder.mBinding.userPoolId.setText(context.getString(R.string.user_pool_id, userPoolItemBean.getId()));

        // The click copies this row's pool id as plain text and shows a toast naming the copied
        // id; when no clipboard service is returned, nothing is copied or shown.
        holder.itemView.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", userPoolItemBean.getId());
            if (manager != null) {
                manager.setPrimaryClip(clipData);
                ToastUtils.show(context, context.getString(R.string.copied, userPoolItemBean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mDataList == null ? 0 : mDataList.size();
    }


    public static class UserPoolHolder extends RecyclerView.ViewHolder {

        public final UserPoolItemBinding mBinding;

        public UserPoolHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the generated binding to the inflated row view, so the
            // row layout must be a data binding layout.
            mBinding = DataBindingUtil.bind(view);
        }
    }
}
