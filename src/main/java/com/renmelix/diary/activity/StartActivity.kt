/*
 * Shows a loading screen while the ad SDK starts and an app-open ad loads, then opens either the
 * lock screen or the password setup screen. In onCreate, the stored password check runs first.
 * Next, a LoadingScreen is built whose listener launches the next activity. Then the screen's
 * timer starts, and only after that does ad setup begin. Whichever comes first ends the loading
 * screen: the ad load, the ad failure or the timer. Alongside this, a flexible in-app update is
 * checked: onCreate fetches the update info task and builds an install listener, onResume
 * registers it and checks, onStop unregisters it, and a finished download brings up a snackbar.
 */
package com.renmelix.diary.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ads.admanager.AdManager
import com.ads.admanager.IAdManagerListener
import com.ads.admobadmanager.AdMobAdNetwork
import com.ads.commonmanagers.listeners.IAppOpenLoadListener
import com.ads.commonmanagers.listeners.ITakeoverAdLoadListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.renmelix.diary.AdsActivity
import com.renmelix.diary.R
import com.renmelix.diary.helpers.LoadingScreen
import com.renmelix.diary.utils.PreferencesManager
import java.util.Locale

class StartActivity : AdsActivity() {

    /**
     * Assigned in onCreate before ad setup starts, so the ad load callbacks below can always reach
     * it.
     */
    lateinit var loadingScreen: LoadingScreen

    /**
     * Filled by passSet from preferences before the loading screen is built; the loading screen
     * listener reads it to pick the next activity.
     */
    private var isPassSet = false
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null

    @Suppress("PrivatePropertyName")
    private val IN_APP_UPDATE_REQUEST_CODE = 54321

    /**
     * Built in onCreate; registered on each onResume and removed on onStop, so install progress is
     * only heard while the activity is started.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    private fun popupSnackbarForCompleteUpdate() {
        // The indefinite snackbar stays up until it is dismissed or its action is tapped; the
        // action asks the update manager to install the already downloaded update.
        Snackbar.make(
            findViewById(R.id.startRoot),
            getString(R.string.inAppUpdate_snackbar_text),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // Uppercasing with Locale.ROOT keeps the action text the same whatever the device
            // language's casing rules are.
            setAction(getString(R.string.inAppUpdate_snackbar_action).uppercase(Locale.ROOT)) {
                appUpdateManager?.completeUpdate()
            }
            setActionTextColor(
                ContextCompat.getColor(
                    this@StartActivity,
                    R.color.snackbar_action_text_color
                )
            )
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        currentLayoutResourceId = R.layout.activity_start
        super.onCreate(savedInstanceState)
        val splashContainer = findViewById<FrameLayout>(R.id.frameLoadingScreenContainer)

        passSet()

        loadingScreen =
            LoadingScreen(this, R.layout.loading_screen, splashContainer).apply {
                setListener(object : LoadingScreen.LoadingScreenListener {
                    override fun onLoadingScreenOrADRemoved() {
                        val intent = if (isPassSet) {
                            Intent(this@StartActivity, BasicLockActivity::class.java)
                        } else {
                            Intent(this@StartActivity, NewLockPasswordSetterActivity::class.java)
                        }
                        // CLEAR_TASK together with NEW_TASK clears the current task, including
                        // this activity, so Back from the next screen does not return to the
                        // loading screen.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                })
            }
        loadingScreen.startLoadingScreen()

        // Called after startLoadingScreen, so the timer is already running and will end the screen
        // by itself if no ad callback ever arrives.
        setupAdManagerWithAppOpen()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Fetched once; each resume adds a listener to this same task until its info has started
        // an update flow, since an AppUpdateInfo can start only one.
        appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        installStateUpdatedListener = InstallStateUpdatedListener { state: InstallState ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        installStateUpdatedListener?.let {
            appUpdateManager?.registerListener(it)
        }
        checkForFlexibleAppUpdates()
    }

    override fun onStop() {
        super.onStop()
        installStateUpdatedListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }

    private fun checkForFlexibleAppUpdates() {
        // Only the two availability values below start a flow; for any other value the task stays
        // set and gets a new listener on the next resume.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    IN_APP_UPDATE_REQUEST_CODE
                )
                appUpdateInfoTask = null
            }
        }
    }

    private fun passSet(){
        // A password counts as set whenever a "curpass" entry exists, whatever its value; the null
        // default makes a missing entry give false.
        isPassSet = PreferencesManager.getInstance(this).getStringValue("curpass", null) != null
    }

    private fun setupAdManagerWithAppOpen() {
        AdManager.setAdsEnabled(this)
            .addNetwork(AdMobAdNetwork::class.java)
            .loadJson(loadJSONFromAsset(this))
            .addTestDevice(
                arrayListOf(
                    "E4B719C4519334D51D71AB0B87FBD5BD",
                    "1172CF63B18891EC761D2308B3359061",
                    "B913226228069AA3FCF68B610D9B02E8",
                    "79A4C1E8E9D930E9118E597B7B0A227A"
                )
            )
            .init(
                this, object : IAdManagerListener {
                    override fun allAdNetworkInitialized() {
                        AdManager.initAllAdsWithAppOpen(
                            this@StartActivity,
                            object : IAppOpenLoadListener {
                                override fun onAppOpenLoaded() {
                                    // Ends the screen 1000 ms after the ad has loaded and checks
                                    // isInActivity only then, because the activity may have left
                                    // the foreground during the delay.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        if (isInActivity) {
                                            loadingScreen.finishLoadingScreenAnimation()
                                        }
                                    }, 1000)
                                }

                                // On a load failure the screen is ended at once, with no delay.
                                override fun onAppOpenFailedToLoad(error: String?) {
                                    if (isInActivity) {
                                        loadingScreen.finishLoadingScreenAnimation()
                                    }
                                }
                            },
                            object : ITakeoverAdLoadListener {}
                        )
                    }
                }, true, false
            )
    }
}
