/*
 * Stand-in for Play services' Task: a finished task whose listeners run on the main thread.
 * o() successful, k() result, j() exception, b() on-complete, e() on-success.
 */
package c.c.a.b.h;

import android.os.Handler;
import android.os.Looper;

public class i<T> {
    private final T mResult;
    private final Exception mException;

    private i(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public static <T> i<T> forResult(T result) {
        return new i<>(result, null);
    }

    public static <T> i<T> forException(Exception exception) {
        return new i<>(null, exception);
    }

    public boolean o() {
        return mException == null;
    }

    public T k() {
        if (mException != null) throw new IllegalStateException(mException);
        return mResult;
    }

    public Exception j() {
        return mException;
    }

    public i<T> b(final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(i.this);
            }
        });
        return this;
    }

    public i<T> e(final f_2<T> listener) {
        if (o()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.c(mResult);
                }
            });
        }
        return this;
    }
}
