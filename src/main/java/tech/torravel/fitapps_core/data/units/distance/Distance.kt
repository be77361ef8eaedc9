package tech.torravel.fitapps_core.data.units.distance

/**
 * A length in one unit. Every unit converts through meters: 1 km = 1000 m, 1 mi = 1609.344 m,
 * 1 ft = 0.3048 m. Lengths compare by their size whatever their units, and with a plain number in
 * their own unit.
 */
abstract class Distance : Comparable<Distance> {

    /** The amount in this distance's own unit. */
    abstract val value: Double

    abstract fun toMeters(): Meter

    /** The length in meters, the base unit. */
    fun inMeters(): Double = toMeters().value

    fun getInBaseUnit(): Double = inMeters()

    fun toKilometers(): Kilometer = Kilometer(toMeters().value / METERS_IN_KILOMETER)

    fun toFeet(): Feet = Feet(toMeters().value / METERS_IN_FOOT)

    fun toMiles(): Mile = Mile(toMeters().value / METERS_IN_MILE)

    override fun compareTo(other: Distance): Int = toMeters().value.compareTo(other.toMeters().value)

    operator fun compareTo(other: Number): Int = value.compareTo(other.toDouble())

    companion object {
        const val METERS_IN_KILOMETER = 1000.0
        const val METERS_IN_MILE = 1609.344
        const val METERS_IN_FOOT = 0.3048
    }
}

data class Meter(override val value: Double) : Distance() {
    constructor(value: Number) : this(value.toDouble())

    override fun toMeters(): Meter = this
}

data class Kilometer(override val value: Double) : Distance() {
    constructor(value: Number) : this(value.toDouble())

    override fun toMeters(): Meter = Meter(value * METERS_IN_KILOMETER)
}

data class Mile(override val value: Double) : Distance() {
    override fun toMeters(): Meter = Meter(value * METERS_IN_MILE)
}

data class Feet(override val value: Double) : Distance() {
    override fun toMeters(): Meter = Meter(value * METERS_IN_FOOT)
}
