/*
 * Stores the five FeedbackCard arguments as properties, so a card can be built once and drawn
 * later by calling the instance like a composable.
 */
package tech.torravel.walkfit.ui.onboarding.creating.d

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ObCreatingDScreenLambda(
    val feedbackText: String,
    val userName: String,
    val avatarText: String,
    val avatarColor: Color,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        FeedbackCard(feedbackText, userName, avatarText, avatarColor, modifier)
    }
}
