/*
 * Lists third-party apps, each keyed by its Android package name through EnumWithKey.
 */
package tech.torravel.walkfit.core_android.model

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ThirdPartyApplication(override val key: String) : EnumWithKey {
    Facebook(key = "com.facebook.katana"),
    Instagram(key = "com.instagram.android");
}
