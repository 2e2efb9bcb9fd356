/*
 * Stand-in for the transaction that FragmentManager.i() begins (AndroidX's FragmentTransaction).
 */
package androidx.fragment.app;

public class t extends FragmentTransaction {
    t(FragmentManager manager) {
        super(manager);
    }
}
