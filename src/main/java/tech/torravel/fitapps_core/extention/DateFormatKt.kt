package tech.torravel.fitapps_core.extention

import java.time.LocalDate
import java.time.temporal.TemporalAccessor

/** The date formatted with [pattern] in the default locale, as [format]. */
fun TemporalAccessor.formatDate(pattern: String): String = format(pattern)

/** The date formatted with [pattern] in the default locale, as [format]. */
fun TemporalAccessor.formatted(pattern: String): String = format(pattern)

/** The date as the API sends it (ISO, 2024-05-31), as [toApiFormat]. */
fun LocalDate.toApiString(): String = toApiFormat()
