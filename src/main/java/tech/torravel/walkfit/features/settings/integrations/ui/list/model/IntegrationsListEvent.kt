/*
 * Lists the inputs the integrations list screen feeds into its MVI pipeline: setup and load
 * signals, user clicks, permission results and data updates. Being sealed, a handler over it must
 * cover every case.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.models.integrations.Integration

@Immutable
sealed interface IntegrationsListEvent : MviEvent {

    @Immutable
    data object SetUp : IntegrationsListEvent

    @Immutable
    data object ScreenLoaded : IntegrationsListEvent

    @Immutable
    data object BackClick : IntegrationsListEvent

    /**
     * Carries the latest integrations with a nullable loadingSource and the refreshLoading flag,
     * matching the loading data that IntegrationItem and IntegrationsListState hold.
     */
    @Immutable
    data class DataUpdated(
        val integrations: List<Integration>,
        val loadingSource: HealthSource?,
        val refreshLoading: Boolean,
    ) : IntegrationsListEvent

    @Immutable
    data object Refresh : IntegrationsListEvent

    @Immutable
    data class ItemClick(val integration: Integration) : IntegrationsListEvent

    @Immutable
    data class SelectSource(val source: HealthSource) : IntegrationsListEvent

    @Immutable
    data class ActivityPermissionChanged(
        val isGranted: Boolean,
        val source: HealthSource,
    ) : IntegrationsListEvent

    @Immutable
    data class OpenSettingsClick(val source: HealthSource) : IntegrationsListEvent

    @Immutable
    data object CancelClick : IntegrationsListEvent

    /**
     * The integration is nullable here, unlike in ItemClick, so a confirm can arrive without one.
     */
    @Immutable
    data class ConfirmClick(val integration: Integration?) : IntegrationsListEvent
}
