/*
 * Checks MeFragment on MainActivity. After a list sign-in it shows the user's name, id, a gender
 * letter, an unset birth date and a registration time in date-time form. With nobody signed in it
 * shows only its login image. Each test resets TestSupport and starts a new main page.
 */
package cn.calberen.mobile.ui.me;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calberen.guard.Authing;
import cn.calberen.mobile.R;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.util.UIUtils;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = TestSupport.startMain().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    @Test
    public void mePageShowsTheSignedInUser() throws Exception {
        TestSupport.signInFromList(main, "alice", "secret-1");
        MeFragment me = (MeFragment) UIUtils.getFragment(main, MeFragment.class);
        // Signed in, the login image is hidden in favour of the user fields.
        assertEquals(View.GONE, me.mBinding.meLoginImage.getVisibility());
        assertEquals("alice", me.mBinding.userName.getText().toString());
        // The id label may carry surrounding text, so only containment of the current user's id is
        // checked.
        assertTrue(me.mBinding.userId.getText().toString().contains(Authing.getCurrentUser().getId()));
        assertEquals("U", me.mBinding.userGender.getText().toString());
        assertEquals(main.getString(R.string.me_field_not_set), me.mBinding.userBirthDate.getText().toString());
        // Only the yyyy-MM-dd HH:mm:ss shape is checked, never the actual registration time.
        assertTrue(me.mBinding.userRegistrationDate.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void mePageWithNobodySignedInShowsItsLoginImage() throws Exception {
        // The me page is opened directly, with no sign-in, and settle lets the fragment attach
        // before lookup.
        main.showMePage();
        TestSupport.settle();
        MeFragment me = (MeFragment) UIUtils.getFragment(main, MeFragment.class);
        assertEquals(View.VISIBLE, me.mBinding.meLoginImage.getVisibility());
        assertEquals(View.GONE, me.mBinding.userinfoLayout.getVisibility());
    }
}
