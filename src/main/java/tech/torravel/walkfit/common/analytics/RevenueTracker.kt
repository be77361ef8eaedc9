package tech.torravel.walkfit.common.analytics

import com.appsflyer.AppsFlyerLib

/**
 * Revenue attribution goes through AppsFlyer. [setUp] is called once the user has agreed to the
 * legal terms, and lets AppsFlyer tie this install's data (and so its revenue) to the user.
 */
class RevenueTracker(private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()) {

    fun setUp() = appsFlyer.anonymizeUser(false)
}
