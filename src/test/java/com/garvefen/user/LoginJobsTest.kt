/*
 * Drives LoginViewModel and the login fragments against a LocalServer that is started fresh for
 * each test. Results come back through the support helpers: go subscribes to a view model's
 * Single, and await idles the main looper until a LiveData holds a value. Sign-up goes through the
 * shared signUp helper. After it, the preferences hold the new user's ids and access token, so
 * later calls in the same test act as that user. Fragment tests add the screen to a bare
 * FragmentActivity with commitNow, set text and click views, then read the views back.
 */
package com.garvefen.user

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.user.data.api.request.ConfirmPasswordRequest
import com.garvefen.user.ui.login.LoginViewModel
import com.garvefen.user.ui.login.PasswordFragment
import com.garvefen.user.ui.login.RegisterCodeFragment
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.widget.SplitEditText
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up, sign-in and forgotten password through LoginViewModel and the screens, on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LoginJobsTest {
    private lateinit var server: LocalServer

    @Before
    fun start() {
        server = LocalServer.startForApp()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signUpWithAnEmailedCodeStoresTheNewAccount() {
        val vm = signUp(server, "ann@mail.example", "secret12")
        // signUp has already awaited this LiveData, so the value is present and the !! cannot fail
        // here.
        val user = vm.userInfoLiveData.value!!
        assertTrue(user.mobi_id > 0)
        assertEquals(user.id, getPreference().getUserId())
        assertEquals(user.mobi_id, getPreference().getMobiId())
        assertFalse(getPreference().getAccessToken().isNullOrEmpty())
        // Scans every value in the underlying preference map for the plain password, not just one
        // key.
        assertFalse("the password stays out of the stored settings", getPreference().preferences.all.containsValue("secret12"))
        // a second sign-up with the same address is refused at the name check
        val again = LoginViewModel()
        // A fresh view model, so usernameLiveData starts empty and await sees only this check's
        // result.
        again.checkUserName("ann@mail.example").go()
        assertFalse(again.usernameLiveData.await().isValid)
    }

    @Test
    fun signInWithEmailAndPassword() {
        signUp(server, "bob@mail.example", "secret12")
        // Emptying the token means the non-empty check at the end proves that this sign-in stored
        // a new one.
        getPreference().setAccessToken("")
        val vm = LoginViewModel()
        vm.getUserInfo(LoginRequest(account = "bob@mail.example", password = "wrong-pw")).go()
        // The wrong password posts false. Since await returns on any non-null value, the same view
        // model can be reused for the second attempt, which reports through userInfoLiveData
        // instead.
        assertEquals(false, vm.emaiLoginLiveData.await())
        vm.getUserInfo(LoginRequest(account = "bob@mail.example", password = "secret12")).go()
        assertEquals(vm.userInfoLiveData.await().mobi_id, getPreference().getMobiId())
        assertFalse(getPreference().getAccessToken().isNullOrEmpty())
    }

    @Test
    fun forgottenPasswordIsReplacedAfterACodeSignIn() {
        signUp(server, "cid@mail.example", "secret12")
        val vm = LoginViewModel()
        vm.checkUserName("cid@mail.example").go()
        assertFalse("a known address goes on to the code", vm.usernameLiveData.await().isValid)
        vm.sendCode("cid@mail.example").go()
        vm.sendCodeLiveData.await()
        // A code that does not match the mailed one is refused with false before the real code is
        // tried.
        vm.codeLogin(LoginRequest(code = "0000x", email = "cid@mail.example", account_type = "email_code")).go()
        assertEquals(false, vm.codeLoginLiveData.await())
        vm.codeLogin(LoginRequest(code = server.lastMailedCode("cid@mail.example"), email = "cid@mail.example", account_type = "email_code")).go()
        vm.userInfoLiveData.await()
        // Both fields match, and the change relies on the code sign-in above having stored a
        // token.
        vm.updatePassword(ConfirmPasswordRequest("newpass99", "newpass99")).go()
        assertEquals(true, vm.updatePasswordLiveData.await())

        // A new view model, so the false read below comes from the old password and not from an
        // earlier result.
        val after = LoginViewModel()
        after.getUserInfo(LoginRequest(account = "cid@mail.example", password = "secret12")).go()
        assertEquals(false, after.emaiLoginLiveData.await())
        after.getUserInfo(LoginRequest(account = "cid@mail.example", password = "newpass99")).go()
        // Getting a value here without timing out is the check that the new password signs in.
        after.userInfoLiveData.await()
    }

    @Test
    fun forgotPasswordWithAnAddressOfNoAccountSaysSo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so its layout inflates with the user
        // module's theme.
        activity.setTheme(R.style.user_AppTheme)
        val fragment = PasswordFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<EditText>(R.id.etEmail).setText("nobody@mail.example")
        fragment.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // Waits for the name check that the click started before the hint text is read.
        ViewModelProvider(fragment)[LoginViewModel::class.java].usernameLiveData.await()
        assertEquals(activity.getString(R.string.email_hint), fragment.requireView().findViewById<TextView>(R.id.tvEmailHint).text.toString())
    }

    @Test
    fun theCodeScreenConfirmsOnlyFourDigitsAndHoldsResendDuringTheCountdown() {
        // The code read back from the server at the end is the one mailed to this stored address,
        // so it is set before the screen starts.
        getPreference().email = "dee@mail.example"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.user_AppTheme)
        val fragment = RegisterCodeFragment().apply { arguments = bundleOf("extra_sign" to "extra_sign_up") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val resend = view.findViewById<TextView>(R.id.tvResend)
        // Polls for up to ten seconds, idling the main looper each time, until the countdown has
        // written its first "Resend: " text.
        val end = System.currentTimeMillis() + 10_000
        while (!resend.text.startsWith("Resend: ") && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertFalse("resend waits for the countdown", resend.isEnabled)
        assertTrue(resend.text.toString(), resend.text.endsWith(" s"))

        val code = view.findViewById<SplitEditText>(R.id.splitEditText)
        val confirm = view.findViewById<View>(R.id.tvConfirm)
        // Three digits leave confirm off, while the code the server mailed to the stored address
        // turns it on.
        code.setText("123")
        assertFalse(confirm.isEnabled)
        code.setText(server.lastMailedCode("dee@mail.example"))
        assertTrue(confirm.isEnabled)
    }
}
