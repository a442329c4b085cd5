/*
 * Robolectric tests of the diary share screen, opened the way a user reaches it. setUp loads the
 * MyDiaryHelper singleton and makes a fixed diary current, and share() opens DiaryViewActivity,
 * taps its share button and replays the started intent into ShareActivity. The tests then click
 * views and advance the paused main looper by hand with idleFor. They check the card, the list of
 * targets, saving and sending, the photo slots, and the result code handed back to the diary
 * screen. OtherType serves other shareScreenType values so the remaining layouts also run.
 */
package com.renmelix.diary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.renmelix.diary.activity.*;
import com.renmelix.diary.databinding.*;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.popup.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** ShareActivity under another shareScreenType (the app ships type 1, with no variant). */
    public static class OtherType extends ShareActivity {
        /**
         * Static because Robolectric constructs the activity itself; shareType sets it before
         * building, so getResources already sees it during set-up.
         */
        static String type;
        /**
         * Created on first use and then reused, so every getResources call returns the same
         * wrapper.
         */
        private Resources res;

        @Override public Resources getResources() {
            Resources base = super.getResources();
            // Wraps the base assets, metrics and configuration and overrides only getString(int):
            // R.string.shareScreenType reads the static type and every other id goes to the normal
            // lookup. Other calls, such as getText, are not overridden and still return the
            // packaged value.
            if (res == null) res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override public String getString(int id) {
                    return id == R.string.shareScreenType ? type : super.getString(id);
                }
            };
            return res;
        }
    }

    /**
     * Shared singleton whose diary list and current diary the screens read; setUp reloads it and
     * makes the test diary current before every test.
     */
    private final MyDiaryHelper helper = MyDiaryHelper.getInstance();
    private final MyDiary diary = new MyDiary();
    private DiaryViewActivity diaryScreen;
    private Intent shareIntent;

    @Before
    public void setUp() {
        // Static flags read by the app's lock handling; one test sets isBack to true, so both are
        // cleared before each test.
        UIApplication.shouldLock = false;
        UIApplication.isBack = false;
        helper.load(RuntimeEnvironment.getApplication());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The card test expects the long, month-name form of this date.
        diary.setDate(new GregorianCalendar(2023, Calendar.NOVEMBER, 14).getTime());
        diary.setTitle("Trip");
        diary.setText("Sea and sun");
        diary.setEmoticon("emoticon_3");
        helper.isUserEditing = false;
        helper.setCurrentDiary(diary);
    }

    /**
     * One content URI per index, so tests compare Glide models as plain strings; for example,
     * photo(2) ends in "/media/2".
     */
    private static String photo(int n) {
        return "content://media/external/images/media/" + n;
    }

    /**
     * Runs the main-looper tasks that come due within the given time, advancing the paused clock;
     * idleFor(0) runs only what is already due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String glideModel(View view) {
        return String.valueOf(view.getTag(R.id.glide_custom_view_target_tag)).replaceAll(".*\\[model=([^,]*),.*", "$1");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View root(Activity s) {
        // The first child of the content frame is the inflated layout root, which the generated
        // binding classes bind to.
        return ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the diary as HomeActivity does and taps share. */
    private ShareActivity share(String newTitle, int photos) {
        // Photos are added before the diary screen opens, so `photos` sets how many the share card
        // receives.
        for (int i = 1; i <= photos; i++) diary.putImage(Uri.parse(photo(i)));
        diaryScreen = Robolectric.buildActivity(DiaryViewActivity.class).setup().get();
        // A null title keeps the diary's own "Trip"; any other value edits the field, which the
        // home test uses to get a change before sharing.
        if (newTitle != null) ((EditText) diaryScreen.findViewById(R.id.txtTitle)).setText(newTitle);
        diaryScreen.findViewById(R.id.btnShare).performClick();
        // Robolectric records started activities but does not launch them, so the intent is kept
        // and replayed into ShareActivity; it is kept in a field for receiveResult later.
        shareIntent = shadowOf(diaryScreen).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
    }

    private static View target(Activity s, int position) {
        RecyclerView list = s.findViewById(R.id.recycler);
        // A row has a view only once it is laid out, so the list scrolls to it and idles first;
        // otherwise findViewByPosition returns null.
        list.scrollToPosition(position);
        idleFor(0);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void diaryGetsResultAndGoesHome(Activity s) {
        assertTrue(s.isFinishing());
        // Gives the diary screen the share screen's result code, as onActivityResult would, and
        // expects it to start HomeActivity and finish. It then reloads the helper from storage so
        // callers can check what was saved.
        shadowOf(diaryScreen).receiveResult(shareIntent, shadowOf(s).getResultCode(), null);
        assertEquals(HomeActivity.class.getName(), shadowOf(diaryScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(diaryScreen.isFinishing());
        helper.load(s);
    }

    @Test
    public void cardShowsTheDiary() {
        View card = share(null, 1).findViewById(R.id.shareCL);
        assertEquals("Trip", text(card, R.id.txtTitle));
        assertEquals("Sea and sun", text(card, R.id.txtContent));
        assertEquals("November 14, 2023", text(card, R.id.txtDate));
        ImageView emoticon = card.findViewById(R.id.imgEmoticon);
        assertEquals(R.drawable.emoticon_3, shadowOf(emoticon.getDrawable()).getCreatedFromResId());
        View photo1 = card.findViewById(R.id.imgPhoto1);
        // The first photo is tilted 355 degrees, a 5-degree turn the other way from the second
        // slot.
        assertEquals(355f, photo1.getRotation(), 0f);
        assertEquals(photo(1), glideModel(photo1));
        // With one photo, the second slot stays invisible.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.imgPhoto2).getVisibility());
    }

    @Test
    public void targetsListShowsLabelsAndIcons() {
        ShareActivity s = share(null, 0);
        // Binding checks that the type-1 layout was inflated: a generated bind fails when a
        // required view id is missing.
        ActivityShare1Binding.bind(root(s));
        String[] labels = {"Facebook", "Instagram", "Twitter", "WhatsApp", "Messenger", "Viber", "Skype", "Gallery", "More"};
        String[] icons = {"facebook", "instagram", "twitter", "whatsapp", "messenger", "viber", "skype", "gallery", "system"};
        // Nine targets in a fixed order: index 7 is Gallery and index 8 is More, whose icon is
        // share_system.
        assertEquals(9, ((RecyclerView) s.findViewById(R.id.recycler)).getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(labels[i], text(target(s, i), R.id.text));
            // Compares the drawable's source resource by entry name, so each icon must be named
            // "share_" plus the label's key.
            int icon = shadowOf(((ImageView) target(s, i).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
            assertEquals("share_" + icons[i], s.getResources().getResourceEntryName(icon));
        }
    }

    private static OtherType shareType(String type) {
        OtherType.type = type;
        // Built with no intent and no diary screen; the share button is tapped on the share screen
        // itself and the looper then idles a second.
        OtherType s = Robolectric.buildActivity(OtherType.class).setup().get();
        s.findViewById(R.id.btnShare).performClick();
        idleFor(1000);
        return s;
    }

    @Test
    public void otherShareScreenTypesRun() {
        OtherType s = shareType("2");
        ActivityShare23Binding.bind(root(s));
        assertEquals(View.VISIBLE, s.findViewById(R.id.recycler).getVisibility());
        s.findViewById(R.id.btnShare).performClick();
        idleFor(1000);
        // For type 2, a second tap hides the list that the first tap showed.
        assertEquals(View.INVISIBLE, s.findViewById(R.id.recycler).getVisibility());

        ActivityShare23Binding.bind(root(shareType("3")));
        // Type 3 shows the targets in a ShareDialog rather than in the layout.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(9, ((RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter().getItemCount());

        s = shareType("4");
        ActivityShare4Binding.bind(root(s));
        DrawerLayout drawer = s.findViewById(R.id.drawerLayout);
        // Type 4 opens a drawer at the end side. Its slide advances as the view is drawn, so the
        // loop draws a frame and moves the clock 20 ms, up to 50 times (one second), until the
        // drawer reports open.
        Canvas frame = new Canvas(Bitmap.createBitmap(root(s).getWidth(), root(s).getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(Gravity.END); i++) {
            root(s).draw(frame);
            idleFor(20);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // The main content slides left as the end drawer opens.
        assertTrue(s.findViewById(R.id.rootCL).getTranslationX() < 0);
        assertEquals(9, ((RecyclerView) s.findViewById(R.id.recycler2)).getAdapter().getItemCount());
    }

    @Test
    public void galleryTargetSavesCardAndOthersSendIt() throws Exception {
        ShareActivity s = share(null, 0);
        target(s, 7).performClick();
        // The toast only comes after work that needs real time to pass, so the loop sleeps and
        // then idles to run what was posted. It gives up after about 10 s, and the assert then
        // fails on null.
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idleFor(0);
        }
        assertEquals("Saved in gallery!", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Diary").listFiles();
        // Exactly one non-empty PNG must land in Pictures/Diary.
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        target(s, 0).performClick();
        Intent send = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " image/png", send.getAction() + " " + send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Other targets send the card as a content URI from the package's ".provider" authority,
        // pointing at cache/share.png.
        assertEquals("content://" + s.getPackageName() + ".provider/cache/share.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(s.getCacheDir(), "share.png").length() > 0);
        // Back from the target app (through the lock): the share is over and the next one captures anew.
        View card = s.findViewById(R.id.shareCL);
        assertTrue(card.isDrawingCacheEnabled());
        UIApplication.isBack = true;
        // Calls onResume directly, with isBack set, without running the rest of the lifecycle.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(s);
        assertFalse(card.isDrawingCacheEnabled());
    }

    @Test
    public void photoSlotShowsTheChosenPhoto() {
        ShareActivity s = share(null, 3);
        View slot = s.findViewById(R.id.imgPhoto2);
        // The second slot is tilted 5 degrees and shows the diary's second photo.
        assertEquals(5f, slot.getRotation(), 0f);
        assertEquals(photo(2), glideModel(slot));
        slot.performClick();
        Intent choose = shadowOf(s).getNextStartedActivity();
        assertEquals(ChoosePhotoActivity.class.getName(), choose.getComponent().getClassName());
        // "selected" is the 0-based index of the slot's current photo: photo(2) is index 1.
        assertEquals(1, choose.getIntExtra("selected", -1));
        // Returning index 2 switches the slot to photo(3).
        shadowOf(s).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("selected", 2));
        assertEquals(photo(3), glideModel(slot));
    }

    @Test
    public void homeAsksOnlyWithUnsavedChangesAndBackLeaves() {
        ShareActivity s = share(null, 0);
        s.findViewById(R.id.btnBack).performClick();
        // Back finishes the share screen with a result the diary screen does not answer by
        // finishing.
        assertTrue(s.isFinishing());
        shadowOf(diaryScreen).receiveResult(shareIntent, shadowOf(s).getResultCode(), null);
        assertFalse(diaryScreen.isFinishing());
        // Reopens the share screen with the same intent, since the diary screen is still open.
        s = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
        s.findViewById(R.id.btnHome).performClick();
        // With the title unchanged, home asks nothing; getLatestDialog is null because no dialog
        // was shown.
        assertNull(ShadowDialog.getLatestDialog());
        // The code that, as the next step checks, sends the diary screen home.
        assertEquals(10, shadowOf(s).getResultCode());
        diaryGetsResultAndGoesHome(s);
        // Nothing was changed, so nothing is saved.
        assertTrue(helper.getMyDiaries().isEmpty());

        s = share("Trip to the sea", 0);
        s.findViewById(R.id.btnHome).performClick();
        HomeAlertDialog alert = (HomeAlertDialog) ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.btnNo).performClick();
        // No only closes the dialog; the share screen stays open and can ask again.
        assertFalse(alert.isShowing() || s.isFinishing());
        s.findViewById(R.id.btnHome).performClick();
        alert.findViewById(R.id.btnYes).performClick();
        // Yes ends with RESULT_OK, and the diary is saved under the edited title.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        diaryGetsResultAndGoesHome(s);
        assertEquals("Trip to the sea", helper.getMyDiaries().get(0).getTitle());
    }
}
