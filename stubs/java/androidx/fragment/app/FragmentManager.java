/*
 * Stand-in for AndroidX's FragmentManager: beginTransaction() starts a transaction,
 * findFragmentById(id) is the fragment shown in a container. A transaction's replace runs after
 * the current message. A recreated activity gets the fragments it showed back, new instances of
 * their classes.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final Map<Integer, Fragment> mShown = new LinkedHashMap<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragment shown in the container with this id, or null. */
    public Fragment findFragmentById(int id) {
        return mShown.get(id);
    }

    void replace(int containerId, Fragment fragment) {
        replace(containerId, fragment, null);
    }

    private void replace(int containerId, Fragment fragment, Bundle savedInstanceState) {
        View root = mParent == null ? mActivity.getWindow().getDecorView() : mParent.mView;
        if (root == null || (mParent != null && mParent.mActivity == null)) return;
        // A missing container id gives a NullPointerException at addView, or nothing if the
        // fragment has no view, while AndroidX throws IllegalArgumentException.
        ViewGroup container = root.findViewById(containerId);
        Fragment old = mShown.remove(containerId);
        if (old != null) old.performDestroy();
        if (fragment.mActivity != null) {
            // a fragment shown elsewhere leaves that place first
            mShown.values().remove(fragment);
            fragment.performDestroy();
        }
        fragment.mActivity = mActivity;
        // On restore, savedInstanceState is this manager's own record of class, arguments and
        // children, not what the fragment's onSaveInstanceState wrote as in AndroidX.
        fragment.mView = fragment.onCreateView(mActivity.getLayoutInflater(), container, savedInstanceState);
        if (fragment.mView != null) container.addView(fragment.mView);
        mShown.put(containerId, fragment);
        if (mParent == null ? mActivity.mResumed : mParent.mResumed) fragment.performResume();
    }

    /** The class, arguments and children of the fragment shown in each container. */
    Bundle save() {
        Bundle saved = new Bundle();
        for (Map.Entry<Integer, Fragment> shown : mShown.entrySet()) {
            Fragment fragment = shown.getValue();
            Bundle state = new Bundle();
            state.putString("class", fragment.getClass().getName());
            state.putBundle("arguments", fragment.mArguments);
            if (fragment.mChildManager != null) state.putBundle("children", fragment.mChildManager.save());
            saved.putBundle(String.valueOf(shown.getKey()), state);
        }
        return saved;
    }

    void restore(Bundle saved) {
        for (String containerId : saved.keySet()) {
            Bundle state = saved.getBundle(containerId);
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(state.getString("class")).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A class without a public no-argument constructor fails with
                // IllegalStateException here, while AndroidX throws
                // Fragment.InstantiationException.
                throw new IllegalStateException(e);
            }
            fragment.mArguments = state.getBundle("arguments");
            replace(Integer.parseInt(containerId), fragment, state);
            if (state.getBundle("children") != null) fragment.getChildFragmentManager().restore(state.getBundle("children"));
        }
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
