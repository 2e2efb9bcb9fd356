/*
 * Stand-in for Play services' OnCompleteListener.
 */
package c.c.a.b.h;

public interface d_2<T> {
    void a(i<T> task);
}
