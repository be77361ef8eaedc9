/*
 * Turns billing products into flat analytics parameter maps. It converts periods to a unit name
 * and count, and tags each product with a type.
 */
package tech.torravel.fitapps_analytics.features.billing.model

import java.time.Period

/**
 * Approximates weeks using average year and month lengths, so one month gives 4.34524 and 14 days
 * gives 2.0.
 */
internal fun Period.toWeeks(): Double {
    return this.years * 52.1429 +
            this.months * 4.34524 +
            this.days / 7.0
}

/**
 * Branches are tried in order. P1Y gives year 1, P3M gives month 3 and P14D gives week 2. P10D is
 * not a whole week, so it falls to day 10.
 */
internal fun Period.toDurationPair(): Pair<String, Int> {
    val pair = when {
        this.years >= 1 && this.months == 0 && this.days == 0 -> "year" to this.years
        this.months >= 1 && this.days == 0 -> "month" to this.months
        this.toWeeks() >= 1 && this.days % 7 == 0 -> "week" to this.toWeeks().toInt()
        else -> "day" to (this.days + this.years * 365.0 + this.months * 30.4167).toInt()
    }
    return pair
}

/**
 * In-app products get an empty map. A subscription always gets duration keys, adds trial keys only
 * when hasTrial is set, and adds intro keys only when an intro period exists.
 */
internal fun AnalyticBillingProduct.getSubscriptionParams(): Map<String, Any> {
    return if (this is AnalyticBillingProduct.Subscription) {
        buildMap {
            // The labelled this refers to the product, because a bare this inside buildMap refers
            // to the map builder.
            val (subDurationUnit, subDurationNum) = this@getSubscriptionParams.period.toDurationPair()
            put("sub_duration_unit", subDurationUnit)
            put("sub_duration_num", subDurationNum)
            if (this@getSubscriptionParams.hasTrial) {
                put("sub_free_trial_unit", "day")
                put("sub_free_trial_num", this@getSubscriptionParams.trialDaysCount)
            }
            this@getSubscriptionParams.introductoryPricePeriod?.let { introPeriod ->
                val (subIntroUnit, subIntroNum) = introPeriod.toDurationPair()
                put("sub_intro_unit", subIntroUnit)
                put("sub_intro_num", subIntroNum)
            }
        }
    } else {
        emptyMap()
    }
}

internal fun AnalyticBillingProduct?.getTypeParams(): Map<String, String> =
    when (this) {
        is AnalyticBillingProduct.InAppProduct -> mapOf("type" to "purchase")
        is AnalyticBillingProduct.Subscription -> mapOf("type" to "subscription")
        // A null product yields no type key rather than failing.
        null -> emptyMap()
    }
