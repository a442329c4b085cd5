/*
 * Robolectric tests for the search screen opened from Home: case-insensitive title matching, date
 * bounds from two pickers, refusal of reversed ranges, opening and deleting result rows, and ad
 * rows in the list. Shared steps such as unlock, seed, day, open, type and list come from
 * DiaryTest by static import, and this class adds only search-specific helpers. Results are
 * checked as the list of row titles, newest first.
 */
package com.renmelix.diary;

import static com.renmelix.diary.DiaryTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import com.renmelix.diary.activity.DiaryViewActivity;
import com.renmelix.diary.activity.HomeActivity;
import com.renmelix.diary.activity.SearchActivity;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.popup.DatePickerFragment;
import com.renmelix.diary.popup.DeleteDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Set by openSearch; every helper below reads it, so openSearch must run first in each test.
     */
    private ActivityController<SearchActivity> search;

    @Before
    public void setUp() {
        unlock();
    }

    private void openSearch() {
        ActivityController<HomeActivity> home = home();
        click(home, R.id.btnSearchTitle);
        search = open(home, SearchActivity.class);
    }

    /**
     * Idles after the button press so the filtered list is bound before shows reads it.
     */
    private void searchTitle(String part) {
        type(search, R.id.txtTitle, part);
        click(search, R.id.btnSearchTitle);
        idle();
    }

    /**
     * The idle lets the fragment transaction commit before DatePickerFragment is looked up by its
     * tag.
     */
    private DatePickerDialog picker(int field) {
        search.get().findViewById(field).performClick();
        idle();
        DialogFragment picker = (DialogFragment) search.get().getSupportFragmentManager()
                .findFragmentByTag("DatePickerFragment");
        assertEquals(DatePickerFragment.class, picker.getClass());
        return (DatePickerDialog) picker.getDialog();
    }

    /** Picks the day and checks what the field then shows. */
    private void pick(int field, Date day, Date shown) {
        // The third argument differs from the second when a pick is refused: with an end of day
        // 12, picking day 13 as start leaves the field at day 10. Calendar months are 0-based, as
        // updateDate expects.
        DatePickerDialog dialog = picker(field);
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(shown), text(search, field));
    }

    /**
     * Called with no titles, it asserts the list is empty.
     */
    private void shows(String... rows) {
        assertEquals(Arrays.asList(rows), titles(list(search)));
    }

    /**
     * BEACH matches both beach titles in either case and skips Work; the keyboard's search action
     * with xyz empties the list and shows the no-entries label.
     */
    @Test
    public void titlePartInAnyCaseListsMatchesNewestFirst() {
        seed("Old beach", day(3));
        seed("Work", day(4));
        seed("Beach day", day(5));
        openSearch();
        searchTitle("BEACH");
        shows("Beach day", "Old beach");
        type(search, R.id.txtTitle, "xyz");
        ((EditText) search.get().findViewById(R.id.txtTitle)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        shows();
        assertEquals(View.VISIBLE, search.get().findViewById(R.id.noEntriesLabel).getVisibility());
    }

    /**
     * Cancelling the start picker leaves that field empty; an end of day 12 alone keeps days 5 and
     * 10 and drops 15, and a start of day 10 keeps day 10, so both bounds include their own day.
     */
    @Test
    public void pickedDatesBoundTheList() {
        seed("Fifth", day(5));
        seed("Tenth", day(10));
        seed("Fifteenth", day(15));
        openSearch();
        picker(R.id.startDate).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        pick(R.id.endDate, day(12), day(12));
        assertEquals("", text(search, R.id.startDate));
        shows("Tenth", "Fifth");
        pick(R.id.startDate, day(10), day(10));
        shows("Tenth");
    }

    /**
     * Each refused pick shows its own toast and keeps the earlier value.
     */
    @Test
    public void rangeTheWrongWayRoundIsRefused() {
        openSearch();
        pick(R.id.startDate, day(10), day(10));
        pick(R.id.endDate, day(12), day(12));
        pick(R.id.startDate, day(13), day(10));
        assertEquals(app.getString(R.string.startDate_after_endDate_error), ShadowToast.getTextOfLatestToast());
        pick(R.id.endDate, day(9), day(12));
        assertEquals(app.getString(R.string.endDate_before_startDate_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Title and start date apply together: beach matches days 4 and 8, and start day 6 leaves only
     * day 8. After coming back from the diary, confirming the delete dialog empties the list and
     * leaves two of the three entries stored.
     */
    @Test
    public void rowsOpenTheirDiaryAndDeleteAsks() {
        seed("Beach one", day(4));
        seed("Beach two", day(8));
        seed("Park", day(9));
        openSearch();
        searchTitle("beach");
        pick(R.id.startDate, day(6), day(6));
        shows("Beach two");
        ActivityController<DiaryViewActivity> diary = openRow(search, 0);
        assertEquals("Beach two", text(diary, R.id.txtTitle));
        click(diary, R.id.btnBack);
        back(diary, search);
        row(list(search), 0).findViewById(R.id.imgDelete).performClick();
        ((DeleteDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shows();
        assertEquals(2, MyDiaryHelper.getInstance().getMyDiaries().size());
    }

    /**
     * With eight entries an ad row follows the sixth diary row, giving nine rows; opening row 8
     * must still reach D1, past the ad.
     */
    @Test
    public void adRowsDoNotBreakOpeningRows() {
        for (int i = 1; i <= 8; i++) seed("D" + i, day(i));
        openSearch();
        shows("D8", "D7", "D6", "D5", "D4", "D3", "ad", "D2", "D1");
        assertEquals("D1", text(openRow(search, 8), R.id.txtTitle));
    }

    /**
     * Both day-10 entries pass a range ending on day 10, walkabout on day 11 does not, and Talk is
     * in range but drops out once wALk filters titles in any case.
     */
    @Test
    public void titleAndRangeRules() {
        seed("Talk", day(0, 9, 12));
        seed("Morning walk", day(10));
        seed("Evening WALK", day(0, 10, 23));
        seed("walkabout", day(11));
        openSearch();
        pick(R.id.startDate, day(9), day(9));
        pick(R.id.endDate, day(10), day(10));
        shows("Evening WALK", "Morning walk", "Talk");
        searchTitle("wALk");
        shows("Evening WALK", "Morning walk");
    }
}
