/*
 * One-shot commands emitted by the details view model. The screen pops the back stack for
 * NavigateUp, opens url for OpenUrl and calls the integrations navigator for OpenIntegrationsList.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface DataSourceDetailsEffect : MviEffect {

    @Immutable
    data object NavigateUp : DataSourceDetailsEffect

    @Immutable
    data class OpenUrl(val url: String) : DataSourceDetailsEffect

    @Immutable
    data object OpenIntegrationsList : DataSourceDetailsEffect
}
