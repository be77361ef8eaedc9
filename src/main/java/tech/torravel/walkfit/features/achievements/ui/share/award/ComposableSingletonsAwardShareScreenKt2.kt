/*
 * Renders AwardShareScreenContent with a fixed state for WorkoutAwardType.COMPLETE_30, with
 * showFacebook and showInstagram both true, so the layout can be shown with no view model behind
 * it.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt2 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // The date comes from LocalDate.now(), so it changes daily, and any event raised is
        // ignored by the empty onEvent lambda.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.WorkoutAwardType.COMPLETE_30,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
