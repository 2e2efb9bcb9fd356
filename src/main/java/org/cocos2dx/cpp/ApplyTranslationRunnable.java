/*
 * Pushes the current translation language and transliteration choice to native code;
 * TranslationDownloadTask queues it on the GL thread.
 */
package org.cocos2dx.cpp;

class ApplyTranslationRunnable implements Runnable {
    ApplyTranslationRunnable(TranslationDownloadTask task) {
    }

    @Override
    public void run() {
        BacaFragment.transChangeJni(QuranVariable.getInstance().translasiLanguage, QuranVariable.getInstance().isInaTranslasi);
    }
}
