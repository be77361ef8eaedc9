package tech.torravel.walkfit.domain.testania.interactors

import kotlin.reflect.KClass
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen

interface GetTestaniaScreenFromFlowInteractor {
    suspend operator fun <T : TestaniaFlowScreen> invoke(screenClass: KClass<T>, useDefault: Boolean): Result<T>
}
