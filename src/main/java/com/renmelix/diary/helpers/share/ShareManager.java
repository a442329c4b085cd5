package com.renmelix.diary.helpers.share;

/**
 * Follows a share handed to another app. Sharing leaves this app, so the share counts as
 * finished when the user comes back: the sharing screen calls onResume then, and the waiting
 * listener is told once.
 */
public class ShareManager {

    private static ShareManager instance;

    /**
     * The listener of the share in progress, or null when none is.
     */
    private IShareTaskStatus pendingShareTask;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Marks a share as handed to another app; the listener hears of it on the next onResume. A
     * share still waiting is replaced.
     */
    public void startShareTask(IShareTaskStatus listener) {
        pendingShareTask = listener;
    }

    /**
     * Called when the sharing screen is back in front. Reports the share in progress, if any, as
     * finished and forgets it, so it is reported only once.
     */
    public void onResume() {
        if (pendingShareTask != null) {
            IShareTaskStatus listener = pendingShareTask;
            pendingShareTask = null;
            listener.onShareTaskFinished(true, null);
        }
    }

    public interface IShareTaskStatus {
        /**
         * success false comes with a message to show; on success the message is null.
         */
        void onShareTaskFinished(boolean success, String message);
    }
}
