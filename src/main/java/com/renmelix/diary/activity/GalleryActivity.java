/*
 * Lets the user pick photos from the device gallery or take a new one with the camera, then
 * attaches the picked photos to the diary that MyDiaryHelper holds as current. onCreate asks for
 * the image-read permission that fits the running Android version, builds the gallery view only
 * once it is granted, and finishes the screen if it is refused. The selection callbacks keep
 * photosList in step with the picked items, and btnDone copies them into the diary and marks it
 * changed. A camera shot is written to a temp cache file, decoded by Glide and passed to
 * SaveHelper, and the gallery is refreshed after saving finishes.
 */
package com.renmelix.diary.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gallery.PickConfig;
import com.gallery.adapter.ThumbPhotoAdapter;
import com.gallery.model.Photo;
import com.gallery.views.CustomPickPhotoView;
import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.BasicAppCompatActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.helpers.SaveHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GalleryActivity extends BasicAppCompatActivity implements View.OnClickListener,
        ThumbPhotoAdapter.IItemsListener, ThumbPhotoAdapter.ICustomComponentListener, SaveHelper.ISaveHelperInterface, CustomPickPhotoView.IProgressSetter {

    /**
     * Identifies the camera's result in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 22;

    ImageView btnBack, btnDone;
    ProgressBar progressBar;
    CustomPickPhotoView customGallery;
    SaveHelper saveHelper;
    /**
     * Target file of the pending camera capture; it stays null until the first capture starts.
     */
    File photoFile = null;
    /**
     * Uris picked so far, in selection order; they reach the diary only when btnDone is pressed.
     */
    ArrayList<Uri> photosList = new ArrayList<>();
    /**
     * Extra tiles for the gallery grid; it holds only the take-a-photo drawable, which
     * onCustomComponentClicked handles as index 0.
     */
    final ArrayList<Object> customPhotos = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_gallery;
        super.onCreate(savedInstanceState);
        // A screen recreated while the camera app was open gets back the file the camera writes.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        progressBar = findViewById(R.id.progressBar);
        btnBack = findViewById(R.id.btnBack);
        btnDone = findViewById(R.id.btnDone);

        btnBack.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        saveHelper = new SaveHelper(this);

        customGallery = findViewById(R.id.customImagePickerView);
        customPhotos.add(R.drawable.take_a_photo);

        //Permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermision(Manifest.permission.READ_MEDIA_IMAGES, 123412312, getString(R.string.permission_storage), getString(R.string.no_storage_permission),
                    new BasicActivity.IPermissionInterface() {
                        @Override
                        public void permissionAllowed() {
                            setupGallery();
                        }

                        @Override
                        public void permissionDenied() {
                            finish();
                        }
                    });
        } else {
            checkPermision(Manifest.permission.READ_EXTERNAL_STORAGE, 10, getString(R.string.permission_storage), getString(R.string.no_storage_permission),
                    new BasicActivity.IPermissionInterface() {
                        @Override
                        public void permissionAllowed() {
                            setupGallery();
                        }

                        @Override
                        public void permissionDenied() {
                            finish();
                        }
                    });
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // Only the path is saved; onCreate rebuilds the File from it.
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public void allSelectedFromResources() {

    }

    @Override
    public void allSelectedFromGallery() {

    }

    private void savePhotosInDiary() {
        // With nothing picked, the diary and its changed flag stay untouched. With no current
        // diary the loop adds nothing, but the flag is still set.
        if (photosList.size() > 0) {
            for (int i = 0; i < photosList.size(); i++) {
                if (MyDiaryHelper.getInstance().getCurrentDiary() != null) {
                    MyDiaryHelper.getInstance().getCurrentDiary().putImage(photosList.get(i));
                }
            }
            // Setting the flag makes DiaryViewActivity treat the entry as edited and show its save
            // dialog on back.
            MyDiaryHelper.getInstance().setChanged(true);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // The back button drops the selection and closes at once, without the interstitial
                // that the system back goes through.
                UIApplication.isBack = true;
                finish();
                break;

            case R.id.btnDone:
                savePhotosInDiary();
                UIApplication.isBack = true;
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        // finishInterstitialAction closes the screen whatever placement it reports.
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }


    @Override
    protected void finishInterstitialAction(String interstitialPlacementName) {
        super.finishInterstitialAction(interstitialPlacementName);
        UIApplication.isBack = true;
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (customGallery != null) {
            // A screen that is only stopped, not closing, refreshes its ads; a closing one stops
            // the gallery view.
            if (!isFinishing()) {
                customGallery.refreshNativeAds(false, null);
            } else if (isFinishing()) {
                customGallery.stop();
            }
        }
    }

    @Override
    public void itemSingleClicked(Object object) {
    }

    @Override
    public void itemClick(Object object) {
    }


    @Override
    public void itemSelected(Object object) {
        if (object instanceof Photo) {
            // Duplicates are not filtered; the list only mirrors the adapter's select and deselect
            // events.
            photosList.add(((Photo) object).getUri());
        }
    }

    @Override
    public void itemDeselected(Object object) {
        if (object instanceof Photo) {
            // ArrayList.remove(Object) drops the first equal Uri and does nothing if none matches.
            photosList.remove(((Photo) object).getUri());
        }
    }

    @Override
    public void itemMaxReached(Object object) {

    }

    @Override
    public void itemNumOverflow(Object object) {

    }

    @Override
    public void allSelected() {

    }

    @Override
    public void startProgressBar() {

    }

    @Override
    public void stopProgressBar() {

    }

    @Override
    public void dataReady() {
        // The bar is only hidden here; startProgressBar and stopProgressBar leave it as it is.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCustomComponentClicked(int index) {
        // Index 0 is the take-a-photo tile; taps on other custom indices do nothing.
        if (index == 0) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // If no app handles image capture, the tap does nothing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    // The last capture's temp file has been decoded and saved by now. An
                    // IOException is ignored, and photoFile keeps whatever it held before, which
                    // is null on the first capture.
                    if (photoFile != null) photoFile.delete();
                    photoFile = createImageFile();
                } catch (IOException e) {
                }

                if (photoFile != null) {
                    // The authority is the package name plus ".provider"; FileProvider needs it to
                    // match a declared provider, otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider",
                            photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // On API 21 and older, the URI is also attached as ClipData with read and
                    // write grants so that the camera app may write the file.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    UIApplication.isBack = true;
                    startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                // submit makes Glide decode the captured file off the main thread at the size
                // given by UIApplication.WIDTH and HEIGHT, and hands the bitmap to SaveHelper.
                Glide.with(this)
                        .asBitmap()
                        .load(photoFile.getPath())
                        .apply(new RequestOptions().override((int) UIApplication.WIDTH, (int) UIApplication.HEIGHT))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false keeps Glide's default failure handling; a failed
                                // decode saves nothing and shows no message.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, @Nullable Object model, Target<Bitmap> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                                saveHelper.save(resource);
                                // Returning false leaves the result for Glide to deliver as usual
                                // after the save call.
                                return false;
                            }
                        }).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveStart() {

    }

    @Override
    public void saveFinish(String path) {
        // new Handler() uses the looper of the thread that calls saveFinish; refreshAll runs 1000
        // ms after saving reports completion.
        new Handler().postDelayed(() -> {
            customGallery.refreshAll();
        },  1000);

    }

    @Override
    public void saveFailed() {
        Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
    }

    private File createImageFile() throws IOException {
        File cacheDir = this.getCacheDir();
        String imageFileName = "temp";
        // createTempFile adds a unique part between the "temp" prefix and the ".jpg" suffix, so
        // each capture gets a fresh file in the app's cache directory.
        return File.createTempFile(imageFileName, ".jpg", cacheDir);
    }

    private void setupGallery() {
        // The progress setter is attached before setup runs, so dataReady can hide the progress
        // bar; the take-a-photo tile and the native ads are added after setup.
        customGallery.setProgressSetter(this);
        customGallery.setup(CustomPickPhotoView.TYPE.GALLERY_WITH_IMAGES, new ArrayList<Uri>(), 0, 4, PickConfig.MODE_MULTIP_PICK, Integer.MAX_VALUE, true, -1, -1, 0, 7, 2);
        customGallery.insertCustomElements(customPhotos);
        customGallery.refreshNativeAds(true, null);
    }

}
