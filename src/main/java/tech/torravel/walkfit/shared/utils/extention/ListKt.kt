/*
 * Converts period pairs to and from text with LocalDateTime.parse and toString, and parse throws
 * on a malformed string.
 */
package tech.torravel.walkfit.shared.utils.extention

import java.time.LocalDateTime

fun List<Pair<String, String>>.parsePeriods() =
    map { (first, second) ->
        LocalDateTime.parse(first) to LocalDateTime.parse(second)
    }

fun List<Pair<LocalDateTime, LocalDateTime>>.formatPeriods() =
    map { (first, second) ->
        first.toString() to second.toString()
    }
