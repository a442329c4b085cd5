/*
 * Lock screen shown over the app when it returns from the background. Each onResume rebuilds a
 * pager with one page per configured unlock method, in the order fingerprint, pattern, then PIN.
 * mPages records each page's type code (0 pattern, 1 PIN, 2 fingerprint), and that code picks the
 * prompt text. Every third setError opens ResetPasswordActivity. Back clears both lock flags and
 * closes the whole task.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.adapters.LockModeAdapter;
import com.renmelix.diary.fragments.PatternLockFragment;
import com.renmelix.diary.fragments.PinLockFragment;
import com.renmelix.diary.fragments.TabFingerprintFragment;
import com.renmelix.diary.helpers.FingerPrintHelper;
import com.renmelix.diary.helpers.OnSwipeTouchListener;
import com.renmelix.diary.utils.PreferencesManager;

import java.util.ArrayList;

public class BasicLockActivity extends LockTabActivity {
    /**
     * Created once in onCreate and refilled by setupViewPager on every resume.
     */
    LockModeAdapter adapter;
    /**
     * Holds one type code per adapter page, at the same index as that page.
     */
    ArrayList<Integer> mPages = new ArrayList<>();
    /**
     * Returns to zero each time it reaches three, which is when the reset screen opens.
     */
    int numberOfErrorAtemp = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LockModeAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page index that has no recorded type code.
                if (mPages.size() > position) {
                    int type = mPages.get(position);
                    switch (type) {
                        case 0: {
                            setMessage(getString(R.string.draw_pattern));
                            break;
                        }
                        case 1: {
                            setMessage(getString(R.string.enter_pin));
                            break;
                        }
                        case 2: {
                            setMessage(getString(R.string.fingerprint_message));
                            break;
                        }

                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    void setupViewPager() {
        // The adapter is detached before its pages are cleared, and reattached at the end once
        // pages and codes are rebuilt.
        viewPager.setAdapter(null);
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        mPages.clear();
        // If the fingerprint check throws, only the fingerprint page is skipped; the pattern and
        // PIN pages are still added.
        try {
            if (FingerPrintHelper.getInstance(this).isFingerprintAuthAvailable(this)
                    && PreferencesManager.getInstance(this).getBooleanValue("cfinger", true)) {
                adapter.addFragment(new TabFingerprintFragment(), "");
                mPages.add(2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The pattern and PIN pages appear only when a value is stored for them.
        if (PreferencesManager.getInstance(this).getStringValue("pattern", null) != null) {
            adapter.addFragment(new PatternLockFragment(), "");
            mPages.add(0);
        }
        if (PreferencesManager.getInstance(this).getStringValue("pin", null) != null) {
            adapter.addFragment(new PinLockFragment(), "");
            mPages.add(1);
        }
        // The prompt for the first page is set here, because the page listener reacts only to
        // selection changes.
        if (mPages.size() > 0) {
            int type = mPages.get(0);
            switch (type) {
                case 0: {
                    setMessage(getString(R.string.draw_pattern));
                    break;
                }
                case 1: {
                    setMessage(getString(R.string.enter_pin));
                    break;
                }
                case 2: {
                    setMessage(getString(R.string.fingerprint_message));
                    break;
                }

            }
        }
        tabLayout.setVisibility(View.VISIBLE);
        // With exactly one method the tabs are hidden and no swipe handling is attached.
        if (mPages.size() == 1) {
            tabLayout.setVisibility(View.INVISIBLE);
            // Fingerprint is the only lock mode
            if (mPages.get(0) == 2 && !FingerPrintHelper.getInstance(this).isFingerprintAuthAvailable(this)) {
                Toast.makeText(this, this.getString(R.string.please_setup_fingerprint_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            // With any other page count, swiping on the root layout moves the pager: a right swipe
            // goes to the previous page, a left swipe to the next.
            ConstraintLayout constraintLayout = findViewById(R.id.rootCL);
            constraintLayout.setOnTouchListener(new OnSwipeTouchListener(this) {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return super.onTouch(v, event);
                }

                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                    viewPager.arrowScroll(View.FOCUS_LEFT);
                }

                @Override
                public void onSwipeLeft() {
                    super.onSwipeLeft();
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                }

                @Override
                public void onSwipeUp() {
                    super.onSwipeUp();
                }

                @Override
                public void onSwipeDown() {
                    super.onSwipeDown();
                }
            });
        }
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive, since at most three methods exist.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void setError() {
        numberOfErrorAtemp++;
        if (numberOfErrorAtemp == 3) {
            numberOfErrorAtemp = 0;
            // Flags the coming pause as in-app navigation, so opening the reset screen does not
            // arm the lock again.
            UIApplication.isBack = true;
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume makes the pages follow any change to the configured methods.
        setupViewPager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops fingerprint listening while this screen is not in the foreground.
        FingerPrintHelper.getInstance(this).stopListening();
    }

    @Override
    public void onBackPressed() {
        // Clears both flags and finishes every activity in the task, so back exits the app instead
        // of showing the screen behind the lock.
        UIApplication.isBack = false;
        UIApplication.shouldLock = false;
        finishAffinity();
    }
}
