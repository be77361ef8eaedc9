/*
 * Renders AwardShareScreenContent with a fixed state for WorkoutAwardType.COMPLETE_1, with
 * showFacebook and showInstagram both true, so the layout can be shown without a view model.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt1 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // achievedDate is LocalDate.now(), so the date shown follows the day of rendering, and the
        // empty onEvent drops every event.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.WorkoutAwardType.COMPLETE_1,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
