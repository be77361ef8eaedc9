package tech.torravel.walkfit.domain_impl.battery.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.battery.interactors.IsIgnoringBatteryOptimizationInteractor

/**
 * The battery package's implementation of its member-less interactor; the check itself is done by
 * IsIgnoringBatteryOptimizationsInteractorImpl in the tools package.
 */
@Bound
class IsIgnoringBatteryOptimizationInteractorImpl @Inject constructor() : IsIgnoringBatteryOptimizationInteractor
