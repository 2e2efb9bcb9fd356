/*
 * Stand-in for Guava's ImmutableList: t(item) is a list of that one item.
 */
package c.c.b.b;

import java.util.AbstractList;

public class c_2<E> extends AbstractList<E> {
    private final Object[] mItems;

    private c_2(Object... items) {
        mItems = items;
    }

    public static <E> c_2<E> t(E item) {
        return new c_2<>(item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) mItems[index];
    }

    @Override
    public int size() {
        return mItems.length;
    }
}
