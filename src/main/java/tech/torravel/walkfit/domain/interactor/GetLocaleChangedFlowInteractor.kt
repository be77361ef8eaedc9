/*
 * Turns system locale changes into a cold Flow. Each collector first receives the current primary
 * locale, then a new value whenever ACTION_LOCALE_CHANGED is broadcast. A receiver is registered
 * for each collection and unregistered when that collection ends.
 */
package tech.torravel.walkfit.domain.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetLocaleChangedFlowInteractor @Inject constructor(
    @ApplicationContext val context: Context
) {

    fun observeLocaleChanges(): Flow<Locale?> = callbackFlow {
        val configuration = context.resources.configuration
        // Index 0 is the first-priority locale in the configuration's list.
        val initLocale = ConfigurationCompat.getLocales(configuration)[0]
        send(initLocale)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
                    val changedConfiguration = context.resources.configuration
                    val changedLocale = ConfigurationCompat.getLocales(changedConfiguration)[0]
                    // trySend is used because onReceive cannot suspend; if the channel buffer is
                    // full, the value is dropped instead of blocking.
                    trySend(changedLocale)
                }
            }
        }

        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Suspends until the collector cancels, then unregisters the receiver so it does not
        // outlive the collection.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }
}
