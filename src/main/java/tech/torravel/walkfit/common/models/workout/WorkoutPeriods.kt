package tech.torravel.walkfit.common.models.workout

import java.time.LocalDateTime

/** One tracked period in epoch millis: its start, and its end or null while it is still open. */
typealias WorkoutActivityPeriodModel = Pair<Long, Long?>

/** One closed tracked period: its start and end. */
typealias WorkoutPeriod = Pair<LocalDateTime, LocalDateTime>
