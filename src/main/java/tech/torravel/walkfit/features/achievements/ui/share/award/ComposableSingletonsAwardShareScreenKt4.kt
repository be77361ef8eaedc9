/*
 * Renders AwardShareScreenContent with a fixed state for the steps goal award
 * StepsAwardType.Goal.GOAL_300, with showFacebook and showInstagram both true, and with no view
 * model involved.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt4 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // The date comes from LocalDate.now(), so it differs from day to day, and events reach
        // only the empty onEvent lambda and are dropped.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.StepsAwardType.Goal.GOAL_300,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
