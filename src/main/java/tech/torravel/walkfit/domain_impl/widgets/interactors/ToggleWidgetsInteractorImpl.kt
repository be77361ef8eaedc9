/*
 * Turns the app's widget receivers off or back on, following a remote list of manufacturers for
 * which widgets must be disabled. It compares the required state with the current state from the
 * disabled check. Only when they differ does it write the new state to every receiver. It suspends
 * because the required state depends on fetching remote configs.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.widgets.interactors.ToggleWidgetsInteractor
import tech.torravel.walkfit.features.widgets.providers.WidgetReceiverClassProviderImpl

@Bound
class ToggleWidgetsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val buildUtils: BuildUtils,
    private val widgetReceiverClassProvider: WidgetReceiverClassProviderImpl,
    private val remoteConfigProvider: RemoteConfigsProvider,
    private val isWidgetsDisabledInteractor: IsWidgetsDisabledInteractorImpl,
) : ToggleWidgetsInteractor {

    override suspend operator fun invoke() {
        val isWidgetDisablingRequired = isWidgetDisablingRequired()
        val isWidgetsDisabled = isWidgetsDisabledInteractor()
        // This skips package manager writes when the current state already matches. Because the
        // current state counts as disabled if any receiver is disabled, a mixed state is treated
        // as disabled.
        if (isWidgetsDisabled != isWidgetDisablingRequired) {
            val newState = if (isWidgetDisablingRequired) {
                COMPONENT_ENABLED_STATE_DISABLED
            } else {
                // DEFAULT restores the state declared in the manifest rather than forcing the
                // receivers enabled.
                COMPONENT_ENABLED_STATE_DEFAULT
            }
            widgetReceiverClassProvider.getReceiverClasses().forEach { widgetProviderClass ->
                val receiverName = ComponentName(context, widgetProviderClass)
                context.packageManager.setComponentEnabledSetting(
                    receiverName,
                    newState,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    private suspend fun isWidgetDisablingRequired(): Boolean {
        val brand = Build.MANUFACTURER
        val privateBrands = remoteConfigProvider.fetchRemoteConfigs().widgetsConfig.disabledWidgetsManufacturers
        // Comparison ignores case. An "all" entry requires disabling on every device, and an empty
        // list never requires it.
        return privateBrands.any { it.equals(brand, ignoreCase = true) || it.equals("all", ignoreCase = true) }
    }

    private companion object {
        /**
         * Values match the PackageManager constants of the same names.
         */
        const val COMPONENT_ENABLED_STATE_DEFAULT = 0

        const val COMPONENT_ENABLED_STATE_DISABLED = 2
    }
}
