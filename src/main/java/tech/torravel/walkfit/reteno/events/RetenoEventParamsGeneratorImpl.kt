/*
 * Turns push payloads, billing period codes and current client state into event property maps.
 * Open and delivery payloads both go through buildCrmParams, which keeps a fixed set of campaign
 * and UTM keys and returns null unless utm_source is CRM. Billing codes map to a duration unit and
 * count. Common params read the push token and AppsFlyer ID from the client on each call.
 */
package tech.torravel.walkfit.reteno.events

import android.os.Bundle
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.reteno.client.RetenoClientImpl

class RetenoEventParamsGeneratorImpl(
    private val retenoClient: RetenoClientImpl,
) : RetenoEventParamsGenerator {
    override fun buildOpenParams(bundle: Bundle): Map<String, Any?>? {
        // Every key is read as a string, so a value of any other type becomes null.
        val params = bundle.keySet().associateWith { bundle.getString(it) }

        return buildCrmParams(pushStatus = PushStatus.OPEN, params)
    }

    override fun buildBillingParams(billingPeriod: String): Map<String, Any?>? {
        // An unmatched code such as "P2W" leaves both map values null, but the map is still
        // returned rather than null.
        val billingParam = BillingPeriod.entries.firstOrNull { it.key == billingPeriod }
        val billingUnit = when (billingParam) {
            BillingPeriod.WEEKLY -> "week"
            BillingPeriod.MONTHLY, BillingPeriod.THREE_MONTHS, BillingPeriod.SIX_MONTHS -> "month"
            BillingPeriod.YEARLY -> "year"
            null -> null
        }

        return mapOf(
            "sub_duration_unit" to billingUnit,
            "sub_duration_num" to billingParam?.periodDuration?.toString(),
        )
    }

    override fun buildDeliveredParams(data: Map<String, Any?>): Map<String, Any?>? {
        return buildCrmParams(pushStatus = PushStatus.DELIVERED, data)
    }

    override fun buildCommonParams(): Map<String, Any?> {
        return mapOf(
            "time" to DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm").format(LocalDateTime.now()),
            "PushToken" to retenoClient.getFcmToken(),
            "appsflyer_id" to retenoClient.getAppsFlyerId(),
            "platform" to "android",
        )
    }

    fun buildCrmParams(
        pushStatus: PushStatus,
        params: Map<String, Any?>
    ): Map<String, Any?>? {
        // The equality check means a missing or non-String source returns null. Keys absent from
        // params are still put, with null values.
        return if (params["utm_source"] == "CRM") {
            buildMap {
                put("status", pushStatus.key)
                put("push_campaign_id", params["push_campaign_id"])
                put("utm_source", params["utm_source"])
                put("utm_medium", params["utm_medium"])
                put("utm_content", params["utm_content"])
                put("utm_campaign", params["utm_campaign"])
                put("utm_term", params["utm_term"])
            }
        } else null
    }

    enum class PushStatus(override val key: String) : EnumWithKey {
        OPEN("open"),
        DELIVERED("delivered"),
    }

    enum class BillingPeriod(override val key: String, val periodDuration: Int) : EnumWithKey {
        WEEKLY("P1W", 1),
        MONTHLY("P1M", 1),
        THREE_MONTHS("P3M", 3),
        SIX_MONTHS("P6M", 6),
        /**
         * For "P1Y", the map holds unit "year" and num "1".
         */
        YEARLY("P1Y", 1),
    }
}
