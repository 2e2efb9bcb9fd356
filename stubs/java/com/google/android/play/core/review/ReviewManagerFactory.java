/*
 * Stand-in for Play's ReviewManagerFactory: create(context) gives the review manager.
 */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
