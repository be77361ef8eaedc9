package tech.torravel.fitapps_billing.domain.model

/**
 * A paid feature a purchase unlocks, named by the key the subscription backend sends for it.
 */
interface Feature {
    val key: String
}
