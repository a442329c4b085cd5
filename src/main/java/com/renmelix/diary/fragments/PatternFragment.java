/*
 * Base fragment for the pattern lock tab. It inflates the pattern grid, styles its lines and dot
 * drawables, and turns ConnectPatternView's listener callbacks into two empty hooks that
 * subclasses override. Every callback that reaches a hook first checks that the host is a
 * LockTabActivity, so input is ignored under any other host. While a dot is held, paging in the
 * host is turned off; it is turned back on when a drawing ends, before the start hook runs.
 * Messages and the error state are also forwarded to the host.
 */
package com.renmelix.diary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.LockTabActivity;
import com.renmelix.diary.components.ConnectPatternView;

import java.util.ArrayList;

public class PatternFragment extends Fragment {
    ConnectPatternView mConnectPatternView;
    int drawableResourceId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_pattern_fragment, container, false);
        mConnectPatternView = rootView.findViewById(R.id.connect);
        mConnectPatternView.setLineColor(getContext().getResources().getColor(R.color.lockPatternLineColor));
        mConnectPatternView.setLineErrorColor(getContext().getResources().getColor(R.color.lockPatternLineErrorColor));
        // drawableResourceId is reused in turn for the normal, selected and error dot drawables,
        // so after this method it holds the error drawable id.
        drawableResourceId = R.drawable.pattern_dot_unselected;
        mConnectPatternView.setDrawable(ResourcesCompat.getDrawable(getResources(), drawableResourceId, null));
        drawableResourceId = R.drawable.pattern_dot_selected_correct;
        mConnectPatternView.setDrawableSelect(ResourcesCompat.getDrawable(getResources(), drawableResourceId, null));
        drawableResourceId = R.drawable.pattern_dot_selected_uncorrect;
        mConnectPatternView.setDrawableError(ResourcesCompat.getDrawable(getResources(), drawableResourceId, null));
        mConnectPatternView.animateIn();
        mConnectPatternView.setOnConnectPatternListener(new ConnectPatternView.OnConnectPatternListener() {
            @Override
            public void onPatternEnteredStartAnimation(ArrayList<Integer> patternEnter) {
                if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                    ((LockTabActivity) getActivity()).setPagingEnabled(true);
                    // Paging is re-enabled before the subclass handles the drawing, so it comes
                    // back even when the hook finishes the activity.
                    onPatternEnteredStartAnimationChild(patternEnter);
                }
            }

            @Override
            public void onPatternEnteredFinishAnimation() {
                if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                    onPatternEnteredFinishAnimationChild();
                }
            }

            @Override
            public void onPaternItemDown() {
                if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                    ((LockTabActivity) getActivity()).setPagingEnabled(false);
                    // Pressing the first dot of a drawing also replaces the prompt with the
                    // in-progress message.
                    setMessage(getString(R.string.on_pattern_down));
                }
            }

            @Override
            public void animateOutStart() {

            }

            @Override
            public void animateOutEnd() {
                // Once the view has animated out, it is hidden and then animated back in one
                // second later, so a fresh drawing can start.
                mConnectPatternView.setVisibility(View.GONE);
                mConnectPatternView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mConnectPatternView.animateIn();
                    }
                }, 1000);
            }

            @Override
            public void animateInStart() {

            }

            @Override
            public void animateInEnd() {

            }
        });

        return rootView;
    }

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

    /**
     * Called after a drawing's end animation; subclasses restore their prompt here.
     */
    void onPatternEnteredFinishAnimationChild() {

    }

    /**
     * Receives the drawn dots as integers, in the order ConnectPatternView reports them;
     * subclasses validate or store them.
     */
    void onPatternEnteredStartAnimationChild(ArrayList<Integer> combinationPass) {

    }
}
