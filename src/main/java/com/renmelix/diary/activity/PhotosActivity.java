/*
 * Lists the current diary's images in a gallery view and opens PhotoViewActivity for a tapped
 * photo, while the add button opens GalleryActivity. The diary is captured once in init. The
 * gallery stays invisible and is built 250 ms later through a Handler post. When isBack() is
 * called, the gallery is rebuilt from the same diary object, or the screen closes if that diary
 * has no images. Most gallery callbacks have empty bodies.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.gallery.PickConfig;
import com.gallery.adapter.ThumbPhotoAdapter;
import com.gallery.model.Photo;
import com.gallery.views.CustomPickPhotoView;
import com.renmelix.diary.BasicAppCompatActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;

public class PhotosActivity extends BasicAppCompatActivity implements View.OnClickListener, ThumbPhotoAdapter.IItemsListener, CustomPickPhotoView.IProgressSetter {

    ImageView btnBack;
    ImageView btnAdd;
    CustomPickPhotoView customGallery;
    /**
     * Captured once in init and reused by isBack() and setupGallery(); null when no diary is
     * current.
     */
    MyDiary myDiary;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_photos;
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        btnAdd = findViewById(R.id.btnAdd);
        btnBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        myDiary = MyDiaryHelper.getInstance().getCurrentDiary();
        customGallery = findViewById(R.id.customImagePickerView);
        customGallery.setVisibility(View.INVISIBLE);
        // Showing the view and building it happen together in the delayed task, visibility first,
        // so the gallery is never visible before setup runs.
        new Handler().postDelayed(() -> {
            customGallery.setVisibility(View.VISIBLE);
            setupGallery();
        }, 250);
    }

    @Override
    protected void finishInterstitialAction(String tag) {
        super.finishInterstitialAction(tag);
        UIApplication.isBack = true;
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                UIApplication.isBack = true;
                // The back button and the system back key take the same interstitial path;
                // finishInterstitialAction then finishes the activity.
                handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
                break;
            case R.id.btnAdd:
                UIApplication.isBack = true;
                startActivity(new Intent(this, GalleryActivity.class));
                break;
        }
    }

    /**
     * These progress, selection and data callbacks have empty bodies, so such events from the
     * gallery change nothing on this screen.
     */
    @Override
    public void startProgressBar() {

    }

    @Override
    public void stopProgressBar() {

    }

    @Override
    public void allSelected() {

    }

    @Override
    public void allSelectedFromGallery() {

    }

    @Override
    public void allSelectedFromResources() {

    }

    @Override
    public void itemSelected(Object selectedItem) {

    }

    @Override
    public void itemDeselected(Object selectedItem) {

    }

    @Override
    public void itemMaxReached(Object selectedItem) {

    }

    @Override
    public void isBack() {
        super.isBack();
        // The list is checked again on every call. With images left the gallery is rebuilt from
        // myDiary's current list; with none, or with no diary, the screen closes.
        if(myDiary != null && myDiary.getImages().size()>0)
            setupGallery();
        else {
            UIApplication.isBack = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    @Override
    public void itemClick(Object data) {
        if(data instanceof Photo) {
            Intent intent = new Intent(PhotosActivity.this, PhotoViewActivity.class);
            // The photo's id goes out as "photo_num", which PhotoViewActivity uses both as its
            // starting page and as the index it deletes.
            intent.putExtra("photo_num", ((Photo)data).getId());
            UIApplication.isBack = true;
            startActivity(intent);
        }
    }

    @Override
    public void itemNumOverflow(Object data) {
        // An overflow item is handled exactly like a normal click and opens the viewer at that
        // photo.
        if(data instanceof Photo) {
            Intent intent = new Intent(PhotosActivity.this, PhotoViewActivity.class);
            intent.putExtra("photo_num", ((Photo)data).getId());
            UIApplication.isBack = true;
            startActivity(intent);
        }
    }

    private void setupGallery() {
        customGallery.setProgressSetter(this);
        // The numeric arguments go to the gallery view as they are. Setup is skipped without a
        // diary, but native ads are refreshed either way.
        if(myDiary != null)
            customGallery.setup(CustomPickPhotoView.TYPE.CUSTOM_IMAGES, myDiary.getImages(), 0, 4, PickConfig.MODE_MULTIP_PICK,
                    0, true, -1, -1, 0,7, 2);
        customGallery.refreshNativeAds(true,null);
    }

    @Override
    public void itemSingleClicked(Object data) {

    }

    @Override
    public void dataReady() {
    }

}
