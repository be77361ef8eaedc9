/*
 * Reports purchase updates using the Play Billing library's own Purchase type.
 */
package tech.torravel.fitapps_billing.manager.listeners

import com.android.billingclient.api.Purchase

interface OnPurchaseListener {
    fun onPurchaseUpdated(responseCode: Int?, purchase: Purchase?)
}
