/*
 * Creates and shows the translation download dialog on the UI thread, storing it in the fragment's
 * progressDialog so downloadListener can update it and DismissDownloadProgressRunnable can close
 * it.
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;

class ShowDownloadProgressRunnable implements Runnable {
    private final TranslationDownloadConfirmListener confirmListener;

    ShowDownloadProgressRunnable(TranslationDownloadConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        this.confirmListener.prompt.choiceListener.fragment.progressDialog = new ProgressDialog(this.confirmListener.prompt.choiceListener.fragment.getContext());
        this.confirmListener.prompt.choiceListener.fragment.progressDialog.setTitle("Downloading Translation");
        this.confirmListener.prompt.choiceListener.fragment.progressDialog.setIndeterminate(true);
        this.confirmListener.prompt.choiceListener.fragment.progressDialog.setProgress(1);
        // Max 114 matches the 1-based surah numbers downloadListener passes as progress; progress
        // starts at 1, the first surah.
        this.confirmListener.prompt.choiceListener.fragment.progressDialog.setMax(114);
        this.confirmListener.prompt.choiceListener.fragment.progressDialog.show();
    }
}
