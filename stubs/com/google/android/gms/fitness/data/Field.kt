// Stand-in for com.google.android.gms:play-services-fitness (not served): Field, one named value
// of a data point and its format.
package com.google.android.gms.fitness.data

class Field private constructor(val name: String, val format: Int) {

    override fun toString(): String = "$name(${if (format == FORMAT_INT32) "i" else "f"})"

    companion object {
        const val FORMAT_INT32 = 1
        const val FORMAT_FLOAT = 2

        @JvmField
        val FIELD_STEPS = Field("steps", FORMAT_INT32)

        @JvmField
        val FIELD_DISTANCE = Field("distance", FORMAT_FLOAT)
    }
}
