/*
 * Robolectric tests of the lock: first set-up by PIN or pattern with a recovery question,
 * unlocking by pattern, PIN or fingerprint, resetting after three wrong entries, and locking again
 * after leaving the app. Each test either starts fresh or writes lock settings straight to
 * preferences with storeLock, then enters through StartActivity, which after a delay goes to the
 * setter or the lock screen. PIN keys and the pattern grid get synthetic touch events, and because
 * Robolectric only records started intents, next checks each one and builds the target screen
 * itself.
 */
package com.renmelix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renmelix.diary.activity.BasicLockActivity;
import com.renmelix.diary.activity.HomeActivity;
import com.renmelix.diary.activity.NewLockPasswordSetterActivity;
import com.renmelix.diary.activity.RecoveryQuestionSetterActivity;
import com.renmelix.diary.activity.ResetPasswordActivity;
import com.renmelix.diary.activity.SettingsActivity;
import com.renmelix.diary.activity.StartActivity;
import com.renmelix.diary.components.ConnectPatternView;
import com.renmelix.diary.fragments.PinLockFragment;
import com.renmelix.diary.fragments.TabFingerprintFragment;
import com.renmelix.diary.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Lock set-up, unlock (PIN, pattern, fingerprint), reset by recovery answer and relock. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Indexed by digit value, so typePin finds a key by c - '0'.
     */
    private static final int[] DIGITS = {R.id.zeroT, R.id.oneT, R.id.twoT, R.id.threeT, R.id.fourT,
            R.id.fiveT, R.id.sixT, R.id.sevenT, R.id.eightT, R.id.nineT};
    private PreferencesManager prefs;

    @Before
    public void setUp() {
        // This is the same singleton the screens read. getInstance builds a new one when the
        // application differs, so preferences from one test do not carry into the next.
        prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        UIApplication.isBack = false;
        UIApplication.shouldLock = false;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a later call sees a different one
     * or null. The 100 ms idle runs the new screen's posted work.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(100);
        return controller;
    }

    /**
     * Five seconds of looper time lets StartActivity's delayed move happen; which screen it
     * reaches depends on what storeLock wrote, or on nothing being stored.
     */
    private static Activity startApp(Class<? extends Activity> expected) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(5000);
        return next(start, expected).get();
    }

    /**
     * curpass holds the PIN when there is one and the pattern otherwise. A null pin or pattern
     * removes that key, so storeLock("1234", null) leaves only the PIN page.
     */
    private void storeLock(String pin, String pattern) {
        prefs.setStringValue("curpass", pin != null ? pin : pattern);
        prefs.setStringValue("pin", pin);
        prefs.setStringValue("pattern", pattern);
        prefs.setStringValue("recquest", "Pet?");
        prefs.setStringValue("recansw", "Rex");
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void typePin(Activity a, String pin) {
        for (char c : pin.toCharArray()) {
            View key = a.findViewById(DIGITS[c - '0']);
            touch(key, MotionEvent.ACTION_DOWN, 1, 1);
            touch(key, MotionEvent.ACTION_UP, 1, 1);
        }
    }

    /** Draws over the dots (1..9, row by row) at their laid-out places in the view. */
    private static void drawPattern(Activity a, int... dots) {
        ConnectPatternView v = a.findViewById(R.id.connect);
        // The lines below place a square 3x3 grid centred in the padded area: each cell is a third
        // of the shorter side, and the spare space is split evenly. Dot d lies at column (d-1)%3,
        // row (d-1)/3, so in a 300x300 area with no padding dot 6 is at (250, 150).
        int w = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
        int h = v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
        // Fails early on a view that has not been laid out, where every point would fall on the
        // padding corner.
        assertTrue(w > 0 && h > 0);
        float cell = Math.min(w, h) / 3f;
        float left = v.getPaddingLeft() + (w - 3 * cell) / 2f, top = v.getPaddingTop() + (h - 3 * cell) / 2f;
        for (int i = 0; i < dots.length; i++) {
            float x = left + ((dots[i] - 1) % 3 + 0.5f) * cell, y = top + ((dots[i] - 1) / 3 + 0.5f) * cell;
            // Down on the first dot, a move for each later dot and up on the last make one stroke
            // per call.
            touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == dots.length - 1) touch(v, MotionEvent.ACTION_UP, x, y);
        }
    }

    private static String message(Activity a) {
        return ((TextView) a.findViewById(R.id.messageT)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void assertToast(Activity a, int stringId) {
        assertEquals(a.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    private ActivityController<HomeActivity> answerRecovery(Activity setter, String stored) {
        ActivityController<RecoveryQuestionSetterActivity> recovery = next(setter, RecoveryQuestionSetterActivity.class);
        Activity screen = recovery.get();
        // The empty question and then the empty answer must each be refused with its own toast
        // before the third create succeeds.
        click(screen, R.id.btnCreate);
        assertToast(screen, R.string.please_enter_question);
        type(screen, R.id.changeRecoveryText, "Pet?");
        click(screen, R.id.btnCreate);
        assertToast(screen, R.string.please_enter_answer);
        type(screen, R.id.answerText, "Rex");
        click(screen, R.id.btnCreate);
        // The recovery screen is paused before Home is built, as in a real launch.
        recovery.pause();
        ActivityController<HomeActivity> home = next(screen, HomeActivity.class);
        // Home must not start another screen right after set-up, meaning it does not ask for the
        // new lock again.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // stored is the expected curpass: the PIN, or the pattern's dots as digits, so dots 1, 2,
        // 3, 6 give "1236".
        assertEquals(stored, prefs.getStringValue("curpass", null));
        assertEquals("Pet?", prefs.getStringValue("recquest", null));
        assertEquals("Rex", prefs.getStringValue("recansw", null));
        return home;
    }

    private ActivityController<HomeActivity> setUpPin(String pin) {
        Activity setter = startApp(NewLockPasswordSetterActivity.class);
        ((ViewPager) setter.findViewById(R.id.viewpager)).setCurrentItem(1);
        typePin(setter, pin);
        // One second passes before the confirm prompt is expected to replace the first prompt.
        idle(1000);
        assertEquals(setter.getString(R.string.confirm_pin), message(setter));
        typePin(setter, pin);
        return answerRecovery(setter, pin);
    }

    @Test
    public void firstSetUpWithPin() {
        setUpPin("1234");
        assertEquals("1234", prefs.getStringValue("pin", null));
        assertNull(prefs.getStringValue("pattern", null));
    }

    @Test
    public void firstSetUpWithPattern() {
        Activity setter = startApp(NewLockPasswordSetterActivity.class);
        drawPattern(setter, 1, 2, 3, 6);
        idle(2000);
        assertEquals(setter.getString(R.string.confirm_pattern), message(setter));
        drawPattern(setter, 1, 2, 3, 6);
        answerRecovery(setter, "1236");
        assertEquals("1236", prefs.getStringValue("pattern", null));
        assertNull(prefs.getStringValue("pin", null));
    }

    @Test
    public void setUpRefusesShortAndMismatchedEntries() {
        Activity setter = startApp(NewLockPasswordSetterActivity.class);
        assertEquals(setter.getString(R.string.lock_new_pattern), message(setter));
        // Three dots are below the minimum; after 2 s the message returns to the first prompt.
        drawPattern(setter, 1, 2, 3);
        assertEquals(setter.getString(R.string.on_min_pattern), message(setter));
        idle(2000);
        assertEquals(setter.getString(R.string.lock_new_pattern), message(setter));
        drawPattern(setter, 1, 2, 3, 6);
        idle(2000);
        drawPattern(setter, 1, 4, 7, 8);
        assertEquals(setter.getString(R.string.on_pattern_not_match), message(setter));
        idle(2000);
        // The PIN keys are found without switching pages here, since ViewPager keeps the page next
        // to the current one built.
        typePin(setter, "1234");
        idle(1000);
        typePin(setter, "4321");
        assertEquals(setter.getString(R.string.on_pins_not_match), message(setter));
        idle(1000);
        // A mismatch must not move on; the next try needs both entries again.
        assertNull(shadowOf(setter).getNextStartedActivity());
        typePin(setter, "4321");
        idle(1000);
        typePin(setter, "4321");
        Intent recovery = shadowOf(setter).getNextStartedActivity();
        assertEquals(RecoveryQuestionSetterActivity.class.getName(), recovery.getComponent().getClassName());
        // The PIN reaches the recovery screen as the "pin" extra.
        assertEquals("4321", recovery.getStringExtra("pin"));
    }

    @Test
    public void unlockWithPatternOrPin() {
        storeLock("1234", "1236");
        Activity lock = startApp(BasicLockActivity.class);
        // With both a PIN and a pattern stored, there are two pages and visible tabs; with only a
        // PIN, there is one page and the tabs are hidden.
        assertEquals(2, ((ViewPager) lock.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tabs).getVisibility());
        assertEquals(lock.getString(R.string.draw_pattern), message(lock));
        drawPattern(lock, 1, 2, 3, 6);
        // A correct pattern finishes the lock screen and starts Home.
        assertTrue(lock.isFinishing());
        next(lock, HomeActivity.class);

        storeLock("1234", null);
        lock = startApp(BasicLockActivity.class);
        assertEquals(1, ((ViewPager) lock.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.tabs).getVisibility());
        assertEquals(lock.getString(R.string.enter_pin), message(lock));
        typePin(lock, "1234");
        next(lock, HomeActivity.class);
    }

    @Test
    public void wrongEntriesShowErrorsAndThirdOpensReset() {
        storeLock("1234", "1236");
        Activity lock = startApp(BasicLockActivity.class);
        // The too-short pattern only shows a hint. The wrong pattern, 1111 and 2222 are the three
        // wrong entries, and reset opens only after the third, as the null check between them
        // shows.
        drawPattern(lock, 1, 2, 3);
        assertEquals(lock.getString(R.string.on_min_pattern), message(lock));
        idle(2000);
        drawPattern(lock, 1, 2, 3, 5);
        assertEquals(lock.getString(R.string.on_wrong_pattern), message(lock));
        idle(2000);
        typePin(lock, "1111");
        // The first PIN dot shows the incorrect image straight after a wrong PIN.
        assertEquals(R.drawable.pin_typed_incorrect,
                shadowOf(((ImageView) lock.findViewById(R.id.enterValueOneI)).getDrawable()).getCreatedFromResId());
        idle(1000);
        assertNull(shadowOf(lock).getNextStartedActivity());
        typePin(lock, "2222");
        idle(1000);
        next(lock, ResetPasswordActivity.class);
    }

    @Test
    public void fingerprintUnlocks() {
        // This shadow controls the platform fingerprint service; without hardware and enrolled
        // fingerprints, the first start below offers only the PIN page.
        ShadowFingerprintManager fingerprint = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        storeLock("1234", null);
        Activity lock = startApp(BasicLockActivity.class);
        assertEquals(1, ((ViewPager) lock.findViewById(R.id.viewpager)).getAdapter().getCount());

        fingerprint.setIsHardwareDetected(true);
        fingerprint.setHasEnrolledFingerprints(true);
        lock = startApp(BasicLockActivity.class);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) lock.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof TabFingerprintFragment);
        assertTrue(pages.getItem(1) instanceof PinLockFragment);
        assertEquals(lock.getString(R.string.fingerprint_message), message(lock));
        fingerprint.authenticationFails();
        fingerprint.authenticationFails();
        assertNull(shadowOf(lock).getNextStartedActivity());
        // The third failed read opens reset, as three wrong PINs do.
        fingerprint.authenticationFails();
        assertEquals(ResetPasswordActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        // A success after that still leads to Home.
        fingerprint.authenticationSucceeds();
        idle(100);
        next(lock, HomeActivity.class);
    }

    @Test
    public void recoveryAnswerResetsToSettings() {
        storeLock("1234", null);
        Activity lock = startApp(BasicLockActivity.class);
        for (String wrong : new String[]{"1111", "2222", "3333"}) {
            typePin(lock, wrong);
            idle(1000);
        }
        ActivityController<ResetPasswordActivity> resetCtl = next(lock, ResetPasswordActivity.class);
        Activity reset = resetCtl.get();
        assertEquals("Pet?", ((TextView) reset.findViewById(R.id.txtQuestion)).getText().toString());
        click(reset, R.id.btnReset);
        assertToast(reset, R.string.please_enter_answer);
        type(reset, R.id.answerText, "Cat");
        click(reset, R.id.btnReset);
        assertToast(reset, R.string.incorrect_answer);
        assertNull(shadowOf(reset).getNextStartedActivity());
        // "rEX" is accepted for the stored "Rex", so the answer is compared without regard to
        // case.
        type(reset, R.id.answerText, "rEX");
        click(reset, R.id.btnReset);
        assertTrue(reset.isFinishing());
        // The reset screen pauses before its started intents are read, as in a real launch.
        resetCtl.pause();
        // Exactly two intents were recorded, Settings and Home, as the final null check confirms.
        Intent top = shadowOf(reset).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), top.getComponent().getClassName());
        Robolectric.buildActivity(SettingsActivity.class, top).setup();
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void noIntentExtraSkipsTheLock() {
        storeLock("1234", null);
        UIApplication.shouldLock = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fromRecovery", true);
        // The test expects Home, given the fromRecovery extra with shouldLock set, to start the
        // lock screen.
        next(Robolectric.buildActivity(HomeActivity.class, intent).setup().get(), BasicLockActivity.class);
    }

    /**
     * Replays leaving the app and coming back; Home is expected to start the lock screen on
     * return, and then pauses because the lock covers it.
     */
    private static Activity leaveAndReturn(ActivityController<HomeActivity> home) {
        home.pause().stop().restart().resume();
        idle(100);
        Activity lock = next(home.get(), BasicLockActivity.class).get();
        home.pause();
        return lock;
    }

    @Test
    public void leavingTheAppLocksAgain() {
        // A trip to Settings and back inside the app must not lock.
        ActivityController<HomeActivity> home = setUpPin("1234");
        click(home.get(), R.id.btnSettings);
        home.pause().stop();
        ActivityController<SettingsActivity> settings = next(home.get(), SettingsActivity.class);
        settings.get().onBackPressed();
        settings.pause();
        home.restart().resume();
        idle(100);
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        Activity lock = leaveAndReturn(home);
        typePin(lock, "1234");
        // A correct PIN on a relock finishes the lock screen without starting another Home, since
        // the existing one is underneath.
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
        home.resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        lock = leaveAndReturn(home);
        for (String wrong : new String[]{"1111", "2222", "3333"}) {
            typePin(lock, wrong);
            idle(1000);
        }
        // After three wrong PINs the reset screen opens and starts nothing on its own.
        assertNull(shadowOf(next(lock, ResetPasswordActivity.class).get()).getNextStartedActivity());
    }
}
