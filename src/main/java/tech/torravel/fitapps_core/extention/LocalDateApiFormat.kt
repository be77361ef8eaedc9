package tech.torravel.fitapps_core.extention

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The date as the API takes it (yyyy-MM-dd), the same form UserRepositoryImpl sends.
 */
fun LocalDate.toApiFormat(): String = DateTimeFormatter.ISO_LOCAL_DATE.format(this)
