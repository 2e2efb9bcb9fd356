/*
 * Stand-in for AndroidX's DrawerLayout: a FrameLayout whose children laid at the start or end
 * side are drawers, hidden until openDrawer shows them; the listener hears of each change.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    private final List<DrawerListener> mListeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (drawerGravity(getChildAt(i)) != 0) getChildAt(i).setVisibility(GONE);
        }
    }

    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        return gravity & Gravity.HORIZONTAL_GRAVITY_MASK & (Gravity.LEFT | Gravity.RIGHT);
    }

    public void addDrawerListener(DrawerListener listener) {
        mListeners.add(listener);
    }

    public void setDrawerLockMode(int lockMode) {
        // drawers here open only through openDrawer: there is no swipe to lock or unlock
    }

    /**
     * Shows the drawer at once, with no slide, while AndroidX animates it open.
     */
    public void openDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == side && child.getVisibility() != VISIBLE) {
                child.setVisibility(VISIBLE);
                for (DrawerListener l : new ArrayList<>(mListeners)) l.onDrawerOpened(child);
            }
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) != 0 && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                for (DrawerListener l : new ArrayList<>(mListeners)) l.onDrawerClosed(child);
            }
        }
    }

    /**
     * This stub never calls onDrawerSlide or onDrawerStateChanged; AndroidX calls them as a drawer
     * moves or settles.
     */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
