/*
 * Stand-in for AndroidX's FragmentManager: beginTransaction()/i() start a transaction, W(id) is
 * the fragment shown in a container. A transaction's replace runs after the current message.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    private final d_2 mActivity;
    private final Fragment mParent;
    private final Map<Integer, Fragment> mShown = new LinkedHashMap<>();

    FragmentManager(d_2 activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new t(this);
    }

    public t i() {
        return new t(this);
    }

    /** The fragment shown in the container with this id, or null. */
    public Fragment W(int id) {
        return mShown.get(id);
    }

    void replace(int containerId, Fragment fragment) {
        View root = mParent == null ? mActivity.getWindow().getDecorView() : mParent.mView;
        if (root == null || (mParent != null && mParent.mActivity == null)) return;
        ViewGroup container = root.findViewById(containerId);
        Fragment old = mShown.remove(containerId);
        if (old != null) old.performDestroy();
        if (fragment.mActivity != null) {
            // a fragment shown elsewhere leaves that place first
            mShown.values().remove(fragment);
            fragment.performDestroy();
        }
        fragment.mActivity = mActivity;
        fragment.mView = fragment.onCreateView(mActivity.getLayoutInflater(), container, null);
        if (fragment.mView != null) container.addView(fragment.mView);
        mShown.put(containerId, fragment);
        if (mParent == null ? mActivity.mResumed : mParent.mResumed) fragment.performResume();
    }

    void dispatchResume() {
        for (Fragment f : new ArrayList<>(mShown.values())) f.performResume();
    }

    void dispatchPause() {
        for (Fragment f : new ArrayList<>(mShown.values())) f.performPause();
    }

    void dispatchDestroy() {
        for (Fragment f : new ArrayList<>(mShown.values())) f.performDestroy();
        mShown.clear();
    }
}
