/*
 * Returns a deep link's raw parameters. Only when deep_link_value is auth does it return a copy
 * with deep_link_sub1 removed.
 */
package tech.torravel.walkfit.common.analytics.extensions

import tech.torravel.fitapps_analytics.features.deeplink.AppsflyerUdlHandler

fun AppsflyerUdlHandler.Status.Result.getFilteredParams(): Map<String, Any?>? {
    val isAuth = this.rawData?.get("deep_link_value") as String? == "auth"
    return if (isAuth) {
        this.rawData?.toMutableMap()?.apply { remove("deep_link_sub1") }
    } else {
        this.rawData
    }
}
