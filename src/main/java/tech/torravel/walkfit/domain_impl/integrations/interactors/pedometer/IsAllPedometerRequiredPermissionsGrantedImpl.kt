/*
 * Reports as a flow whether the activity-recognition permission is granted. It emits the current
 * state at once. If the permission is missing, it checks again on each ON_RESUME event from the
 * active-activity observer.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer

import android.content.Context
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.fitapps_pedometer.utils.PedometerPermissionUtils
import tech.torravel.walkfit.domain.integrations.interactors.pedometer.IsAllPedometerRequiredPermissionsGranted

@Bound
class IsAllPedometerRequiredPermissionsGrantedImpl @Inject constructor(
    private val activeActivityObserver: ActiveActivityObserver,
    @ApplicationContext private val context: Context,
) : IsAllPedometerRequiredPermissionsGranted {

    override operator fun invoke(): Flow<Boolean> = channelFlow {
        var isAllPermissionsGranted = PedometerPermissionUtils.hasActivityRecognitionPermission(context)

        send(isAllPermissionsGranted)

        // When the permission is granted at the start, the flow ends after a single true.
        // Otherwise it keeps collecting for as long as lifecycleEvents emits or until the
        // collector cancels.
        if (!isAllPermissionsGranted) {
            // Re-check the permission every time an activity is resumed
            activeActivityObserver.lifecycleEvents
                .filter { it == Lifecycle.Event.ON_RESUME }
                .collect {
                    // Every resume sends the fresh result, even when it has not changed.
                    // Collectors can therefore get repeated values, including more true values
                    // after the permission is granted.
                    isAllPermissionsGranted = PedometerPermissionUtils.hasActivityRecognitionPermission(context)
                    send(isAllPermissionsGranted)
                }
        }
    }
}
