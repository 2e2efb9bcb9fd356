/*
 * Runs when the user agrees to download: posts the progress dialog to the UI thread, then starts
 * TranslationDownloadTask on a new background thread so the download doesn't block the UI.
 */
package org.cocos2dx.cpp;

import android.content.DialogInterface;

class TranslationDownloadConfirmListener implements DialogInterface.OnClickListener {
    final TranslationDownloadPrompt prompt;

    TranslationDownloadConfirmListener(TranslationDownloadPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.prompt.choiceListener.fragment.getActivity().runOnUiThread(new ShowDownloadProgressRunnable(this));
        new Thread(new TranslationDownloadTask(this)).start();
    }
}
