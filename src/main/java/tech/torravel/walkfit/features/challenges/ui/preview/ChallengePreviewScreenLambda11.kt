/*
 * Draws the month calendar with the shared preview streak days and 16 dp padding on every side.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.immutableHolderOf
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

internal class ChallengePreviewScreenLambda11 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Skipping follows the same flag test as the other content in this package: masked flags
        // of 2 plus a skipping composer.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The selected day is read from LocalDate.now() on each run, so which day is
            // highlighted depends on the device date.
            MonthCalendar(
                calendarInfo = ChallengePreviewState.Data.CalendarInfo(
                    challengeDays = StreakDayInfoItem.previewItems(),
                    selectedDay = immutableHolderOf(LocalDate.now()),
                ),
                modifier = Modifier.padding(16.dp),
                composer = composer,
                composerChanged = 48,
                defaults = 0,
            )
        }
    }
}
