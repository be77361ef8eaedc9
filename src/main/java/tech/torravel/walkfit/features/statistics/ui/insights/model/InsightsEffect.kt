/*
 * One-shot insights effects: opening the source details screen, or showing an AppError.
 */
package tech.torravel.walkfit.features.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError

@Immutable
sealed interface InsightsEffect : MviEffect {
    /**
     * Data object with no arguments, so every instance is equal.
     */
    @Immutable
    data object OpenSourceDetailsScreen : InsightsEffect

    @Immutable
    data class ShowError(val error: AppError) : InsightsEffect
}
