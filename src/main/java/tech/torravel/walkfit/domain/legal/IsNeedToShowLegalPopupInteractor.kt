/*
 * Exposes a suspending invoke that answers whether the legal popup is needed.
 */
package tech.torravel.walkfit.domain.legal

interface IsNeedToShowLegalPopupInteractor {
    suspend operator fun invoke(): Boolean
}
