/*
 * Renders one of three composables chosen by caseIndex. Each one gets the same enabled flag, click
 * callback and modifier under its own parameter names.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.player.components.VolumeButton
import tech.torravel.walkfit.ui.onboarding.fortunately.no_version.ObFortunatelyContent

class ScreenComposableLambda(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    // Change flags of the call this lambda restarts
    private val changed: Int,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 have explicit cases; any other index, including negatives, renders
        // ObFortunatelyContent.
        when (caseIndex) {
            0 -> {
                // Here enabled is passed as the expanded flag; in the other cases it becomes
                // isEnabled or isEmailValid, so its meaning depends on caseIndex.
                ExpandListButton(
                    isExpanded = enabled,
                    onClick = onClick,
                    modifier = modifier,
                )
            }

            1 -> {
                VolumeButton(
                    isEnabled = enabled,
                    onPauseClick = onClick,
                    modifier = modifier,
                )
            }

            else -> {
                ObFortunatelyContent(
                    isEmailValid = enabled,
                    onContinueClick = onClick,
                    modifier = modifier,
                )
            }
        }
    }
}
