/*
 * Lookups and stores share one map keyed by screen name and version.
 */
package tech.torravel.fitapps_testania.data.cache

import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel

/**
 * Screens already fetched in this process, by name and version.
 */
class ScreenDataCache {

    /**
     * A null version is its own key, apart from any numbered version.
     */
    private val screens = mutableMapOf<Pair<String, Int?>, ScreenDataApiModel>()

    /**
     * Arguments come version first here and name first in put.
     */
    fun get(version: Int?, screenName: String): ScreenDataApiModel? = screens[screenName to version]

    fun put(screenName: String, version: Int?, screen: ScreenDataApiModel) {
        screens[screenName to version] = screen
    }

    fun clear() = screens.clear()
}
