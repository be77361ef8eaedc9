package tech.torravel.fitapps_core.data.units.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * An amount of time as a whole number of one unit. Converting to a larger unit drops the rest:
 * 90 seconds are 1 minute. Amounts compare by their length whatever their units, and with a plain
 * number in their own unit.
 */
abstract class Time : Comparable<Time> {

    /** The amount in this time's own unit. */
    abstract val value: Long

    /** The length in milliseconds. */
    abstract fun toMillis(): Long

    fun toSeconds(): Seconds = Seconds(toMillis() / MILLIS_IN_SECOND)

    fun toMinutes(): Minutes = Minutes(toMillis() / MILLIS_IN_MINUTE)

    fun toHours(): Hours = Hours(toMillis() / MILLIS_IN_HOUR)

    fun toDuration(): Duration = toMillis().milliseconds

    override fun compareTo(other: Time): Int = toMillis().compareTo(other.toMillis())

    operator fun compareTo(other: Number): Int = value.compareTo(other.toLong())

    override fun toString(): String = value.toString()

    companion object {
        const val MILLIS_IN_SECOND = 1000L
        const val MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND
        const val MILLIS_IN_HOUR = 60 * MILLIS_IN_MINUTE
    }
}

data class Millis(override val value: Long) : Time() {
    constructor(value: Int) : this(value.toLong())

    override fun toMillis(): Long = value

    operator fun plus(other: Time): Millis = Millis(value + other.toMillis())

    operator fun plus(millis: Long): Millis = Millis(value + millis)

    operator fun minus(other: Time): Millis = Millis(value - other.toMillis())

    override fun toString(): String = value.toString()

    companion object {
        val ZERO = Millis(0L)

        /** Whole seconds in [millis]: 1999 gives 1. */
        fun toSeconds(millis: Long): Long = millis / MILLIS_IN_SECOND

        /** The summed length of the given start and end periods. */
        fun elapsedTimeFromPeriods(periods: List<Pair<java.time.LocalDateTime, java.time.LocalDateTime>>): Millis =
            Millis(periods.sumOf { (start, end) -> java.time.Duration.between(start, end).toMillis() })
    }
}

data class Seconds(override val value: Long) : Time() {
    constructor(value: Int) : this(value.toLong())

    override fun toMillis(): Long = value * MILLIS_IN_SECOND

    operator fun plus(other: Seconds): Seconds = Seconds(value + other.value)

    operator fun plus(amount: Long): Seconds = Seconds(value + amount)

    operator fun minus(other: Seconds): Seconds = Seconds(value - other.value)

    override fun toString(): String = value.toString()

    companion object {
        fun of(seconds: Number): Seconds = Seconds(seconds.toLong())

        /** Whole minutes in [seconds]: 330 gives 5. */
        fun toMinutes(seconds: Long): Long = seconds / 60
    }
}

data class Minutes(override val value: Long) : Time() {
    constructor(value: Int) : this(value.toLong())

    override fun toMillis(): Long = value * MILLIS_IN_MINUTE

    operator fun plus(other: Minutes): Minutes = Minutes(value + other.value)

    operator fun plus(amount: Long): Minutes = Minutes(value + amount)

    operator fun minus(other: Minutes): Minutes = Minutes(value - other.value)

    override fun toString(): String = value.toString()
}

data class Hours(override val value: Long) : Time() {
    constructor(value: Int) : this(value.toLong())

    override fun toMillis(): Long = value * MILLIS_IN_HOUR

    override fun toString(): String = value.toString()
}
