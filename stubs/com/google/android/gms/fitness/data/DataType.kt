// Stand-in for com.google.android.gms:play-services-fitness (not served): DataType, a kind of
// fitness data with its fields and the OAuth scopes that read or write it.
package com.google.android.gms.fitness.data

class DataType private constructor(
    val name: String,
    val fields: List<Field>,
    internal val readScope: String,
    internal val writeScope: String,
) {
    fun indexOf(field: Field): Int {
        val index = fields.indexOf(field)
        require(index >= 0) { "$field not a field of $this" }
        return index
    }

    override fun toString(): String = "DataType{$name$fields}"

    companion object {
        private const val SCOPE = "https://www.googleapis.com/auth/fitness."

        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType(
            "com.google.step_count.delta", listOf(Field.FIELD_STEPS),
            SCOPE + "activity.read", SCOPE + "activity.write",
        )

        @JvmField
        val TYPE_DISTANCE_DELTA = DataType(
            "com.google.distance.delta", listOf(Field.FIELD_DISTANCE),
            SCOPE + "location.read", SCOPE + "location.write",
        )
    }
}
