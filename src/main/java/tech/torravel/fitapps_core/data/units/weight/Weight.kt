package tech.torravel.fitapps_core.data.units.weight

/**
 * A body weight in kilograms or pounds (1 lb = 0.45359237 kg).
 */
sealed class Weight {
    abstract val value: Double
}

data class Kilograms(override val value: Double) : Weight() {
    fun toPounds(): Pounds = Pounds(value / KILOGRAMS_IN_POUND)
}

data class Pounds(override val value: Double) : Weight() {
    fun toKilograms(): Kilograms = Kilograms(value * KILOGRAMS_IN_POUND)
}

private const val KILOGRAMS_IN_POUND = 0.45359237
