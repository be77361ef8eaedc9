/*
 * Combines the versions reported by connected watches with the wear integration status into one
 * flow that says whether the watch app needs updating. Null versions are dropped before deciding.
 * Having no watch app means not outdated, having no reported version means outdated, and otherwise
 * the reported versions are checked against a fixed minimum.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.torravel.fitapps_core.utils.Version
import tech.torravel.walkfit.domain.wear.interactors.IsWearOSAppOutdatedInteractor
import tech.torravel.walkfit.shared.data.client.AppVersionDataClient
import tech.torravel.walkfit.shared.data.client.base.DataClientValue

@Bound
class IsWearOSAppOutdatedInteractorImpl @Inject constructor(
    private val appVersionDataClient: AppVersionDataClient.Watch,
    private val getWearIntegrationStatusInteractor: GetWearIntegrationStatusInteractorImpl,
) : IsWearOSAppOutdatedInteractor {
    override fun observeIsOutdated(): Flow<Boolean> {
        // combine emits only after both sources have emitted once, and then recomputes whenever
        // either one emits again.
        return combine(
            appVersionDataClient.getItemsFlow(),
            getWearIntegrationStatusInteractor.observeIntegrationStatus(),
        ) { allVersions, integrationStatus ->
            val versions = allVersions.filterNotNull()
            when {
                // This is checked first, so a watch without the app never counts as outdated, even
                // when no version is reported.
                !integrationStatus.hasApp -> false
                versions.isEmpty() -> {
                    // No reported version is treated as outdated
                    true
                }

                else -> {
                    val minAvailableAppVersion = Version(MIN_WEAROS_APP_VERSION)
                    // A single watch below the minimum marks the app outdated, even when other
                    // watches report newer versions.
                    versions.any { Version(it) < minAvailableAppVersion }
                }
            }
        }
    }

    private companion object {
        private const val MIN_WEAROS_APP_VERSION = "2.74.0"
    }
}
