/*
 * Lets the user set a new four-digit PIN by typing it twice on the keypad inherited from
 * PinFragment, which calls forPinEnter once four digits are in and input is disabled. The first
 * PIN is kept in numberCombination, and the mode switches to confirmation. A matching second PIN
 * is handed to the recovery question screen or saved to preferences, and the activity finishes. In
 * every other case, a CountDownTimer clears the typed digits, re-enables the keypad and shows the
 * next prompt after a short delay.
 */
package com.renmelix.diary.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.NewLockPasswordSetterActivity;
import com.renmelix.diary.activity.RecoveryQuestionSetterActivity;
import com.renmelix.diary.utils.PreferencesManager;

public class NewPinSetterFragment extends PinFragment {
    boolean comfirmationMode = false;
    private int animationTime = 800;
    String numberCombination = "";
    private int currentAnimationTime;

    @Override
    void forPinEnter() {
        if (comfirmationMode) {
            if (curentNumberCombination.equalsIgnoreCase(numberCombination)) {
                setMessage(getString(R.string.on_success_pass));
                if (getActivity() instanceof NewLockPasswordSetterActivity) {
                    Intent intent = new Intent(getActivity(), RecoveryQuestionSetterActivity.class);
                    intent.putExtra("pin", curentNumberCombination);
                    startActivity(intent);
                } else {
                    PreferencesManager.getInstance(getActivity()).setStringValue("pin", curentNumberCombination);
                    Toast.makeText(getActivity(), getString(R.string.pin) + " " + getString(R.string.enabled), Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
                // Returning here skips the timer, so the keypad stays disabled while the activity
                // finishes.
                return;
            } else {
                setErrorPinImage();
                setMessage(getString(R.string.on_pins_not_match));
                // On a mismatch, the error dots stay visible for 800 ms before the timer resets
                // them and asks for a new first PIN.
                currentAnimationTime = animationTime;
                comfirmationMode = false;
            }
        } else {
            comfirmationMode = true;
            numberCombination = curentNumberCombination;
            //shorter delay before asking to confirm the first entered pin
            currentAnimationTime = 100;
        }
        // Only onFinish does any work; the 500 ms tick interval triggers an empty onTick.
        new CountDownTimer(currentAnimationTime, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                numberOfEnterPin = 0;
                curentNumberCombination = "";
                setPinImage();
                enable = true;
                if (comfirmationMode) {
                    setMessage(getString(R.string.confirm_pin));
                } else {
                    setMessage(getString(R.string.lock_new_password));
                }
            }
        }.start();
    }
}
