/*
 * First-time lock setup: a two-page pager offers the pattern setter at index 0 and the PIN setter
 * at index 1. The message line follows the selected page. The pattern prompt is set by hand at
 * first, because page 0 starts selected without a page-selected callback.
 */
package com.renmelix.diary.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.renmelix.diary.R;
import com.renmelix.diary.adapters.LockModeAdapter;
import com.renmelix.diary.fragments.NewPatternSetterFragment;
import com.renmelix.diary.fragments.NewPinSetterFragment;

public class NewLockPasswordSetterActivity extends LockTabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes match the order of addFragment in setupViewPager; if pages are
                // reordered, these cases must change with them.
                switch (position) {
                    case 0:
                        setMessage(getString(R.string.lock_new_pattern));
                        break;
                    case 1:
                        setMessage(getString(R.string.lock_new_password));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Matches page 0, which is shown first.
        messageT.setText(getString(R.string.lock_new_pattern));
    }

    void setupViewPager(ViewPager viewPager) {
        LockModeAdapter adapter = new LockModeAdapter(getSupportFragmentManager());
        adapter.addFragment(new NewPatternSetterFragment(), "");
        adapter.addFragment(new NewPinSetterFragment(), "");
        // With only two pages, a limit of 3 keeps both fragments alive while swiping.
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
    }
}
