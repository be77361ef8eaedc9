// Stand-in for com.google.android.gms:play-services-fitness (not served): Value, the value of one
// field of a data point.
package com.google.android.gms.fitness.data

class Value(val format: Int) {
    private var number: Number = 0

    fun asInt(): Int {
        check(format == Field.FORMAT_INT32) { "Value is not in int format" }
        return number.toInt()
    }

    fun asFloat(): Float {
        check(format == Field.FORMAT_FLOAT) { "Value is not in float format" }
        return number.toFloat()
    }

    fun setInt(value: Int) {
        check(format == Field.FORMAT_INT32) { "Attempting to set an int value to a field that is not in INT32 format" }
        number = value
    }

    fun setFloat(value: Float) {
        check(format == Field.FORMAT_FLOAT) { "Attempting to set a float value to a field that is not in FLOAT format" }
        number = value
    }
}
