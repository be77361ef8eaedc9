package tech.torravel.fitapps_billing.billing_manager.listeners

/**
 * Told once whether connecting to the billing service succeeded.
 */
interface BillingConnectionListener {
    fun onConnectionResult(success: Boolean)
}
