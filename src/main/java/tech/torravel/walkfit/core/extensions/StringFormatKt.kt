package tech.torravel.walkfit.core.extensions

import tech.torravel.fitapps_core_android.utils.UrlUtils

/** The text with its first letter capitalized, as [capitalizeFirstLetter]. */
fun String.capitalized(): String = capitalizeFirstLetter()

/** A date title with its first letter capitalized, as [capitalizeFirstLetter]. */
fun String.formatTitle(): String = capitalizeFirstLetter()

/** The address with the app's language added, as [addLanguageQuery]. */
fun String.formatUrl(): String = UrlUtils.addLanguageQuery(this)
