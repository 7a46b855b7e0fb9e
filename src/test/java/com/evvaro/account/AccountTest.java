/*
 * Account flows against the StandInServer: sign-in checks and routing by user type, what sign-in
 * saves in SpUtils, and registration with the code the server records. It also covers password
 * change from both me tabs, and logging out. Each test starts from the seed data restored by
 * startServer. It builds screens directly or follows the ones the app starts, and reads outcomes
 * from toasts, field text and saved values. Seed phones are "1380000000" plus one digit, and all
 * use the seed password.
 */
package com.evvaro.account;

import static com.evvaro.TestSupport.open;
import static com.evvaro.TestSupport.signIn;
import static com.evvaro.TestSupport.tap;
import static com.evvaro.TestSupport.text;
import static com.evvaro.TestSupport.toastOf;
import static com.evvaro.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvaro.R;
import com.evvaro.TestSupport;
import com.evvaro.activity.EditPasswordActivity;
import com.evvaro.activity.FinishInfoActivity;
import com.evvaro.activity.MainActivity;
import com.evvaro.activity.MasterActivity;
import com.evvaro.activity.RegisterActivity;
import com.evvaro.activity.SigninActivity;
import com.evvaro.fragment.MasterMeFragment;
import com.evvaro.fragment.MeFragment;
import com.evvaro.fragment.RegisterFrament;
import com.evvaro.fragment.RegisterMasterFrament;
import com.evvaro.server.StandInServer;
import com.evvaro.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Kept so tests can read the verification code the server recorded as sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen is built, so the app talks to this server and state left by
        // earlier tests is reset.
        server = TestSupport.startServer();
    }

    private static SigninActivity signInScreen() {
        // Clearing the queue makes started() and next() see only what this sign-in screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(SigninActivity.class).setup().get();
    }

    /** Signs in from a new sign-in screen; gives the toast. */
    private static String signInToast(String phone, String password) throws Exception {
        SigninActivity signin = signInScreen();
        type(signin, R.id.edt_user_code, phone);
        type(signin, R.id.edt_pwd_code, password);
        return toastOf(signin, R.id.bt_login);
    }

    /**
     * Unlike TestSupport.next, this takes the intent without building the screen. The target's
     * start-up never runs, and only its class is checked.
     */
    private static Intent started() throws Exception {
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Fragment page(FragmentActivity host, Class<?> type) {
        // Returns the first fragment of the type among those the manager holds, and fails if the
        // tab was never added.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the settings popup of a me tab and clicks one of its two entries. */
    private static void settings(Fragment meTab, int entry) {
        // The settings icon opens a popup window, and the entries are found in that popup's
        // content view.
        tap(meTab.getView(), R.id.iv_settings);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
    }

    @Test
    public void signInSavesTheUserAndTheNextStartFillsIt() throws Exception {
        assertEquals("登录成功", signInToast("13800000001", "123456"));
        assertTrue(TestSupport.next() instanceof MainActivity);
        // Sign-in saved this seed user's id, 1, under "userid".
        assertEquals(1, SpUtils.get(RuntimeEnvironment.getApplication(), "userid", -1));
        SigninActivity again = signInScreen();
        assertEquals("13800000001", text(again, R.id.edt_user_code));
        // the password is not kept on the device
        assertEquals("", SpUtils.get(again, "pwd", ""));
        assertEquals("", text(again, R.id.edt_pwd_code));
    }

    @Test
    public void signInChecksAndRoutesByUserType() throws Exception {
        // Each refusal comes from a new sign-in screen. A password of one space counts as empty.
        assertEquals("请输入电话号", signInToast("1380000", "123456"));
        assertEquals("密码不能为空", signInToast("13800000001", " "));
        assertEquals("密码错误", signInToast("13800000001", "654321"));
        assertEquals("用户不存在", signInToast("13900000000", "123456"));
        // phone suffix: user type, screen, saved userid (company id for type 2, station id for 3)
        Object[][] cases = {
                {"0", MainActivity.class, 8}, {"2", MainActivity.class, 101}, {"3", MainActivity.class, 201},
                {"4", MasterActivity.class, 4}, {"5", FinishInfoActivity.class, 5}};
        for (Object[] c : cases) {
            // started() checks only which screen was launched, without building it.
            assertEquals("登录成功", signInToast("1380000000" + c[0], "123456"));
            assertEquals(((Class<?>) c[1]).getName(), started().getComponent().getClassName());
            assertEquals(c[2], SpUtils.get(RuntimeEnvironment.getApplication(), "userid", -1));
        }
    }

    /** Registers through the given tab with the code the server "sent"; the new user signs in. */
    private void register(int tab, Class<?> form, String phone, Class<?> home) throws Exception {
        // open follows the intent the register button starts, so the register screen is built from
        // it.
        RegisterActivity register = (RegisterActivity) open(signInScreen(), R.id.bt_register);
        tap(register, tab);
        View view = page(register, form).getView();
        type(view, R.id.et_register_user, phone);
        tap(view, R.id.tv_get_auth_code);
        // Waits until the server has recorded a code for this phone, meaning the request arrived.
        TestSupport.waitUntil(() -> server.sentCode(phone) != null);
        // Once the request is sent, the get-code button shows a countdown.
        assertEquals("59 s", text(view, R.id.tv_get_auth_code));
        type(view, R.id.et_register_pwd, "abc_123");
        type(view, R.id.et_register_new_pwd, "abc_123");
        // Uses the code the server recorded, so the registration is accepted.
        type(view, R.id.et_auth_code, server.sentCode(phone));
        assertEquals("注册成功", toastOf(view, R.id.bt_submit));
        // A successful registration finishes the register screen.
        assertTrue(register.isFinishing());
        assertEquals("登录成功", signInToast(phone, "abc_123"));
        assertEquals(home.getName(), started().getComponent().getClassName());
    }

    @Test
    public void registerUserAndMasterWithTheSmsCode() throws Exception {
        // Each registration uses a different phone, because an account stays on the server until
        // the next startServer.
        register(R.id.rl_cloud_eye_carNum, RegisterFrament.class, "13912345678", MainActivity.class);
        register(R.id.rl_cloud_eye_repair, RegisterMasterFrament.class, "13912345679", FinishInfoActivity.class);
    }

    @Test
    public void registerChecksAndRefusals() throws Exception {
        // Built directly, so the user form is the page found without tapping a tab.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View view = page(register, RegisterFrament.class).getView();
        int submit = R.id.bt_submit;
        type(view, R.id.et_register_user, "1391234");
        // Asking for a code with a seven-digit phone is refused before any request is sent.
        assertEquals("请输入正确格式的手机号", toastOf(view, R.id.tv_get_auth_code));
        assertEquals("请输入手机号", toastOf(view, submit));
        type(view, R.id.et_register_user, "13800000001");
        assertEquals("密码不能为空", toastOf(view, submit));
        type(view, R.id.et_register_pwd, "abc");
        assertEquals("密码必须由6至14位数字，字母或下划线组成", toastOf(view, submit));
        type(view, R.id.et_register_pwd, "abc_123");
        type(view, R.id.et_register_new_pwd, "abc_124");
        assertEquals("两次输入的密码不一致", toastOf(view, submit));
        type(view, R.id.et_register_new_pwd, "abc_123");
        // With every field in a valid format, the seed phone is refused as already registered.
        assertEquals("该手机号已注册", toastOf(view, submit));
        type(view, R.id.et_register_user, "13912345678");
        tap(view, R.id.tv_get_auth_code);
        TestSupport.waitUntil(() -> server.sentCode("13912345678") != null);
        // A code prefixed with "x" can never match the one sent, so the server refuses it.
        type(view, R.id.et_auth_code, "x" + server.sentCode("13912345678"));
        assertEquals("验证码错误", toastOf(view, submit));
        // The refused registration left no account behind.
        assertEquals("用户不存在", signInToast("13912345678", "abc_123"));
    }

    @Test
    public void changePasswordFromTheMeTab() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000001");
        tap(main, R.id.me);
        // In the popup, the R.id.tv_report_accident entry opens EditPasswordActivity.
        settings(page(main, MeFragment.class), R.id.tv_report_accident);
        EditPasswordActivity edit = (EditPasswordActivity) TestSupport.next();
        int submit = R.id.btn_submit;
        // The checks run in this order: empty fields, new equal to old, confirmation mismatch,
        // length, then the server's check of the old password.
        assertEquals("输入密码不能为空", toastOf(edit, submit));
        type(edit, R.id.et_pre_password, "123456");
        type(edit, R.id.et_new_password, "123456");
        type(edit, R.id.et_confirm_password, "123456");
        assertEquals("新密码不能与原密码相同", toastOf(edit, submit));
        type(edit, R.id.et_new_password, "abcde");
        assertEquals("确认密码与新密码不同", toastOf(edit, submit));
        type(edit, R.id.et_confirm_password, "abcde");
        // "abcde" has five characters and is refused; "abcdef" below, with six, passes this check.
        assertEquals("密码长度必须大于6位", toastOf(edit, submit));
        type(edit, R.id.et_pre_password, "000000");
        type(edit, R.id.et_new_password, "abcdef");
        type(edit, R.id.et_confirm_password, "abcdef");
        assertEquals("原密码错误", toastOf(edit, submit));
        type(edit, R.id.et_pre_password, "123456");
        assertEquals("修改密码成功", toastOf(edit, submit));
        assertTrue(edit.isFinishing());
        // After the change, the server rejects the old password and accepts the new one.
        assertEquals("密码错误", signInToast("13800000001", "123456"));
        assertEquals("登录成功", signInToast("13800000001", "abcdef"));

        // the master me tab opens the same screen for the master's phone
        MasterActivity master = (MasterActivity) signIn("13800000004");
        tap(master, R.id.me);
        settings(page(master, MasterMeFragment.class), R.id.tv_report_accident);
        edit = (EditPasswordActivity) TestSupport.next();
        type(edit, R.id.et_pre_password, "123456");
        type(edit, R.id.et_new_password, "master1");
        type(edit, R.id.et_confirm_password, "master1");
        assertEquals("修改密码成功", toastOf(edit, R.id.btn_submit));
        assertEquals("登录成功", signInToast("13800000004", "master1"));
    }

    @Test
    public void logOutForgetsThePasswordAndReturnsToSignIn() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000001");
        tap(main, R.id.me);
        // The R.id.tv_report_Medical entry finishes the home screen and starts sign-in.
        settings(page(main, MeFragment.class), R.id.tv_report_Medical);
        assertTrue(main.isFinishing());
        SigninActivity signin = (SigninActivity) TestSupport.next();
        // The phone stays saved on the device while the password field comes back empty.
        assertEquals("13800000001", text(signin, R.id.edt_user_code));
        assertEquals("", text(signin, R.id.edt_pwd_code));

        MasterActivity master = (MasterActivity) signIn("13800000004");
        tap(master, R.id.me);
        settings(page(master, MasterMeFragment.class), R.id.tv_report_Medical);
        assertTrue(master.isFinishing());
        signin = (SigninActivity) TestSupport.next();
        // The master's log out also leaves the password field empty.
        assertEquals("", text(signin, R.id.edt_pwd_code));
    }
}
