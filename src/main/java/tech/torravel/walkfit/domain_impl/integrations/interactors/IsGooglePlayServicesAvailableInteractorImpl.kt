/*
 * Publishes whether Google Play Services can be used as a flow of booleans. It emits the result of
 * one check straight away. If that first check fails, it checks again and emits the new result
 * each time ActiveActivityObserver reports a resume event. A successful first check closes the
 * flow after that single value.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.domain.integrations.interactors.IsGooglePlayServicesAvailableInteractor

@Bound
class IsGooglePlayServicesAvailableInteractorImpl @Inject constructor(
    private val activeActivityObserver: ActiveActivityObserver,
    @ApplicationContext private val context: Context
) : IsGooglePlayServicesAvailableInteractor {

    override operator fun invoke(): Flow<Boolean> {
        return channelFlow {
            // Only ConnectionResult.SUCCESS counts as available; every other result code maps to
            // false.
            var isAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            send(isAvailable)

            // After a failed first check the flow stays open while the observer's flow does. It
            // may emit the same value repeatedly, and it keeps emitting even after a later check
            // succeeds.
            if (!isAvailable) {
                // Checking it again on every onResume event
                activeActivityObserver.flow
                    .filter { it == Lifecycle.Event.ON_RESUME }
                    .collect {
                        val newIsAvailable =
                            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                                    ConnectionResult.SUCCESS

                        send(newIsAvailable)
                    }
            }
        }
    }
}
