/*
 * Runs fingerprint unlock for the lock tabs. Each resume hands one shared callback to the
 * FingerPrintHelper singleton, and each pause cancels it. The callback passes its outcomes to the
 * host activity only when that is a LockTabActivity: success goes to PatternLockFragment.unlock,
 * failure to setError, and help or error text to setMessage.
 */
package com.renmelix.diary.fragments;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renmelix.diary.activity.LockTabActivity;
import com.renmelix.diary.databinding.TabFingerptintFragmentBinding;
import com.renmelix.diary.helpers.FingerPrintHelper;

/**
 * Unlock page for the fingerprint. It listens while resumed; a recognised finger unlocks like a
 * correct PIN or pattern, a rejected one counts as a failed try in the host.
 */
public class TabFingerprintFragment extends Fragment {
    /**
     * The same callback object is reused on every resume. startListening cancels any listening
     * still running before it starts again.
     */
    private final FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                PatternLockFragment.unlock(TabFingerprintFragment.this);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            setError();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            setMessage(helpString.toString());
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // Cancelling comes from stopListening (this page or the activity pausing) and is no
            // error to show.
            if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                setMessage(errString.toString());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return TabFingerptintFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no sensor exists or no finger is enrolled, nothing starts, so this page never gets a
        // result.
        FingerPrintHelper.getInstance(getActivity()).startListening(callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cancel made here comes back as FINGERPRINT_ERROR_CANCELED, which
        // onAuthenticationError does not show.
        FingerPrintHelper.getInstance(getActivity()).stopListening();
    }

    /**
     * Does nothing while the fragment is detached or hosted by another activity. setError below
     * follows the same rule.
     */
    void setMessage(String message) {
        if (getActivity() != null && getActivity() instanceof LockTabActivity) {
            ((LockTabActivity) getActivity()).setMessage(message);
        }
    }

    void setError() {
        if (getActivity() != null && getActivity() instanceof LockTabActivity) {
            ((LockTabActivity) getActivity()).setError();
        }
    }
}
