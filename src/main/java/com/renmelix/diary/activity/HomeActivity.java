/*
 * Main diary screen: a month calendar marks every day that has an entry, and a list below shows
 * the entries for the tapped day, newest first, with native ad slots mixed in. A tap on a day,
 * onResume and refreshList all run the same repaint: addDays paints every diary date pink, then
 * the chosen day is added in green, and searchDiaries filters and rebuilds the list. mObjectList
 * is shared with the adapter, so setData edits it in place before the adapter is told to redraw.
 * The Today button creates an empty diary for the chosen date and opens the editor once the
 * interstitial has finished.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.admanager.AdManager;
import com.ads.admanager.AdManagerAdapter;
import com.ads.commonmanagers.AdImpressionData;
import com.ads.commonmanagers.listeners.INativeListener;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.BaseSelectionManager;
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.adapters.DiaryAdapter;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.popup.DeleteDialog;
import com.renmelix.diary.popup.DimmedDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.joda.time.LocalDate;

public class HomeActivity extends BasicActivity implements View.OnClickListener, DimmedDialog.IDimmedDialogAction {

    Date selectedDate;
    CalendarView calendarView;
    RecyclerView mItemsListRv;
    /**
     * Backing list owned by the adapter; holds MyDiary entries and native ad markers, and is
     * always changed in place rather than replaced.
     */
    ArrayList<Object> mObjectList = new ArrayList<>();
    /**
     * Indexes in mObjectList where ad markers were inserted by the last setData call.
     */
    ArrayList<Integer> nativePositions = new ArrayList<>();
    DiaryAdapter mItemsListAdapter;

    DeleteDialog deleteDialog;
    MyDiary diaryToDelete;
    /**
     * Shallow copy of the helper's diary list, so removing filtered entries never touches the
     * helper's own list.
     */
    ArrayList<MyDiary> myFilteredDiaries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the views looked up right after it come from this
        // layout.
        this.currentLayoutResourceId = R.layout.activity_home;
        super.onCreate(savedInstanceState);

        mItemsListRv = findViewById(R.id.recycler);

        // Confirm callback: deletes the diary picked in the adapter, then waits 300 ms on the main
        // thread before refreshList repaints the calendar and list.
        deleteDialog = new DeleteDialog(this, R.layout.popup_dialog_delete_diary, 0.3f, () -> {
            MyDiaryHelper.getInstance().delete(diaryToDelete, this);
            deleteDialog.dismiss();
            new Handler(getMainLooper()).postDelayed(this::refreshList, 300);
        });

        deleteDialog.setOnBlurDialogDismissedEvent(this);

        MyDiaryHelper.getInstance().load(this);
        // Starts with every diary; init's setData and the ad count below use this unfiltered list
        // until the first searchDiaries.
        myFilteredDiaries = (ArrayList<MyDiary>) MyDiaryHelper.getInstance().getMyDiaries().clone();

        // The row callback only remembers which diary to delete and asks for confirmation; the
        // deletion happens in the dialog callback above.
        mItemsListAdapter = new DiaryAdapter(this, mObjectList, -1, -1, "native", 2000, myDiary -> {
            diaryToDelete = myDiary;
            deleteDialog.show();
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mItemsListRv.setLayoutManager(mLayoutManager);
        mItemsListRv.setAdapter(mItemsListAdapter);

        init();
    }

    private void init() {
        // Defaults to the current moment, so the first onResume filters the list to today's
        // entries.
        selectedDate = Calendar.getInstance().getTime();

        ImageView btnSearch = findViewById(R.id.btnSearchTitle);
        ImageView btnToday = findViewById(R.id.btnToday);
        ImageView btnSettings = findViewById(R.id.btnSettings);

        btnSearch.setOnClickListener(this);
        btnToday.setOnClickListener(this);
        btnSettings.setOnClickListener(this);

        calendarView = findViewById(R.id.calendarView);

        calendarView.setCalendarOrientation(0);

        calendarView.setSelectionType(1);
        calendarView.setCalendarBackgroundColor(Color.TRANSPARENT);

        calendarView.setWeekendDayTextColor(getResources().getColor(R.color.calendarColorPink));
        calendarView.setDayTextColor(getResources().getColor(R.color.calendarColorPink));
        calendarView.setWeekDayTitleTextColor(getResources().getColor(R.color.calendarColorPurple));
        calendarView.setMonthTextColor(getResources().getColor(R.color.calendarColorGray));
        calendarView.setCurrentDayTextColor(getResources().getColor(R.color.calendarColorYellow));

        calendarView.setSelectedDayBackgroundColor(Color.GREEN);
        calendarView.setSelectedDayTextColor(Color.BLUE);


        calendarView.setCurrentDayIconRes(0);
        calendarView.setConnectedDayIconRes(R.drawable.rounded_rect);
        calendarView.setConnectedDayIconPosition(R.drawable.rounded_rect_selected);

        calendarView.setPreviousMonthIconRes(R.drawable.previous_month);
        calendarView.setNextMonthIconRes(R.drawable.next_month);

        // isDaySelected always returns false, so the library never draws its own selection; the
        // chosen day is shown by the green connected-day set added in toggleDay.
        calendarView.setSelectionManager(new BaseSelectionManager() {
            @Override
            public boolean isDaySelected(Day day) {
                return false;
            }

            @Override
            public void toggleDay(Day day) {
                selectedDate = day.getCalendar().getTime();

                // The green set is added after addDays, because addDays clears every existing
                // connected-day set.
                Set<Long> connDays = new TreeSet<>();
                connDays.add(day.getCalendar().getTimeInMillis());

                addDays();

                ConnectedDays days = new ConnectedDays(connDays, Color.GREEN);
                calendarView.addConnectedDays(days);

                calendarView.update();

                searchDiaries();
            }

            @Override
            public void clearSelections() {

            }
        });

        // Requests one native ad per slot found by setData; when ads arrive, the adapter redraws
        // so it can fill the slots.
        setData();

        if (nativePositions.size() > 0) {
            AdManager.INSTANCE.prepareNativeAds(this, "native", nativePositions.size(), new INativeListener() {
                @Override
                public void onNativeReady(int cachedPositionCount) {
                    mItemsListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNativeNotReady() {

                }

                @Override
                public void onNativeImpression(String adUnitId, AdImpressionData data) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped until onCreate has set up the list and date; otherwise the same repaint as
        // refreshList, so entries edited on other screens appear on return.
        if (mItemsListRv != null && selectedDate != null) {
            Set<Long> connDays = new TreeSet<>();
            connDays.add(selectedDate.getTime());

            addDays();

            ConnectedDays days = new ConnectedDays(connDays, Color.GREEN);
            calendarView.addConnectedDays(days);

            calendarView.update();

            searchDiaries();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearchTitle:
                UIApplication.isBack = true;
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.btnSettings:
                UIApplication.isBack = true;
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.btnToday:

                // Creates the diary for the day picked on the calendar, or for now if no day is
                // set.
                if (selectedDate == null) {
                    createNewDiary(new Date());
                } else {
                    createNewDiary(selectedDate);
                }

                break;
        }
    }

    /**
     * Runs the base handling, then repaints the diary days.
     */
    @Override
    public void isBack() {
        super.isBack();
        addDays();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        UIApplication.shouldLock = false;
        finish();
    }

    /**
     * Reloads diaries from the helper on each call, then swaps in one pink set of all diary dates;
     * clearing with null first keeps old sets, including the last green one, from piling up.
     */
    private void addDays() {
        Set<Long> connDays = new TreeSet<>();
        MyDiaryHelper.getInstance().load(this);
        ArrayList<MyDiary> diarys = MyDiaryHelper.getInstance().getMyDiaries();
        for (int i = 0; i < diarys.size(); i++) {
            connDays.add(diarys.get(i).getDate().getTime());
        }
        ConnectedDays days = new ConnectedDays(connDays, getResources().getColor(R.color.calendarColorPink));
        calendarView.getConnectedDaysManager().setConnectedDaysList(null);
        calendarView.addConnectedDays(days);

        calendarView.update();
    }

    private void createNewDiary(Date selectedDate) {

        // Joda LocalDate drops the time of day, so the new diary's date is midnight of the chosen
        // day.
        LocalDate localDate = new LocalDate(selectedDate);
        MyDiary myDiary = new MyDiary();
        myDiary.setDate(localDate.toDate());
        // Marks the diary as new rather than an edit before handing it to the helper as the
        // current diary.
        MyDiaryHelper.getInstance().isUserEditing = false;
        MyDiaryHelper.getInstance().setCurrentDiary(myDiary);

        UIApplication.isBack = true;

        this.handleActionWithInterstitial(getString(R.string.data_selected_interstitial_placement_id), this);
    }

    @Override
    protected void finishInterstitialAction(String id) {
        super.finishInterstitialAction(id);
        this.startActivity(new Intent(this, DiaryViewActivity.class));
    }

    private void setData() {
        mObjectList.clear();
        nativePositions.clear();

        for (int i = 0; i < myFilteredDiaries.size(); i++) {
            mObjectList.add(myFilteredDiaries.get(i));
        }

        // One ad slot per full group of seven entries. Slots go in ascending order, so each insert
        // sees the shifts from earlier ones: with 14 diaries, times is 2 and the slots are 6 and
        // 13, which gives 6 diaries, an ad, 6 diaries, an ad, then 2 diaries.
        int times = mObjectList.size() / 7;
        for (int i = 1; i <= times; i++) {
            nativePositions.add(i * 7 - 1);
        }

        for (int i = 0; i < nativePositions.size(); i++) {
            mObjectList.add(nativePositions.get(i), AdManagerAdapter.AdManagerAdapterItem.NativeAdItem.INSTANCE);
        }
        if (myFilteredDiaries.size() > 0) {
            findViewById(R.id.addNewEntryLabel).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.addNewEntryLabel).setVisibility(View.VISIBLE);
        }

        // The adapter recomputes its position mapping after the list has been rebuilt.
        mItemsListAdapter.resetIndexesForAdapter();
    }

    private void refreshList() {
        if (mItemsListRv != null && selectedDate != null) {
            Set<Long> connDays = new TreeSet<>();
            connDays.add(selectedDate.getTime());

            addDays();

            ConnectedDays days = new ConnectedDays(connDays, Color.GREEN);
            calendarView.addConnectedDays(days);

            calendarView.update();

            searchDiaries();
        }
    }

    /**
     * Keeps only diaries whose year, month and day of month (from Date's deprecated getters) all
     * match selectedDate. After each removal, i-- re-checks the element that slid into the freed
     * index. Sorting by date in descending order puts the newest entry first, and the empty-state
     * label shows when nothing matches.
     */
    private void searchDiaries() {
        myFilteredDiaries = (ArrayList<MyDiary>) MyDiaryHelper.getInstance().getMyDiaries().clone();
        if (selectedDate != null) {
            for (int i = 0; i < myFilteredDiaries.size(); i++) {
                if (myFilteredDiaries.get(i).getDate().getYear() != selectedDate.getYear()) {
                    myFilteredDiaries.remove(i);
                    i--;
                }
            }

            for (int i = 0; i < myFilteredDiaries.size(); i++) {
                if (myFilteredDiaries.get(i).getDate().getMonth() != selectedDate.getMonth()) {
                    myFilteredDiaries.remove(i);
                    i--;
                }
            }

            for (int i = 0; i < myFilteredDiaries.size(); i++) {
                if (myFilteredDiaries.get(i).getDate().getDate() != selectedDate.getDate()) {
                    myFilteredDiaries.remove(i);
                    i--;
                }
            }
        }

        Collections.sort(myFilteredDiaries, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));


        setData();
        // setData changes mObjectList in place, so the adapter must be notified to draw the new
        // rows.
        mItemsListAdapter.notifyDataSetChanged();

        if (myFilteredDiaries.size() > 0) {
            findViewById(R.id.addNewEntryLabel).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.addNewEntryLabel).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDimmedDialogDismissed(DimmedDialog dialog) {

    }
}
