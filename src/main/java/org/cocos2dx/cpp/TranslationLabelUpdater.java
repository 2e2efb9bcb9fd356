/*
 * Sets the settings drawer's translation button text to the chosen translation name;
 * TranslationChoiceListener and TranslationDownloadTask post it to the UI thread, where views must
 * be changed.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.cpp.entity.TranslationEntity;

class TranslationLabelUpdater implements Runnable {
    private final TranslationChoiceListener choiceListener;
    private final TranslationEntity entity;

    TranslationLabelUpdater(TranslationChoiceListener choiceListener, TranslationEntity entity) {
        this.choiceListener = choiceListener;
        this.entity = entity;
    }

    @Override
    public void run() {
        choiceListener.fragment.binding.layoutSetting.buttonTranslation.setText(this.entity.transName);
    }
}
