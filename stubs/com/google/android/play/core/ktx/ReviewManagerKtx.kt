// Stand-in for com.google.android.play:review-ktx (not served): the coroutine forms of the served
// ReviewManager's calls.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Asks Play for a review flow; throws if Play refuses. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

suspend fun ReviewManager.requestReviewInfo(): ReviewInfo = requestReview()

/** Shows the review flow and returns when it ends. */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}
