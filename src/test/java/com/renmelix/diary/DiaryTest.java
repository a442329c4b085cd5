/*
 * Robolectric tests that drive the home calendar, its list and the diary screen through real
 * clicks and typing, checking dates, colours, dialogs, emoticons, storage and ad rows. Before each
 * test, unlock stores a pass, clears the lock flags and reloads the shared MyDiaryHelper, and seed
 * adds diaries to it. Robolectric only records started intents, so open and back replay screen
 * changes by hand in lifecycle order, and idle runs queued main-thread work between steps. The
 * static app and the helper singleton are the state shared by all helpers and tests.
 */
package com.renmelix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.diary.activity.DiaryViewActivity;
import com.renmelix.diary.activity.HomeActivity;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.popup.DeleteDialog;
import com.renmelix.diary.popup.EmoticonDialog;
import com.renmelix.diary.popup.LostAlertDialog;
import com.renmelix.diary.popup.SaveAlertDialog;
import com.renmelix.diary.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    static Application app;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // Runs before every test so that each one starts with a stored pass and diaries loaded
        // from storage.
        unlock();
    }

    /**
     * Clears the same two static flags LockTest sets to make HomeActivity start the lock screen,
     * so home opens directly here.
     */
    static void unlock() {
        app = RuntimeEnvironment.getApplication();
        PreferencesManager.getInstance(app).setStringValue("curpass", "1234");
        UIApplication.shouldLock = false;
        UIApplication.isBack = false;
        MyDiaryHelper.getInstance().load(app);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Months are counted from the current one, and GregorianCalendar rolls overflow into the year:
     * day(-12, 19, 0) is the 19th of this month last year, and day(1, 1, 0) is the first of next
     * month.
     */
    static Date day(int months, int dayOfMonth, int hour) {
        Calendar now = Calendar.getInstance();
        return new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + months, dayOfMonth, hour, 0).getTime();
    }

    static Date day(int dayOfMonth) {
        return day(0, dayOfMonth, 0);
    }

    /** Waits for the clock to move on: MyDiary takes its ID from it. */
    static MyDiary seed(String title, Date date) {
        long t = System.currentTimeMillis();
        while (System.currentTimeMillis() == t) Thread.onSpinWait();
        MyDiary d = new MyDiary();
        d.setTitle(title);
        d.setText(title + " text");
        d.setDate(date);
        MyDiaryHelper.getInstance().add(d, app, false);
        return d;
    }

    /**
     * Checks that the recorded intent targets cls and builds that screen from it. Pausing the old
     * screen before setup and stopping it afterwards follows the order of a real launch.
     */
    static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> cls) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        from.pause();
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        from.stop();
        idle();
        return next;
    }

    /**
     * The first idle runs queued work before isFinishing is checked. The closed screen pauses, the
     * one underneath restarts and resumes, and only then is the closed one stopped and destroyed,
     * which is the order of a real back navigation.
     */
    static void back(ActivityController<?> closed, ActivityController<?> under) {
        idle();
        assertTrue(closed.get().isFinishing());
        closed.pause();
        under.restart().resume();
        closed.stop().destroy();
        idle();
    }

    /**
     * The scroll and idle come first because findViewHolderForAdapterPosition returns null for a
     * row that is not yet bound.
     */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView title = row(rv, i).findViewById(R.id.txtTitle);
            // A row without txtTitle is an ad row and is listed as "ad", which is how the tests
            // check where ads sit.
            titles.add(title == null ? "ad" : title.getText().toString());
        }
        return titles;
    }

    static String text(ActivityController<?> screen, int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    static void click(ActivityController<?> screen, int id) {
        screen.get().findViewById(id).performClick();
    }

    static void type(ActivityController<?> screen, int id, String text) {
        ((EditText) screen.get().findViewById(id)).setText(text);
    }

    private static int drawableOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static ActivityController<HomeActivity> home() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return home;
    }

    static RecyclerView list(ActivityController<?> screen) {
        return screen.get().findViewById(R.id.recycler);
    }

    /**
     * findViewsWithText matches any text that contains the number, so "1" also finds 10 to 19; the
     * loop keeps only an exact match, and if a day appears twice the first match is used.
     */
    private TextView cell(int dayOfMonth) {
        ArrayList<View> found = new ArrayList<>();
        home.get().findViewById(R.id.calendarView).findViewsWithText(found, "" + dayOfMonth, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals("" + dayOfMonth)) return (TextView) v;
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    private void tapDay(int dayOfMonth) {
        cell(dayOfMonth).performClick();
        idle();
    }

    static ActivityController<DiaryViewActivity> openRow(ActivityController<?> screen, int position) {
        row(list(screen), position).performClick();
        return open(screen, DiaryViewActivity.class);
    }

    /**
     * btnToday opens a new diary for the day chosen on the calendar, as the date check in the next
     * test shows, and not necessarily for today.
     */
    private ActivityController<DiaryViewActivity> writeNew(String title, String text) {
        click(home, R.id.btnToday);
        ActivityController<DiaryViewActivity> diary = open(home, DiaryViewActivity.class);
        type(diary, R.id.txtTitle, title);
        type(diary, R.id.txtContent, text);
        return diary;
    }

    private void save(ActivityController<DiaryViewActivity> diary) {
        click(diary, R.id.btnSave);
        back(diary, home);
    }

    private void shows(String... rows) {
        assertEquals(Arrays.asList(rows), titles(list(home)));
    }

    @Test
    public void homeCalendarMarksDiaryDaysAndListsTheChosenDay() {
        seed("Older", day(10));
        home = home();
        // Child 0 of the calendar is its header, whose children 0, 1 and 2 are the previous arrow,
        // the month label and the next arrow, as the clicks below rely on.
        ViewGroup header = (ViewGroup) ((ViewGroup) home.get().findViewById(R.id.calendarView)).getChildAt(0);
        TextView month = (TextView) header.getChildAt(1);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        // day(1) is used only for its month and year.
        assertEquals(monthFormat.format(day(1)), month.getText().toString());
        int pink = app.getColor(R.color.calendarColorPink);
        // A day holding a diary is pink, and the tapped day turns green.
        assertEquals(pink, cell(10).getCurrentTextColor());
        tapDay(11);
        assertEquals(Color.GREEN, cell(11).getCurrentTextColor());
        // The add-new label is visible for an empty day and invisible once the day has a diary.
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.addNewEntryLabel).getVisibility());
        shows();
        tapDay(10);
        assertEquals(Color.GREEN, cell(10).getCurrentTextColor());
        shows("Older");
        assertEquals(View.INVISIBLE, home.get().findViewById(R.id.addNewEntryLabel).getVisibility());
        header.getChildAt(2).performClick();
        // The next arrow must move the label to the first of next month, and the previous arrow
        // must move it back.
        assertEquals(monthFormat.format(day(1, 1, 0)), month.getText().toString());
        header.getChildAt(0).performClick();
        assertEquals(monthFormat.format(day(1)), month.getText().toString());
    }

    @Test
    public void todayButtonWritesANewDiaryForTheChosenDay() {
        home = home();
        tapDay(12);
        ActivityController<DiaryViewActivity> diary = writeNew("First", "Dear diary");
        assertEquals(new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(day(12)),
                text(diary, R.id.txtDate));
        save(diary);
        shows("First");
        tapDay(13);
        // Once another day is chosen, day 12 goes back to the pink of a day with a diary.
        assertEquals(app.getColor(R.color.calendarColorPink), cell(12).getCurrentTextColor());
        tapDay(12);
        save(writeNew("Second", "More"));
        // Entries on the same day are listed newest first.
        shows("Second", "First");
    }

    @Test
    public void editAsksBeforeLeavingWithAChange() {
        MyDiary plan = seed("Plan", day(14));
        home = home();
        tapDay(14);
        ActivityController<DiaryViewActivity> diary = openRow(home, 0);
        assertEquals("Plan", text(diary, R.id.txtTitle));
        assertEquals("Plan text", text(diary, R.id.txtContent));
        click(diary, R.id.btnBack);
        back(diary, home);
        // Two rounds: Discard must keep the old title and Save must store the change, checked in
        // the list each time.
        for (int answer : new int[]{R.id.btnDiscard, R.id.btnSave}) {
            diary = openRow(home, 0);
            type(diary, R.id.txtTitle, "Changed");
            click(diary, R.id.btnBack);
            SaveAlertDialog ask = (SaveAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.findViewById(answer).performClick();
            back(diary, home);
            shows(answer == R.id.btnSave ? "Changed" : "Plan");
        }
        MyDiaryHelper.getInstance().load(app);
        // After reloading from storage only one diary exists and it equals the seeded one, so
        // saving an edit replaced the entry rather than adding a copy.
        assertEquals(Arrays.asList(plan), MyDiaryHelper.getInstance().getMyDiaries());
    }

    @Test
    public void deleteAsksInTheDiaryAndInTheList() {
        seed("Keep", day(15));
        seed("Gone", day(15));
        seed("Drop", day(15));
        home = home();
        tapDay(15);
        // The list runs newest first (Drop, Gone, Keep), so row 1 is Gone.
        ActivityController<DiaryViewActivity> diary = openRow(home, 1);
        click(diary, R.id.btnDelete);
        ((LostAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnYes).performClick();
        back(diary, home);
        shows("Drop", "Keep");
        // No must leave the list unchanged and Yes must delete the top row, Drop. The 300 ms of
        // looper time lets the dialog's delayed work finish before it is checked as closed.
        for (int answer : new int[]{R.id.btnNo, R.id.btnYes}) {
            row(list(home), 0).findViewById(R.id.imgDelete).performClick();
            DeleteDialog ask = (DeleteDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.findViewById(answer).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertFalse(ask.isShowing());
        }
        shows("Keep");
    }

    /**
     * getIdentifier returns 0 when there is no emoticon_n, and that ends the loop below at the
     * first missing number.
     */
    private static int emoticon(int n) {
        return app.getResources().getIdentifier("emoticon_" + n, "drawable", app.getPackageName());
    }

    @Test
    public void emoticonChosenInTheDialogShowsOnTheButtonAndInTheList() {
        seed("Mood", day(16));
        home = home();
        tapDay(16);
        ActivityController<DiaryViewActivity> diary = openRow(home, 0);
        click(diary, R.id.btnEmoticon);
        idle();
        EmoticonDialog dialog = (EmoticonDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recycler);
        int[] cells = {R.id.photo1, R.id.photo2, R.id.photo3, R.id.photo4};
        int n = 1;
        for (; emoticon(n) != 0; n++) {
            // Emoticon n sits in grid row (n-1)/4, cell (n-1)%4; for example, n = 7 is row 1,
            // photo3, the one clicked below.
            assertEquals(emoticon(n), drawableOf(row(grid, (n - 1) / 4).findViewById(cells[(n - 1) % 4])));
        }
        // The loop ends with n one past the last emoticon, so (n+2)/4 is the row count rounded up;
        // with 10 emoticons, n = 11 and 13/4 gives 3 rows.
        assertEquals((n + 2) / 4, grid.getAdapter().getItemCount());
        row(grid, 1).findViewById(R.id.photo3).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.emoticon_7, drawableOf(diary.get().findViewById(R.id.btnEmoticon)));
        save(diary);
        assertEquals(R.drawable.emoticon_7, drawableOf(row(list(home), 0).findViewById(R.id.imgEmoticon)));
    }

    @Test
    public void emoticonOnlyChangeAsksOnBackAndTheKey() {
        seed("Calm", day(18));
        home = home();
        tapDay(18);
        for (int answer : new int[]{R.id.btnDiscard, R.id.btnSave}) {
            ActivityController<DiaryViewActivity> diary = openRow(home, 0);
            click(diary, R.id.btnEmoticon);
            idle();
            RecyclerView grid = ((EmoticonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler);
            row(grid, 1).findViewById(R.id.photo3).performClick();
            idle();
            // The save round uses the system back key and the discard round uses the screen's back
            // button, so both paths must ask about an emoticon-only change.
            if (answer == R.id.btnSave) diary.get().onBackPressed(); else click(diary, R.id.btnBack);
            SaveAlertDialog ask = (SaveAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.findViewById(answer).performClick();
            back(diary, home);
            MyDiaryHelper.getInstance().load(app);
            // emoticon_1 is what an untouched seeded diary is expected to keep.
            assertEquals(answer == R.id.btnSave ? "emoticon_7" : "emoticon_1",
                    MyDiaryHelper.getInstance().getMyDiaries().get(0).getEmoticon());
        }
    }

    @Test
    public void savedDiariesComeBackAfterARestart() {
        seed("Old", day(17));
        MyDiary trip = seed("Trip", day(17));
        trip.setEmoticon("emoticon_2");
        Uri photo = Uri.parse("content://media/external/images/media/5");
        trip.putImage(photo);
        // Adding again with true after the changes, then clearing the in-memory list, makes home
        // show what was stored rather than objects still in memory.
        MyDiaryHelper.getInstance().add(trip, app, true);
        MyDiaryHelper.getInstance().getMyDiaries().clear();
        home = home();
        tapDay(17);
        shows("Trip", "Old");
        ActivityController<DiaryViewActivity> diary = openRow(home, 0);
        assertEquals("Trip text", text(diary, R.id.txtContent));
        assertEquals(new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(day(17)),
                text(diary, R.id.txtDate));
        assertEquals(R.drawable.emoticon_2, drawableOf(diary.get().findViewById(R.id.btnEmoticon)));
        // Images are read from the helper's current diary, which is the one the view screen
        // opened.
        assertEquals(Arrays.asList(photo), MyDiaryHelper.getInstance().getCurrentDiary().getImages());
    }

    @Test
    public void adRowAfterSixDiariesKeepsRowsOpeningTheirDiary() {
        for (int i = 1; i <= 8; i++) seed("D" + i, day(18));
        home = home();
        tapDay(18);
        // An ad row follows every six diaries, so eight diaries make nine rows and D2 sits at
        // position 7.
        shows("D8", "D7", "D6", "D5", "D4", "D3", "ad", "D2", "D1");
        // Opening position 7 must open D2, so positions after the ad map back to the right diary.
        assertEquals("D2", text(openRow(home, 7), R.id.txtTitle));
    }

    @Test
    public void dayFilterNewestFirstAndAdSlots() {
        // Only the 19th of this month and this year should match, whatever the hour; the other
        // month and the other year must be left out.
        seed("OtherYear", day(-12, 19, 0));
        seed("OtherMonth", day(-1, 19, 0));
        seed("Evening", day(0, 19, 20));
        seed("Midnight1", day(19));
        seed("Midnight2", day(19));
        for (int i = 1; i <= 14; i++) seed("N" + i, day(20));
        home = home();
        tapDay(19);
        // Evening, at 20:00, comes before the two midnight entries, and Midnight2, seeded later
        // with the same time, comes before Midnight1.
        shows("Evening", "Midnight2", "Midnight1");
        tapDay(20);
        List<String> rows = titles(list(home));
        assertEquals(16, rows.size());
        // Fourteen diaries give 16 rows: six diaries, an ad at 6, six more, an ad at 13, then the
        // last two.
        assertEquals(Arrays.asList(6, 13), Arrays.asList(rows.indexOf("ad"), rows.lastIndexOf("ad")));
    }
}
