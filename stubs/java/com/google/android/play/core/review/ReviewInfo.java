/*
 * Stand-in for Play's ReviewInfo.
 */
package com.google.android.play.core.review;

public class ReviewInfo {
}
