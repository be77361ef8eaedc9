/*
 * Exposes the free walk controller stream built from the pedometer service holder's service flow,
 * and the @Bound annotation binds this class as the FreeWalkControllerProvider implementation.
 */
package tech.torravel.walkfit.domain.providers.free_walk

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.features.free_walk.providers.FreeWalkControllerProvider

@Bound
class FreeWalkControllerProviderImpl @Inject constructor(
    pedometerServiceHolder: PedometerServiceHolder,
) : FreeWalkControllerProvider {
    override val controllerFlow = FreeWalkControllerFlow(pedometerServiceHolder.service)
}
