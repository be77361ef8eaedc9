/*
 * Holds one composable choice with its modifier and callback, so the same call can be replayed
 * later by invoking the object. The integer kind picks which of nine composables runs, and each
 * one receives the callback first and the modifier second.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.home.ui.home.components.daily_goal.MissingDataSourceItem
import tech.torravel.walkfit.features.nps.ui.components.NpsGratitudeScreen
import tech.torravel.walkfit.features.reminder.list.NotificationDisabledBanner
import tech.torravel.walkfit.features.workout.ui.player.components.SkipPreviewButton
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingScreen
import tech.torravel.walkfit.ui.onboarding.creating.no_version.ObCreatingScreenContent
import tech.torravel.walkfit.ui.onboarding.email.input.PrivacyPolicyText
import tech.torravel.walkfit.ui.start.StartScreen

// Recomposition restart block: re-invokes the composable selected by [kind].
class ComposableScreenFunction(
    private val kind: Int,
    private val modifier: Modifier,
    private val callback: () -> Unit,
) {
    /**
     * Must be invoked from a composable context, since every branch emits UI.
     */
    @Composable
    operator fun invoke() {
        // Kinds 0 through 7 map to fixed composables; any other value, including negative ones,
        // falls through to StartScreen.
        when (kind) {
            0 -> ChallengesTitle(callback, modifier)
            1 -> MissingDataSourceItem(callback, modifier)
            2 -> NpsGratitudeScreen(callback, modifier)
            3 -> NotificationDisabledBanner(callback, modifier)
            4 -> SkipPreviewButton(callback, modifier)
            5 -> AmazonGreetingScreen(callback, modifier)
            6 -> ObCreatingScreenContent(callback, modifier)
            7 -> PrivacyPolicyText(callback, modifier)
            else -> StartScreen(callback, modifier)
        }
    }
}
