/*
 * Stand-in for AndroidX's FragmentActivity: an Activity with getSupportFragmentManager(), whose
 * resume, pause and destroy reach its fragments, and which shows them again when recreated.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS = "android:support:fragments";
    private FragmentManager mFragments;
    private Bundle mSavedFragments;
    boolean mResumed;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this, null);
        }
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedFragments = savedInstanceState == null ? null : savedInstanceState.getBundle(FRAGMENTS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Saved fragments come back only here in onStart, so findFragmentById gives null during
        // onCreate, while AndroidX restores them in onCreate.
        if (mSavedFragments != null) getSupportFragmentManager().restore(mSavedFragments);
        mSavedFragments = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS, getSupportFragmentManager().save());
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
