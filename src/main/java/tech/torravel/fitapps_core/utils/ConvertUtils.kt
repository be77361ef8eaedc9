package tech.torravel.fitapps_core.utils

/**
 * Conversions between length units for the height pickers.
 */
object ConvertUtils {

    private const val INCHES_IN_FOOT = 12

    data class FootInch(val feet: Int, val inch: Int)

    /** Splits a height in whole inches into feet and the inches left over: 70 gives 5' 10". */
    fun toFootInch(inches: Int): FootInch = FootInch(inches / INCHES_IN_FOOT, inches % INCHES_IN_FOOT)

    /** Splits a height in whole inches into feet and inches, as [toFootInch]. */
    fun inchesToFootInch(inches: Int): FootInch = toFootInch(inches)

    /** A height in centimetres in feet and inches, its inches truncated: 180 cm gives 5' 10". */
    fun cmToFootInch(cm: Int): FootInch = toFootInch((cm * 0.393701f).toInt())
}
