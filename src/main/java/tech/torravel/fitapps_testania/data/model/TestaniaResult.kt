package tech.torravel.fitapps_testania.data.model

/**
 * A usable flow from the cache or server, the bundled default with the reason the others failed,
 * or no flow at all.
 */
sealed class TestaniaResult {
    data class ValidFlow(val flow: TestaniaFlowApiModel) : TestaniaResult()
    data class DefaultFlow(val flow: TestaniaFlowApiModel, val error: Throwable) : TestaniaResult()
    data class InvalidFlow(val error: Throwable) : TestaniaResult()
}
