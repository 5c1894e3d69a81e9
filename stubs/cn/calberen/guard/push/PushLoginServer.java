// Stand-in for the sign-in service's Android SDK: the push receiver base for push login. It parses the pushed JSON
// (mid, apiHost, appId, random, userId) and opens the confirmation screen (AuthActivity with "push_random"), where the
// signed-in user confirms or cancels the web sign-in.
package cn.calberen.guard.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.data.PushData;

import com.igexin.sdk.GTIntentService;

import org.json.JSONObject;

public class PushLoginServer extends GTIntentService {

    public PushData parseData(String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (Exception e) {
            json = new JSONObject();
        }
        return new PushData(json.optString("mid"), json.optString("apiHost"), json.optString("appId"),
                json.optString("random"), json.optString("userId"));
    }

    /** Reports that the message was shown; the stand-in only logs it. */
    public void pushGtShow(Context context, String taskId, String messageId) {
        Log.i("PushLoginServer", "shown: task " + taskId + ", message " + messageId);
    }

    public void goToPushLoginPage(Context context, PushData data) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("push_random", data.getRandom());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
