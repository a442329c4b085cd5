/*
 * Base for the app's full-screen popups: it inflates the given layout, stretches the window to
 * fill the parent and dims what lies behind. An activity registered through
 * setOnBlurDialogDismissedEvent is told after each dismissal, including dismissals made by
 * subclasses, since they go through this dismiss().
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.renmelix.diary.R;

public class DimmedDialog extends Dialog {

    /**
     * Dim amount applied behind the window; 0.4 unless the setter changes it.
     */
    private float dimmedBackgroundAlpha = 0.4f;

    private int dialogLayoutResourceID;

    public DimmedDialog(Activity activity, int contentViewId) {
        super(activity, R.style.full_screen_dialog);
        this.dialogLayoutResourceID = contentViewId;
    }

    public DimmedDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha) {
        super(activity, R.style.full_screen_dialog);
        this.dialogLayoutResourceID = contentViewId;
        setDimmedBackground(dimmedBackgroundAlpha);
    }

    public void setDimmedBackground(float dimmedBackgroundAlpha) {
        // Zero is replaced by the default 0.4, so the field never holds zero and onCreate always
        // dims.
        if (dimmedBackgroundAlpha == 0f) {
            this.dimmedBackgroundAlpha = 0.4f;
        } else {
            this.dimmedBackgroundAlpha = dimmedBackgroundAlpha;
        }
    }

    // Our interface
    public interface IDimmedDialogAction {
        void onDimmedDialogDismissed(DimmedDialog dialog);
    }

    // Reference to the IDimmedDialogAction
    IDimmedDialogAction listener;

    // Call the method, so we assign the activity (Make sure activity implements IDimmedDialogAction interface)
    public void setOnBlurDialogDismissedEvent(Activity activity) {
        // Here goes a safety check if instance of activity is not correct.
        if (!(activity instanceof IDimmedDialogAction)) {
            Toast.makeText(activity, "Brate, IBlurDialogAction interface not implemented in this activity, sredi to tamo!", Toast.LENGTH_LONG).show();
            // The exception follows the toast, so registration stops and the listener field keeps
            // its previous value.
            throw new RuntimeException("Brate, IBlurDialogAction interface not implemented in this activity, sredi to tamo!");
        }
        this.listener = (IDimmedDialogAction) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup the content view of the dialog
        setContentView(dialogLayoutResourceID);
        // Let's fill the parent :)
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (dimmedBackgroundAlpha != 0) {
            // dimAmount takes effect together with FLAG_DIM_BEHIND, which is added right after it.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = dimmedBackgroundAlpha;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the dialog has closed and is skipped when none was registered.
        super.dismiss();
        if (listener != null)
            listener.onDimmedDialogDismissed(this);
    }

}
