/*
 * Stand-in for Play's ReviewInfo.
 */
package c.c.a.d.a.c;

public class b_2 {
}
