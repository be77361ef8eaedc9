/*
 * Emits, as a Flow of Booleans, whether the location permissions are granted. It checks once when
 * collection starts, then again after each activity ON_RESUME reported by the shared
 * ActiveActivityObserver. Repeated equal results are dropped, so collectors see only changes.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import androidx.lifecycle.Lifecycle
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.core_android.extensions.locationPermissions
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor

@Bound
class IsFineLocationPermissionGrantedInteractorImpl @Inject constructor(
    private val permissionsHelper: PermissionsHelper,
    private val activeActivityObserver: ActiveActivityObserver,
) : IsFineLocationPermissionGrantedInteractor {

    override fun invoke(): Flow<Boolean> {
        return channelFlow {
            // The first value is sent before subscribing to lifecycle events, so a collector gets
            // a result at once, even if no activity resumes.
            send(permissionsHelper.areAllGranted(locationPermissions))
            // Re-check the permission every time an activity is resumed
            activeActivityObserver.lifecycleEvents
                .filter { event ->
                    event == Lifecycle.Event.ON_RESUME
                }
                .collect {
                    // A resume with unchanged permissions sends the same value again, and
                    // distinctUntilChanged filters it out; for example, checks true, true, false
                    // reach the collector as true, false.
                    send(permissionsHelper.areAllGranted(locationPermissions))
                }
        }.distinctUntilChanged()
    }
}
