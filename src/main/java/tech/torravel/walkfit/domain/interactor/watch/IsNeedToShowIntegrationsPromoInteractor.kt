/*
 * Decides whether to show the integrations promo dialog. It checks stored flags, the wearable
 * connection state, the stored device id and the promo status in order, and returns false at the
 * first check that fails.
 */
package tech.torravel.walkfit.domain.interactor.watch

import tech.torravel.fitapps_core_android.data_store.get
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain.integrations.interactors.HasWearDevicesWithoutAppFlowInteractor
import tech.torravel.walkfit.shared.utils.WearableNodesManager

class IsNeedToShowIntegrationsPromoInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
    private val hasWearDevicesWithoutAppFlowInteractor: HasWearDevicesWithoutAppFlowInteractor,
    private val wearableNodesManager: WearableNodesManager
) {

    /**
     * The promo is shown only if it was not displayed before and is not disabled,
     * no connected wearable node is found (unless a wear device without the app exists),
     * the stored device id is one of 1..5 and the promo status equals 1.
     */
    suspend fun isNeedToShowPromo(): Boolean {
        if (prefsManager.wasIntegrationsPromoDialogDisplayed().get()) return false
        if (prefsManager.isIntegrationsPromoDisabled().get()) return false
        // first() suspends until the flow emits. Because && short-circuits, connected nodes are
        // queried only when no wear device without the app is reported.
        if (!hasWearDevicesWithoutAppFlowInteractor().first() &&
            wearableNodesManager.getConnectedNodes().isNotEmpty()
        ) return false
        // Membership in 1..5 is exact, so a stored id of 0 or 6 fails here.
        val deviceAvailable = listOf(
            1,
            2,
            3,
            4,
            5
        ).contains(prefsManager.integrationsPromoDeviceIds().get())
        if (!deviceAvailable) return false
        // Only a stored status of exactly 1 returns true. Any other value, such as 0 or 2, returns
        // false.
        return prefsManager.integrationsPromoStatus().get() == 1
    }

}
