package tech.torravel.walkfit.features.home.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.home.ui.home.components.daily_goal.MissingDataSourceItem
import tech.torravel.walkfit.features.nps.ui.components.NpsGratitudeScreen
import tech.torravel.walkfit.features.reminder.list.NotificationDisabledBanner
import tech.torravel.walkfit.features.workout.ui.player.components.SkipPreviewButton
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingScreen
import tech.torravel.walkfit.ui.onboarding.creating.no_version.ObCreatingScreenContent
import tech.torravel.walkfit.ui.onboarding.email.input.PrivacyPolicyText
import tech.torravel.walkfit.ui.start.StartScreen

// Recomposition restart block: re-invokes the composable selected by [kind] with updated changed flags.
class ComposableScreenFunction(
    private val changedFlags: Int,
    private val kind: Int,
    private val modifier: Modifier,
    private val callback: () -> Unit,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The incoming changed argument is not used. Every branch builds its flags from the captured
     * changedFlags with bit 0 set, then passes them through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind outside 0..7 falls through to StartScreen. A new screen therefore needs its own
        // explicit branch, or it will silently render StartScreen.
        when (kind) {
            0 -> ChallengesTitle(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            1 -> MissingDataSourceItem(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            2 -> NpsGratitudeScreen(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            3 -> NotificationDisabledBanner(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            4 -> SkipPreviewButton(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            5 -> AmazonGreetingScreen(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            6 -> ObCreatingScreenContent(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            7 -> PrivacyPolicyText(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
            else -> StartScreen(callback, modifier, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
