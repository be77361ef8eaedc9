/*
 * Registers the shared activeActivitiesListener callbacks on the Application as an App Startup
 * initializer, so it receives lifecycle events of the app's activities.
 */
package tech.torravel.fitapps_billing.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import tech.torravel.fitapps_billing.utils.activeActivitiesListener

internal class ActiveActivitiesListenerInitializer: Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * The cast throws if applicationContext is not an Application.
     */
    override fun create(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            activeActivitiesListener.lifecycleCallbacks
        )
    }

}
