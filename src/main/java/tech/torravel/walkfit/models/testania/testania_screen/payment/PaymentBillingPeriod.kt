package tech.torravel.walkfit.models.testania.testania_screen.payment

/**
 * Represents a billing period.
 */
enum class PaymentBillingPeriod {
    /**
     * One week.
     */
    WEEKLY,

    /**
     * One month.
     */
    MONTHLY,

    /**
     * Three consecutive months.
     */
    @Suppress("EnumEntryName", "unused")
    THREE_MONTHS,
}
