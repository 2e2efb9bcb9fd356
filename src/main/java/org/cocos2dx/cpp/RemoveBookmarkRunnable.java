/*
 * Final step of the delete chain: removes the entry at the index captured on tap from the
 * fragment's bookmark list and refreshes the adapter; persistence is left to the fragment's
 * saveAllBookmarks.
 */
package org.cocos2dx.cpp;

class RemoveBookmarkRunnable implements Runnable {
    final DeleteAnimationRunnable animationRunnable;

    RemoveBookmarkRunnable(DeleteAnimationRunnable deleteAnimationRunnable)
    {
        animationRunnable = deleteAnimationRunnable;
    }

    @Override
    public void run() {
        animationRunnable.listener.fragment.bookmarkArr.remove(animationRunnable.position);
        animationRunnable.listener.fragment.adapter.notifyDataSetChanged();

    }
}
