/*
 * Turns AnalyticBilling values into flat string-keyed property maps for analytics events, next to
 * the analytics manager, session id and extra properties it is built with. Subscription periods
 * pass through toDurationPair, which uses toWeeks to choose one unit and count. Purchase type gets
 * its own map, and an md5 helper gives a fixed-width hex digest.
 */
package tech.torravel.fitapps_analytics.billing_analytic

import java.math.BigInteger
import java.security.MessageDigest
import java.time.Period
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.billing_analytic.model.AnalyticBilling

class BillingAnalyticTracker(
    val analyticsManager: AnalyticsManager,
    val sessionId: String?,
    val extraProperties: Map<String, Any?>?,
) {


    /**
     * Only subscriptions produce keys. Any other billing type gives an empty map.
     */
    private fun toSubscriptionProperties(billing: AnalyticBilling): Map<String, Any?> =
        when (billing) {
            is AnalyticBilling.Subscription -> {
                val durationPair = toDurationPair(billing.period)

                buildMap<String, Any?> {
                    put("sub_duration_unit", durationPair.first)
                    put("sub_duration_num", durationPair.second)

                    // The trial unit is always "day", with trialDaysCount as its number. Both keys
                    // are left out entirely when hasTrial is false.
                    if (billing.hasTrial) {
                        put("sub_free_trial_unit", "day")
                        put("sub_free_trial_num", billing.trialDaysCount)
                    }

                    // The intro keys appear only when an introductory period exists. That period
                    // is converted the same way as the main period.
                    billing.introductoryPricePeriod?.let { introductoryPricePeriod ->
                        val introductoryPair = toDurationPair(introductoryPricePeriod)
                        put("sub_intro_unit", introductoryPair.first)
                        put("sub_intro_num", introductoryPair.second)
                    }
                }
            }

            else -> emptyMap()
        }

    companion object {
        /**
         * Branches are tried in order, so the first match wins. P1Y gives year 1. P3M gives month
         * 3. P14D has toWeeks 2.0 and 14 % 7 == 0, so it gives week 2. P1Y2D fails every earlier
         * branch and falls to days: 2 + 365 = 367.
         */
        private fun toDurationPair(period: Period): Pair<String, Int> =
            when {
                period.years >= 1 && period.months == 0 && period.days == 0 -> {
                    "year" to period.years
                }

                period.months >= 1 && period.days == 0 -> {
                    "month" to period.months
                }

                toWeeks(period) >= 1 && period.days % 7 == 0 -> {
                    "week" to toWeeks(period).toInt()
                }

                else -> {
                    "day" to (period.days + (period.years * 365.0) + (period.months * 30.4167)).toInt()
                }
            }

        /**
         * The when is exhaustive over the sealed subclasses plus null, so it needs no else branch.
         */
        private fun toTypeProperties(billing: AnalyticBilling?): Map<String, Any?> =
            when (billing) {
                is AnalyticBilling.InAppProduct -> {
                    mapOf(
                        "type" to "purchase"
                    )
                }

                is AnalyticBilling.Subscription -> {
                    mapOf(
                        "type" to "subscription"
                    )
                }

                null -> emptyMap()
            }

        /**
         * Years and months are converted with average weeks per unit, so the result can be
         * fractional. The week branch truncates it with toInt.
         */
        private fun toWeeks(period: Period): Double =
            (period.years * 52.1429) + (period.months * 4.34524) + (period.days / 7.0)

        /**
         * Signum 1 makes BigInteger treat the digest as non-negative. toString(16) drops leading
         * zeros, which padStart restores to 32 hex characters.
         */
        private fun md5(input: String): String =
            MessageDigest.getInstance("MD5").digest(
                input.toByteArray()
            ).let { digest ->
                BigInteger(
                    1,
                    digest
                ).toString(16).padStart(32, '0')
            }
    }
}
