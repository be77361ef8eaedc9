/*
 * Suspending lookup of ScreenData by screen name and an optional version.
 */
package tech.torravel.walkfit.domain.testania.interactors

import tech.torravel.walkfit.models.testania.ScreenData

interface GetTestaniaScreenInteractor {
    suspend operator fun invoke(screenName: String, version: Int?): ScreenData
}
