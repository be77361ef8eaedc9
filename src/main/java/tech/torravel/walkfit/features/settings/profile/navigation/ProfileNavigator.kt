/*
 * Abstracts the profile feature's outgoing actions behind one interface: screen navigation,
 * including a guides payment flow screen, plus toggling analytics and signing out.
 */
package tech.torravel.walkfit.features.settings.profile.navigation

import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen

internal interface ProfileNavigator {
    fun navigateBack()
    fun openLegal()
    fun openHelp()
    fun openAbout()
    fun openTermsOfUse()
    fun openPrivacyPolicy()
    fun setAnalyticsEnabled(enabled: Boolean)
    fun openPersonalGoals()
    fun openGuidesPayment(screen: GuidesPaymentTestaniaFlowScreen)
    fun signOut()
    fun openSubscription()
}
