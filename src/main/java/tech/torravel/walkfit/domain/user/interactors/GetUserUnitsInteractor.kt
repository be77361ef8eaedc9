/*
 * Declares a suspending invoke operator that returns a nullable Units value.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.common.models.tools.Units

interface GetUserUnitsInteractor {
    suspend operator fun invoke(): Units?
}
