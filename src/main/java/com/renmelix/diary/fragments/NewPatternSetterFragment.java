/*
 * Lets the user set a new lock pattern by drawing it twice. A first drawing of at least four dots
 * is copied and kept, and the second drawing must match it dot for dot. On a match, the dots are
 * joined into a digit string. That string is either passed on to the recovery question screen or
 * saved straight to preferences, and then the host activity finishes. PatternFragment's listener
 * calls the start hook when a drawing completes and the finish hook after its animation, and both
 * hooks share the comfirmationMode flag that says which drawing is expected.
 */
package com.renmelix.diary.fragments;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.NewLockPasswordSetterActivity;
import com.renmelix.diary.activity.RecoveryQuestionSetterActivity;
import com.renmelix.diary.utils.PreferencesManager;

import java.util.ArrayList;

public class NewPatternSetterFragment extends PatternFragment {
    /**
     * Holds the first accepted drawing; it is cleared and refilled element by element each time a
     * new first drawing passes the length check.
     */
    ArrayList<Integer> combination = new ArrayList<>();
    boolean comfirmationMode = false;

    @Override
    void onPatternEnteredStartAnimationChild(ArrayList<Integer> combinationPass) {
        if (comfirmationMode) {
            // Example: stored [1, 5, 9, 8] and confirmation [1, 5, 9, 8] give "1598". A difference
            // in length or in any element goes to the else branch, which drops back to expecting a
            // first drawing.
            if (checkCombination(combination, combinationPass)) {
                String patternPresentation = "";
                for (int i = 0; i < combination.size(); i++) {
                    patternPresentation = patternPresentation + String.valueOf(combination.get(i));
                }
                // When started from the new lock password flow, the string travels on as the
                // "pattern" extra and saving is left to the next screen. Otherwise it is stored
                // under the "pattern" key and RESULT_OK is returned.
                if (getActivity() instanceof NewLockPasswordSetterActivity) {
                    Intent intent = new Intent(getActivity(), RecoveryQuestionSetterActivity.class);
                    intent.putExtra("pattern", patternPresentation);
                    startActivity(intent);
                } else {
                    PreferencesManager.getInstance(getActivity()).setStringValue("pattern", patternPresentation);
                    Toast.makeText(getActivity(), getString(R.string.pattern) + " " + getString(R.string.enabled), Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
            } else {
                setMessage(getString(R.string.on_pattern_not_match));
                mConnectPatternView.setError(true);
                comfirmationMode = false;
            }
        } else {
            // A drawing of fewer than four dots is rejected without leaving first-drawing mode, so
            // the user simply draws again.
            if (combinationPass.size() < 4) {
                setMessage(getString(R.string.on_min_pattern));
                mConnectPatternView.setError(true);
            } else {
                comfirmationMode = true;
                combination.clear();
                for (int i = 0; i < combinationPass.size(); i++) {
                    combination.add(combinationPass.get(i));
                }
                setMessage(getString(R.string.confirm_pattern));
            }
        }
    }

    @Override
    void onPatternEnteredFinishAnimationChild() {
        if (comfirmationMode) {
            setMessage(getString(R.string.confirm_pattern));
        } else {
            setMessage(getString(R.string.lock_new_pattern));
        }
    }

    boolean checkCombination(ArrayList<Integer> origin, ArrayList<Integer> newCombination) {
        if (origin.size() != newCombination.size()) {
            return false;
        } else {
            for (int i = 0; i < newCombination.size(); i++) {
                if (origin.get(i) != newCombination.get(i)) {
                    return false;
                }
            }
        }
        return true;
    }
}
