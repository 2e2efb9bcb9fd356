/*
 * Runs the translation download on a background thread and reports back through the fragment
 * reached via confirmListener.prompt.choiceListener.fragment. On failure it posts an error toast;
 * on success it stores and saves the new translation id, queues the native switch on the GL thread
 * and updates the label on the UI thread. With an attached activity, the progress dialog is
 * dismissed last, after those posts.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.cpp.utils.TWSLog;

class TranslationDownloadTask implements Runnable {
    final TranslationDownloadConfirmListener confirmListener;

    TranslationDownloadTask(TranslationDownloadConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        // downloadTranslation returns true when the download failed
        if (QuranGenerator.downloadTranslation(this.confirmListener.prompt.choiceListener.fragment.getContext(), this.confirmListener.prompt.entity.transId, this.confirmListener.prompt.choiceListener.fragment.downloadListener)) {
            TWSLog.warn("ERROR GET TRANSLATION", "ERROR DOWNLAOD");
            // getActivity() is null once the fragment is detached; UI work is skipped then.
            if (this.confirmListener.prompt.choiceListener.fragment.getActivity() != null) {
                this.confirmListener.prompt.choiceListener.fragment.getActivity().runOnUiThread(new ShowDownloadErrorRunnable(this));
            }
        } else if (this.confirmListener.prompt.choiceListener.fragment.getActivity() != null) {
            // Success is applied only while an activity is attached; the id is set before the GL
            // runnable reads it.
            QuranVariable.getInstance().translasiLanguage = this.confirmListener.prompt.entity.transId;
            QuranVariable.getInstance().saveAllSetting(this.confirmListener.prompt.choiceListener.fragment.getContext());
            this.confirmListener.prompt.choiceListener.fragment.runOnGlThread(new ApplyTranslationRunnable(this));
            this.confirmListener.prompt.choiceListener.fragment.getActivity().runOnUiThread(new TranslationLabelUpdater(this.confirmListener.prompt.choiceListener, this.confirmListener.prompt.entity));
        }

        if (this.confirmListener.prompt.choiceListener.fragment.getActivity() != null) {
            this.confirmListener.prompt.choiceListener.fragment.getActivity().runOnUiThread(new DismissDownloadProgressRunnable(this));
        }
    }
}
