/*
 * Checks the user pool list against pools the test registers in StandInService for the signed-in
 * user, with one pool's package answered by the console server. rows lays the RecyclerView out at
 * a fixed size so its child views exist, then reads back each child's data binding. badge reads
 * which drawable a row's cost-version background was created from. The second test shows that a
 * failed list load switches to the error view.
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.calberen.guard.Authing;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.databinding.UserPoolItemBinding;
import cn.calberen.mobile.ui.setting.userpool.UserPoolActivity;

@RunWith(RobolectricTestRunner.class)
public class UserPoolActivityTest extends SignedInCase {

    private static List<UserPoolItemBinding> rows(RecyclerView list) {
        // A RecyclerView that has never been measured and laid out has no children; 1080 by 1920
        // leaves room for all three rows here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<UserPoolItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    private static int badge(UserPoolItemBinding row) {
        // 0 when the row has no background, otherwise the drawable's source resource id, which the
        // test compares with R.drawable.ic_version_premium.
        return row.costVersion.getBackground() == null ? 0 : shadowOf(row.costVersion.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsOwnPoolsFirstWithTheirPackageThenCollaborations() throws Exception {
        signIn("ada@example.com", "Secret12!");
        String userId = Authing.getCurrentUser().getId();
        // What the console does when the user creates pools or is invited to one.
        for (String name : new String[] {"ext", "shop", "crm"}) {
            StandInService.registerApp(name, name, "", "native", "pool-" + name, name + " users");
            // The last argument is false only for "ext", the pool expected last and marked as a
            // collaboration.
            StandInService.addUserPoolMember("pool-" + name, userId, !name.equals("ext"));
        }
        // Keyed by pool id, so only pool-shop gets a package. The pool-crm request misses both
        // keys, gets 404, and its row is expected to have no badge.
        answerJson("/api/v2/cost/rights/package pool-shop", "{\"name\":\"高级版\",\"limits\":{\"mau\":5000}}");

        UserPoolActivity page = Robolectric.buildActivity(UserPoolActivity.class).setup().get();
        settle();
        // The badge arrives after the list itself, so the wait needs three rows and a badge on the
        // first one.
        List<UserPoolItemBinding> rows = TestSupport.waitFor(() -> rows(page.mBinding.userPollList), r -> r.size() == 3 && badge(r.get(0)) != 0);
        assertEquals("shop users", rows.get(0).name.getText().toString());
        assertEquals("crm users", rows.get(1).name.getText().toString());
        assertEquals("ext users", rows.get(2).name.getText().toString());
        assertEquals(page.getString(R.string.user_pool_id, "pool-shop"), rows.get(0).userPoolId.getText().toString());
        assertEquals(R.drawable.ic_version_premium, badge(rows.get(0)));
        assertEquals(0, badge(rows.get(1)));
        assertEquals(View.GONE, rows.get(2).costVersion.getVisibility());
        assertEquals(View.VISIBLE, rows.get(2).collaboration.getVisibility());
        assertEquals(View.GONE, page.mBinding.networkError.networkErrorLayout.getVisibility());
    }

    @Test
    public void failedListsShowTheErrorView() throws Exception {
        signIn("bob", "Secret12!");
        // Deleting the user before the page opens makes its list request fail.
        StandInService.deleteUser(Authing.getCurrentUser().getId());
        UserPoolActivity page = Robolectric.buildActivity(UserPoolActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, page.mBinding.networkError.networkErrorLayout.getVisibility());
        assertEquals(View.GONE, page.mBinding.userPollList.getVisibility());
        assertEquals(0, page.mBinding.userPollList.getAdapter().getItemCount());
    }
}
