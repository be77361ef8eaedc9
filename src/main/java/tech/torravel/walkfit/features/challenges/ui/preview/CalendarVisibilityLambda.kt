/*
 * Shows the month calendar as the content of an AnimatedVisibility block, passing the held
 * calendar info to MonthCalendar.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

private class CalendarVisibilityLambda(
    private val calendarInfo: ChallengePreviewState.Data.CalendarInfo?
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // With a null calendarInfo the block draws nothing.
        calendarInfo?.let {
            MonthCalendar(calendarInfo = it)
        }
    }
}
