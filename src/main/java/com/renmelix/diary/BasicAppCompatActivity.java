/*
 * Base activity that shows the lock screen when the app comes back from the background, and that
 * runs runtime permission requests. Each pause sets UIApplication.shouldLock unless
 * UIApplication.isBack marks the pause as in-app navigation. The next onResume either clears
 * isBack and calls the isBack hook, or opens BasicLockActivity when shouldLock is set.
 * checkPermision stores one pending request and asks the system. The answer goes through
 * onRequestPermissionsResult, a retry or settings dialog and onActivityResult, and ends in
 * onRequestedPermission, onDeniedPermission and the callback.
 */
package com.renmelix.diary;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renmelix.diary.activity.BasicLockActivity;

public class BasicAppCompatActivity extends AdsActivity {
    /**
     * An empty value makes back finish at once; any other value runs the back interstitial first,
     * and the activity finishes when it completes.
     */
    protected String backButtonId;
    /**
     * Receives permissionAllowed or permissionDenied for the pending request; it may be null, and
     * every call checks for that.
     */
    BasicActivity.IPermissionInterface instance;
    /**
     * These fields hold the single pending request; each checkPermision call overwrites them, so
     * the result callbacks match only the latest request code.
     */
    private int permissionCode;
    private String permission, message, message2;
    /**
     * Set in onCreate and cleared after the first focus gain, so onFirstInit runs once per
     * activity instance.
     */
    boolean firstInit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstInit = true;
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstInit) {
            onFirstInit();
            firstInit = false;
        }
    }

    /**
     * Hook that runs when the window first gains focus, which is later than onCreate.
     */
    protected void onFirstInit() {

    }

    public String getBackButtonId() {
        return backButtonId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBack wins over shouldLock: it is cleared and no lock screen opens, but shouldLock is
        // left unchanged for later resumes.
        if (UIApplication.isBack) {
            UIApplication.isBack = false;
            isBack();
        } else if (UIApplication.shouldLock) {
            startActivity(new Intent(BasicAppCompatActivity.this, BasicLockActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause not flagged by isBack arms the lock for the next resume.
        if (!UIApplication.isBack) {
            UIApplication.shouldLock = true;
        }
    }

    /**
     * Hook for subclasses, called on a resume that follows flagged in-app navigation.
     */
    public void isBack() {

    }

    @Override
    public void onBackPressed() {
        if (getBackButtonId().equals("")) {
            finish();
        } else {
            handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
        }
    }

    @Override
    protected void finishInterstitialAction(String placementId) {
        super.finishInterstitialAction(placementId);
        // Runs for every placement once the interstitial flow ends, so the back interstitial
        // always finishes this screen.
        finish();
    }

    /**
     * Empty messages fall back to the storage permission strings. If the permission is already
     * granted, the success hook and callback run at once; otherwise the answer arrives later in
     * onRequestPermissionsResult.
     */
    public void checkPermision(String permission, int permissionCode, String message, String message2, BasicActivity.IPermissionInterface instance) {
        this.instance = instance;
        this.permission = permission;
        this.permissionCode = permissionCode;
        this.message = message;
        this.message2 = message2;
        if (message.equals("")) this.message = getString(R.string.permission_storage);
        if (this.message2.equals("")) this.message2 = getString(R.string.permission_storage_save_settings);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionCode);
        } else {
            onRequestedPermission(permission, permissionCode);
            if (this.instance != null) this.instance.permissionAllowed();
        }
    }

    protected void onRequestedPermission(String permission, int permissionCode) {

    }

    protected void onDeniedPermission(String permission, int permissionCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system dialog paused this activity, which armed shouldLock; setting isBack keeps the
        // next onResume from showing the lock screen.
        UIApplication.isBack = true;
        // An empty result array, as from an interrupted request, triggers no hook and no callback.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first grant result is read, and results carrying another request code
                // are ignored.
                if (requestCode == permissionCode) {
                    onRequestedPermission(permission, permissionCode);
                    if (instance != null) instance.permissionAllowed();
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (requestCode == permissionCode) {
                    // True when the user denied but can still be asked, so a retry dialog shows
                    // message; otherwise message2 offers the app settings page.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BasicAppCompatActivity.this);
                        builder.setTitle(getString(R.string.permission_denied));
                        builder.setMessage(message);
                        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                            UIApplication.isBack = true;
                            // Asks again; the answer comes back into this same method.
                            ActivityCompat.requestPermissions(BasicAppCompatActivity.this, new String[]{permission}, permissionCode);
                        });
                        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                            UIApplication.isBack = true;
                            onDeniedPermission(permission, permissionCode);
                            if (instance != null) instance.permissionDenied();
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BasicAppCompatActivity.this);
                        builder.setTitle(getString(R.string.permission_denied));
                        builder.setMessage(message2);
                        builder.setPositiveButton(getString(R.string.goToSettings), (dialog, which) -> {
                            // Opens this app's system settings page; the return is handled in
                            // onActivityResult under permissionCode.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, permissionCode);
                        });
                        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            UIApplication.isBack = true;
                            onDeniedPermission(permission, permissionCode);
                            if (instance != null) instance.permissionDenied();
                        });
                        builder.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks the real permission state after returning from settings. Unlike the dialog's
        // cancel path, a denial here notifies only the callback and does not call
        // onDeniedPermission.
        if (requestCode == permissionCode) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                onRequestedPermission(permission, permissionCode);
                if (instance != null) instance.permissionAllowed();
            } else {
                if (instance != null) instance.permissionDenied();
            }

        }
    }

}
