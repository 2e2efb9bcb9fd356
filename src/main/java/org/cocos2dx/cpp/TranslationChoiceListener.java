/*
 * Handles a pick from the list built by showTranslationDialog, where the position indexes
 * translation_options. An installed translation applies at once: button label, saved setting and a
 * native switch queued on the GL thread. A missing one posts TranslationDownloadPrompt to the UI
 * thread, and that chain reaches the fragment through this object's fragment field.
 */
package org.cocos2dx.cpp;

import android.content.DialogInterface;

import org.cocos2dx.cpp.entity.TranslationEntity;
import org.cocos2dx.cpp.utils.TWSLog;

class TranslationChoiceListener implements DialogInterface.OnClickListener {
    final BacaFragment fragment;

    TranslationChoiceListener(BacaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final TranslationEntity transChoose = QuranVariable.getInstance().translation_options.get(which);
        final boolean isTransExist = QuranVariable.getInstance().isTranslationExists(fragment.getContext(), transChoose.transId);
        if (isTransExist) {
            fragment.getActivity().runOnUiThread(new TranslationLabelUpdater(this, transChoose));
            TWSLog.warn("showTranslationDialog", "=== CHOOSE : " + transChoose.transId + "  " + transChoose.transName);
            fragment.isTranslationChange = true;
            // Set before saving and before the GL runnable reads it, so both see the new id.
            QuranVariable.getInstance().translasiLanguage = transChoose.transId;
            QuranVariable.getInstance().saveAllSetting(fragment.getContext());
            fragment.binding.layoutSetting.buttonTranslation.setText(transChoose.transName);
            fragment.runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    BacaFragment.transChangeJni(QuranVariable.getInstance().translasiLanguage, QuranVariable.getInstance().isInaTranslasi);
                }
            });
        } else {
            fragment.getActivity().runOnUiThread(new TranslationDownloadPrompt(this, transChoose));
        }
    }
}
