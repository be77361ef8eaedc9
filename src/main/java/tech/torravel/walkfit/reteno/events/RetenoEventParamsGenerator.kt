/*
 * Declares builders of event property maps for push opens and deliveries, billing periods and
 * common fields. The companion returns one lazily created shared implementation.
 */
package tech.torravel.walkfit.reteno.events

import android.os.Bundle
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.client.RetenoClientImpl

interface RetenoEventParamsGenerator {
    fun buildOpenParams(bundle: Bundle): Map<String, Any?>?
    fun buildBillingParams(billingPeriod: String): Map<String, Any?>?
    fun buildDeliveredParams(data: Map<String, Any?>): Map<String, Any?>?
    fun buildCommonParams(): Map<String, Any?>

    companion object {
        @Volatile
        private var instance: RetenoEventParamsGeneratorImpl? = null

        private val lock = Any()

        fun getInstance(retenoClient: RetenoClient): RetenoEventParamsGenerator {
            return instance ?: synchronized(lock) {
                // Precondition: the client must be a RetenoClientImpl, or the cast throws
                // ClassCastException. Only the first caller's client is kept.
                instance ?: RetenoEventParamsGeneratorImpl(retenoClient = retenoClient as RetenoClientImpl)
                    .also { instance = it }
            }
        }
    }
}
