/*
 * Lets the user enroll a fingerprint credential through WebAuthn or, once one is bound, open a
 * detail page for it. refreshFingerBindStatus asks the server for the account's fingerprint
 * credential IDs, then loads the locally stored WebAuthn key sources. It counts the fingerprint as
 * bound only when a server ID equals the Base64URL encoding of a local source ID; that match fills
 * mCredentialID and mUserHandler, which skipToDetailPage forwards. Tapping a row checks the
 * has-binding flag to choose between the detail page and enrollment. A successful enrollment, or a
 * return from the detail page with result 1003, reruns the refresh.
 */
package cn.calberen.mobile.ui.setting.biological;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;
import cn.calberen.guard.webauthn.WebAuthNRegister;
import cn.calberen.guard.webauthn.WebAuthNSource;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityBiologicalBindingBinding;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.webauthn.authenticator.internal.PublicKeyCredentialSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BiologicalBindingActivity extends BaseActivity {
    public ActivityBiologicalBindingBinding mBinding;
    public boolean hasBindingFace;
    /**
     * Set true by a successful enrollment or by a server-to-local match; cleared only when the
     * detail page returns result 1003.
     */
    public boolean hasBindingFinger;
    /**
     * The server credential ID that matched a local source; the detail page sends it to the server
     * to unbind.
     */
    public String mCredentialID;
    /**
     * The user handle of the matching local key source; the detail page uses it to delete that
     * local source after the server unbinds.
     */
    public byte[] mUserHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_back);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_biological_binding);
        mBinding.biologicalBindingActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.biologicalBindingActionbar.textTitle.setText(R.string.binding_biological);
        mBinding.fingerprintLayout.setOnClickListener(view -> skip("finger"));
        mBinding.faceLayout.setOnClickListener(view -> skip("face"));
        // Status is fetched once at creation; later refreshes come only from a successful
        // enrollment or from onActivityResult.
        refreshFingerBindStatus();
    }

    /**
     * Type strings other than "finger" and "face" do nothing.
     */
    public final void skip(String type) {
        if ("finger".equals(type)) {
            if (hasBindingFinger) {//已经绑定过
                //跳转到指纹设置页面
                skipToDetailPage(type);
            } else {
                //绑定指纹
                bindFinger();
            }
        } else if ("face".equals(type)) {
            if (hasBindingFace) {//已经绑定过
                //跳转到人脸设置页面
                skipToDetailPage(type);
            } else {
                //绑定人脸
                bindFace();
            }
        }
    }

    /**
     * 跳转生物绑定详情页
     */
    public final void skipToDetailPage(String type) {
        // mCredentialID and mUserHandler stay null unless a refresh has matched a server
        // credential to a local source.
        PageRouter.navigateBiologicalBindingDetail(BiologicalBindingActivity.this, type, mCredentialID, mUserHandler);
    }

    public final void bindFinger() {
        // Both callback paths post their view work through runOnUiThread.
        WebAuthNRegister webAuthNRegister = new WebAuthNRegister(this, new WebAuthNRegister.WebAuthNRegisterCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    ToastUtil.showTop(BiologicalBindingActivity.this, getString(R.string.binding_finger_successful));
                    mBinding.fingerprintText.setText(getString(R.string.bind_finger));
                    // The flag is set at once, so a tap that comes before the refresh completes
                    // goes to the detail page.
                    hasBindingFinger = true;
                    refreshFingerBindStatus();//绑定成功后刷新绑定状态
                });
            }

            @Override
            public void onFailed(int code, String message) {
                //取消和操作超时
                if (!TextUtils.isEmpty(message)
                        && (message.contains("CancelledException") || message.contains("TimeoutException"))) {
                    // Cancellation and timeout are recognised by exception names in the message
                    // text and end with no toast. Other failures show the message, even when it is
                    // empty.
                    return;
                }
                runOnUiThread(() -> ToastUtil.showCenter(BiologicalBindingActivity.this, message));
            }
        });
        webAuthNRegister.startRegister();

    }

    public final void refreshFingerBindStatus() {
        //type: fingerprint 指纹   face 人脸
        AuthClient.getBiometricList("fingerprint", (code, message, jsonObject) -> {
            // A non-200 code or a missing body leaves the row text and the flags unchanged.
            if (code == 200 && jsonObject != null) {
                List<String> bindList = new ArrayList<>();//服务器已绑定的生物列表
                try {
                    // Entries without a credentialID are skipped; a JSON error stops parsing but
                    // keeps the IDs already collected.
                    if (jsonObject.has("list") && !jsonObject.isNull("list")) {
                        //已经绑定的ID列表
                        JSONArray list = jsonObject.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject credentialIDObject = list.getJSONObject(i);
                            if (credentialIDObject.has("credentialID")) {
                                bindList.add(credentialIDObject.getString("credentialID"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //获取本地是否存在密钥信息
                Authing.getPublicConfig(config -> {
                    List<PublicKeyCredentialSource> sourceList = WebAuthNSource.getSourceList(BiologicalBindingActivity.this, config);
                    // If either list is empty no match is possible, so the row shows the unknown
                    // state and the flags stay as they were.
                    if (bindList.isEmpty() || sourceList.isEmpty()) {
                        runOnUiThread(() -> mBinding.fingerprintText.setText(getString(R.string.bind_finger_unknow)));
                        return;
                    }
                    //判断服务器绑定的和本地是否一致
                    for (String bindCredential : bindList) {
                        if (TextUtils.isEmpty(bindCredential)) {
                            continue;
                        }
                        for (PublicKeyCredentialSource source : sourceList) {
                            if (source == null) {
                                continue;
                            }
                            //比较，如果本地有数据，说明已绑定指纹
                            if (bindCredential.equals(Util.encodeBase64URL(source.getId()))) {
                                runOnUiThread(() -> mBinding.fingerprintText.setText(getString(R.string.bind_finger)));
                                // These fields are written on the callback's thread; only the text
                                // change is posted to the UI thread.
                                mCredentialID = bindCredential;
                                mUserHandler = source.getUserHandle();
                                hasBindingFinger = true;
                                break;
                            }
                        }
                    }
                });
            }
        });
    }

    public final void bindFace() {
        //暂不支持人脸绑定
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情返回，刷新状态

        if (requestCode == 103 && resultCode == 1003) {
            // Result 1003 is the code the detail page sets after a successful unbind. The flag is
            // cleared before the refresh, so a tap in the meantime starts enrollment.
            hasBindingFinger = false;
            refreshFingerBindStatus();
        }
    }
}
