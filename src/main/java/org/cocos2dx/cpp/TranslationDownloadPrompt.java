/*
 * Asks on the UI thread whether to download a missing translation; setCancelable(false) blocks
 * back and outside taps, so one of the two buttons must be chosen. Yes continues with
 * TranslationDownloadConfirmListener, which reads entity and choiceListener from this object.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.calvirio.apps.quran.R;

import org.cocos2dx.cpp.entity.TranslationEntity;

class TranslationDownloadPrompt implements Runnable {
    final TranslationEntity entity;
    final TranslationChoiceListener choiceListener;

    TranslationDownloadPrompt(TranslationChoiceListener choiceListener, TranslationEntity entity) {
        this.choiceListener = choiceListener;
        this.entity = entity;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(choiceListener.fragment.getContext());
        builder.setMessage(R.string.language_download_dialog);
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // No turns translation display off in memory only; nothing here saves it or
                // redraws.
                QuranVariable.getInstance().showTranslasi = false;
            }
        });
        builder.setPositiveButton(android.R.string.yes, new TranslationDownloadConfirmListener(TranslationDownloadPrompt.this));
        builder.create().show();
    }
}
