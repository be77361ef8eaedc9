package tech.torravel.walkfit.data.main.db

import java.time.Instant
import java.time.ZoneOffset
import kotlin.time.Duration
import tech.torravel.fitapps_core.extention.dateTimeFormatter

/**
 * This duration counted from the epoch, as a UTC date-time text in [dateTimeFormatter]'s form
 * ("yyyy-MM-dd HH:mm:ss"), e.g. 0.seconds gives "1970-01-01 00:00:00".
 */
internal fun Duration.getUtcString(): String =
    Instant.ofEpochMilli(inWholeMilliseconds).atOffset(ZoneOffset.UTC).format(dateTimeFormatter)
