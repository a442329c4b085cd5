/*
 * Lets the user set a new PIN or a new pattern, one at a time. The isPinMode extra, which defaults
 * to true, picks which setter fragment is the only page of the pager inherited from
 * LockTabActivity.
 */
package com.renmelix.diary.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renmelix.diary.R;
import com.renmelix.diary.adapters.LockModeAdapter;
import com.renmelix.diary.fragments.NewPatternSetterFragment;
import com.renmelix.diary.fragments.NewPinSetterFragment;

public class LockPasswordChangerActivity extends LockTabActivity {

    boolean isPinMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();

        // Without the extra, the screen stays in PIN mode.
        if (b != null && b.containsKey("isPinMode")) {
            isPinMode = b.getBoolean("isPinMode");
        }

        setupViewPager(viewPager);
    }

    void setupViewPager(ViewPager viewPager) {
        LockModeAdapter adapter = new LockModeAdapter(getSupportFragmentManager());

        if (isPinMode) {
            adapter.addFragment(new NewPinSetterFragment(), "");
            setMessage(getString(R.string.lock_new_password));
        } else {
            adapter.addFragment(new NewPatternSetterFragment(), "");
            setMessage(getString(R.string.lock_new_pattern));
        }

        // Only one page is ever added, so the tab dots are hidden.
        tabLayout.setVisibility(View.INVISIBLE);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
    }
}
