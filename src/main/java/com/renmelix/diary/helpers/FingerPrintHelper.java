package com.renmelix.diary.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;

/**
 * Wraps the platform FingerprintManager: tells whether a sensor exists and has fingerprints
 * enrolled, and runs one authentication at a time for the lock screen's fingerprint page. The
 * manifest must declare USE_FINGERPRINT.
 */
@SuppressWarnings("deprecation")
public class FingerPrintHelper {

    private static FingerPrintHelper instance;

    private final Context appContext;
    private CancellationSignal cancellationSignal;

    private FingerPrintHelper(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * The instance is bound to the application context. A new instance is made only when the
     * application context is a different one, and the old one stops listening first.
     */
    public static synchronized FingerPrintHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            if (instance != null) {
                instance.stopListening();
            }
            instance = new FingerPrintHelper(appContext);
        }
        return instance;
    }

    /**
     * Null below Android 6.0 and on devices that have no fingerprint service.
     */
    private static FingerprintManager getFingerprintManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * True when a sensor exists and at least one fingerprint is enrolled.
     */
    public boolean isFingerprintAuthAvailable(Context context) {
        FingerprintManager manager = getFingerprintManager(context);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected(Context context) {
        FingerprintManager manager = getFingerprintManager(context);
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        FingerprintManager manager = getFingerprintManager(appContext);
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /**
     * Starts an authentication whose result goes to the callback on the main thread. A listening
     * already running is stopped first. Nothing starts when fingerprint auth is unavailable.
     * stopListening cancels it, after which the platform reports FINGERPRINT_ERROR_CANCELED to
     * the callback's onAuthenticationError.
     */
    public void startListening(FingerprintManager.AuthenticationCallback callback) {
        if (!isFingerprintAuthAvailable(appContext)) {
            return;
        }
        stopListening();
        cancellationSignal = new CancellationSignal();
        getFingerprintManager(appContext).authenticate(null, cancellationSignal, 0, callback, null);
    }

    /**
     * Cancels the running authentication, if any.
     */
    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Opens the system security settings, where fingerprints are enrolled and managed.
     */
    public static void handleStartingSecuritySettingsScreen(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
