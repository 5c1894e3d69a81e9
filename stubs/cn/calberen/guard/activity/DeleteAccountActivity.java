/*
 * Stand-in for the sign-in service's Android SDK: its delete-account screen. It asks the signed-in user to confirm
 * (views tagged "message", "delete", "cancel", "error"); on confirm the service deletes the account, the SDK signs out
 * and the screen finishes with result 1025.
 */
package cn.calberen.guard.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.calberen.guard.Authing;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.guard.util.Util;

public class DeleteAccountActivity extends AppCompatActivity {
    private static final int RESULT_ACCOUNT_DELETED = 1025;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) Util.dp2px(this, 24);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = add(layout, new TextView(this), "message");
        message.setText("Delete the account " + Util.getUserName(Authing.getCurrentUser()) + "? This cannot be undone.");
        TextView error = add(layout, new TextView(this), "error");
        error.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        Button delete = add(layout, new Button(this), "delete");
        delete.setText("Delete account");
        delete.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        Button cancel = add(layout, new Button(this), "cancel");
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        delete.setOnClickListener(v -> {
            delete.setEnabled(false);
            String token = Authing.token();
            StandInService.post(() -> {
                StandInService.Result result = StandInService.deleteAccount(token);
                runOnUiThread(() -> {
                    if (result.code == 200) {
                        Authing.saveUser(null);
                        setResult(RESULT_ACCOUNT_DELETED);
                        finish();
                    } else {
                        delete.setEnabled(true);
                        error.setText(result.message);
                    }
                });
            });
        });
        setContentView(layout);
    }

    private <V extends View> V add(LinearLayout parent, V view, String tag) {
        view.setTag(tag);
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
