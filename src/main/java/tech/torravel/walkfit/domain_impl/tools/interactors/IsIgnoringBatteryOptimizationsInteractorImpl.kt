/*
 * Reports whether the app is exempt from battery optimizations by delegating to PowerManagerUtils
 * with the injected Context.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.utils.PowerManagerUtils
import tech.torravel.walkfit.domain.tools.interactors.IsIgnoringBatteryOptimizationsInteractor

@Bound
class IsIgnoringBatteryOptimizationsInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : IsIgnoringBatteryOptimizationsInteractor {
    /**
     * Each call checks again, and this class keeps no cached result.
     */
    override fun invoke(): Boolean {
        return PowerManagerUtils.isIgnoringBatteryOptimizations(context)
    }
}
