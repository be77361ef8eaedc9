/*
 * Enumerates the supported subscription lengths, keyed by ISO-8601 period strings that are parsed
 * into java.time.Period once per constant. Each constant also holds string resources and a count
 * that getPeriod uses to build display text, plus a deprecated whole-day count.
 */
package tech.torravel.fitapps_billing.domain.model

import android.content.Context
import androidx.annotation.StringRes
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Period
import tech.torravel.fitapps_billing.utils.extensions.daysOf
import tech.torravel.fitapps_core.enums.EnumWithKey

enum class BillingPeriod(
    override val key: String,
    val periodDuration: Int,
    @StringRes val periodStrId: Int,
    @StringRes val billedPeriodStrId: Int,
) : EnumWithKey {
    INVALID(
        key = "",
        periodDuration = 0,
        periodStrId = R.string.billing_period_none,
        billedPeriodStrId = R.string.billed_period_none,
    ),
    WEEKLY(
        key = "P1W", // ISO-8601
        periodDuration = 1,
        periodStrId = R.string.billing_period_week,
        billedPeriodStrId = R.string.billed_period_week
    ),
    MONTHLY(
        key = "P1M", // ISO-8601
        periodDuration = 1,
        periodStrId = R.string.billing_period_month,
        billedPeriodStrId = R.string.billed_period_month
    ),
    THREE_MONTHS(
        key = "P3M", // ISO-8601
        periodDuration = 3,
        periodStrId = R.string.billing_period_months,
        billedPeriodStrId = R.string.billed_period_quarter
    ),
    SIX_MONTHS(
        key = "P6M", // ISO-8601
        periodDuration = 6,
        periodStrId = R.string.billing_period_months,
        billedPeriodStrId = R.string.billed_period_half_year
    ),
    YEARLY(
        key = "P1Y", // ISO-8601
        periodDuration = 1,
        periodStrId = R.string.billing_period_year,
        billedPeriodStrId = R.string.billed_period_year
    ),
    ;

    /**
     * Period.parse throws on an empty string, so INVALID maps to Period.ZERO; P1W parses to a
     * Period of seven days, not a week unit.
     */
    val period: Period =
        if (key.isEmpty()) {
            Period.ZERO
        } else {
            Period.parse(key)
        }

    /**
     * The count is prefixed only when it is above one: THREE_MONTHS yields "3 " plus the months
     * string, while YEARLY yields the year string alone.
     */
    fun getPeriod(context: Context): String {
        val period = context.getString(periodStrId)
        return if (periodDuration > 1) {
            "$periodDuration $period"
        } else {
            period
        }
    }

    /**
     * Truncates the fractional result of daysOf toward zero.
     */
    @Deprecated("")
    val daysCount: Int
        get() = daysOf(period = period).toInt()
}
