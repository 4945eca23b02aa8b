/*
 * Robolectric tests of signing in and the screens it leads to. They cover the launcher form, the
 * local checks and the server's refusal, and the successful path to MainActivity. They also check
 * that a later launch goes straight to MainActivity once a user is saved, and cover the main
 * screen's tabs, its edit-profile menu and the password reset screen. Server answers come from the
 * ApiStub rule. Each wait runs the main looper through ApiStub.await until a toast or a change of
 * state shows that the answer was handled.
 */
package com.torreren.metrotvnetwork;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ApiStub apiStub = new ApiStub();

    /**
     * Sets the text of the EditText with the given id on the given screen.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void launcherShowsTheSignInForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.edtLoginUserId).isShown());
        assertTrue(login.findViewById(R.id.btnLoginSubmit).isShown());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty-field checks answer at once, without the server, so no wait is needed.
        login.findViewById(R.id.btnLoginSubmit).performClick();
        assertEquals("Please Enter User Id", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtLoginUserId, "1001");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edtLoginPassword, "wrong");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        // Only the wrong password reaches the server. Its message arrives on the main looper, so
        // the test waits for the toast.
        ApiStub.await("the server's message", () -> "Invalid user id or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in saves no user and starts no screen.
        assertNull(App.getApp().getUserData());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theRightPasswordOpensTheMainScreenAndARestartGoesStraightThere() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtLoginUserId, "1001");
        type(login, R.id.edtLoginPassword, "secret1");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        // The sign-in screen finishes once it has started the main screen, which shows that the
        // server's answer was handled.
        ApiStub.await("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha Verma", App.getApp().getUserData().getName());

        // With a user now saved, a new launch finishes at once and goes straight to the main
        // screen.
        LoginActivity restart = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(restart.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenHasATabPerCategoryBetweenHomeAndEvents() throws Exception {
        ApiStub.signIn("1001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The tabs depend on the category list from the server: Home first, the server's
        // categories next and Events last, four in all here.
        ApiStub.await("the category tabs", () -> pager.getAdapter().getCount() == 4);
        String[] titles = {"Home", "News", "Ent'ment", "Events"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }

        // The edit-profile menu item is expected to start EditProfileActivity.
        shadowOf(main).clickMenuItem(R.id.menuEditProfile);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSignInLinkOpensThePasswordResetWhichAnswersForKnownAndUnknownIds() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvLoginForgetPassword).performClick();
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, reset).setup().get();
        // An empty user id is refused locally, without contacting the server.
        forget.btnLoginSubmit.performClick();
        assertEquals("Please Enter User Id", ShadowToast.getTextOfLatestToast());
        forget.edtLoginUserId.setText("1002");
        forget.btnLoginSubmit.performClick();
        // A known id gets the reset message from the server.
        ApiStub.await("the reset answer", () -> "A new password has been sent to your registered email id".equals(ShadowToast.getTextOfLatestToast()));
        forget.edtLoginUserId.setText("999");
        forget.btnLoginSubmit.performClick();
        // An unknown id gets the server's own message instead.
        ApiStub.await("the unknown id's answer", () -> "No user with this user id".equals(ShadowToast.getTextOfLatestToast()));
    }
}
