/*
 * Adds three things to AdsActivity: a one-time hook on first window focus, an app lock driven by
 * the UIApplication flags isBack and shouldLock, and a runtime permission flow. onPause marks the
 * app for locking unless isBack is set, and onResume either consumes isBack or opens
 * BasicLockActivity. checkPermision stores the permission, request code, messages and an optional
 * callback in fields. The permission result, the two denial dialogs and onActivityResult all read
 * those fields, so a second request overwrites the first.
 */
package com.renmelix.diary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renmelix.diary.activity.BasicLockActivity;

public class BasicActivity extends AdsActivity {
    /**
     * Exposed only through its getter and setter; no code in this class reads it.
     */
    protected String backButtonId;
    /**
     * Set in onCreate and cleared after the first focus change, so onFirstInit runs once per
     * onCreate.
     */
    boolean firstInit;
    /**
     * Optional callback; the three-argument checkPermision resets it to null.
     */
    IPermissionInterface instance;
    /**
     * Body of the rationale dialog, and message2 is the body of the go-to-settings dialog; an
     * empty string passed for either picks a default string resource.
     */
    private String message;
    private String message2;
    private String permission;
    /**
     * The request is matched against this code in onRequestPermissionsResult and onActivityResult.
     */
    private int permissionCode;

    public interface IPermissionInterface {
        void permissionAllowed();

        void permissionDenied();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.firstInit = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.firstInit) {
            onFirstInit();
            this.firstInit = false;
        }
    }

    protected void onFirstInit() {
    }

    public int getRes(String name) {
        // Resolves a drawable by name in this app's package; getIdentifier returns 0 when no
        // drawable has that name.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public String getBackButtonId() {
        return this.backButtonId;
    }

    public void setBackButtonId(String backButtonId) {
        this.backButtonId = backButtonId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause not flagged by isBack arms the lock that the next onResume checks.
        if (!UIApplication.isBack) {
            UIApplication.shouldLock = true;
        }
    }

    /**
     * Hook run from onResume when the return was flagged with isBack; empty here.
     */
    public void isBack() {
    }

    public void checkPermision(String permission, int permissionCode, String message) {
        this.instance = null;
        this.permission = permission;
        this.permissionCode = permissionCode;
        this.message = message;
        if (message.equals("")) {
            this.message = getString(R.string.permission_storage);
        }
        // If the permission is already granted, onRequestedPermission runs at once with no system
        // prompt; otherwise the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onRequestedPermission(permission, permissionCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isBack exempts exactly one resume from the lock.
        if (UIApplication.isBack) {
            UIApplication.isBack = false;
            isBack();
        } else if (UIApplication.shouldLock) {
            // No intent extra can skip the lock; in-app steps, such as the move from recovery
            // set-up to Home, are marked with isBack instead.
            startActivity(new Intent(this, BasicLockActivity.class));
        }
    }

    /**
     * Like the three-argument form, but it also fills message2 and keeps the callback, which gets
     * permissionAllowed right away when the permission is already granted.
     */
    public void checkPermision(String permission, int permissionCode, String message, String message2, IPermissionInterface instance) {
        this.instance = instance;
        this.permission = permission;
        this.permissionCode = permissionCode;
        this.message = message;
        this.message2 = message2;
        if (message.equals("")) {
            this.message = getString(R.string.permission_storage);
        }
        if (message2.equals("")) {
            this.message2 = getString(R.string.permission_storage_save_settings);
        }
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onRequestedPermission(permission, permissionCode);
            if (this.instance != null) {
                this.instance.permissionAllowed();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array or a different request code is ignored; only the first entry is
        // read because a single permission is requested.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == this.permissionCode) {
                onRequestedPermission(this.permission, this.permissionCode);
                if (this.instance != null) {
                    this.instance.permissionAllowed();
                }
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_DENIED && requestCode == this.permissionCode) {
                // If the system still allows a rationale, the user may be asked again, so the
                // dialog offers a retry. Otherwise the else path shows message2 and a shortcut to
                // the app settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permission)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.permission_denied));
                    builder.setMessage(this.message);
                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            BasicActivity.this.requestPermissionAgain(dialogInterface, which);
                        }
                    });
                    builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            BasicActivity.this.denyPermission(dialogInterface, which);
                        }
                    });
                    builder.show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission_denied));
                builder.setMessage(this.message2);
                builder.setPositiveButton(getString(R.string.goToSettings), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        BasicActivity.this.openAppSettings(dialogInterface, which);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        BasicActivity.this.denyPermissionFromSettings(dialogInterface, which);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Uses the stored permission and code, so a second denial comes back through
     * onRequestPermissionsResult and shows a dialog again.
     */
    private void requestPermissionAgain(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{this.permission}, this.permissionCode);
    }

    private void denyPermission(DialogInterface dialog, int which) {
        onDeniedPermission(this.permission, this.permissionCode);
        if (this.instance != null) {
            this.instance.permissionDenied();
        }
    }

    /**
     * Starts with permissionCode as the request code, so onActivityResult can recognise the return
     * from the settings screen.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, this.permissionCode);
    }

    private void denyPermissionFromSettings(DialogInterface dialog, int which) {
        onDeniedPermission(this.permission, this.permissionCode);
        if (this.instance != null) {
            this.instance.permissionDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.permissionCode) {
            // The grant is checked directly rather than from resultCode. A denial here only
            // notifies the callback and does not call onDeniedPermission.
            if (ContextCompat.checkSelfPermission(this, this.permission) == PackageManager.PERMISSION_GRANTED) {
                onRequestedPermission(this.permission, this.permissionCode);
                if (this.instance != null) {
                    this.instance.permissionAllowed();
                }
                return;
            }
            if (this.instance != null) {
                this.instance.permissionDenied();
            }
        }
    }

    /**
     * Hook run on every grant path: already granted, granted in the prompt, or granted after a
     * visit to settings.
     */
    protected void onRequestedPermission(String permission, int permissionCode) {
    }

    /**
     * Hook run only when the user picks no or cancel in one of the two denial dialogs.
     */
    protected void onDeniedPermission(String permission, int permissionCode) {
    }
}
