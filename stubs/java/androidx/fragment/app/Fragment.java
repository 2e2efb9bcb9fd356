/*
 * Stand-in for AndroidX's Fragment: only the members this app calls. Its FragmentManager runs a
 * small real lifecycle: view made in the container, resume, pause and destroy.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mActivity;
    FragmentManager mChildManager;
    View mView;
    Bundle mArguments;
    boolean mResumed;

    public final Activity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Once the fragment is detached this throws NullPointerException, while AndroidX throws
     * IllegalStateException there.
     */
    public final Resources getResources() {
        return mActivity.getResources();
    }

    public final LayoutInflater getLayoutInflater() {
        return mActivity.getLayoutInflater();
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildManager == null) {
            mChildManager = new FragmentManager(mActivity, this);
        }
        return mChildManager;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void performResume() {
        if (mResumed) return;
        mResumed = true;
        onResume();
        if (mChildManager != null) mChildManager.dispatchResume();
    }

    void performPause() {
        if (!mResumed) return;
        if (mChildManager != null) mChildManager.dispatchPause();
        mResumed = false;
        onPause();
    }

    /**
     * Tears down in one step with no onStop or onDestroyView, which AndroidX fragments get before
     * onDestroy.
     */
    void performDestroy() {
        performPause();
        if (mChildManager != null) mChildManager.dispatchDestroy();
        mChildManager = null;
        onDestroy();
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
        mActivity = null;
    }
}
