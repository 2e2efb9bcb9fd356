/*
 * Stand-in for AndroidX's FragmentActivity: an Activity with getSupportFragmentManager(), whose
 * resume, pause and destroy reach its fragments.
 */
package androidx.fragment.app;

import android.app.Activity;

public class d_2 extends Activity {
    private FragmentManager mFragments;
    boolean mResumed;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this, null);
        }
        return mFragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        getSupportFragmentManager().dispatchResume();
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatchPause();
        mResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchDestroy();
        super.onDestroy();
    }
}
