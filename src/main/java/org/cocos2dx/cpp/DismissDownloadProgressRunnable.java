/*
 * Dismisses the fragment's translation progress dialog on the UI thread after a download ends,
 * success or failure; skipped once onDestroy cleared it.
 */
package org.cocos2dx.cpp;

class DismissDownloadProgressRunnable implements Runnable {
    private final TranslationDownloadTask task;

    DismissDownloadProgressRunnable(TranslationDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.confirmListener.prompt.choiceListener.fragment.progressDialog != null) {
            this.task.confirmListener.prompt.choiceListener.fragment.progressDialog.dismiss();
        }
    }
}
