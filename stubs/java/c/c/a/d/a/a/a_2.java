/*
 * Stand-in for Play's AppUpdateInfo as the stand-in answers: no update available (1), no update
 * type allowed.
 */
package c.c.a.d.a.a;

public class a_2 {
    /** updateAvailability */
    public int e() {
        return 1;
    }

    /** isUpdateTypeAllowed */
    public boolean c(int type) {
        return false;
    }

    /** availableVersionCode */
    public int a() {
        return 0;
    }

    /** clientVersionStalenessDays */
    public Integer b() {
        return null;
    }
}
