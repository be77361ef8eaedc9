/*
 * Suspending transformation that takes a TestaniaFlow and returns a TestaniaFlow.
 */
package tech.torravel.walkfit.domain.testania.interactors

import tech.torravel.walkfit.models.testania.TestaniaFlow

interface TryRemovePaymentScreensFromFlowInteractor {
    suspend operator fun invoke(flow: TestaniaFlow): TestaniaFlow
}
