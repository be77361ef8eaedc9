/*
 * Lists the effects the award info MVI flow can emit, as a sealed set, so a handler can match
 * every case.
 */
package tech.torravel.walkfit.features.achievements.ui.info.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
sealed interface AwardInfoEffect : MviEffect {
    @Immutable
    data object Close : AwardInfoEffect

    /**
     * Carries the award type, its achieved date and a source string; only this effect holds data.
     */
    @Immutable
    data class OpenShare(
        val type: AwardType,
        val achievedDate: LocalDate,
        val source: String
    ) : AwardInfoEffect

    @Immutable
    data object OpenAwards : AwardInfoEffect
}
