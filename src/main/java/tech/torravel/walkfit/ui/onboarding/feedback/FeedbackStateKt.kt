/*
 * Keeps one FeedbackStateProducerImpl for each composition position across recompositions and
 * returns it through the memberless FeedbackStateProducer interface.
 */
@file:JvmName("FeedbackStateKt")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun FeedbackState.Companion.rememberFeedbackStateProducer(): FeedbackStateProducer {
    return remember { FeedbackStateProducerImpl() }
}
