/*
 * Runs the app's start path under Robolectric in two cases: a fresh install, and one with a
 * password already stored in preferences. start() finds the launcher activity through the package
 * manager, builds it, advances the clock past the loading screen, and builds whatever activity it
 * started with that same intent. save() draws each screen's decor view into a bitmap and writes it
 * as PNG. Real pixels come from the native graphics mode.
 */
package com.renmelix.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renmelix.diary.activity.StartActivity;
import com.renmelix.diary.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: does the host's part, as a device would. Launches the manifest's launcher
 * activity, lets the loading screen finish, prints the activity that opens next and writes PNGs of the
 * screens to target/. Not a test of its own (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void freshInstall() throws Exception {
        start("fresh");
    }

    @Test
    public void withStoredPassword() throws Exception {
        // A throwaway activity, only to reach PreferencesManager before anything is launched.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // Both values are stored before start, so StartActivity already finds a password when it
        // launches.
        PreferencesManager.getInstance(any).setStringValue("curpass", "1234");
        PreferencesManager.getInstance(any).setStringValue("pin", "1234");
        start("locked");
    }

    private void start(String name) throws Exception {
        // Asks the package manager for this package's launcher entry and takes the first match, so
        // the launched class comes from the manifest and not from this code.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        String launcher = Robolectric.buildActivity(Activity.class).get().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity start = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                .setup().get();
        save(start, "target/" + name + "-1-loading.png");
        // Five seconds of paused clock lets the loading screen's delayed work run and start the
        // next activity; next is null if it has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println(StartActivity.class.getSimpleName() + " opened " + next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(opened, "target/" + name + "-2-" + opened.getClass().getSimpleName() + ".png");
    }

    private static void save(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view, which has a size only after set-up has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Paths are relative to the working directory, so target/ must already exist there.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + path);
    }
}
