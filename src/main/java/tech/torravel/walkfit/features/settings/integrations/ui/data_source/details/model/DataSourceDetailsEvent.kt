/*
 * Inputs to the details view model. DataSourceDetailsScreen sends ScreenLoaded on entry,
 * BackPressed from the system back handler and the two click events from its buttons. DataUpdated
 * carries a HealthSource, and SetUp carries no data.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.health.HealthSource

@Immutable
sealed interface DataSourceDetailsEvent : MviEvent {

    @Immutable
    data object ScreenLoaded : DataSourceDetailsEvent

    @Immutable
    data object BackPressed : DataSourceDetailsEvent

    @Immutable
    data class DataUpdated(val source: HealthSource) : DataSourceDetailsEvent

    @Immutable
    data object SetUp : DataSourceDetailsEvent

    @Immutable
    data object ManageDataSourceClick : DataSourceDetailsEvent

    @Immutable
    data object LearnMoreClick : DataSourceDetailsEvent
}
