/*
 * Robolectric tests that open Settings from Home and drive its lock options, PIN and pattern
 * changers, recovery question, and the share, rate, more-apps, feedback and privacy links. setUp
 * stores a password, PIN and recovery pair in PreferencesManager, advances the clock past the tap
 * guard, then builds Home, clicks Settings and builds SettingsActivity from the intent Home
 * started. Later screens are built the same way from the last started intent via next, and tests
 * check stored preferences, toasts and fired intents. The main looper stays paused, so each step
 * idles it explicitly.
 */
package com.renmelix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmelix.diary.activity.HomeActivity;
import com.renmelix.diary.activity.LockPasswordChangerActivity;
import com.renmelix.diary.activity.OrganizePasswordsLockSettingsActivity;
import com.renmelix.diary.activity.RecoveryQuestionChangerActivity;
import com.renmelix.diary.activity.ResetPasswordActivity;
import com.renmelix.diary.activity.SettingsActivity;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.popup.ChooseActionDialog;
import com.renmelix.diary.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Settings from Home: lock options, recovery question, app links and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    private PreferencesManager prefs;
    private SettingsActivity settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UIApplication.isBack = false;
        UIApplication.shouldLock = false;
        MyDiaryHelper.getInstance().load(app);
        prefs = PreferencesManager.getInstance(app);
        // Seeding curpass and pin leaves PIN as the only lock method on, which the lock-options
        // tests expect checked.
        prefs.setStringValue("curpass", "1234");
        prefs.setStringValue("pin", "1234");
        // Recovery pair that the recovery test replaces.
        prefs.setStringValue("recquest", "Pet?");
        prefs.setStringValue("recansw", "Rex");
        // The tap guard counts from boot: let the device be up for more than 1.5 s.
        idle(2000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnSettings).performClick();
        settings = Robolectric.buildActivity(SettingsActivity.class, next(home)).setup().get();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns null when nothing was started, which the refusal and quick-tap checks rely on.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Returns the controller so a test can pause and resume the options screen around a child
     * screen.
     */
    private ActivityController<OrganizePasswordsLockSettingsActivity> openLockOptions() {
        settings.findViewById(R.id.setPassword).performClick();
        ActivityController<OrganizePasswordsLockSettingsActivity> c =
                Robolectric.buildActivity(OrganizePasswordsLockSettingsActivity.class, next(settings)).setup();
        idle(0);
        return c;
    }

    /**
     * Robolectric records the resource id each drawable came from, so a row counts as checked when
     * its image came from the check drawable.
     */
    private static boolean checked(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.check;
    }

    /**
     * The extra's default is the opposite of the expected mode, so a missing isPinMode fails; the
     * 500 ms idle lets delayed startup work run.
     */
    private static LockPasswordChangerActivity changer(Activity from, boolean pinMode) {
        Intent intent = next(from);
        assertEquals(LockPasswordChangerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pinMode, intent.getBooleanExtra("isPinMode", !pinMode));
        LockPasswordChangerActivity a = Robolectric.buildActivity(LockPasswordChangerActivity.class, intent).setup().get();
        idle(500);
        return a;
    }

    /**
     * The option dialog must be showing, and clicking an option must dismiss it.
     */
    private static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ChooseActionDialog && d.isShowing());
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Keys get raw down and up events at (1,1) rather than performClick, so touch-driven handlers
     * fire; the one-second idle lets the entry be handled.
     */
    private static void typePin(Activity a, int... ids) {
        for (int id : ids) {
            View key = a.findViewById(id);
            touch(key, MotionEvent.ACTION_DOWN, 1, 1);
            touch(key, MotionEvent.ACTION_UP, 1, 1);
        }
        idle(1000);
    }

    /** Draws through the given dots (1..9, row by row) of the 3x3 grid, then waits for it to come back. */
    private static void drawPattern(Activity a, int... dots) {
        View v = a.findViewById(R.id.connect);
        int w = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
        int h = v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
        // The grid is the largest centered square inside the padding, cut into thirds; dot n sits
        // at column (n-1)%3, row (n-1)/3, at the cell centre. With 300 px of content, dot 6 is at
        // left + 250, top + 150.
        float side = Math.min(w, h), cell = side / 3f;
        float left = v.getPaddingLeft() + (w - side) / 2f, top = v.getPaddingTop() + (h - side) / 2f;
        for (int i = 0; i < dots.length; i++) {
            float x = left + ((dots[i] - 1) % 3 + 0.5f) * cell, y = top + ((dots[i] - 1) / 3 + 0.5f) * cell;
            // The first dot starts the gesture with DOWN, later dots are MOVEs, and the last dot
            // also gets UP.
            touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == dots.length - 1) touch(v, MotionEvent.ACTION_UP, x, y);
        }
        idle(2000);
    }

    /**
     * No fingerprint hardware is set up here, so its row is hidden. Pattern is off, so its row
     * goes straight to the changer in pattern mode; drawing 1-2-3-6 twice stores 1236, and
     * resuming the paused options screen shows pattern checked.
     */
    @Test
    public void unsetPatternRowOpensChangerAndTurnsOn() {
        ActivityController<OrganizePasswordsLockSettingsActivity> c = openLockOptions();
        OrganizePasswordsLockSettingsActivity options = c.get();
        assertTrue(checked(options, R.id.checkboxPin));
        assertFalse(checked(options, R.id.checkboxPattern));
        assertEquals(View.GONE, options.findViewById(R.id.fingerCL).getVisibility());

        options.findViewById(R.id.patternCL).performClick();
        c.pause();
        LockPasswordChangerActivity changer = changer(options, false);
        drawPattern(changer, 1, 2, 3, 6);
        drawPattern(changer, 1, 2, 3, 6);
        assertEquals("1236", prefs.getStringValue("pattern", null));
        assertEquals("Pattern enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(changer.isFinishing());

        c.resume();
        assertTrue(checked(options, R.id.checkboxPattern));
    }

    /**
     * PIN is on, so its row opens the choose-action dialog; Change opens the PIN changer, and
     * entering 5678 twice replaces the stored pin.
     */
    @Test
    public void changePinStoresTheNewOne() {
        OrganizePasswordsLockSettingsActivity options = openLockOptions().get();
        options.findViewById(R.id.pinCL).performClick();
        tapInDialog(R.id.changeCL);
        LockPasswordChangerActivity changer = changer(options, true);
        typePin(changer, R.id.fiveT, R.id.sixT, R.id.sevenT, R.id.eightT);
        typePin(changer, R.id.fiveT, R.id.sixT, R.id.sevenT, R.id.eightT);
        assertEquals("5678", prefs.getStringValue("pin", null));
        assertEquals("PIN enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(changer.isFinishing());
    }

    @Test
    public void disableNeverTurnsOffTheLastMethod() {
        // Detected hardware with one enrolled print makes the fingerprint method show as on.
        ShadowFingerprintManager fm = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        OrganizePasswordsLockSettingsActivity options = openLockOptions().get();
        assertTrue(checked(options, R.id.checkboxFinger));

        options.findViewById(R.id.fingerCL).performClick();
        tapInDialog(R.id.disableCL);
        assertEquals("Fingerprint disabled", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(options, R.id.checkboxFinger));
        // Tapping a disabled method's row turns it on again with no dialog.
        options.findViewById(R.id.fingerCL).performClick();
        assertEquals("Fingerprint enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(checked(options, R.id.checkboxFinger));

        // Disabling PIN also removes its stored value.
        options.findViewById(R.id.pinCL).performClick();
        tapInDialog(R.id.disableCL);
        assertEquals("PIN disabled", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getStringValue("pin", null));
        assertFalse(checked(options, R.id.checkboxPin));

        // Fingerprint is now the last method on, so Disable is refused with the all_disable toast
        // and it stays checked.
        options.findViewById(R.id.fingerCL).performClick();
        tapInDialog(R.id.disableCL);
        assertEquals(app.getString(R.string.all_disable), ShadowToast.getTextOfLatestToast());
        assertTrue(checked(options, R.id.checkboxFinger));

        // Change on fingerprint opens the system security settings, and the disabled PIN row goes
        // straight to the PIN changer.
        options.findViewById(R.id.fingerCL).performClick();
        tapInDialog(R.id.changeCL);
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, next(options).getAction());

        options.findViewById(R.id.pinCL).performClick();
        changer(options, true);
    }

    /**
     * Saving needs both fields: answer alone gives please_enter_question, question alone gives
     * please_enter_answer, and a refusal stores nothing. With both, the pair is stored and
     * ResetPasswordActivity shows the new question.
     */
    @Test
    public void recoveryQuestionNeedsBothAndIsAskedOnReset() {
        settings.findViewById(R.id.changeRecovery).performClick();
        RecoveryQuestionChangerActivity changer =
                Robolectric.buildActivity(RecoveryQuestionChangerActivity.class, next(settings)).setup().get();
        EditText question = changer.findViewById(R.id.changeRecoveryText);
        EditText answer = changer.findViewById(R.id.answerText);
        View save = changer.findViewById(R.id.btnSave);

        answer.setText("Tom");
        save.performClick();
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast());
        question.setText("First cat?");
        answer.setText("");
        save.performClick();
        assertEquals(app.getString(R.string.please_enter_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("Pet?", prefs.getStringValue("recquest", null));

        answer.setText("Tom");
        save.performClick();
        assertTrue(changer.isFinishing());
        assertEquals("Tom", prefs.getStringValue("recansw", null));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        assertEquals("First cat?", ((TextView) reset.findViewById(R.id.txtQuestion)).getText().toString());
    }

    /**
     * Common part of the store links, joined to https, http or a market path by the tests below.
     */
    private static final String STORE = "play.google.com/store/";

    /**
     * Idles 1.5 s first so the previous accepted tap no longer blocks this one, then returns the
     * started intent or null.
     */
    private Intent tap(int id) {
        idle(1500);
        settings.findViewById(id).performClick();
        return next(settings);
    }

    /** Makes starts fail unless something resolves the intent; then lets one web address resolve. */
    private void noMarket(int id, String error, String web) {
        // With checkActivities on, starting an intent nothing resolves throws, so the market and
        // web attempts both fail and only the error toast appears; once a browser resolves the web
        // address, the next tap starts that one.
        shadowOf(app).checkActivities(true);
        assertNull(tap(id));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "browser";
        ri.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), ri);
        assertEquals(web, tap(id).getDataString());
    }

    @Test
    public void shareSendsStoreLink() {
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + STORE + "apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Resolution checks are off by default, so the market intent is recorded as started.
     */
    @Test
    public void rateOpensMarketElseWebElseError() {
        String id = "details?id=" + app.getPackageName();
        assertEquals("market://" + id, tap(R.id.rate).getDataString());
        noMarket(R.id.rate, app.getString(R.string.rating_error), "http://" + STORE + "apps/" + id);
    }

    /**
     * The market query searches the publisher named by moreAppsChannel.
     */
    @Test
    public void moreAppsOpensMarketSearchElseWebElseError() {
        String q = "search?q=pub:" + app.getString(R.string.moreAppsChannel);
        assertEquals("market://" + q, tap(R.id.moreApps).getDataString());
        noMarket(R.id.moreApps, app.getString(R.string.gp_error), "http://" + STORE + q);
    }

    /**
     * The data is a bare mailto:, and the recipient comes from the first EXTRA_EMAIL entry.
     */
    @Test
    public void feedbackOpensMailChooser() {
        Intent chooser = tap(R.id.feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(app.getString(R.string.feedbackMail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * Privacy is accepted after a 1.5 s gap; rate right after it and share 1.4 s later are both
     * dropped, so nothing is started. Rate at 1.5 s is accepted, so the gap counts from the last
     * accepted tap and dropped taps do not restart it.
     */
    @Test
    public void privacyOpensPolicyAndQuickTapsAreDropped() {
        assertEquals(app.getString(R.string.privacy_policy_url), tap(R.id.privacy).getDataString());
        settings.findViewById(R.id.rate).performClick();
        idle(1400);
        settings.findViewById(R.id.share).performClick();
        assertNull(next(settings));
        idle(100);
        settings.findViewById(R.id.rate).performClick();
        assertEquals("market", next(settings).getScheme());
    }

    /**
     * Back on lock options finishes it; the settings back button finishes settings and sets
     * UIApplication.isBack.
     */
    @Test
    public void backLeaves() {
        OrganizePasswordsLockSettingsActivity options = openLockOptions().get();
        options.onBackPressed();
        assertTrue(options.isFinishing());
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
        assertTrue(UIApplication.isBack);
    }
}
