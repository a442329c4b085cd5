/*
 * Shows a splash layout with a progress bar that fills over a set duration, then tries to show an
 * app-open ad and tells a listener once the screen or ad is gone. The constructor inflates the
 * layout. startLoadingScreen then runs a countdown timer that drives the bar. Either the end of
 * the timer or an outside call to finishLoadingScreenAnimation animates the bar to 100. When that
 * animation ends, handleAppOpen shows the ad or calls the listener directly, while the bar fades
 * out. The isTimerFinished flag lets this finish sequence run once, even when both the timer and
 * an ad callback trigger it.
 */
package com.renmelix.diary.helpers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.ads.admanager.AdManager
import com.ads.commonmanagers.AdImpressionData
import com.ads.commonmanagers.listeners.IAdListener
import com.renmelix.diary.R

class LoadingScreen(
    val activity: Activity,
    private val layoutId: Int,
    private val loadingScreenContainer: FrameLayout
) {

    lateinit var splashProgressBar: ProgressBar
    private var loadingScreenTimer: CountDownTimer? = null

    /**
     * True from showLoadingScreen until the finishing progress animation ends or is cancelled.
     */
    var isLoadingScreenActive: Boolean = false

    /**
     * Set by the first finishLoadingScreenAnimation call and never reset, so any later call from
     * the timer or an ad callback does nothing.
     */
    var isTimerFinished: Boolean = false

    init {
        initSplash()
    }

    // SplashScreen Listener
    interface LoadingScreenListener {
        fun onLoadingScreenOrADRemoved()
    }

    /**
     * Holds a single listener that setListener replaces; with none set, the removal callbacks are
     * skipped.
     */
    private var mListener: LoadingScreenListener? = null

    fun setListener(listener: LoadingScreenListener) {
        mListener = listener
    }

    private fun initSplash() {
        // Inflated with no parent and then added to the container; the progress bar is found
        // through the container, so the layout must hold a view with that id.
        val splashView = activity.layoutInflater.inflate(layoutId, null)
        loadingScreenContainer.addView(splashView)
        splashProgressBar = loadingScreenContainer.findViewById(R.id.progressBar)
    }

    fun startLoadingScreen() {
        // The timer ticks every 100 ms over the splashDuration resource value.
        showLoadingScreen(activity.resources.getInteger(R.integer.splashDuration), 100)
    }

    private fun showLoadingScreen(duration: Int, interval: Int) {
        loadingScreenContainer.visibility = View.VISIBLE
        isLoadingScreenActive = true

        loadingScreenTimer= object : CountDownTimer(duration.toLong(), interval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress grows as the remaining time shrinks
                val progress = (1 - (millisUntilFinished.toFloat() / duration)) * 100
                // For example, with a duration of 3000 and 2100 ms left: 2100 / 3000 = 0.7, and (1
                // - 0.7) * 100 gives 30.
                splashProgressBar.progress = progress.toInt()
            }

            override fun onFinish() {
                // The end of the timer goes through the same guarded finish as the ad callbacks,
                // so the screen closes within splashDuration at the latest.
                finishLoadingScreenAnimation()
            }
        }
        loadingScreenTimer?.start()
    }

    private fun handleAppOpen() {
        // If showAppOpen returns false, the listener is called at once; otherwise, once the ad is
        // dismissed, fails or is not shown, one of the three callbacks below calls it.
        if (!AdManager.showAppOpen(
                activity,
                object : IAdListener {
                    override fun onAdNotShowed(name: String) {
                        mListener?.onLoadingScreenOrADRemoved()
                    }

                    override fun onAdDismissed(name: String) {
                        mListener?.onLoadingScreenOrADRemoved()
                    }

                    override fun onAdFailedToShow(name: String?) {
                        mListener?.onLoadingScreenOrADRemoved()
                    }

                    override fun onAdShowed(name: String) {

                    }

                    override fun onAdClicked(name: String) {

                    }

                    override fun onAdImpression(name: String, adImpressionData: AdImpressionData) {

                    }
                }
            )
        ) {
            mListener?.onLoadingScreenOrADRemoved()
        }
    }

    fun finishLoadingScreenAnimation() {
        if (!isTimerFinished) {
            isTimerFinished = true
            // Cancelling the timer stops later ticks from overwriting the progress that is being
            // animated.
            loadingScreenTimer?.cancel()
            val finishProgressAnimation =
                ObjectAnimator.ofInt(
                    splashProgressBar,
                    "progress",
                    if (splashProgressBar.progress > 100) 95 else splashProgressBar.progress,
                    100
                )
                    .setDuration(1000)


            finishProgressAnimation.addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    doOnAnimationEnd(finishProgressAnimation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancel is treated like an end, so the ad step and the fade-out still
                    // happen.
                    doOnAnimationEnd(finishProgressAnimation)
                }
            })
            finishProgressAnimation.start()
        }
    }


    /**
     * Marks the screen inactive and starts the ad step; then it fades the progress bar to
     * transparent over 300 ms and sets it to GONE.
     */
    private fun doOnAnimationEnd(finishProgressAnimation: ObjectAnimator) {
        isLoadingScreenActive = false

        // Show App Open
        handleAppOpen()
        // Remove Listeners
        finishProgressAnimation.removeAllListeners()

        // Fade out loading indicator
        val fadeOutProgressAnimation =
            ObjectAnimator.ofFloat(splashProgressBar, View.ALPHA, 1f, 0f).setDuration(300)

        fadeOutProgressAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Hide ProgressBar
                splashProgressBar.visibility = View.GONE
                animator.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        fadeOutProgressAnimation.start()
    }

}
