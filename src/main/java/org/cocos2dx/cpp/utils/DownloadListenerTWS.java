package org.cocos2dx.cpp.utils;

/**
 * Told of each step of a download: progress out of max, for a download of the given type.
 */
public interface DownloadListenerTWS {
    void downloading(int type, int progress, int max);
}
