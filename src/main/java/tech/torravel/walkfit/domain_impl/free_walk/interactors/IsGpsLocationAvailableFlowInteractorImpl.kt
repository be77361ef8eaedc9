/*
 * Turns Android's location-provider change broadcasts into a Flow of whether GPS is enabled. Each
 * collector registers its own receiver and gets the current state at once. It then gets a fresh
 * value on every provider change, and the receiver is unregistered when collection ends.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import tech.torravel.walkfit.domain.free_walk.interactors.IsGpsLocationAvailableFlowInteractor

@Bound
internal class IsGpsLocationAvailableFlowInteractorImpl @Inject constructor(
    private val isGpsLocationAvailableInteractor: IsGpsLocationAvailableInteractorImpl,
    @ApplicationContext private val context: Context,
) : IsGpsLocationAvailableFlowInteractor {
    override operator fun invoke(): Flow<Boolean> = callbackFlow {
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Each matching broadcast re-queries the GPS provider instead of reading anything
                // from the intent.
                if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                    trySend(isGpsLocationAvailableInteractor.isGpsProviderEnabled())
                }
            }
        }
        context.registerReceiver(receiver, intentFilter)
        // This is sent after registering, so a change that happens during registration is not
        // missed, and the collector starts with the current state.
        trySend(isGpsLocationAvailableInteractor.isGpsProviderEnabled())
        // awaitClose keeps the flow open until it is cancelled. Unregistering here stops the
        // receiver from outliving its collector.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }
}
