/*
 * Renders AwardShareScreenContent with a fixed state for the monthly challenge award
 * ChallengeAwardType.Monthly.NOVEMBER, with showFacebook and showInstagram both true, so the
 * layout can be shown without a view model.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt7 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // achievedDate is LocalDate.now() rather than a November date, so the shown date follows
        // the day of rendering, and the empty onEvent drops events.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.ChallengeAwardType.Monthly.NOVEMBER,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
