/*
 * Lists the user pools in a RecyclerView, taking them from the starting intent when it carries
 * them and otherwise loading two lists from the server. The user's own pools (request 1) and
 * collaboration pools (request 2) arrive in separate callbacks. Each one is parsed, then merged
 * into a shared list on the UI thread. A bit flag records which requests have finished, and the
 * adapter is refreshed only once both are in. The list shows when it has items; otherwise the
 * network error layout shows, and tapping it reloads both lists.
 */
package cn.calberen.mobile.ui.setting.userpool;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.bean.UserPoolBean;
import cn.calberen.mobile.bean.UserPoolItemBean;
import cn.calberen.mobile.databinding.ActivityUserPollBinding;
import cn.calberen.mobile.util.RecycleViewDivider;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserPoolActivity extends BaseActivity {

    public static final String TAG = "UserPoolActivity";
    public ActivityUserPollBinding mBinding;
    public UserPoolAdapter userPoolAdapter;

    public List<UserPoolItemBean> mDataList;

    /**
     * Bit set of finished requests: bit 1 for own pools, bit 2 for collaboration pools; 3 means
     * both are done.
     */
    public int flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_poll);
        mBinding.userPollActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.userPollActionbar.textTitle.setText(R.string.title_user_pool);

        // 设置列表
        userPoolAdapter = new UserPoolAdapter(this);
        mBinding.userPollList.setAdapter(userPoolAdapter);
        mBinding.userPollList.setLayoutManager(new LinearLayoutManager(this));
        // The divider between rows is 1dp thick, converted to pixels.
        int px = (int) Util.dp2px(this, 1);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, px, getResources().getColor(R.color.color_f4));
        mBinding.userPollList.addItemDecoration(divider);

        // 设置数据
        Intent intent = getIntent();
        // Pools passed in the intent are shown directly, and no request or flag is used for them.
        if (intent != null && intent.hasExtra("user_pool")) {
            mDataList = intent.getParcelableArrayListExtra("user_pool");
            userPoolAdapter.setDataList(mDataList);
        } else {
            // 获取数据
            getUserPoolData();
        }

        // 网络错误时点击重试
        mBinding.networkError.networkErrorLayout.setOnClickListener(v -> getUserPoolData());
    }

    public final void getUserPoolData() {
        // 获取数据
        mDataList = new ArrayList<>();
        // A retry waits for both requests again.
        flag = 0;
        // Loads page 1 with a page size of 20; only that page is requested.
        AuthClient.getUserPolls(1, 20, (code, message, object) -> {
            paresUserPollData(1, object);
        });

        // 获取协作用户池数据
        AuthClient.getCollaborationUserPolls((code, message, object) -> {
            paresUserPollData(2, object);
        });
    }

    /**
     * Parses one response and merges it on the UI thread. A null object throws on toString and is
     * caught, so a failed request still reports as finished, with no items.
     */
    public final void paresUserPollData(int requestFlag, JSONObject object) {
        Gson gson = new Gson();
        try {
            UserPoolBean userPoolBean = gson.fromJson(object.toString(), UserPoolBean.class);
            runOnUiThread(() -> {
                refreshData(userPoolBean != null ? userPoolBean.getList() : null, requestFlag);
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            runOnUiThread(() -> {
                refreshData(null, requestFlag);
            });
        }

    }

    public final void refreshData(List<UserPoolItemBean> itemBeans, int requestFlag) {
        // 和上次加载到数据合并
        flag |= requestFlag;
        if (itemBeans != null) {
            // Own pools go ahead of collaboration pools whichever arrives first. For example, if
            // collaboration returns [C] first and own pools then return [A, B], inserting at index
            // 0 gives [A, B, C]; if own pools come first, the list is empty and a plain append
            // gives the same order.
            if (requestFlag == 1 && !mDataList.isEmpty()) {
                mDataList.addAll(0, itemBeans);
            } else {
                mDataList.addAll(itemBeans);
            }
        }

        // 如果两个接口都完成，则刷新列表
        if (flag == 3) {
            userPoolAdapter.setDataList(mDataList);
            // An empty merged list, for example when both requests failed, hides the list and
            // shows the network error layout.
            if (mDataList.isEmpty()) {
                mBinding.userPollList.setVisibility(View.GONE);
                mBinding.networkError.networkErrorLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.userPollList.setVisibility(View.VISIBLE);
                mBinding.networkError.networkErrorLayout.setVisibility(View.GONE);
            }
        }
    }
}
