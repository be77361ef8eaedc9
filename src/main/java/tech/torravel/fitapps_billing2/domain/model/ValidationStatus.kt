/*
 * Server validation states keyed by lowercase strings; fromKey matches keys exactly, so "pending"
 * gives PENDING while "Pending" throws IllegalStateException.
 */
package tech.torravel.fitapps_billing2.domain.model

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ValidationStatus(override val key: String) : EnumWithKey {
    NEW("new"),
    PENDING("pending"),
    COMPLETED("completed");

    companion object {
        fun fromKey(status: String): ValidationStatus =
            values().find { it.key == status } ?: error("Unknown validation status")
    }
}
