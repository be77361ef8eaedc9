/*
 * Pushes the phone's state to the watch side: an installed flag and the app version name are each
 * sent once, urgently, while every user emitted by the sync flow is forwarded until that flow
 * completes or the caller is cancelled.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain_impl.user.interactors.GetSyncWearUserFlowInteractorImpl
import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient
import tech.torravel.walkfit.shared.data.client.AppVersionDataClient
import tech.torravel.walkfit.shared.data.client.UserDataClient

class SyncMainWearDataInteractor @Inject constructor(
    private val userDataClient: UserDataClient,
    private val appVersionPhoneDataClient: AppVersionDataClient.Phone,
    private val getSyncWearUserFlowInteractor: GetSyncWearUserFlowInteractorImpl,
    private val appInstalledDataClient: AppInstalledDataClient.Phone,
    private val buildUtils: BuildUtils,
) {
    suspend operator fun invoke() {
        // In a supervisorScope, a failure in one child does not cancel its siblings, and invoke
        // returns only after all three children finish.
        supervisorScope {
            launch {
                appInstalledDataClient.put(data = true, urgent = true, suffix = null)
            }
            launch {
                appVersionPhoneDataClient.put(
                    data = BuildUtils.getAppVersionName(buildUtils.appContext),
                    urgent = true,
                    suffix = null,
                )
            }
            // The upstream flow runs on the IO dispatcher while puts run in this scope's context.
            getSyncWearUserFlowInteractor()
                .flowOn(Dispatchers.IO)
                .onEach { user ->
                    userDataClient.put(data = user, urgent = true, suffix = null)
                }
                // Log the failure and keep retrying the sync
                .retry { exception ->
                    GlobalExceptionLogger.log(exception)
                    // Returning true makes retry resubscribe after every exception with no count
                    // limit.
                    true
                }
                .launchIn(this)
        }
    }
}
