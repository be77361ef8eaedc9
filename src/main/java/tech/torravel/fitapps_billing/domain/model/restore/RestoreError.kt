/*
 * Reasons a restore fails, carried by RestoreResult.Failure next to its message.
 */
package tech.torravel.fitapps_billing.domain.model.restore

enum class RestoreError {
    USER_CONFLICT,
    NO_PURCHASES,
    OTHER,
}
