/*
 * Strategies for settling a restore user conflict: keep the current user or restore the old one.
 */
package tech.torravel.fitapps_billing.domain.model.restore

enum class ResolveConflictStrategy {
    USE_CURRENT_USER,
    RESTORE_OLD_USER,
}
