/*
 * Keeps an app-wide weak handle to the bound PedometerService and exposes it as a StateFlow.
 * bindService() attaches a lifecycle observer to the activity that binds in onStart and unbinds in
 * onStop. The shared ServiceConnection fills the state when the binder arrives and clears it on
 * disconnect. getService() returns null until a connection arrives, after a stop, or once the
 * service object has been collected.
 */
package tech.torravel.walkfit.domain.providers

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import it.czerwinski.android.hilt.annotations.Bound
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.ui.service.LocalServiceBinder
import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper
import tech.torravel.walkfit.ui.pedometer.PedometerService

@Bound
@Singleton
class PedometerServiceHolder @Inject constructor() : BindServiceHelper {

    override fun bindService(activity: Activity) {
        // Only a live service stops this; until the first connection arrives, each call registers
        // one more observer.
        if (getService() != null) return

        (activity as FragmentActivity).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val context = owner as Context
                try {
                    // Bind failures are logged and otherwise ignored, so the state keeps its
                    // previous value.
                    context.bindService(
                        Intent(context, PedometerService::class.java),
                        serviceConnection,
                        Context.BIND_IMPORTANT
                    )
                } catch (e: Exception) {
                    GlobalExceptionLogger.log(e)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                val context = owner as Context
                try {
                    context.unbindService(serviceConnection)
                } catch (e: Exception) {
                    // Don't care
                } finally {
                    // Runs even when unbinding throws, so getService() returns null after every
                    // stop.
                    serviceState.value = null
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Detaches from the destroyed activity's lifecycle so the singleton holds no
                // observer on it.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val myBinder = service as? LocalServiceBinder<*>
            // A binder that is not a LocalServiceBinder stores a WeakReference to null, so
            // getService() returns null.
            val pedometerService = myBinder?.service as PedometerService?
            serviceState.value = WeakReference(pedometerService)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceState.value = null
        }
    }

    /**
     * Weak so the singleton alone does not keep the service object reachable; null means not
     * connected.
     */
    private val serviceState = MutableStateFlow<WeakReference<PedometerService?>?>(null)
    val service = serviceState.asStateFlow()

    fun getService() = service.value?.get()
}
