/*
 * Builds a shareable card from the current diary entry, with its title, text, date, emoticon and
 * up to two photos, and lets the user send a snapshot of it to another app or save it to the
 * gallery. The string resource shareScreenType picks both the layout and how the share targets
 * appear: a horizontal list, a list that slides down, a popup dialog, or a side drawer. onCreate
 * must set currentLayoutResourceId before calling super.onCreate, and then the display methods
 * fill the views. Tapping a photo opens ChoosePhotoActivity, whose result reaches setPhotos and
 * then displayPhotos. shareVia takes its bitmap from the drawing cache of shareCL, and the
 * SaveHelper or ShareManager callbacks switch that cache off again.
 */
package com.renmelix.diary.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.adapters.SocialMediaAdapter;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.helpers.SaveHelper;
import com.renmelix.diary.helpers.share.ShareManager;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.popup.DimmedDialog;
import com.renmelix.diary.popup.HomeAlertDialog;
import com.renmelix.diary.popup.ShareDialog;
import com.renmelix.diary.utils.BasicConst;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The activity implements these interfaces so it can receive its own clicks, dialog dismissals,
 * share-task status and gallery-save results.
 */
public class ShareActivity extends BasicActivity
        implements View.OnClickListener, DimmedDialog.IDimmedDialogAction,
        ShareManager.IShareTaskStatus,
        SaveHelper.ISaveHelperInterface {

    /**
     * Gives the month name in full, the day with no leading zero and a four-digit year, in the
     * device's default locale.
     */
    private static final String DATE_FORMAT = "MMMM d, yyyy";
    /**
     * Serves as the request code for ChoosePhotoActivity, and the home button also passes it to
     * setResult as a result code.
     */
    private static final int CHOOSE_PICTURE_REQ_CODE = 10;

    ConstraintLayout shareCL, rootCL;
    RecyclerView recyclerView;
    DrawerLayout drawerLayout;
    ImageView imgPhoto2, imgPhoto1;

    MyDiary myDiary;
    ShareDialog sharePopupDialog;
    HomeAlertDialog homeAlertPopupDialog;

    /**
     * Records which slot a pending photo pick is for, because the chooser's result carries only an
     * index.
     */
    boolean settingFirstPhoto;
    /**
     * These are indexes into myDiary.getImages(), starting at the first and second image, and each
     * is sent to the chooser as the "selected" extra.
     */
    int photo1Num = 0;
    int photo2Num = 1;

    SaveHelper saveHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Types "2" and "3" share a layout and differ only in the share UI that
        // displaySocialMedias builds. Any other value leaves currentLayoutResourceId unchanged.
        switch (getString(R.string.shareScreenType)) {
            case "1":
                currentLayoutResourceId = R.layout.activity_share1;
                break;
            case "2":
                currentLayoutResourceId = R.layout.activity_share23;
                break;
            case "3":
                currentLayoutResourceId = R.layout.activity_share23;
                break;
            case "4":
                currentLayoutResourceId = R.layout.activity_share4;
                break;
            default:
                break;
        }

        super.onCreate(savedInstanceState);

        // The drawer only exists once the layout has been inflated
        if (getString(R.string.shareScreenType).equals("4")) {
            drawerLayout = findViewById(R.id.drawerLayout);
        }

        // The current diary can be null, which is why every later use checks it first.
        myDiary = MyDiaryHelper.getInstance().getCurrentDiary();
        saveHelper = new SaveHelper(this);
        shareCL = findViewById(R.id.shareCL);
        rootCL = findViewById(R.id.rootCL);
        recyclerView = findViewById(R.id.recycler);
        ImageView btnBack = findViewById(R.id.btnBack);
        ImageView btnHome = findViewById(R.id.btnHome);
        ImageView btnShare = findViewById(R.id.btnShare);
        btnBack.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        imgPhoto1 = findViewById(R.id.imgPhoto1);
        imgPhoto2 = findViewById(R.id.imgPhoto2);
        // With no images both slots are hidden, and with one image only the second slot is hidden.
        // A visible slot becomes clickable and is tilted 5 degrees, the first one way (355) and
        // the second the other (5). With no diary both slots stay visible but are not clickable.
        if (myDiary != null) {
            if (myDiary.getImages().size() > 0) {
                imgPhoto1.setOnClickListener(this);
                imgPhoto1.setRotation(355);
            } else {
                imgPhoto1.setVisibility(View.INVISIBLE);
            }
            if (myDiary.getImages().size() > 1) {
                imgPhoto2.setOnClickListener(this);
                imgPhoto2.setRotation(5);
            } else {
                imgPhoto2.setVisibility(View.INVISIBLE);
            }
        }
        homeAlertPopupDialog = new HomeAlertDialog(this, R.layout.popup_dialog_alert_home, 0.3f);
        // The activity registers itself as the dismiss listener, and onDimmedDialogDismissed does
        // nothing.
        homeAlertPopupDialog.setOnBlurDialogDismissedEvent(this);

        displayText();
        displayPhotos();
        displayEmoticon();
        // displaySocialMedias must run in onCreate because it creates sharePopupDialog for type
        // "3", which the share button then uses.
        displaySocialMedias();
    }


    @Override
    protected void finishInterstitialAction(String placementId) {
        super.finishInterstitialAction(placementId);

        // Only the back placement closes the screen here, so other placements fall through to the
        // base handling alone.
        if (placementId.equalsIgnoreCase(getString(R.string.back_interstitial_placement_id))) {
            UIApplication.isBack = true;
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShare:
                switch (getString(R.string.shareScreenType)) {
                    case "2":
                        // The list is made visible when the slide-in starts, so the animation can
                        // be seen, and hidden when the slide-out ends, so the slide can play
                        // first.
                        if (recyclerView.getVisibility() == View.INVISIBLE) {
                            YoYo.with(Techniques.SlideInDown).duration(500).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }

                            }).playOn(recyclerView);
                        } else {
                            YoYo.with(Techniques.SlideOutUp).duration(500).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    recyclerView.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }

                            }).playOn(recyclerView);
                        }
                        break;
                    case "3":
                        // For type "3" this relies on the dialog built in displaySocialMedias, and
                        // the check keeps a second show call from happening while it is open.
                        if (!sharePopupDialog.isShowing()) {
                            sharePopupDialog.show();
                        }
                        break;
                    case "4":
                        // The drawer opens from the end edge with animation, and the listener set
                        // in displaySocialMedias moves the content to match.
                        drawerLayout.openDrawer(Gravity.END, true);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btnBack:
                UIApplication.isBack = true;
                finish();
                break;
            case R.id.btnHome:
                // When there are unsaved changes, the alert is shown, and its save path ends in
                // saveAndCloseAlert. Otherwise the result is set to code 10, the same value as
                // CHOOSE_PICTURE_REQ_CODE, and the screen closes through the interstitial flow.
                if (MyDiaryHelper.getInstance().isChanged() && !homeAlertPopupDialog.isShowing()) {
                    homeAlertPopupDialog.show();
                } else {
                    setResult(CHOOSE_PICTURE_REQ_CODE);
                    UIApplication.isBack = true;
                    handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
                }
                break;
            case R.id.imgPhoto1:
                // The slot is recorded before the chooser opens so that setPhotos knows which
                // index to update.
                settingFirstPhoto = true;
                UIApplication.isBack = true;
                startActivityForResult(new Intent(this, ChoosePhotoActivity.class).putExtra("selected", photo1Num), CHOOSE_PICTURE_REQ_CODE);
                break;
            case R.id.imgPhoto2:
                settingFirstPhoto = false;
                UIApplication.isBack = true;
                startActivityForResult(new Intent(this, ChoosePhotoActivity.class).putExtra("selected", photo2Num), CHOOSE_PICTURE_REQ_CODE);
                break;
        }
    }

    private void displayText() {
        TextView txtTitle = findViewById(R.id.txtTitle);
        TextView txtContent = findViewById(R.id.txtContent);
        TextView txtDate = findViewById(R.id.txtDate);
        TextView txtShare = findViewById(R.id.txtShare);

        if (myDiary != null) {
            txtTitle.setText(myDiary.getTitle());
            txtContent.setText(myDiary.getText());
        }
        // When there is no diary, the date shown is the current date.
        Calendar calendar = Calendar.getInstance();
        if (myDiary != null) {
            calendar.setTime(myDiary.getDate());
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        txtDate.setText(formatter.format(calendar.getTime()));
        txtTitle.setTypeface(BasicConst.getInstance().getFont2Regular());
        txtContent.setTypeface(BasicConst.getInstance().getFont2Regular());
        txtDate.setTypeface(BasicConst.getInstance().getFont2Regular());
        txtShare.setTypeface(BasicConst.getInstance().getFont2Regular());
        txtTitle.setTextColor(getResources().getColor(R.color.calendarColorPink));
        txtContent.setTextColor(getResources().getColor(R.color.calendarColorPurple));
        txtDate.setTextColor(getResources().getColor(R.color.calendarColorPink));
        txtShare.setTextColor(getResources().getColor(R.color.share_title));

        // The drawer title exists only in the type "4" layout, so it is styled only there.
        if (getString(R.string.shareScreenType).equals("4")) {
            TextView txtShareDrawer = findViewById(R.id.txtShareDrawer);
            txtShareDrawer.setTypeface(BasicConst.getInstance().getFont2Regular());
            txtShareDrawer.setTextColor(getResources().getColor(R.color.calendarColorWhite));
        }
    }

    public void displayPhotos() {
        // The slots show the images chosen as photo1Num and photo2Num. An exception is caught and
        // printed so that a load failure does not stop the screen from building.
        if (myDiary != null && !myDiary.getImages().isEmpty()) {
            try {
                Glide.with(this).load(myDiary.getImages().get(photo1Num)).into(imgPhoto1);
                // The second slot loads only when at least two images exist, which matches the
                // visibility rules set in onCreate.
                if (myDiary.getImages().size() > 1) {
                    Glide.with(this).load(myDiary.getImages().get(photo2Num)).into(imgPhoto2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void displayEmoticon() {
        ImageView imgEmoticon = findViewById(R.id.imgEmoticon);
        if (myDiary != null) {
            // The emoticon is stored as a drawable resource name and resolved at runtime, and
            // getIdentifier returns 0 for a name it cannot find.
            imgEmoticon.setImageResource(getResources().getIdentifier(myDiary.getEmoticon(), "drawable", getPackageName()));
        }
    }

    private void displaySocialMedias() {

        // The list holds nine entries: seven app package names and the keywords "Gallery" and
        // "system_share". shareVia checks only for "Gallery" and sends every other entry through
        // the system send intent.
        ArrayList<String> pkgStr = new ArrayList<>();
        pkgStr.add("com.facebook.katana");
        pkgStr.add("com.instagram.android");
        pkgStr.add("com.twitter.android");
        pkgStr.add("com.whatsapp");
        pkgStr.add("com.facebook.orca");
        pkgStr.add("com.viber.voip");
        pkgStr.add("com.skype.raider");
        pkgStr.add("Gallery");
        pkgStr.add("system_share");

        // The same list feeds each presentation, and only the container and its orientation
        // change.
        switch (getString(R.string.shareScreenType)) {
            case "1":
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.hasFixedSize();
                recyclerView.setAdapter(new SocialMediaAdapter(this, pkgStr));
                break;

            case "2":
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.hasFixedSize();
                recyclerView.setAdapter(new SocialMediaAdapter(this, pkgStr));
                break;

            case "3":
                // Type "3" has no inline list, so the share targets live inside the dialog
                // instead.
                sharePopupDialog = new ShareDialog(this, R.layout.popup_dialog_share, 0.4f, pkgStr);
                sharePopupDialog.setOnBlurDialogDismissedEvent(this);
                break;

            case "4":
                RecyclerView recycler2 = findViewById(R.id.recycler2);
                recycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recycler2.hasFixedSize();
                recycler2.setAdapter(new SocialMediaAdapter(this, pkgStr));

                drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                        // The content moves left by the visible part of the drawer. For example, a
                        // 300 px drawer at offset 0.5 moves rootCL by -150 px.
                        float slideX = drawerView.getWidth() * slideOffset;
                        rootCL.setTranslationX(-slideX);
                    }

                    @Override
                    public void onDrawerOpened(@NonNull View drawerView) {
                    }

                    @Override
                    public void onDrawerClosed(@NonNull View drawerView) {
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });
                break;

            default:
                break;
        }
    }

    public void shareVia(String packageName) {

        // The snapshot comes from the drawing cache, which stays enabled until
        // onShareTaskFinished, saveFinish or saveFailed turns it off, so the bitmap stays in use
        // until one of those callbacks arrives.
        shareCL.setDrawingCacheEnabled(true);
        Bitmap bitmap = shareCL.getDrawingCache();

        if (packageName.equalsIgnoreCase("Gallery")) {
            saveHelper.save(bitmap);
        } else {
            try {
                // The file name is fixed, so each share overwrites the previous image in the cache
                // directory.
                File file = new File(getCacheDir(), "share.png");
                FileOutputStream fOut = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.close();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A content URI on every version, since other apps cannot read this app's cache
                // directory through a file URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file));
                // Without this read grant, the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/png");
                startActivity(shareIntent);
                // ShareManager is told that a share has started, and it reports the outcome
                // through onShareTaskFinished.
                ShareManager.getInstance().startShareTask(this);
            } catch (IOException e) {
                // A write failure is only logged, and the send intent is never started.
                Log.i("TAGTEST", e.toString());
            }
        }
    }

    /**
     * The save path of the home alert returns RESULT_OK, while a plain home tap returns code 10,
     * so the caller can tell the two exits apart.
     */
    public void saveAndCloseAlert() {
        setResult(RESULT_OK);
        homeAlertPopupDialog.dismiss();
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    /**
     * The chosen index goes to whichever slot onClick marked, and then both slots reload.
     */
    public void setPhotos(int selected) {
        if (settingFirstPhoto) {
            photo1Num = selected;
        } else {
            photo2Num = selected;
        }
        displayPhotos();
    }

    /**
     * The base handling runs first, and then ShareManager is told that the screen has resumed.
     */
    @Override
    public void isBack() {
        super.isBack();
        ShareManager.getInstance().onResume();
    }

    /**
     * The back key goes through the interstitial flow instead of finishing at once, and
     * finishInterstitialAction closes the screen for this placement.
     */
    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the chooser changes a photo, and a missing "selected" extra falls
        // back to index 0.
        if (requestCode == CHOOSE_PICTURE_REQ_CODE && resultCode == RESULT_OK) {
            setPhotos(data.getIntExtra("selected", 0));
        }

    }

    @Override
    public void onDimmedDialogDismissed(DimmedDialog dialogFragment) {

    }

    @Override
    public void onShareTaskFinished(boolean success, String message) {
        // A toast appears only on failure, and the snapshot cache is switched off whatever the
        // outcome.
        if (!success) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        shareCL.setDrawingCacheEnabled(false);
    }

    @Override
    public void saveStart() {

    }

    @Override
    public void saveFinish(String path) {
        // The cache is released here because the save that used the snapshot has finished.
        Toast.makeText(this, "Saved in gallery!", Toast.LENGTH_SHORT).show();
        shareCL.setDrawingCacheEnabled(false);
    }

    @Override
    public void saveFailed() {
        // The cache is switched off on failure too, so the next share or save takes a fresh
        // snapshot.
        Toast.makeText(this, "Failed to save! Please try again.", Toast.LENGTH_SHORT).show();
        shareCL.setDrawingCacheEnabled(false);
    }
}
