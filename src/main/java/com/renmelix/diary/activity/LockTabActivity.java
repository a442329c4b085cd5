/*
 * Shared base for the lock setup screens. onCreate inflates the lock layout, styles the message
 * line and binds the tab indicator to the pager. Subclasses then fill the pager after
 * super.onCreate and change the message with setMessage.
 */
package com.renmelix.diary.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.renmelix.diary.AdsActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.components.CustomViewPager;
import com.renmelix.diary.utils.BasicConst;

public class LockTabActivity extends AdsActivity {
    TextView messageT;
    TabLayout tabLayout;
    CustomViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, since the views below are looked up in this layout.
        this.currentLayoutResourceId = R.layout.activity_set_password_lock;
        super.onCreate(savedInstanceState);

        messageT = findViewById(R.id.messageT);
        messageT.setTextColor(getResources().getColor(R.color.lockMessageTextColor));
        messageT.setTypeface(BasicConst.getInstance().getFont1Light());

        viewPager = findViewById(R.id.viewpager);

        tabLayout = findViewById(R.id.tabs);
        // The second argument makes the tabs follow adapter changes, so pages added later by
        // subclasses still get dots.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    void setupViewPager() {
    }

    /**
     * Subclass pagers may be absent, so the call is ignored when viewPager is null.
     */
    public void setPagingEnabled(boolean enabled) {
        if (viewPager != null) {
            viewPager.setPagingEnabled(enabled);
        }
    }

    public void setMessage(String message) {
        messageT.setText(message);
    }

    public void setError() {
    }
}
