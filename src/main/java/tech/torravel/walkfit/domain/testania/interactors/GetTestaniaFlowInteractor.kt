/*
 * Suspending contract, implementable as a lambda, that returns a TestaniaFlow given a
 * paramsChanged flag.
 */
package tech.torravel.walkfit.domain.testania.interactors

import tech.torravel.walkfit.models.testania.TestaniaFlow

fun interface GetTestaniaFlowInteractor {

    suspend operator fun invoke(paramsChanged: Boolean): TestaniaFlow

}
