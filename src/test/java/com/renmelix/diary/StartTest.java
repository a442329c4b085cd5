/*
 * Checks, under Robolectric, that the application declared in the manifest sets up its screen
 * values and fonts, and that StartActivity's loading screen hands over to the right next screen.
 * startAndWait builds StartActivity, advances the main looper five seconds and returns the intent
 * it started. Storing "curpass" in preferences before the start changes that intent from lock
 * set-up to the lock screen.
 */
package com.renmelix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renmelix.diary.activity.BasicLockActivity;
import com.renmelix.diary.activity.NewLockPasswordSetterActivity;
import com.renmelix.diary.activity.StartActivity;
import com.renmelix.diary.utils.BasicConst;
import com.renmelix.diary.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher's loading screen ends and opens lock set-up, or the lock once a password is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent startAndWait() {
        // Built with no intent; only the stored preferences decide the next screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void applicationFromManifestLoadsFontsAndScreenSize() {
        // Robolectric builds the application class named in the manifest, so UIApplication's own
        // start-up has run by now.
        assertTrue(RuntimeEnvironment.getApplication() instanceof UIApplication);
        assertTrue(UIApplication.screenInches > 0 && UIApplication.scale > 0);
        assertNotNull(BasicConst.getInstance().getFont1Light());
        assertNotNull(BasicConst.getInstance().getFont2Regular());
    }

    @Test
    public void freshInstallOpensLockSetUp() {
        assertEquals(NewLockPasswordSetterActivity.class.getName(), startAndWait().getComponent().getClassName());
    }

    @Test
    public void storedPasswordOpensLock() {
        // Stored before startAndWait, so StartActivity already sees it when it is created.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setStringValue("curpass", "1234");
        assertEquals(BasicLockActivity.class.getName(), startAndWait().getComponent().getClassName());
    }
}
