package tech.torravel.fitapps_core.extention

/**
 * Countries that measure in imperial ("English") units: the United States, Liberia and Myanmar.
 */
val imperialCountryCodes: Set<String> = setOf("US", "LR", "MM")

val LocaleEnglishCountries: Set<String> = imperialCountryCodes
