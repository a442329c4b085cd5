/*
 * Base fragment for the PIN tab. It builds a ten-digit keypad with a delete key, tracks up to four
 * typed digits and shows them as four indicator images. Touches on each key's TextView drive
 * everything: a press shrinks the key and turns off paging in the host, and a release restores the
 * key, appends or removes a digit and redraws the indicators. On the fourth digit, a release
 * disables the keypad and calls forPinEnter. Subclasses share curentNumberCombination,
 * numberOfEnterPin and enable, and must reset them and set enable to true to accept new input.
 */
package com.renmelix.diary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.LockTabActivity;
import com.renmelix.diary.utils.BasicConst;

public class PinFragment extends Fragment implements View.OnTouchListener {
    /**
     * Scale applied to a pressed key's text and image; a release or cancel restores the scale to
     * 1.
     */
    float scaleFactor = 0.7f;
    ImageView enterValueOneI;
    ImageView enterValueTwoI;
    ImageView enterValueThreeI;
    ImageView enterValueFourI;
    /**
     * Holds the digit key background id first, then the delete key background id.
     */
    int pinResId;
    /**
     * Drawable ids for the four indicators in their empty, filled and error states. Each stays 0
     * until onCreateView assigns it, and the indicator methods skip their work while it is 0.
     */
    int pinUntypedDefault;
    int pinTypedDefault;
    int pinMistakeDefault;
    /**
     * Count of typed digits, kept equal to the length of curentNumberCombination and ranging from
     * 0 to 4.
     */
    int numberOfEnterPin = 0;
    /**
     * The typed digits in order, e.g. pressing 3, 0, 7 gives "307".
     */
    String curentNumberCombination = "";
    /**
     * False while a full PIN is being handled. Key presses then neither scale nor type anything
     * until a subclass sets it back to true.
     */
    boolean enable = true;
    private ImageView oneI;
    private ImageView twoI;
    private ImageView threeI;
    private ImageView fourI;
    private ImageView fiveI;
    private ImageView sixI;
    private ImageView sevenI;
    private ImageView eightI;
    private ImageView nineI;
    private ImageView zeroI;
    private ImageView deleteI;
    private TextView oneT;
    private TextView twoT;
    private TextView threeT;
    private TextView fourT;
    private TextView fiveT;
    private TextView sixT;
    private TextView sevenT;
    private TextView eightT;
    private TextView nineT;
    private TextView zeroT;
    private TextView deleteT;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_pin_fragment, container, false);
        // The resource ids are assigned before the views are looked up, so the image setup below
        // and resetPinImage can use them.
        pinResId = R.drawable.number_bg;
        pinUntypedDefault = R.drawable.pin_field;
        pinTypedDefault = R.drawable.pin_typed_correct;
        pinMistakeDefault = R.drawable.pin_typed_incorrect;
        enterValueOneI = rootView.findViewById(R.id.enterValueOneI);
        enterValueTwoI = rootView.findViewById(R.id.enterValueTwoI);
        enterValueThreeI = rootView.findViewById(R.id.enterValueThreeI);
        enterValueFourI = rootView.findViewById(R.id.enterValueFourI);
        oneT = rootView.findViewById(R.id.oneT);
        twoT = rootView.findViewById(R.id.twoT);
        threeT = rootView.findViewById(R.id.threeT);
        fourT = rootView.findViewById(R.id.fourT);
        sevenT = rootView.findViewById(R.id.sevenT);
        zeroT = rootView.findViewById(R.id.zeroT);
        deleteT = rootView.findViewById(R.id.deleteT);
        fiveT = rootView.findViewById(R.id.fiveT);
        sixT = rootView.findViewById(R.id.sixT);
        eightT = rootView.findViewById(R.id.eightT);
        nineT = rootView.findViewById(R.id.nineT);
        oneI = rootView.findViewById(R.id.oneI);
        twoI = rootView.findViewById(R.id.twoI);
        threeI = rootView.findViewById(R.id.threeI);
        fourI = rootView.findViewById(R.id.fourI);
        fiveI = rootView.findViewById(R.id.fiveI);
        sixI = rootView.findViewById(R.id.sixI);
        sevenI = rootView.findViewById(R.id.sevenI);
        eightI = rootView.findViewById(R.id.eightI);
        nineI = rootView.findViewById(R.id.nineI);
        zeroI = rootView.findViewById(R.id.zeroI);
        // The delete key's image is looked up by deletePopupI, while its text view is deleteT;
        // onTouch pairs them by the text view id.
        deleteI = rootView.findViewById(R.id.deletePopupI);
        if (pinResId > 0) {
            oneI.setImageResource(pinResId);
            twoI.setImageResource(pinResId);
            threeI.setImageResource(pinResId);
            fourI.setImageResource(pinResId);
            fiveI.setImageResource(pinResId);
            sixI.setImageResource(pinResId);
            sevenI.setImageResource(pinResId);
            eightI.setImageResource(pinResId);
            nineI.setImageResource(pinResId);
            zeroI.setImageResource(pinResId);
        }
        pinResId = R.drawable.backspace_bg;
        deleteI.setImageResource(R.drawable.backspace_bg);

        // Only the text views are styled here and given touch listeners; the images are scaled
        // indirectly through them.
        oneT.setTypeface(BasicConst.getInstance().getFont1Light());
        twoT.setTypeface(BasicConst.getInstance().getFont1Light());
        threeT.setTypeface(BasicConst.getInstance().getFont1Light());
        fourT.setTypeface(BasicConst.getInstance().getFont1Light());
        sevenT.setTypeface(BasicConst.getInstance().getFont1Light());
        zeroT.setTypeface(BasicConst.getInstance().getFont1Light());
        deleteT.setTypeface(BasicConst.getInstance().getFont1Light());
        fiveT.setTypeface(BasicConst.getInstance().getFont1Light());
        sixT.setTypeface(BasicConst.getInstance().getFont1Light());
        eightT.setTypeface(BasicConst.getInstance().getFont1Light());
        nineT.setTypeface(BasicConst.getInstance().getFont1Light());

        oneT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        twoT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        threeT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        fourT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        sevenT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        zeroT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        deleteT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        fiveT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        sixT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        eightT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));
        nineT.setTextColor(getContext().getResources().getColor(R.color.lockPinNumberColor));

        oneT.setOnTouchListener(this);
        twoT.setOnTouchListener(this);
        threeT.setOnTouchListener(this);
        fourT.setOnTouchListener(this);
        fiveT.setOnTouchListener(this);
        sixT.setOnTouchListener(this);
        sevenT.setOnTouchListener(this);
        eightT.setOnTouchListener(this);
        nineT.setOnTouchListener(this);
        zeroT.setOnTouchListener(this);
        deleteT.setOnTouchListener(this);
        // Starts with all four indicators empty.
        resetPinImage();
        return rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN, ACTION_UP and ACTION_CANCEL are handled. Other actions return false and
        // leave scale and paging unchanged.
        switch (event.getAction()) {
            // Every press, enabled or not, turns off paging in a LockTabActivity host.
            case MotionEvent.ACTION_DOWN: {
                if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                    ((LockTabActivity) getActivity()).setPagingEnabled(false);
                }
                // Returning true even when disabled keeps this listener receiving the rest of the
                // gesture; only the scaling is skipped.
                if (enable) {
                    switch (v.getId()) {
                        case R.id.oneT:
                            oneI.setScaleX(scaleFactor);
                            oneI.setScaleY(scaleFactor);
                            break;
                        case R.id.twoT:
                            twoI.setScaleX(scaleFactor);
                            twoI.setScaleY(scaleFactor);
                            break;
                        case R.id.threeT:
                            threeI.setScaleX(scaleFactor);
                            threeI.setScaleY(scaleFactor);
                            break;
                        case R.id.fourT:
                            fourI.setScaleX(scaleFactor);
                            fourI.setScaleY(scaleFactor);
                            break;
                        case R.id.fiveT:
                            fiveI.setScaleX(scaleFactor);
                            fiveI.setScaleY(scaleFactor);
                            break;
                        case R.id.sixT:
                            sixI.setScaleX(scaleFactor);
                            sixI.setScaleY(scaleFactor);
                            break;
                        case R.id.sevenT:
                            sevenI.setScaleX(scaleFactor);
                            sevenI.setScaleY(scaleFactor);
                            break;
                        case R.id.eightT:
                            eightI.setScaleX(scaleFactor);
                            eightI.setScaleY(scaleFactor);
                            break;
                        case R.id.nineT:
                            nineI.setScaleX(scaleFactor);
                            nineI.setScaleY(scaleFactor);
                            break;
                        case R.id.zeroT:
                            zeroI.setScaleX(scaleFactor);
                            zeroI.setScaleY(scaleFactor);
                            break;
                        case R.id.deleteT:
                            deleteI.setScaleX(scaleFactor);
                            deleteI.setScaleY(scaleFactor);
                            break;

                    }
                    // v is the key's TextView, so its text and its background image shrink
                    // together.
                    v.setScaleX(scaleFactor);
                    v.setScaleY(scaleFactor);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // With input disabled, a release types nothing and leaves paging off.
                if (enable) {
                    switch (v.getId()) {
                        case R.id.oneT:
                            oneI.setScaleX(1);
                            oneI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "1";
                            break;
                        case R.id.twoT:
                            twoI.setScaleX(1);
                            twoI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "2";
                            break;
                        case R.id.threeT:
                            threeI.setScaleX(1);
                            threeI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "3";
                            break;
                        case R.id.fourT:
                            fourI.setScaleX(1);
                            fourI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "4";
                            break;
                        case R.id.fiveT:
                            fiveI.setScaleX(1);
                            fiveI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "5";
                            break;
                        case R.id.sixT:
                            sixI.setScaleX(1);
                            sixI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "6";
                            break;
                        case R.id.sevenT:
                            sevenI.setScaleX(1);
                            sevenI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "7";
                            break;
                        case R.id.eightT:
                            eightI.setScaleX(1);
                            eightI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "8";
                            break;
                        case R.id.nineT:
                            nineI.setScaleX(1);
                            nineI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "9";
                            break;
                        case R.id.zeroT:
                            zeroI.setScaleX(1);
                            zeroI.setScaleY(1);
                            curentNumberCombination = curentNumberCombination + "0";
                            break;
                        case R.id.deleteT:
                            deleteI.setScaleX(1);
                            deleteI.setScaleY(1);
                            break;
                    }
                    v.setScaleX(1);
                    v.setScaleY(1);
                    // Paging comes back on with every enabled release, before the digit is counted
                    // or forPinEnter runs.
                    if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                        ((LockTabActivity) getActivity()).setPagingEnabled(true);
                    }

                    if (v.getId() == R.id.deleteT) {
                        // On an empty PIN, delete only redraws, which avoids substring(0, -1).
                        // Otherwise the count and the string shrink together, e.g. "307" becomes
                        // "30" and the count goes from 3 to 2.
                        if (numberOfEnterPin > 0) {
                            numberOfEnterPin = numberOfEnterPin - 1;
                            curentNumberCombination = curentNumberCombination.substring(0, curentNumberCombination.length() - 1);
                        }
                        setPinImage();
                    } else {
                        numberOfEnterPin++;
                        setPinImage();
                        // Example: the fourth digit makes the count 4. Setting enable to false
                        // before forPinEnter means presses are ignored while the PIN is handled,
                        // so the count cannot pass 4.
                        if (numberOfEnterPin == 4) {
                            enable = false;
                            forPinEnter();
                        }
                    }
                }
                return true;
            // A cancelled press types nothing, but undoes its shrink and paging lock as a release
            // does.
            case MotionEvent.ACTION_CANCEL:
                if (enable) {
                    // A cancel is not tied to one key's image, so every key image is restored.
                    for (View image : new View[]{oneI, twoI, threeI, fourI, fiveI, sixI, sevenI, eightI, nineI, zeroI, deleteI}) {
                        image.setScaleX(1);
                        image.setScaleY(1);
                    }
                    v.setScaleX(1);
                    v.setScaleY(1);
                    if (getActivity() != null && getActivity() instanceof LockTabActivity) {
                        ((LockTabActivity) getActivity()).setPagingEnabled(true);
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * Called once four digits are typed, with enable already false. This default does nothing, so
     * the keypad stays disabled unless a subclass re-enables it.
     */
    void forPinEnter() {

    }

    void resetPinImage() {
        if (pinUntypedDefault > 0) {
            enterValueOneI.setImageResource(pinUntypedDefault);
            enterValueTwoI.setImageResource(pinUntypedDefault);
            enterValueThreeI.setImageResource(pinUntypedDefault);
            enterValueFourI.setImageResource(pinUntypedDefault);
        }
    }

    /**
     * Marks all four indicators with the mistake drawable; they keep it until setPinImage or
     * resetPinImage runs.
     */
    void setErrorPinImage() {
        if (pinMistakeDefault > 0) {
            enterValueOneI.setImageResource(pinMistakeDefault);
            enterValueTwoI.setImageResource(pinMistakeDefault);
            enterValueThreeI.setImageResource(pinMistakeDefault);
            enterValueFourI.setImageResource(pinMistakeDefault);
        }
    }

    /**
     * Redraws from scratch: all indicators are emptied, then the first numberOfEnterPin are
     * filled. Example: a count of 2 fills the first two and leaves the last two empty, and a count
     * of 0 leaves all four empty.
     */
    void setPinImage() {
        resetPinImage();
        if (pinTypedDefault > 0) {
            for (int i = 1; i <= numberOfEnterPin; i++) {
                switch (i) {
                    case 1:
                        enterValueOneI.setImageResource(pinTypedDefault);
                        break;
                    case 2:
                        enterValueTwoI.setImageResource(pinTypedDefault);
                        break;
                    case 3:
                        enterValueThreeI.setImageResource(pinTypedDefault);
                        break;
                    case 4:
                        enterValueFourI.setImageResource(pinTypedDefault);
                        break;
                }
            }
        }
    }

    /**
     * Forwards to a LockTabActivity host and does nothing under any other host.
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
