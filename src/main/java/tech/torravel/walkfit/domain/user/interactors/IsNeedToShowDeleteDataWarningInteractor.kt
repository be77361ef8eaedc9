/*
 * Declares one suspending Boolean check, isNeedToShow, which takes no parameters.
 */
package tech.torravel.walkfit.domain.user.interactors

interface IsNeedToShowDeleteDataWarningInteractor {
    suspend fun isNeedToShow(): Boolean
}
