/*
 * Restore outcome: Success with an optional token, or Failure with a message and RestoreError.
 */
package tech.torravel.fitapps_billing.domain.model.restore

sealed class RestoreResult {
    data class Success(val token: String?) : RestoreResult()
    data class Failure(val message: String?, val error: RestoreError) : RestoreResult()
}
