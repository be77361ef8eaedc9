package tech.torravel.walkfit.domain_impl.testania.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaScreenInteractor
import tech.torravel.walkfit.domain_impl.testania.mapping.toScreenData
import tech.torravel.walkfit.models.testania.ScreenData

@Bound
class GetTestaniaScreenInteractorImpl @Inject constructor(
    private val testania: Testania,
) : GetTestaniaScreenInteractor {
    /**
     * The arguments go unchanged to the Testania client (version may be null); its result is mapped
     * with toScreenData.
     */
    override suspend operator fun invoke(screenName: String, version: Int?): ScreenData {
        return testania.getScreen(screenName, version).toScreenData()
    }
}
