package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dallenor.app.ui.activity.CompleteRegisterActivity;
import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SignUpActivity;
import com.dallenor.app.ui.activity.SplashActivity;
import com.dallenor.app.ui.activity.SupportActivity;
import com.dallenor.app.ui.fragment.ForgotPassWord$SetPassWordFragment;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.CountryEntity;
import com.lanvinor.tihochat.ui.activity.SplashGuideActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.ui.activity.RegionActivity;
import mobi.obreto.gsp.ui.activity.UserDirectionsActivity;
import mobi.obreto.gsp.ui.widget.SearchBarView;
import rx.Subscription;
import standin.server.StandInAccounts;

/** The start and account jobs from the launcher, through the real screens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class StartFlowTest {
    private static final int WAIT = 30;
    private final AppRun app = new AppRun();

    @After
    public void stopServers() {
        app.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Launcher, agreement accepted, guide: the sign-in screen of a first start without a login. */
    private void firstStartToSignIn() {
        app.launch();
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.agreement_confirm)), WAIT));
        app.click(R.id.agreement_confirm);
        assertEquals(SplashGuideActivity.class, app.reach(SplashGuideActivity.class, WAIT).getClass());
        app.click(R.id.guide_start);
        assertEquals(SignInActivity.class, app.reach(SignInActivity.class, WAIT).getClass());
    }

    /** The sign-up step on screen: 0 phone and code, 1 name and password. */
    private int page() {
        return ((ViewPager) app.find(R.id.view_pager)).getCurrentItem();
    }

    /** The sign-up step's tip, shown over it once a day (a popup window): its OK, as a user taps it. */
    private void closeTheDaysTip() {
        app.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn));
    }

    private void signIn(String name, String password) {
        app.type(R.id.user_name, name);
        app.type(R.id.pass_word, password);
        ((CheckBox) app.find(R.id.agree_check_box)).setChecked(true);
        app.click(R.id.sign_in);
    }

    @Test
    public void firstStartSignsUpWithThePhoneCodeAndReachesTheMainScreen() {
        firstStartToSignIn();
        app.click(R.id.sign_up);
        app.reach(SignUpActivity.class, WAIT);
        closeTheDaysTip();
        app.type(R.id.phone, "13800000001");
        ((CheckBox) app.find(R.id.agree_check_box)).setChecked(true);
        app.click(R.id.send);
        assertTrue(app.runUntil(() -> AppRun.servers().state().verificationCode("86", "13800000001") != null, WAIT));
        app.type(R.id.code, AppRun.servers().state().verificationCode("86", "13800000001"));
        assertTrue(app.runUntil(() -> page() == 1, WAIT)); // the name and password step
        app.type(R.id.nickName, "Tester");
        app.type(R.id.passWord, "secret1");
        app.click(R.id.complete);
        assertEquals(app.screen(), CompleteRegisterActivity.class, app.reach(CompleteRegisterActivity.class, WAIT).getClass());
        app.click(R.id.complete);
        assertEquals(app.screen(), TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
    }

    @Test
    public void theAgreementLinksOpenTheTermsAndDisagreeGoesNoFurther() {
        app.launch();
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.agreement_confirm)), WAIT));
        app.click(R.id.privacy_policy);
        Activity terms = app.reach(UserDirectionsActivity.class, WAIT);
        assertEquals("http://www.app-docs.example/doc2/privacy_agreement.html",
                shadowOf((WebView) terms.findViewById(R.id.user_terms)).getLastLoadedUrl());
        terms.finish();
        app.click(R.id.agreement_cancel);
        assertEquals(text(R.string.agreement_cancle_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class, app.reach(SplashActivity.class, WAIT).getClass());
        assertFalse(GSPSharedPreferences.getInstance().getAgreement());
    }

    @Test
    public void aRegionPickedOnSignUpIsHandedOnAsTheCountry() {
        List<String> posted = new ArrayList<>();
        Subscription bus = RxBus.subscribe(data -> {
            if ("SIGN_UP_COUNTRY_ENTITY".equals(data.getType())) {
                posted.add(((CountryEntity) data.getData()).getCountry());
            }
        });
        firstStartToSignIn();
        app.click(R.id.sign_up);
        app.reach(SignUpActivity.class, WAIT);
        closeTheDaysTip();
        app.click(R.id.country);
        Activity regions = app.reach(RegionActivity.class, WAIT);
        ((SearchBarView) regions.findViewById(R.id.search_bar)).getSearchEditText().setText("Japan");
        ListView found = regions.findViewById(R.id.region_lv);
        app.runUntil(() -> found.getChildCount() > 0, WAIT);
        app.tap(found.getChildAt(0));
        assertTrue(app.runUntil(() -> !posted.isEmpty(), WAIT));
        bus.unsubscribe();
        assertEquals(SignUpActivity.class, app.current().getClass());
        assertEquals(List.of("81"), posted);
    }

    @Test
    public void noCodeReceivedOpensSupportWhichTakesAnEmailAndCloses() {
        firstStartToSignIn();
        app.click(R.id.sign_up);
        app.reach(SignUpActivity.class, WAIT);
        closeTheDaysTip();
        ((CheckBox) app.find(R.id.agree_check_box)).setChecked(true);
        app.type(R.id.phone, "13800000010");
        app.click(R.id.send);
        assertTrue(app.runUntil(() -> app.find(R.id.verify_code_help).isShown()
                && !app.visibleTexts().contains(text(R.string.loading)), WAIT)); // the code is asked for
        app.click(R.id.verify_code_help);
        app.reach(SupportActivity.class, WAIT);
        app.type(R.id.email, "no address");
        app.click(R.id.complete);
        assertEquals(text(R.string.email_error), ShadowToast.getTextOfLatestToast());
        app.type(R.id.email, "tester@example.com");
        app.click(R.id.complete);
        app.click(R.id.i_know);
        assertEquals(SignUpActivity.class, app.reach(SignUpActivity.class, WAIT).getClass());
    }

    @Test
    public void signInWithUserNameAndPasswordReachesTheMainScreen() {
        StandInAccounts.create(AppRun.servers().state(), "86", "13800000002", "tester_two", "secret2");
        firstStartToSignIn();
        signIn("tester_two", "secret2");
        assertEquals(TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnSignIn() {
        StandInAccounts.create(AppRun.servers().state(), "86", "13800000003", "tester_three", "secret3");
        firstStartToSignIn();
        signIn("tester_three", "wrong33");
        assertTrue(app.runUntil(() -> text(R.string.uname_pwd_error).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertEquals(SignInActivity.class, app.current().getClass());
    }

    @Test
    public void signInNeedsTheTermsAndTakesAnAreaPrefixedPhone() {
        StandInAccounts.create(AppRun.servers().state(), "86", "13800000006", "tester_six", "secret6");
        firstStartToSignIn();
        app.type(R.id.user_name, "86-13800000006");
        app.type(R.id.pass_word, "secret6");
        app.click(R.id.sign_in);
        assertEquals(text(R.string.term_agree), ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class, app.current().getClass());
        ((CheckBox) app.find(R.id.agree_check_box)).setChecked(true);
        app.click(R.id.sign_in);
        assertEquals(TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
    }

    @Test
    public void anAccountOfAnotherAreaSignsInWithItsAreaPrefixedPhone() {
        StandInAccounts.create(AppRun.servers().state(), "852", "13800000009", "tester_nine", "secret9");
        firstStartToSignIn();
        signIn("852-13800000009", "secret9");
        assertEquals(app.screen(), TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
    }

    @Test
    public void signUpRefusesARegisteredPhoneAndAWrongCode() {
        StandInAccounts.create(AppRun.servers().state(), "86", "13800000007", "tester_seven", "secret7");
        firstStartToSignIn();
        app.click(R.id.sign_up);
        app.reach(SignUpActivity.class, WAIT);
        closeTheDaysTip();
        ((CheckBox) app.find(R.id.agree_check_box)).setChecked(true);
        app.type(R.id.phone, "13800000007");
        app.click(R.id.send);
        assertTrue(app.runUntil(() -> text(R.string.phone_registered).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertEquals(null, AppRun.servers().state().verificationCode("86", "13800000007"));
        app.type(R.id.phone, "13800000008");
        app.click(R.id.send);
        assertTrue(app.runUntil(() -> AppRun.servers().state().verificationCode("86", "13800000008") != null, WAIT));
        String code = AppRun.servers().state().verificationCode("86", "13800000008");
        app.type(R.id.code, code.replaceAll(".", "0").equals(code) ? code.replaceAll(".", "1") : code.replaceAll(".", "0"));
        // refused: the code field is emptied for another try, and the name and password step does not open
        assertTrue(app.runUntil(() -> ((TextView) app.find(R.id.code)).getText().length() == 0, WAIT));
        assertEquals(0, page());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatThenSignsIn() {
        StandInAccounts.create(AppRun.servers().state(), "86", "13800000004", "tester_four", "secret4");
        firstStartToSignIn();
        app.click(R.id.forgot_pass_word);
        app.reach(com.dallenor.app.ui.activity.ForgotPasswordActivity.class, WAIT);
        // the pager's set-password page: its field, hidden as it is typed, above Done
        View setPage = null;
        for (Fragment page : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (page instanceof ForgotPassWord$SetPassWordFragment) setPage = page.getView();
        }
        TextView newPassword = setPage.findViewById(R.id.pass_word);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, newPassword.getInputType());
        assertTrue(newPassword.getTop() < setPage.findViewById(R.id.complete).getTop());
        app.type(R.id.phone, "13800000004");
        app.click(R.id.send);
        assertTrue(app.runUntil(() -> AppRun.servers().state().verificationCode("86", "13800000004") != null, WAIT));
        app.type(R.id.code, AppRun.servers().state().verificationCode("86", "13800000004"));
        app.type(R.id.pass_word, "newpass4");
        app.click(R.id.complete);
        assertEquals(SignInActivity.class, app.reach(SignInActivity.class, WAIT).getClass());
        signIn("13800000004", "newpass4");
        assertEquals(TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
    }

    @Test
    public void forgotPasswordOfAnAccountOfAnotherAreaTakesThePickedRegion() {
        StandInAccounts.create(AppRun.servers().state(), "81", "13800000081", "tester_japan", "secret81");
        firstStartToSignIn();
        app.click(R.id.forgot_pass_word);
        app.reach(com.dallenor.app.ui.activity.ForgotPasswordActivity.class, WAIT);
        app.click(R.id.country); // the verify-phone page's, the only one
        Activity regions = app.reach(RegionActivity.class, WAIT);
        ((SearchBarView) regions.findViewById(R.id.search_bar)).getSearchEditText().setText("Japan");
        ListView found = regions.findViewById(R.id.region_lv);
        app.runUntil(() -> found.getChildCount() > 0, WAIT);
        app.tap(found.getChildAt(0));
        app.reach(com.dallenor.app.ui.activity.ForgotPasswordActivity.class, WAIT);
        TextView country = (TextView) app.find(R.id.country);
        app.runUntil(() -> "+81".contentEquals(country.getText()), WAIT);
        assertEquals("+81", country.getText().toString());
        app.type(R.id.phone, "13800000081");
        app.click(R.id.send);
        assertTrue(app.runUntil(() -> AppRun.servers().state().verificationCode("81", "13800000081") != null, WAIT));
        app.type(R.id.code, AppRun.servers().state().verificationCode("81", "13800000081"));
        app.type(R.id.pass_word, "newpass81");
        app.click(R.id.complete);
        assertEquals(SignInActivity.class, app.reach(SignInActivity.class, WAIT).getClass());
        signIn("tester_japan", "newpass81");
        assertEquals(app.screen(), TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
    }

    @Test
    public void aSecondStartWithTheCachedLoginSkipsSignIn() {
        StandInAccounts.create(AppRun.servers().state(), "86", "13800000005", "tester_five", "secret5");
        firstStartToSignIn();
        signIn("tester_five", "secret5");
        Activity main = app.reach(TihoChatMainActivity.class, WAIT);
        main.finish();
        app.launch();
        assertEquals(TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
        assertNotNull(app.current());
    }
}
