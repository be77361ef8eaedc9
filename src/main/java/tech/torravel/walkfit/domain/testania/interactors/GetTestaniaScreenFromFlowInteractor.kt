/*
 * Suspending lookup of ScreenData for a TestaniaFlowScreen subtype, given by its KClass, that
 * wraps the outcome in Result so failures come back as values.
 */
package tech.torravel.walkfit.domain.testania.interactors

import kotlin.reflect.KClass
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen

interface GetTestaniaScreenFromFlowInteractor {
    suspend operator fun <T : TestaniaFlowScreen> invoke(screenClass: KClass<T>, useDefault: Boolean): Result<ScreenData>

    /**
     * Named alias that only delegates to invoke with the same arguments.
     */
    suspend fun <T : TestaniaFlowScreen> getScreen(screenClass: KClass<T>, useDefault: Boolean) = invoke(screenClass, useDefault)
}
