/*
 * Stand-in for Play services' OnSuccessListener.
 */
package c.c.a.b.h;

public interface f_2<T> {
    void c(T result);
}
