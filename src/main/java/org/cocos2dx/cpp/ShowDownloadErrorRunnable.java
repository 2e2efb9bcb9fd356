/*
 * Shows a long connect_fail toast on the UI thread when TranslationDownloadTask reports a failed
 * translation download, with the fragment's activity as context.
 */
package org.cocos2dx.cpp;

import android.widget.Toast;

import com.calvirio.apps.quran.R;

class ShowDownloadErrorRunnable implements Runnable {
    private final TranslationDownloadTask task;

    ShowDownloadErrorRunnable(TranslationDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.confirmListener.prompt.choiceListener.fragment.getActivity(), R.string.connect_fail, Toast.LENGTH_LONG).show();
    }
}
