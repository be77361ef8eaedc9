/*
 * Draws the main data section of the intro challenge from fixed sample data (2 of 5 completed, a
 * bonus of 20, the shared preview calendar days) when called with a composer and change flags.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.immutableHolderOf
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda1 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when the masked flags equal 2 and the composer reports it may
        // skip: i = 2 gives 2 and 0xb = 2 and can skip, while i = 3 gives 3 and always draws.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The selected day is LocalDate.now() at the time this runs, so the highlighted day
            // depends on the device date.
            ChallengeMainDataSection(
                challengeType = ChallengeType.Intro,
                progressInfo = ChallengePreviewState.Data.ProgressInfo(
                    progress = ChallengeProgress(
                        completed = 2,
                        required = 5,
                    ),
                    bonus = 20,
                ),
                calendarInfo = ChallengePreviewState.Data.CalendarInfo(
                    challengeDays = StreakDayInfoItem.previewItems(),
                    selectedDay = immutableHolderOf(LocalDate.now()),
                ),
                modifier = null,
                composer = composer,
                composerChanged = 6,
            )
        }
    }
}
