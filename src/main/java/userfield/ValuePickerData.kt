package userfield

/**
 * What UserFieldValuePickersView shows: the integer part's range and value, and the decimal
 * part's range and value (a decimalMax of 0 hides the decimal picker).
 */
data class ValuePickerData(
    val value: Int,
    val minValue: Int,
    val maxValue: Int,
    val decimalValue: Int,
    val decimalMin: Int,
    val decimalMax: Int,
)
