/*
 * Picker screen that shows the current diary's images in a gallery view. The incoming "selected"
 * extra is an index into those images and is preselected; a tapped photo is returned as its id
 * under the same key with RESULT_OK. Back runs the back interstitial and then returns
 * RESULT_CANCELED. Of the listener callbacks, only itemClick acts.
 */
package com.renmelix.diary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gallery.PickConfig;
import com.gallery.adapter.ThumbPhotoAdapter;
import com.gallery.model.Photo;
import com.gallery.views.CustomPickPhotoView;
import com.renmelix.diary.BasicAppCompatActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;

public class ChoosePhotoActivity extends BasicAppCompatActivity implements  ThumbPhotoAdapter.IItemsListener, CustomPickPhotoView.IProgressSetter  {
	CustomPickPhotoView customGallery;
	MyDiary myDiary;
	int selectedImage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.currentLayoutResourceId = R.layout.activity_choose_photo;
		super.onCreate(savedInstanceState);
		myDiary = MyDiaryHelper.getInstance().getCurrentDiary();
		findViewById(R.id.btnBack).setOnClickListener(v -> {
			onBackPressed();
		});
		// Defaults to 0, the diary's first image.
		selectedImage = getIntent().getIntExtra("selected", 0);
		customGallery = findViewById(R.id.customImagePickerView);

		// Gallery setup runs 50 ms later on the main thread rather than directly in onCreate.
		new Handler().postDelayed(()-> setupGallery(), 50);
	}

	@Override
	protected  void onStart() {
		super.onStart();
		customGallery.refreshAll();
	}

	@Override
	public void onBackPressed() {
			handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
	}

	@Override
	protected void finishInterstitialAction(String placementId) {
		super.finishInterstitialAction(placementId);
		// Flags the return as in-app navigation, so the resumed caller does not show the lock
		// screen.
		UIApplication.isBack = true;
		setResult(Activity.RESULT_CANCELED);
		finish();
		
	}

	@Override
	public void dataReady() {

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
	public void itemSelected(Object item) {

	}

	@Override
	public void itemDeselected(Object item) {

	}

	@Override
	public void itemMaxReached(Object item) {

	}

	@Override
	public void itemNumOverflow(Object item) {

	}

	@Override
	public void itemSingleClicked(Object item) {

	}

	@Override
	public void itemClick(Object item) {
		if (item instanceof Photo) {

			Photo photo = (Photo) item;
			UIApplication.isBack = true;
			// The result carries the photo's id, while the incoming extra was a list index.
			setResult(Activity.RESULT_OK, new Intent().putExtra("selected", photo.getId()));
			finish();
		}
	}

	@Override
	public void startProgressBar() {

	}

	@Override
	public void stopProgressBar() {

	}

	private void setupGallery() {
		customGallery.setProgressSetter(this);
		// With no current diary, the gallery is not set up with images.
		if (myDiary != null)
			customGallery.setup(CustomPickPhotoView.TYPE.CUSTOM_IMAGES, myDiary.getImages(), 0, 4, PickConfig.MODE_MULTIP_PICK, 0, true, -1, -1, 0, 7, 2);
		try {
			// An index outside the image list throws; it is caught and printed, and no image is
			// preselected.
			if (MyDiaryHelper.getInstance().getCurrentDiary()!= null)
				customGallery.select(MyDiaryHelper.getInstance().getCurrentDiary().getImages().get(selectedImage));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		customGallery.refreshNativeAds(true, null);
	}
}
