/*
 * Memberless Stable interface that the remembered producer is returned as.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Stable

@Stable
internal interface FeedbackStateProducer
