/*
 * Wraps a store purchase with the billing products it covers and forwards every Purchase property
 * to that wrapped object, so the two sealed variants differ only in their product list and extra
 * logic. Subscription also works out the next renewal date. It counts the whole periods between
 * the purchase's local date and today, lands on the last period boundary, and then steps one
 * period forward unless a trial boundary falls exactly on today.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

import java.time.LocalDate
import kotlin.math.floor

import tech.torravel.fitapps_billing.domain.model.Billing
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.Purchase
import tech.torravel.fitapps_core.extention.toLocalDate

sealed class PurchaseBilling(
    private val purchase: Purchase,
) : Purchase {

    override val token get() = purchase.token

    override val orderId get() = purchase.orderId

    override val isAutoRenewing get() = purchase.isAutoRenewing

    override val isSubs get() = purchase.isSubs

    override val purchaseTime get() = purchase.purchaseTime

    override val isAcknowledged get() = purchase.isAcknowledged

    override val skus get() = purchase.skus

    /**
     * Gives back the product list the subclass was built with, unchanged.
     */
    abstract fun getProducts(): List<Billing>

    override val packageName get() = purchase.packageName

    data class Subscription(
        val purchase: Purchase,
        private val products: List<Billing>,
    ) : PurchaseBilling(purchase) {

        override fun getProducts() = products

        /**
         * Returns null when the purchase does not auto-renew, has no first product, starts after
         * today or has an INVALID period. Otherwise the result depends on today's date, so calls
         * on later days can give later dates.
         */
        fun getNextBillingDate(isInTrial: Boolean): LocalDate? {
            if (!isAutoRenewing) return null

            val startDate = purchaseTime.toLocalDate()
            val now = LocalDate.now()
            // Only the first product decides the billing period, and an empty list returns null.
            val product = products.firstOrNull() as Billing.Subscription? ?: return null

            if (startDate.isAfter(now)) {
                return null
            }
            // Period between the start and today, split into years, months and days; each branch
            // reads only the component for its billing period.
            val diff = startDate.until(now)

            return when (product.billingPeriod) {
                BillingPeriod.WEEKLY -> {
                    // For 10 elapsed days, floor(10 / 7.0) = 1 week, so date is start + 7 days,
                    // three days ago; that is not today, so it moves on to start + 14 days.
                    val weeks = floor(diff.days / 7.0f).toLong()
                    var date = startDate.plusWeeks(weeks)
                    if (shouldAdvanceDate(isInTrial, now, startDate, date)) {
                        date = date.plusWeeks(1)
                    }
                    date
                }
                BillingPeriod.MONTHLY -> {
                    val months = diff.months.toLong()
                    var date = startDate.plusMonths(months)
                    if (shouldAdvanceDate(isInTrial, now, startDate, date)) {
                        date = date.plusMonths(1)
                    }
                    date
                }
                BillingPeriod.THREE_MONTHS -> {
                    val monthsDiff = diff.months.toLong()
                    // Rounds elapsed months down to a multiple of 3: 7 months gives 7 - 1 = 6, so
                    // date is start + 6 months, then advanced to start + 9 months.
                    val months = monthsDiff - monthsDiff % 3
                    var date = startDate.plusMonths(months)
                    if (shouldAdvanceDate(isInTrial, now, startDate, date)) {
                        date = date.plusMonths(3)
                    }
                    date
                }
                BillingPeriod.SIX_MONTHS -> {
                    val monthsDiff = diff.months.toLong()
                    // Same rounding with 6: 8 elapsed months gives 6, then the date is advanced to
                    // start + 12 months.
                    val months = monthsDiff - monthsDiff % 6
                    var date = startDate.plusMonths(months)
                    if (shouldAdvanceDate(isInTrial, now, startDate, date)) {
                        date = date.plusMonths(6)
                    }
                    date
                }
                BillingPeriod.YEARLY -> {
                    val years = diff.years.toLong()
                    var date = startDate.plusYears(years)
                    if (shouldAdvanceDate(isInTrial, now, startDate, date)) {
                        date = date.plusYears(1)
                    }
                    date
                }
                BillingPeriod.INVALID -> {
                    null
                }
            }
        }

        // Moves on to the next period unless, during a trial, the computed date is today
        // while the subscription did not start today.
        private fun shouldAdvanceDate(
            isInTrial: Boolean,
            now: LocalDate,
            startDate: LocalDate,
            date: LocalDate
        ): Boolean {
            // Outside a trial, a boundary equal to today is skipped to the next one. A
            // subscription that started today always advances, so its next date is one full period
            // out.
            return !isInTrial || !date.isEqual(now) || startDate.isEqual(now)
        }
    }

    data class InAppProduct(
        val purchase: Purchase,
        private val products: List<Billing>,
    ) : PurchaseBilling(purchase) {

        override fun getProducts() = products
    }
}
