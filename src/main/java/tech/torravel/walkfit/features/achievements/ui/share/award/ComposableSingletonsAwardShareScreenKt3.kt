/*
 * Renders AwardShareScreenContent with a fixed state for the steps goal award
 * StepsAwardType.Goal.GOAL_200, with showFacebook and showInstagram both true, and with no view
 * model involved.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt3 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // The date comes from LocalDate.now(), so the rendered date varies with the day, and the
        // empty onEvent lambda drops every event.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.StepsAwardType.Goal.GOAL_200,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
