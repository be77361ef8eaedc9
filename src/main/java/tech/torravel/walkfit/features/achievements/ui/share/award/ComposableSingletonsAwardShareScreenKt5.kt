/*
 * Renders AwardShareScreenContent with a fixed state for the steps amount award
 * StepsAwardType.Amount.STEPS_10K, with showFacebook and showInstagram both true, and with no view
 * model involved.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt5 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // The date comes from LocalDate.now(), so the shown date follows the day, and the empty
        // onEvent lambda drops all events.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.StepsAwardType.Amount.STEPS_10K,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
