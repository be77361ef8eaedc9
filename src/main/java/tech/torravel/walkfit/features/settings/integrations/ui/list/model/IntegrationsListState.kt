/*
 * Holds the screen's render state: rows with loading flags in an immutable PersistentList, a
 * nullable disconnectedSource and the refreshLoading flag.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.health.HealthSource

@Immutable
data class IntegrationsListState(
    val items: PersistentList<IntegrationItem>,
    val disconnectedSource: HealthSource?,
    val refreshLoading: Boolean,
) : MviState {

}
