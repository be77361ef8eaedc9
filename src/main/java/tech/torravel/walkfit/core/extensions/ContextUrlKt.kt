package tech.torravel.walkfit.core.extensions

import android.content.Context
import tech.torravel.fitapps_core_android.utils.UrlUtils

/** Opens the address with the app's language added, as [openLocalizedUrl] of [UrlUtils]. */
fun Context.openLocalizedUrl(url: String) = UrlUtils.openLocalizedUrl(this, url)
