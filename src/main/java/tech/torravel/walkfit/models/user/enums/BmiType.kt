/*
 * Maps a BMI value onto one of three bands with string keys. fromBmi returns null for negative or
 * NaN input, and 27.5 gives OVERWEIGHT.
 */
package tech.torravel.walkfit.models.user.enums

enum class BmiType(val key: String) {
    NORMAL("normal"),
    OVERWEIGHT("overweight"),
    OBESE("obese");

    companion object {
        fun fromBmi(bmi: Double): BmiType? {
            return when {
                bmi >= 0 && bmi < 25 -> NORMAL
                bmi >= 25 && bmi < 30 -> OVERWEIGHT
                bmi >= 30 -> OBESE
                else -> null
            }
        }
    }
}
