/*
 * Screen state: Loading draws a centered spinner, and Data carries the HealthSource whose card,
 * texts and image the content function draws.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.health.HealthSource

@Immutable
sealed interface DataSourceDetailsState : MviState {

    @Immutable
    data object Loading : DataSourceDetailsState

    @Immutable
    data class Data(val source: HealthSource) : DataSourceDetailsState
}
