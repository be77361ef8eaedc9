/*
 * Bundles the progress, info and description section states; the empty companion serves as the
 * receiver for extension functions.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Immutable

@Immutable
data class FeedbackState(
    val progressState: BmiProgressSectionState,
    val infoState: BmiInfoSectionState,
    val descriptionState: BmiDescriptionSectionState
) {

    companion object;

}
