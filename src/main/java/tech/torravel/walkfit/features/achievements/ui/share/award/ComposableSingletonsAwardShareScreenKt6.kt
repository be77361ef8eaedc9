/*
 * Renders AwardShareScreenContent with a fixed state for the streak award StreakAwardType.DAY_100,
 * with showFacebook and showInstagram both true, so the layout can be shown without a view model.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType

class ComposableSingletonsAwardShareScreenKt6 : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        // The date comes from LocalDate.now(), so the shown date changes daily, and the empty
        // onEvent lambda drops every event.
        AwardShareScreenContent(
            state = AwardShareState(
                awardType = AwardType.StreakAwardType.DAY_100,
                achievedDate = LocalDate.now(),
                showFacebook = true,
                showInstagram = true,
            ),
            onEvent = {},
        )
    }
}
