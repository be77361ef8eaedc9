/*
 * Renders CurrentStreakShareScreenContent inside AppTheme for the Compose preview, using a
 * five-day streak dated today with both social buttons hidden. The empty onEvent lambda drops
 * every event, so nothing is dispatched.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme
import java.time.LocalDate

import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareState

@Preview
@Composable
private fun CurrentStreakShareScreenPreview() {
    AppTheme {
        CurrentStreakShareScreenContent(
            state = CurrentStreakShareState(
                streakDuration = 5,
                achievedDate = LocalDate.now(),
                showFacebook = false,
                showInstagram = false
            ),
            onEvent = {}
        )
    }
}
