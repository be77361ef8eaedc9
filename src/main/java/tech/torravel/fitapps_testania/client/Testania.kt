package tech.torravel.fitapps_testania.client

import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel
import tech.torravel.fitapps_testania.data.model.TestaniaResult

/**
 * The remote onboarding flow service: which screens a new user sees, in which versions.
 */
interface Testania {

    fun getSavedFlow(): TestaniaFlowApiModel?

    fun clearCache()

    fun getDefaultFlow(): TestaniaFlowApiModel

    suspend fun getScreen(screenName: String, version: Int?): ScreenDataApiModel

    suspend fun loadFlow(): TestaniaResult

    suspend fun loadExactFLow(flowName: String): TestaniaFlowApiModel

    /**
     * Which server the flows come from.
     */
    enum class Type {
        PROD,
        STAGE,
    }
}
