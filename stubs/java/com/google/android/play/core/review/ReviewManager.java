/*
 * Stand-in for Play's ReviewManager. The store's review sheet can't be shown here: launching the
 * flow logs "launchReviewFlow" under the tag ReviewManager and finishes.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "launchReviewFlow");
        return Task.forResult(null);
    }
}
