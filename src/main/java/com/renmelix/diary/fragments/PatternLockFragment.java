/*
 * Unlock screen for the pattern tab. A drawing of at least four dots is joined into a digit string
 * and compared with the string saved under the "pattern" preference, and a match calls unlock. A
 * mismatch shows a wrong-pattern message, signals the host's error state and marks the drawing as
 * an error.
 */
package com.renmelix.diary.fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.activity.HomeActivity;
import com.renmelix.diary.helpers.FingerPrintHelper;
import com.renmelix.diary.utils.PreferencesManager;

import java.util.ArrayList;

public class PatternLockFragment extends PatternFragment {
    String pattern;

    @Override
    void onPatternEnteredStartAnimationChild(ArrayList<Integer> combinationPass) {
        pattern = "";
        if (combinationPass.size() < 4) {
            setMessage(getString(R.string.on_min_pattern));
            mConnectPatternView.setError(true);
        } else {
            for (int i = 0; i < combinationPass.size(); i++) {
                pattern = pattern + String.valueOf(combinationPass.get(i));
            }
            // Uses the same concatenation as when the pattern was set, e.g. [2, 4, 6, 8] becomes
            // "2468", so equal drawings give equal strings.
            if (pattern.equalsIgnoreCase(PreferencesManager.getInstance(getActivity()).getStringValue("pattern", ""))) {
                unlock(this);
            } else {
                setMessage(getString(R.string.on_wrong_pattern));
                setError();
                mConnectPatternView.setError(true);
            }
        }
    }

    @Override
    void onPatternEnteredFinishAnimationChild() {
        if (!pattern.equalsIgnoreCase(PreferencesManager.getInstance(getActivity()).getStringValue("pattern", ""))) {
            setMessage(getString(R.string.draw_pattern));
        }
    }

    /**
     * The unlock that every lock page (pattern, PIN, fingerprint) takes on success.
     */
    static void unlock(Fragment fragment) {
        FingerPrintHelper.getInstance(fragment.getActivity()).stopListening();
        // Without shouldLock, HomeActivity is started. With it, the flag is only cleared, and
        // finishing this activity returns to the one beneath it.
        if (!UIApplication.shouldLock) {
            fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
        } else {
            UIApplication.shouldLock = false;
        }
        UIApplication.isBack = true;
        fragment.getActivity().finish();
    }
}
