/*
 * Reports whether widget receivers are turned off by asking the package manager for each
 * receiver's enabled setting. The toggle interactor uses this to decide whether a state change is
 * needed.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.IsWidgetsDisabledInteractor
import tech.torravel.walkfit.features.widgets.providers.WidgetReceiverClassProviderImpl

@Bound
class IsWidgetsDisabledInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val widgetReceiverClassProvider: WidgetReceiverClassProviderImpl,
) : IsWidgetsDisabledInteractor {

    override operator fun invoke(): Boolean {
        widgetReceiverClassProvider.getReceiverClasses().forEach { widgetProviderClass ->
            val receiverName = ComponentName(context, widgetProviderClass)
            // Only an explicit DISABLED state counts, so the default or enabled states leave the
            // loop going. The first disabled receiver ends the check early.
            if (context.packageManager.getComponentEnabledSetting(receiverName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                return true
            }
        }
        // Also reached when the provider returns no receiver classes.
        return false
    }
}
