/*
 * Lets the user narrow the stored diaries by a title substring and an inclusive start/end date
 * range, and shows the matches newest first in a list with native ad slots mixed in. The date
 * fields open picker dialogs whose result comes back through onDateSelected (or setDate), which
 * checks the range, updates the text fields and reruns searchDiaries. searchDiaries rebuilds
 * myFilteredDiaries from a fresh copy of the helper's full list and calls setData, which refills
 * mObjectList (the list given to the adapter) with diaries plus ad markers. The adapter is then
 * notified. A delete request from a row goes through deleteDialog and reruns the search. Back
 * navigation passes through an interstitial before the screen finishes.
 */
package com.renmelix.diary.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.admanager.AdManager;
import com.ads.admanager.AdManagerAdapter;
import com.ads.commonmanagers.AdImpressionData;
import com.ads.commonmanagers.listeners.INativeListener;
import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.adapters.DiaryAdapter;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.popup.DatePickerFragment;
import com.renmelix.diary.popup.DeleteDialog;
import com.renmelix.diary.popup.DimmedDialog;
import com.renmelix.diary.utils.BasicConst;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;

public class SearchActivity extends BasicActivity implements View.OnClickListener, DimmedDialog.IDimmedDialogAction,
                                                             DatePickerFragment.IDateChangedCallback {
    RecyclerView      mRecyclerView;
    DiaryAdapter      mRecyclerAdapter;
    /**
     * Handed to DiaryAdapter at creation and only ever cleared and refilled by setData, never
     * reassigned, so the adapter keeps seeing the same list object; holds MyDiary entries and
     * NativeAdItem markers.
     */
    ArrayList<Object> mObjectList = new ArrayList<>();

    DeleteDialog deleteDialog;
    MyDiary      diaryToDelete;

    /**
     * Indices in mObjectList that hold ad markers; their count is also how many native ads
     * searchDiaries requests.
     */
    ArrayList<Integer> nativePositions = new ArrayList<>();
    /**
     * Current search result; an ArrayList clone, so removing entries here leaves the helper's own
     * list untouched.
     */
    ArrayList<MyDiary> myFilteredDiaries;
    ConstraintLayout   titleCL;
    EditText           txtTitle, txtStartDate, txtEndDate;
    /**
     * A null bound means no limit on that side; both bounds are inclusive when filtering.
     */
    Date               startDate, endDate;
    /**
     * Chooses which bound setDate updates: true for the start date, false for the end date.
     */
    boolean            pickingStartDate;
    final static       String DATE_FORMAT = "yyyy-MM-dd";

    DialogFragment startDatePickerFragment;
    DialogFragment endDatePickerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_search;
        super.onCreate(savedInstanceState);

        mRecyclerView = findViewById(R.id.recycler);
        titleCL = findViewById(R.id.titleCL);
        ImageView btnSearchTitle = findViewById(R.id.btnSearchTitle);
        ImageView btnBack = findViewById(R.id.btnBack);
        txtStartDate = findViewById(R.id.startDate);
        txtEndDate = findViewById(R.id.endDate);
        txtTitle = findViewById(R.id.txtTitle);
        txtStartDate.setTypeface(BasicConst.getInstance().getFont1Light());
        txtEndDate.setTypeface(BasicConst.getInstance().getFont1Light());
        txtTitle.setTypeface(BasicConst.getInstance().getFont1Light());
        txtStartDate.setTextColor(getResources().getColor(R.color.calendarColorPink));
        txtEndDate.setTextColor(getResources().getColor(R.color.calendarColorPink));
        txtTitle.setTextColor(getResources().getColor(R.color.calendarColorPink));
        // Only the IME search action runs the search and reports the event as handled; other
        // actions return false and keep their default behaviour.
        txtTitle.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchDiaries();
                handled = true;
            }
            return handled;
        });

        // Confirm action of the delete popup: deletes the diary stored by the adapter's delete
        // callback, closes the popup and reruns the search 300 ms later on the main thread so the
        // list no longer shows it.
        deleteDialog = new DeleteDialog(this, R.layout.popup_dialog_delete_diary, 0.3f, () -> {
            MyDiaryHelper.getInstance().delete(diaryToDelete, SearchActivity.this);
            deleteDialog.dismiss();
            new Handler(Looper.getMainLooper()).postDelayed(this::searchDiaries, 300);
        });

        txtEndDate.setOnClickListener(this);
        txtStartDate.setOnClickListener(this);
        btnSearchTitle.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // Loading comes before the clone below so the copy reflects the stored diaries.
        MyDiaryHelper.getInstance().load(this);
        myFilteredDiaries = (ArrayList<MyDiary>) MyDiaryHelper.getInstance().getMyDiaries().clone();
        // The row callback gets the diary the user wants removed; it is kept in diaryToDelete
        // until the popup's confirm action uses it.
        mRecyclerAdapter = new DiaryAdapter(this, mObjectList, -1, -1, "native", 2000, day -> {
            diaryToDelete = day;
            deleteDialog.show();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        for (int i = 0; i < nativePositions.size(); i++) {
            if (mObjectList.size() > nativePositions.get(i)) {
                mObjectList.add(nativePositions.get(i), AdManagerAdapter.AdManagerAdapterItem.NativeAdItem.INSTANCE);
            }
        }
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // A string resource equal to "NO" (any case) hides the title search row; INVISIBLE keeps
        // its space in the layout.
        if (getString(R.string.isTitleSearchFieldVisible).equalsIgnoreCase("NO")) {
            titleCL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds mObjectList from myFilteredDiaries and inserts ad markers; call it only after
     * myFilteredDiaries is final, then notify the adapter.
     */
    private void setData() {
        mObjectList.clear();
        nativePositions.clear();
        mObjectList.addAll(myFilteredDiaries);
        // one native ad slot at every seventh position
        int numberOfAdsToLoad = mObjectList.size() / 7;
        // Example: 15 diaries give 15 / 7 = 2 slots at indices 6 and 13; fewer than 7 diaries give
        // no slot.
        for (int i = 1; i <= numberOfAdsToLoad; i++) {
            nativePositions.add(i * 7 - 1);
        }
        // Markers go in ascending order, so each later index already counts the markers before it.
        // With 15 diaries, inserting at 6 makes 16 items and inserting at 13 makes 17, with ads at
        // 6 and 13 and six diaries between them. Slot i is at 7i-1, which never exceeds the list
        // size at that moment.
        for (int i = 0; i < nativePositions.size(); i++) {
            mObjectList.add(nativePositions.get(i), AdManagerAdapter.AdManagerAdapterItem.NativeAdItem.INSTANCE);
        }
    }

    /**
     * Each call starts again from a full copy, so filters never pile up across searches; title,
     * start date and end date are applied in turn, then the result is sorted and shown.
     */
    private void searchDiaries() {
        String title = txtTitle.getText().toString();
        myFilteredDiaries = (ArrayList<MyDiary>) MyDiaryHelper.getInstance().getMyDiaries().clone();
        if (!title.isEmpty()) {
            for (int i = 0; i < myFilteredDiaries.size(); i++) {
                // Title match is a case-insensitive substring test; an empty title skips this
                // filter.
                if (!myFilteredDiaries.get(i).getTitle().toLowerCase().contains(title.toLowerCase())) {
                    myFilteredDiaries.remove(i);
                    // Steps back after a removal so the element that moved into index i is checked
                    // too.
                    i--;
                }
            }
        }
        if (startDate != null) {
            for (int i = 0; i < myFilteredDiaries.size(); i++) {
                // Diaries dated before startDate are dropped; one dated exactly at startDate
                // stays.
                if (myFilteredDiaries.get(i).getDate().compareTo(startDate) < 0) {
                    myFilteredDiaries.remove(i);
                    i--;
                }
            }
        }
        if (endDate != null) {
            for (int i = 0; i < myFilteredDiaries.size(); i++) {
                // Diaries dated after endDate are dropped; one dated exactly at endDate stays.
                if (myFilteredDiaries.get(i).getDate().compareTo(endDate) > 0) {
                    myFilteredDiaries.remove(i);
                    i--;
                }
            }
        }
        // Descending order: the newest diary comes first.
        Collections.sort(myFilteredDiaries, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));
        setData();
        mRecyclerAdapter.notifyDataSetChanged();
        // Counts diaries only, so ad markers never hide the "no entries" label.
        if (myFilteredDiaries.size() > 0) {
            findViewById(R.id.noEntriesLabel).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.noEntriesLabel).setVisibility(View.VISIBLE);
        }
        if (nativePositions.size() > 0) {
            // Asks for one native ad per slot under the same "native" name given to the adapter;
            // when ads are ready the list is redrawn so the slots can show them. The other two
            // callbacks do nothing.
            AdManager.INSTANCE.prepareNativeAds(this, "native", nativePositions.size(), new INativeListener() {
                @Override
                public void onNativeReady(int size) {
                    mRecyclerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNativeNotReady() {

                }

                @Override
                public void onNativeImpression(String adUnitId, AdImpressionData impressionData) {

                }
            });
        }
    }

    /**
     * Strips the time first, then accepts a start only if it is strictly before endDate and an end
     * only if it is strictly after startDate, so the same day for both is refused. The fields are
     * redrawn and the search reruns even when the date is refused.
     */
    public void setDate(Date date) {
        date = cleanTimeFromDate(date);
        if (pickingStartDate) {
            if (endDate != null && date.compareTo(endDate) >= 0) {
                // invalid range: keep the previous date and show an error
                Toast.makeText(this, R.string.startDate_after_endDate_error, Toast.LENGTH_SHORT).show();
            } else {
                startDate = date;
            }
        } else {
            if (startDate != null && date.compareTo(startDate) <= 0) {
                // invalid range: keep the previous date and show an error
                Toast.makeText(this, R.string.endDate_before_startDate_error, Toast.LENGTH_SHORT).show();
            } else {
                endDate = date;
            }
        }
        displayDates();
        searchDiaries();
    }


    /**
     * A null bound leaves its text field as it is.
     */
    private void displayDates() {
        if (startDate != null) {
            txtStartDate.setText(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(startDate));
        }
        if (endDate != null) {
            txtEndDate.setText(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(endDate));
        }
    }

    /**
     * Joda's LocalDate keeps only the calendar day in the default time zone, so toDate gives
     * midnight at the start of that day.
     */
    private Date cleanTimeFromDate(Date date) {
        return new LocalDate(date).toDate();
    }

    @Override
    public void onClick(View v) {
        // A picker is opened only if none from that field is showing or being removed, so quick
        // repeat taps don't stack dialogs.
        switch (v.getId()) {
            case R.id.startDate:
                if (startDatePickerFragment == null || startDatePickerFragment.getDialog() == null
                    || !startDatePickerFragment.getDialog().isShowing()
                    || startDatePickerFragment.isRemoving()) {
                    startDatePickerFragment = new DatePickerFragment();
                    endDatePickerFragment = null;
                    Bundle bundle = new Bundle();
                    // Passes a time of 00:00:00.000 in the picker arguments for the start bound.
                    bundle.putInt("key_hour", 0);
                    bundle.putInt("key_minute", 0);
                    bundle.putInt("key_second", 0);
                    bundle.putInt("key_millisecond", 0);
                    startDatePickerFragment.setArguments(bundle);
                    startDatePickerFragment.show(getSupportFragmentManager(), "DatePickerFragment");
                }
                break;
            case R.id.endDate:
                if (endDatePickerFragment == null || endDatePickerFragment.getDialog() == null
                    || !endDatePickerFragment.getDialog().isShowing()
                    || endDatePickerFragment.isRemoving()) {
                    endDatePickerFragment = new DatePickerFragment();
                    startDatePickerFragment = null;
                    Bundle bundle = new Bundle();
                    // Passes a time of 23:59:59.999 in the picker arguments for the end bound.
                    bundle.putInt("key_hour", 23);
                    bundle.putInt("key_minute", 59);
                    bundle.putInt("key_second", 59);
                    bundle.putInt("key_millisecond", 999);
                    endDatePickerFragment.setArguments(bundle);
                    endDatePickerFragment.show(getSupportFragmentManager(), "DatePickerFragment");
                }
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSearchTitle:
                searchDiaries();
                break;
        }
    }

    @Override
    public void onDimmedDialogDismissed(DimmedDialog dialog) {
        // nothing here
    }

    @Override
    public void onDateSelected(Date date) {
        // The picker that sent the date is known only by which field is non-null, and the start
        // picker is checked first. Each field is reset to null after use, and opening one picker
        // clears the other's field, so the next pick goes to the right branch.
        if (startDatePickerFragment != null) {
            // The date is used as received here; unlike setDate, cleanTimeFromDate is not applied.
            if (endDate != null && date.compareTo(endDate) >= 0) {
                // invalid range: keep the previous date and show an error
                Toast.makeText(this, R.string.startDate_after_endDate_error, Toast.LENGTH_SHORT).show();
            } else {
                startDate = date;
            }
            displayDates();
            searchDiaries();
            startDatePickerFragment = null;
        } else if (endDatePickerFragment != null) {
            if (startDate != null && date.compareTo(startDate) <= 0) {
                // invalid range: keep the previous date and show an error
                Toast.makeText(this, R.string.endDate_before_startDate_error, Toast.LENGTH_SHORT).show();
            } else {
                endDate = date;
            }
            displayDates();
            searchDiaries();
            endDatePickerFragment = null;
        }
        //Note: If both fragment instances are null, no action is made on IDateChangedCallback
    }

    @Override
    public void isBack() {
        // After the base handling runs, the result list is rebuilt from the current stored
        // diaries.
        super.isBack();
        searchDiaries();
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through the back interstitial; finishInterstitialAction closes the screen
        // once it is done.
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    @Override
    protected void finishInterstitialAction(String placementName) {
        super.finishInterstitialAction(placementName);
        UIApplication.isBack = true;
        finish();
    }
}
