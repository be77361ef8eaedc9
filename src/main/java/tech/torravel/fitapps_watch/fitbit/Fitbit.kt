/*
 * Public contract for linking a Fitbit account and controlling step syncing. Callers open the
 * login page in a browser, pass the returning intent to handleIntent, and then read or observe the
 * authorized state. Two separate flags control syncing and sending activity.
 */
package tech.torravel.fitapps_watch.fitbit

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * CommonFitbitImpl implements the shared members, and concrete classes add the install check, page
 * opening and intent handling.
 */
public interface Fitbit {

    /**
     * Check that the user is authorized.
     */
    public fun isAuthorized(): Boolean

    /**
     * Check that user is connected to the current device
     */
    public fun isConnected(): Boolean

    /**
     * Unlink the user's  device.
     */
    public suspend fun disconnect()

    /**
     * Check that Fitbit app is installed
     */
    public fun isFitbitInstalled(): Boolean

    /**
     * Check that sending activity is enabled
     */
    public fun isSendingActivityEnabled(): Boolean

    /**
     * Open the authorization page only by a browser.
     */
    public fun openFitbitPage(context: Context)

    /**
     * Observe updates of authorized flag.
     */
    public fun observeAuthorized(): Flow<Boolean>

    /**
     * Sets the need to synchronize steps with Fitbit.
     */
    public fun setSyncEnabled(value: Boolean)

    /**
     * Launch steps synchronization with Fitbit.
     * @return true - if synchronization was launched, false - if it was not launched
     */
    public suspend fun handleIntent(intent: Intent): Boolean

    /**
     * Enable/disable sending all steps to Fitbit
     */
    public fun setSendingActivityEnabled(value: Boolean)
}
