/*
 * Starts and stops PedometerService through its static start and stop helpers, passing the
 * application Context that Hilt injects; @Bound binds this class as PedometerServiceManager.
 */
package tech.torravel.walkfit.domain.manager

import dagger.hilt.android.qualifiers.ApplicationContext
import tech.torravel.walkfit.domain.activity.model.ServiceType
import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.activity.manager.PedometerServiceManager
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.ui.pedometer.PedometerService
import javax.inject.Inject

@Bound
class PedometerServiceManagerImpl @Inject constructor(
    @ApplicationContext val context: Context,
    val pedometerServiceHolder: PedometerServiceHolder
) : PedometerServiceManager {
    fun startPedometerService() {
        // The service type is fixed to ServiceType.PEDOMETER, so this class never starts the
        // service with any other type.
        PedometerService.start(context, ServiceType.PEDOMETER)
    }

    fun stopPedometerService() {
        PedometerService.stop(context)
    }
}
