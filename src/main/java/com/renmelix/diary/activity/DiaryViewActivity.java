/*
 * Shows the diary that MyDiaryHelper holds as current so the user can read and edit it, and
 * handles every way of leaving the screen. onCreate fills in the title, text, date and emoticon
 * from that diary, and keeps the loaded title and text as the baseline that checkIfDiaryIsChanged
 * compares against. Back, save, share and dialog dismissals go through
 * handleActionWithInterstitial; finishInterstitialAction then finishes the screen or opens
 * ShareActivity, depending on the placement name. The working flag blocks further clicks until
 * isBack or a dialog dismissal clears it. The changed flag in MyDiaryHelper is also set by
 * GalleryActivity when photos are added.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.popup.DimmedDialog;
import com.renmelix.diary.popup.EmoticonDialog;
import com.renmelix.diary.popup.LostAlertDialog;
import com.renmelix.diary.popup.SaveAlertDialog;
import com.renmelix.diary.utils.BasicConst;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DiaryViewActivity extends BasicActivity implements View.OnClickListener, DimmedDialog.IDimmedDialogAction {
    /**
     * Day without padding, then the full month name in the device locale, then the four-digit
     * year.
     */
    static final String DATE_FORMAT = "d MMMM yyyy";

    /**
     * Identifies ShareActivity's result in onActivityResult.
     */
    private static final int SHARE_REQUEST_CODE = 100;

    Guideline guideTextTop;
    ConstraintLayout.LayoutParams params;
    float guidePercent;
    MyDiary myDiary;
    String oldText, oldTitle;
    ConstraintLayout dateCL, titleCL, contentCL;
    ImageView btnEmoticon, btnPhotos, btnDelete;
    EditText txtTitle, txtContent;
    TextView txtDate;

    LostAlertDialog lostAlertPopupDialog;
    SaveAlertDialog saveAlertPopupDialog;
    public EmoticonDialog emoticonPopupDialog;

    private static final int GO_NOWHERE = 0;
    private static final int GO_BACK = 1;
    private static final int GO_SHARE = 2;
    private int whereToProceedAfterInterstitial = GO_NOWHERE;

    /**
     * Set by deleteDiary; once it is true, any dialog dismissal leaves the screen through the
     * edit-save interstitial.
     */
    boolean deleted = false;
    /**
     * Click guard: onClick ignores every click while this is true, and only isBack and
     * onDimmedDialogDismissed set it back to false.
     */
    boolean working = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A string resource picks the screen variant, which sets the layout id and guidePercent
        // before super.onCreate runs; any value other than "1" or "2" leaves both unchanged.
        switch (getString(R.string.singleDiaryScreenType)) {
            case "1":
                guidePercent = 0.2f;
                currentLayoutResourceId = R.layout.activity_diary_view1;
                break;
            case "2":
                guidePercent = 0.15f;
                currentLayoutResourceId = R.layout.activity_diary_view2;
                break;
        }
        super.onCreate(savedInstanceState);
        dateCL = findViewById(R.id.dateCL);
        titleCL = findViewById(R.id.titleCL);
        contentCL = findViewById(R.id.contentCL);
        guideTextTop = findViewById(R.id.guideTextTop);
        params = (ConstraintLayout.LayoutParams) guideTextTop.getLayoutParams();

        ImageView btnBack = findViewById(R.id.btnBack);
        ImageView btnSave = findViewById(R.id.btnSave);
        ImageView btnShare = findViewById(R.id.btnShare);
        btnEmoticon = findViewById(R.id.btnEmoticon);
        btnPhotos = findViewById(R.id.btnPhotos);
        btnDelete = findViewById(R.id.btnDelete);
        txtTitle = findViewById(R.id.txtTitle);
        txtContent = findViewById(R.id.txtContent);
        txtDate = findViewById(R.id.txtDate);

        txtTitle.setTypeface(BasicConst.getInstance().getFont1Light());
        txtContent.setTypeface(BasicConst.getInstance().getFont2Regular());
        txtDate.setTypeface(BasicConst.getInstance().getFont1Light());

        txtTitle.setTextColor(getResources().getColor(R.color.calendarColorPink));
        txtContent.setTextColor(getResources().getColor(R.color.calendarColorPurple));
        txtDate.setTextColor(getResources().getColor(R.color.calendarColorWhite));

        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnEmoticon.setOnClickListener(this);
        btnPhotos.setOnClickListener(this);

        // All three dialogs report their dismissal to onDimmedDialogDismissed on this activity.
        lostAlertPopupDialog = new LostAlertDialog(this, R.layout.popup_dialog_alert_lost, 0.3f);
        saveAlertPopupDialog = new SaveAlertDialog(this, R.layout.popup_dialog_alert_save, 0.3f);
        emoticonPopupDialog = new EmoticonDialog(this, R.layout.popup_dialog_emoticon, 0.3f);
        lostAlertPopupDialog.setOnBlurDialogDismissedEvent(this);
        saveAlertPopupDialog.setOnBlurDialogDismissedEvent(this);
        emoticonPopupDialog.setOnBlurDialogDismissedEvent(this);

        // The diary may be null; every display and save method checks for that and then does
        // nothing.
        myDiary = MyDiaryHelper.getInstance().getCurrentDiary();
        displayTexts();
        displayDate();
        displayEmoticon();
    }

    @Override
    protected void finishInterstitialAction(final String interstitialPlacementName) {
        super.finishInterstitialAction(interstitialPlacementName);
        // Leaving through back and leaving through save end the screen the same way; only share
        // keeps it open and waits for ShareActivity's result.
        if (interstitialPlacementName.equalsIgnoreCase(getString(R.string.back_interstitial_placement_id))) {
            whereToProceedAfterInterstitial = GO_NOWHERE;
            UIApplication.isBack = true;
            finish();
        } else if (interstitialPlacementName.equalsIgnoreCase(getString(R.string.edit_save_interstitial_placement_id))) {
            whereToProceedAfterInterstitial = GO_NOWHERE;
            UIApplication.isBack = true;
            finish();
        } else if (interstitialPlacementName.equalsIgnoreCase(getString(R.string.share_interstitial_placement_id))) {
            whereToProceedAfterInterstitial = GO_NOWHERE;
            Intent intentShare = new Intent(this, ShareActivity.class);
            startActivityForResult(intentShare, SHARE_REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        // A second tap before the guard is cleared does nothing, so a double tap cannot open a
        // dialog twice or start two interstitials.
        if (working) return;
        working = true;
        switch (v.getId()) {
            case R.id.btnBack:
                checkIfDiaryIsChanged();
                UIApplication.isBack = true;
                whereToProceedAfterInterstitial = GO_BACK;
                // Unsaved edits show the save dialog instead of leaving; its dismissal then leaves
                // through the edit-save interstitial in onDimmedDialogDismissed.
                if (MyDiaryHelper.getInstance().isChanged() && !saveAlertPopupDialog.isShowing()) {
                    whereToProceedAfterInterstitial = GO_NOWHERE;
                    saveAlertPopupDialog.show();
                } else {
                    handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
                }
                break;

            case R.id.btnSave:
                // The diary is saved first, then the interstitial runs, and its finish ends the
                // screen.
                saveDiary();
                UIApplication.isBack = true;
                whereToProceedAfterInterstitial = GO_BACK;
                handleActionWithInterstitial(getString(R.string.edit_save_interstitial_placement_id), this);
                break;

            case R.id.btnShare:
                if (myDiary != null) {
                    // The current edits go into the in-memory diary without saving it; the save
                    // happens only if sharing later returns RESULT_OK.
                    myDiary.setText(txtContent.getText().toString());
                    myDiary.setTitle(txtTitle.getText().toString());
                    // The changed flag is read before setCurrentDiary and written back after it,
                    // so its value survives that call. checkIfDiaryIsChanged then adds any change
                    // in the text.
                    boolean changed = MyDiaryHelper.getInstance().isChanged();
                    MyDiaryHelper.getInstance().setCurrentDiary(myDiary);
                    MyDiaryHelper.getInstance().setChanged(changed);
                    checkIfDiaryIsChanged();
                    UIApplication.isBack = true;
                    whereToProceedAfterInterstitial = GO_SHARE;
                    handleActionWithInterstitial(getString(R.string.share_interstitial_placement_id), this);
                }
                break;

            case R.id.btnDelete:
                // This only opens the delete confirmation; deleteDiary is not called here.
                if (!lostAlertPopupDialog.isShowing()) {
                    lostAlertPopupDialog.show();
                }
                break;

            case R.id.btnEmoticon:
                if (!emoticonPopupDialog.isShowing()) {
                    emoticonPopupDialog.show();
                }
                break;

            case R.id.btnPhotos:
                UIApplication.isBack = true;
                // If the diary has at least one image, the photos screen opens; otherwise the
                // gallery picker opens so images can be added.
                if (myDiary != null && !myDiary.getImages().isEmpty()) {
                    Intent intentPhotos = new Intent(this, PhotosActivity.class);
                    startActivity(intentPhotos);
                } else {
                    Intent intentPhotos = new Intent(this, GalleryActivity.class);
                    startActivity(intentPhotos);
                }
                break;
        }

    }

    private void displayDate() {
        if (myDiary != null) {
            Calendar calendarCurrent = Calendar.getInstance();
            // The Calendar round trip gives back the same instant as getDate, and the formatted
            // text uses the device's default locale.
            calendarCurrent.setTime(myDiary.getDate());
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            String currentDate = sdf.format(calendarCurrent.getTime());
            txtDate.setText(currentDate);

        }
    }

    private void displayEmoticon() {
        if (myDiary != null) {
            // The emoticon is stored as a drawable name and turned into a resource id at run time;
            // getIdentifier returns 0 when no drawable has that name.
            int id = getResources().getIdentifier(myDiary.getEmoticon(), "drawable", getPackageName());
            btnEmoticon.setImageResource(id);
        }
    }

    private void displayTexts() {
        if (myDiary != null) {
            // These values are the baseline that checkIfDiaryIsChanged compares against; they are
            // set only here and are not refreshed after a save.
            oldText = myDiary.getText();
            oldTitle = myDiary.getTitle();
            txtTitle.setText(oldTitle);
            txtContent.setText(oldText);
            // Puts the cursor after the last character of the title.
            txtTitle.setSelection(txtTitle.length());
        }
    }

    private void displayPhotos() {
        // A diary with no images shows the attachment icon; otherwise its first image is loaded as
        // the button's thumbnail.
        if (myDiary == null || myDiary.getImages().size() <= 0) {
            btnPhotos.setImageResource(R.drawable.attachment);
        } else {
            try {
                Glide.with(this).load(myDiary.getImages().get(0)).into(btnPhotos);
            } catch (Exception e) {
                Log.i("TAGTEST", e.toString());
            }

        }
    }

    public void saveDiary() {
        if (myDiary != null) {
            myDiary.setTitle(txtTitle.getText().toString());
            myDiary.setText(txtContent.getText().toString());
            // The helper's own isUserEditing flag is passed along with the diary.
            MyDiaryHelper.getInstance().add(myDiary, this, MyDiaryHelper.getInstance().isUserEditing);
        }
    }

    public void deleteDiary() {
        if (myDiary != null) {
            MyDiaryHelper.getInstance().delete(myDiary, this);
            // onDimmedDialogDismissed reads this to leave the screen once the dialog closes.
            deleted = true;
        }
    }

    private void checkIfDiaryIsChanged() {
        // A change in letter case alone counts as an edit too. A flag already set, such as by the
        // photo or emoticon screens, stays set. If any value is null, the previous flag stays as
        // it was.
        if (oldTitle != null && oldText != null && txtTitle.getText() != null && txtContent.getText() != null) {
            // Example: with the flag false, the title unchanged and the text edited from "a" to
            // "ab", the result is false || false || true, so the flag becomes true.
            MyDiaryHelper.getInstance().setChanged(MyDiaryHelper.getInstance().isChanged() || !oldTitle.equals(txtTitle.getText().toString()) || !oldText.equals(txtContent.getText().toString()));
        }
    }

    @Override
    public void isBack() {
        // Clearing working re-enables clicks, and displayPhotos refreshes the photo button, since
        // GalleryActivity may have changed the diary's first image.
        super.isBack();
        working = false;
        displayPhotos();
    }

    @Override
    public void onBackPressed() {
        // Same steps as the back button in onClick, except that the working guard is neither
        // checked nor set.
        checkIfDiaryIsChanged();
        UIApplication.isBack = true;
        whereToProceedAfterInterstitial = GO_BACK;
        if (MyDiaryHelper.getInstance().isChanged() && !saveAlertPopupDialog.isShowing()) {
            whereToProceedAfterInterstitial = GO_NOWHERE;
            saveAlertPopupDialog.show();
        } else {
            handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
        }
    }

    @Override
    public void onDimmedDialogDismissed(DimmedDialog dialog) {
        // Dismissing the save dialog, or any dialog after a deletion, leaves through the edit-save
        // interstitial. Dismissing the emoticon dialog, or the delete dialog without deleting,
        // stays on this screen and redraws the emoticon when the changed flag is set.
        if (dialog instanceof SaveAlertDialog || deleted) {
            UIApplication.isBack = true;
            whereToProceedAfterInterstitial = GO_BACK;
            handleActionWithInterstitial(getString(R.string.edit_save_interstitial_placement_id), this);
        } else {
            if (MyDiaryHelper.getInstance().isChanged()) {
                displayEmoticon();
            }
        }
        // Reset after every dismissal, so the buttons work again whichever dialog closed.
        working = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from sharing saves the edits and returns home, result code 10 returns home
        // without saving, and any other result stays on this screen.
        if (requestCode == SHARE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                saveDiary();
                returnToMain();

            } else if (resultCode == 10) {
                returnToMain();
            }
        }
    }

    private void returnToMain() {
        UIApplication.isBack = true;
        Intent newIntent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and closes the
        // activities above it in the task, and finish also ends this one.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
        finish();
    }
}
