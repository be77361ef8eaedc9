/*
 * Declares debug settings for the Testania flow: an optional base URL, mock and debug-menu
 * switches, and storage of flow names.
 */
package tech.torravel.walkfit.domain_impl.testania.prefs

interface TestaniaDebugPrefsManager {

    fun getBaseUrl(): String?
    fun isMockEnabled(): Boolean
    fun isDebugMenuEnabled(): Boolean


    fun setCachedTestaniaFlowName(flowName: String?)
    fun setActualTestaniaFlowName(flowName: String)
    val isDefaultTestaniaFlow: Boolean
    fun needToValidateProducts(): Boolean

}
