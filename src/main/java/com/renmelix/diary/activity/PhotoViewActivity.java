/*
 * Shows the current diary's images as horizontal pages, starting at the page given by the
 * "photo_num" extra, and lets the user close the viewer or delete the photo on screen. The
 * position field is first set from the extra. A page-change listener then keeps it in step with
 * the pager, so delete acts on the page last settled on. Both buttons set UIApplication.isBack and
 * finish directly. The system back key instead goes through the interstitial helper, and the
 * finishInterstitialAction override closes the screen.
 */
package com.renmelix.diary.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.adapters.PhotosAdapter;
import com.renmelix.diary.components.CustomScrollListener;
import com.renmelix.diary.helpers.MyDiaryHelper;

import java.util.ArrayList;

public class PhotoViewActivity extends BasicActivity implements View.OnClickListener {

    RecyclerViewPager photoPager;
    ImageView btnClose;
    ImageView btnDelete;
    /**
     * Index of the page on screen; written by the page-change listener and read by the delete
     * handler.
     */
    int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_photo_view;
        super.onCreate(savedInstanceState);

        btnClose = findViewById(R.id.btnClose);
        btnDelete = findViewById(R.id.btnDelete);

        btnClose.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        // getExtras() is not null-checked here, so the launching Intent needs an extras bundle;
        // PhotosActivity puts "photo_num" into it.
        position = getIntent().getExtras().getInt("photo_num");

        photoPager = findViewById(R.id.recyclerViewPager);
        photoPager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoPager.setPadding(0, 0, 0, 0);
        ArrayList<Uri> images = new ArrayList<>();
        // With no current diary the adapter gets an empty list and the pager has no pages.
        if(MyDiaryHelper.getInstance().getCurrentDiary() != null)
            images = MyDiaryHelper.getInstance().getCurrentDiary().getImages();

        PhotosAdapter adapter = new PhotosAdapter(this, images);
        photoPager.setAdapter(adapter);
        // Keeps position current while swiping; e.g. opened at 2 and swiped one page forward,
        // position becomes 3.
        photoPager.addOnPageChangedListener((oldPosition, newPosition) -> position = newPosition);

        photoPager.addOnScrollListener(new CustomScrollListener());
        photoPager.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                UIApplication.isBack = true;
                finish();
                break;
            case R.id.btnDelete:
                try {
                    if(MyDiaryHelper.getInstance().getCurrentDiary() != null) {
                        // Removes by pager index. An out-of-range index throws, the catch logs it,
                        // and the screen still finishes; setChanged(true) runs only when the
                        // removal succeeded.
                        MyDiaryHelper.getInstance().getCurrentDiary().getListOfImages().remove(position);
                        MyDiaryHelper.getInstance().setChanged(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UIApplication.isBack = true;
                finish();
                break;
        }
    }

    @Override
    protected void finishInterstitialAction(String tag) {
        super.finishInterstitialAction(tag);
        UIApplication.isBack = true;
        finish();
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }
}
