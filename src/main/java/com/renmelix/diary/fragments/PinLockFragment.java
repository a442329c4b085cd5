package com.renmelix.diary.fragments;

import android.os.CountDownTimer;

import com.renmelix.diary.utils.PreferencesManager;

/**
 * Unlock screen: compares the typed four digits with the PIN stored under "pin".
 */
public class PinLockFragment extends PinFragment {
    private int animationTime = 800;

    @Override
    void forPinEnter() {
        if (curentNumberCombination.equalsIgnoreCase(PreferencesManager.getInstance(getActivity()).getStringValue("pin", ""))) {
            PatternLockFragment.unlock(this);
            return;
        }
        // A wrong PIN shows the error dots for 800 ms and counts as a failed try in the host.
        setErrorPinImage();
        setError();
        new CountDownTimer(animationTime, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Clears the entry and re-enables the keypad, which PinFragment locked after the
                // fourth digit.
                numberOfEnterPin = 0;
                curentNumberCombination = "";
                setPinImage();
                enable = true;
            }
        }.start();
    }
}
