package tech.torravel.fitapps_pedometer.mets

internal object METsTable {

    /**
     * Represents a single entry in the MET values table.
     * @param maxSpeed The upper bound of walking speed (in miles per hour) for which this MET value is valid.
     * @param mets The Metabolic equivalent of task value for the given walking speed.
     */
    private data class METs(val maxSpeed: Float, val mets: Float)

    /**
     * Speeds are in mph and entries must stay in ascending maxSpeed order, because the lookup
     * takes the first entry whose maxSpeed is at or above the speed.
     */
    private val table = listOf(
        METs(1.8f, 2.0f),
        METs(2.0f, 2.8f),
        METs(2.5f, 3.0f),
        METs(3.0f, 3.5f),
        METs(3.5f, 4.3f),
        METs(4.0f, 5.0f),
        METs(4.5f, 7.0f),
        METs(5.0f, 8.3f),
        METs(5.2f, 9.0f),
        METs(6.0f, 9.8f),
        METs(7.0f, 10.5f),
        METs(7.5f, 11.0f),
        METs(8.0f, 11.5f),
        METs(8.6f, 11.8f),
        METs(9.0f, 12.8f),
        METs(10.0f, 14.5f),
        METs(11.0f, 16.0f),
        METs(12.0f, 19.0f),
        METs(13.0f, 19.8f),
        METs(14.0f, 23.0f),
        METs(27.0f, 28.0f),
    )

    private val ZERO = METs(0f, 0f)

    /**
     * Calculates the metabolic equivalent of task (METs) value for a given speed.
     *
     * The method performs a linear interpolation between entries in the [table] to estimate
     * the METs value for speeds not explicitly listed in the table. If the speed falls within
     * a range defined by two entries in the table, the METs value is interpolated based on
     * where the speed lies within that range. If the speed exceeds the maximum speed defined
     * in the table, the METs value is extrapolated from the last two entries of the table.
     *
     * @param speedKph The walking speed in kilometers per hour.
     * @return The estimated METs value for the given speed, or 0.0 if the speed is exactly 0
     * or doesn't fall into any range of the table.
     */
    fun computeMets(speedKph: Double): Double {
        /**
         * Negative speeds also return 0.0, because they match no range and are not above the last
         * entry.
         */
        if (speedKph == 0.0) {
            return 0.0
        }
        val speedMph = speedKph / 1.609344 // Convert km/h to mph

        var lower = ZERO
        var upper: METs? = null

        for (value in table) {
            if (speedMph > lower.maxSpeed && speedMph <= value.maxSpeed) {
                upper = value
                break
            }
            lower = value
        }

        if (upper == null) {
            // Above 27 mph the last entry becomes upper, and the entry before it becomes lower, so
            // the 14 to 27 mph slope is extrapolated.
            upper = (table.last()).takeIf { speedMph > it.maxSpeed }
        }
        upper ?: return 0.0

        val currentIndex: Int = table.indexOf(upper)
        /**
         * For the first entry lower stays ZERO, so 0.9 mph gives 2.0 - 0.9 * (2.0 / 1.8) = 1.0.
         */
        if (currentIndex != 0) {
            lower = table[currentIndex - 1]
        }

        val fullSpeedDiff = upper.maxSpeed - lower.maxSpeed
        val fullMetsDiff = upper.mets - lower.mets
        val k = fullMetsDiff / fullSpeedDiff

        /**
         * For 3.25 mph, k = (4.3 - 3.5) / (3.5 - 3.0) = 1.6 and the result is 4.3 - 0.25 * 1.6 =
         * 3.9.
         */
        return upper.mets - (upper.maxSpeed - speedMph) * k
    }
}
