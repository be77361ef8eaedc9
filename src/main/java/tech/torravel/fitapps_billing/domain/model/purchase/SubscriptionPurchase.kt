/*
 * Models a subscription purchase and works out its next renewal date. getNextRenewalDate rounds
 * the time since purchase down to a whole number of billing periods. It then asks needsPeriodShift
 * whether to add one more period. The period length comes from the product's billing period, and
 * INVALID gives null.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.floor
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_core.extention.toLocalDate

data class SubscriptionPurchase(
    override val token: String,
    override val orderId: String,
    override val acknowledged: Boolean,
    override val packageName: String,
    override val purchaseTime: Long,
    val isAutoRenewing: Boolean,
    val quantity: Int,
    override val product: Product.Subscription
) : Purchase {
    override val isSubscription: Boolean
        get() = true

    /**
     * Returns null if the purchase is not auto-renewing or its date lies in the future.
     *
     * If [isActive] is false every time shifting subscription end date to the next period.
     * If [isActive] is true the end date is shifted to the next period unless it falls on the current date;
     * a purchase made on the current date is always shifted.
     */
    fun getNextRenewalDate(isActive: Boolean): LocalDate? {
        if (!isAutoRenewing) return null

        val purchaseDate = purchaseTime.toLocalDate()
        val currentDate = LocalDate.now()
        // Guards a purchase date later than today, which would make the elapsed period negative.
        if (purchaseDate.isAfter(currentDate)) return null

        // Years, months and days between the dates; toTotalMonths folds years into months and
        // drops days, e.g. 4 months 15 days gives 4.
        val periodDifference = purchaseDate.until(currentDate)

        return when (product.billingPeriod) {
            BillingPeriod.WEEKLY -> {
                // Whole days divided by 7 and floored, e.g. 17 days gives 2 weeks, the last weekly
                // anniversary not after today.
                val nextDate = purchaseDate.plusWeeks(
                    (ChronoUnit.DAYS.between(purchaseDate, currentDate) / 7f)
                        .let(::floor)
                        .toLong()
                )
                if (needsPeriodShift(isActive, currentDate, purchaseDate, nextDate)) {
                    nextDate.plusWeeks(1L)
                } else {
                    nextDate
                }
            }

            BillingPeriod.MONTHLY -> {
                // plusMonths clamps to the month's last day, so a purchase on the 31st lands on
                // the 30th in a 30-day month.
                val nextDate = purchaseDate.plusMonths(periodDifference.toTotalMonths())
                if (needsPeriodShift(isActive, currentDate, purchaseDate, nextDate)) {
                    nextDate.plusMonths(1L)
                } else {
                    nextDate
                }
            }

            BillingPeriod.THREE_MONTHS -> {
                // Rounds elapsed months down to a multiple of 3, e.g. 7 gives 6.
                val nextDate = purchaseDate.plusMonths(periodDifference.toTotalMonths() - periodDifference.toTotalMonths() % 3)
                if (needsPeriodShift(isActive, currentDate, purchaseDate, nextDate)) {
                    nextDate.plusMonths(3L)
                } else {
                    nextDate
                }
            }

            BillingPeriod.SIX_MONTHS -> {
                // Same rounding with 6; 5 elapsed months gives 0, leaving nextDate on the purchase
                // date.
                val nextDate = purchaseDate.plusMonths(periodDifference.toTotalMonths() - periodDifference.toTotalMonths() % 6)
                if (needsPeriodShift(isActive, currentDate, purchaseDate, nextDate)) {
                    nextDate.plusMonths(6L)
                } else {
                    nextDate
                }
            }

            BillingPeriod.YEARLY -> {
                // years counts only whole elapsed years, giving the last yearly anniversary.
                val nextDate = purchaseDate.plusYears(periodDifference.years.toLong())
                if (needsPeriodShift(isActive, currentDate, purchaseDate, nextDate)) {
                    nextDate.plusYears(1L)
                } else {
                    nextDate
                }
            }

            BillingPeriod.INVALID -> null

        }
    }

    companion object {

        private fun needsPeriodShift(
            isActive: Boolean,
            currentDate: LocalDate,
            purchaseDate: LocalDate,
            nextDate: LocalDate,
        ): Boolean {
            // When nextDate is before today this is true, so the result is the first anniversary
            // after today. E.g. weekly, purchased 14 days ago: active stays on today, inactive
            // moves 7 days on.
            return !isActive || !nextDate.isEqual(currentDate) || purchaseDate.isEqual(currentDate)
        }
    }
}
