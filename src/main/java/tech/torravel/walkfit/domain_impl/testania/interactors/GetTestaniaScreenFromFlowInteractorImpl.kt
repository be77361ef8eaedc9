package tech.torravel.walkfit.domain_impl.testania.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.reflect.KClass
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.domain.testania.interactors.GetDefaultTestaniaFlowInteractor
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaFlowInteractor
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaScreenFromFlowInteractor
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen

@Bound
class GetTestaniaScreenFromFlowInteractorImpl @Inject constructor(
    private val getTestaniaFlowInteractor: GetTestaniaFlowInteractor,
    private val getDefaultTestaniaFlowInteractor: GetDefaultTestaniaFlowInteractor,
) : GetTestaniaScreenFromFlowInteractor {

    /**
     * Any error from loading the flow or finding the screen is returned inside the Result, not
     * thrown.
     */
    override suspend operator fun <T : TestaniaFlowScreen> invoke(
        screenClass: KClass<T>,
        useDefault: Boolean,
    ): Result<ScreenData> {
        val result = runCatching {
            getTestaniaFlowInteractor(false)
        }.mapCatching {
            it.findScreen(screenClass)
        }

        if (!useDefault) {
            return result
        }

        // ScreenData is non-null, so a null here means loading or the screen lookup failed; only then is
        // the default flow tried.
        if (result.getOrNull() != null) {
            return result
        }

        // Fall back to the default flow when the screen is missing from the current one
        return runCatching {
            getDefaultTestaniaFlowInteractor.getDefaultTestaniaFlow()
        }.mapCatching {
            it.findScreen(screenClass)
        }
    }
}
