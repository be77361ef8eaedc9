package tech.torravel.fitapps_pedometer.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal object PedometerComputeUtils {

    /**
     * Performs computation of the user's basal metabolism rate on each minute
     * (Amount of calories on each minute the body is spending to maintain physical state).
     *
     * Computes the daily value as 6.25 * height + 10 * weight - 5 * age, adjusted by -161 or +5
     * depending on [isFemale], and divides it by 24 and by 60 to get the rate per minute.
     *
     * @param weight the user's weight in kilograms
     * @param height the user's height in centimeters
     * @param age the user's age
     * @param isFemale the user's gender
     *
     * @return basal metabolism (calories) required by the user for one minute in the completely
     * relaxed state.
     * */
    fun computeBmr(height: Double, weight: Double, age: Int, isFemale: Boolean): Double {
        require(height > 0) {
            "Can't compute BMR. Passed user height should be more than zero (0;+). Current user height: $height cm"
        }
        require(weight > 0) {
            "Can't compute BMR. Passed user weight should be more than zero (0;+). Current user weight: $weight kg"
        }
        require(age > 0) { "Can't compute BMR. Passed user age should be more than zero (0;+). Current user age: $age" }

        // Dividing by 24 and 60 spreads the daily value over 1440 minutes. For 180 cm, 80 kg, age
        // 30 and isFemale true: (1125 + 800 - 150 - 161) / 1440 ≈ 1.12.
        return (if (isFemale) 6.25 * height + 10 * weight - 5 * age - 161 else 6.25 * height + 10 * weight - 5 * age + 5) / 24.toDouble() / 60
    }

    /**
     * Computes the amount of ml of O2 required per kilogram of body weight per minute based on given
     * Basal metabolic rate (calories per minute) and given user's weight in kg.
     *
     * Note: 1 litre of O2 equals 5kcal are calories
     *
     * @param bmr user's basal metabolic rate required per minute in complete rest state.
     * @param weightKg the user's weight in kilograms
     *
     * @return the amount of ml of O2 required per kilogram of body weight per minute
     * */
    fun computeOxygenPerKg(bmr: Double, weightKg: Double): Double {
        require(bmr >= 0) {
            "Can't compute basal metabolism expressed in milliliters of oxygen per 1 kg per 1 minute. User Basal metabolic rate per minute can't be negative. Current BMR: $bmr"
        }
        require(weightKg > 0) {
            "Can't compute basal metabolism expressed in milliliters of oxygen per 1 kg per 1 minute. User Basal metabolic rate per minute can't be negative. Current BMR: $bmr"
        }
        // Divide by 5 kcal per litre, then multiply by 1000 for millilitres. For 1.12 per minute
        // and 80 kg: 1.12 / 80 / 5 * 1000 = 2.8.
        return (bmr / weightKg / 5) * 1000
    }

    /**
     * Computes the amount of burned energy based on activity [mets], user's [weightKg] and activity [time].
     */
    fun computeBurnedEnergy(mets: Double, time: Duration, weightKg: Double, bmr: Double): Double {
        require(weightKg > 0) {
            "Can't compute burned energy. Passed user weight should be more than zero (0;+). Current user weight: $weightKg kg"
        }
        require(!time.isNegative()) {
            "Can't compute burned energy. Activity time (seconds) can't be negative. Current time: $time seconds"
        }
        require(mets >= 0) { "Can't compute burned energy. METs can't be negative. Current METs: $mets" }
        require(bmr >= 0) {
            "Can't compute burned energy. User Basal metabolic rate per minute can't be negative. Current BMR: $bmr"
        }

        // Returns before the oxygen computation, so zero time or zero METs always yields 0.0.
        if (time == Duration.ZERO || mets == 0.0) {
            return 0.0
        }

        val oxygenPerMinute = computeOxygenPerKg(bmr, weightKg)

        val activeMets = when {
            // Between 2.4 and 3.5, METs are multiplied by 3.5 / oxygen; for example, 2.8 gives
            // 1.25 times the METs.
            oxygenPerMinute <= 2.4 -> {
                // Moderate physical loads scaling.
                // If non-active-state consumed less than 2.4 mLs of O2 per minute per 1 kg of body weight -
                // add 25% to moderate load component
                mets * 1.25
            }

            oxygenPerMinute >= 3.5 -> {
                // No scaling
                mets
            }

            else -> {
                // Scaling value. To find how much user spent calories per minute per 1 kg of body weight from given value.
                mets * 3.5 / oxygenPerMinute
            }
        }

        // The private overload gets the adjusted METs and no longer uses bmr.
        return computeBurnedEnergy(
            mets = activeMets,
            weightKg = weightKg,
            time = time,
        )
    }

    fun computeActivityTime(distanceMeters: Double): Duration {
        require(distanceMeters >= 0.0) { "Can't convert distance to activity time. Distance can't be negative. Current distance: $distanceMeters" }
        return if (distanceMeters == 0.0) {
            Duration.ZERO
        } else {
            (distanceMeters / (4.5 / 3.6f)).seconds
        }
    }

    private fun computeBurnedEnergy(
        mets: Double,
        time: Duration,
        weightKg: Double,
    ): Double {
        require(weightKg > 0) {
            "Can't compute burned energy. Passed user weight should be more than zero (0;+). Current user weight: $weightKg kg"
        }
        require(!time.isNegative()) {
            "Can't compute burned energy. Activity time (seconds) can't be negative. Current time: $time seconds"
        }
        require(mets >= 0) { "Can't compute burned energy. METs can't be negative. Current METs: $mets" }

        return if (time == Duration.ZERO || mets == 0.0) {
            0.0
        } else {
            (time.inWholeMilliseconds / 1000.0 / 60f) * (0.0175f * mets * weightKg)
        }
    }

    /**
     * Converts one of the values of this pair, speed or pace, to another value.
     *
     * @param speedKmh speed in kilometers per hour
     *
     * @return pace, equivalent to given speed in kilometers per hour. The result will be expressed
     * in hours per kilometer.
     * */
    fun convertSpeedToPace(speedKmh: Double): Double {
        return when {
            speedKmh == 0.0 -> 0.0
            // Zero speed maps to a pace of 0 rather than infinity; 5 km/h gives 0.2 h/km.
            speedKmh > 0.0 -> 1 / speedKmh
            else -> throw IllegalArgumentException("Can't convert speed to pace. Passed invalidate speed value. Speed should be in range [0.0; +). Current speed: $speedKmh")
        }
    }

    /**
     * Computes user's speed based on given distance (meters) and activity time (seconds).
     *
     * @param time activity time.
     * @param distanceMeters distance covered during given activity time
     *
     * @return user's speed expressed in kilometers per hour or 0.0 if time or distance is zero.
     *
     * **_IMPORTANT_**: Time and distance parameters can't be negative!
     * If at least one of them will be negative, method will throw [IllegalArgumentException].
     */
    fun computeSpeed(distanceMeters: Double, time: Duration): Double {
        require(!time.isNegative()) { "Can't compute speed. Time can't be negative. Current time: $time" }
        require(distanceMeters >= 0) { "Can't compute Speed. Distance can't be negative. Current distance: $distanceMeters meters" }
        // Truncated to whole milliseconds, so a time under 1 ms counts as zero and returns 0.0
        // instead of dividing by zero. 1000 m in 600 s gives 6 km/h.
        val timeSeconds = time.inWholeMilliseconds / 1000.0

        return if (timeSeconds == 0.0 || distanceMeters == 0.0) {
            0.0
        } else {
            (distanceMeters / timeSeconds) * 3.6
        }
    }

    /**
     * Computes the approximate step length of user, based on his [heightCm].
     *
     * @return approximate step length of user in meters. **IMPORTANT:** The result value will be expressed in meters!
     *
     * The step length is computed as 0.37 + (height in meters / 4).
     */
    fun computeStepLength(heightCm: Double): Double {
        require(heightCm > 0) { "Can't compute user's step length. User height should be more than 0 cm. Current user height: $heightCm cm" }
        val heightM = heightCm / 100
        // For 175 cm: 0.37 + 1.75 / 4 = 0.8075 m.
        return 0.37 + (heightM / 4)
    }
}
