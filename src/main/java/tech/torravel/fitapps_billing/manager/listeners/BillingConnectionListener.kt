/*
 * Callbacks for setup completion and for changes in connection state.
 */
package tech.torravel.fitapps_billing.manager.listeners

interface BillingConnectionListener {
    fun onSetupFinished(responseCode: Int?, message: String?)
    fun onConnectionChanged(connected: Boolean)
}
