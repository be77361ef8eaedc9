/*
 * Holds a user's profile answers and body measurements and derives unit-aware values from them,
 * filling gaps with defaults. Every field is nullable except weightLossMode. Each getter checks
 * unitsOrDefault to choose metric or imperial defaults and conversions. Kilogram values multiply
 * imperial pounds by 0.45359236, and centimetres divide imperial inches by 0.393701. bmi feeds
 * heightCmOrDefault and the companion's getWeightKgOrDefault into ComputeUtils.computeBmi, and
 * createDefault builds an instance with every answer unset.
 */
package tech.torravel.walkfit.models.user

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentSet
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.core.utils.ComputeUtils
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.models.user.enums.MealsFeedback
import tech.torravel.walkfit.models.user.enums.Motivation
import tech.torravel.walkfit.models.user.enums.SleepTime
import tech.torravel.walkfit.models.user.enums.TargetZone
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent
import tech.torravel.walkfit.models.user.enums.WaterConsumption
import tech.torravel.walkfit.models.user.enums.WeightLossMode
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType

@Parcelize
data class MutableUser(
    val fitnessLevel: FitnessLevel?,
    val fitnessLevelAnswers: Map<String, FitnessLevelAnswer>?,
    override val gender: Gender?,
    val stepsGoal: Int?,
    val goals: @WriteWith<Goal.PersistentSetParceler> PersistentSet<Goal>?,
    val badHabits: @WriteWith<BadHabits.PersistentSetParceler> PersistentSet<BadHabits>?,
    val tags: @WriteWith<UserTag.PersistentSetParceler> PersistentSet<UserTag>?,
    val unfortunatelyEvents: @WriteWith<UnfortunatelyEvent.PersistentSetParceler> PersistentSet<UnfortunatelyEvent>?,
    val caloriesGoal: Int?,
    val distanceGoal: Double?,
    val timeGoalSeconds: Int?,
    val name: String?,
    override val units: Units?,
    override val height: Double?,
    override val weight: Double?,
    val targetWeight: Double?,
    override val birthday: LocalDate?,
    val targetZones: @WriteWith<TargetZone.PersistentSetParceler> PersistentSet<TargetZone>?,
    val targetBodyType: TargetBodyType?,
    val actualBodyType: ActualBodyType?,
    val motivation: Motivation?,
    val happyWeightFeedback: HappyWeightFeedback?,
    val sleepTime: SleepTime?,
    val waterConsumption: WaterConsumption?,
    val mealsFeedback: MealsFeedback?,
    val weightLossMode: WeightLossMode,
    val intensity: Double?,
    val guidesPurchased: List<String>?,
) : AppUserFields, Parcelable {

    /**
     * Default target source, in the user's own units: 5 off in metric, 10 off otherwise. For
     * example, a metric weight of 70 gives 65 and an imperial 180 gives 170.
     */
    val weightMinusOffset: Double
        get() = weightOrDefault - if (unitsOrDefault == Units.METRIC) {
            5f
        } else {
            10f // for lbs = 10f
        }

    /**
     * The missing-weight default is 85 kg, expressed in pounds for non-metric units (85 /
     * 0.45359236 ≈ 187.39 before roundTo(1)).
     */
    override val weightOrDefault: Double
        get() = (weight ?: run {
            if (unitsOrDefault == Units.METRIC) {
                85.0
            } else {
                85.0 / 0.45359236f
            }
        }).roundTo(1)

    /**
     * Falls back to 50 whenever age yields null.
     */
    override val ageOrDefault: Int
        get() = age ?: 50

    // 0.393701 inches per centimetre
    val heightCm: Double?
        get() = height?.let {
            if (unitsOrDefault == Units.IMPERIAL) {
                // Imperial heights are inches, so 63 in / 0.393701 ≈ 160.0 cm. Metric values pass
                // through unchanged.
                it / 0.393701f
            } else {
                it
            }
        }

    val heightCmOrDefault: Double
        get() = heightCm ?: 160.0

    /**
     * The missing-height default is 160 cm, converted to inches for non-metric units (about
     * 62.99).
     */
    override val heightOrDefault: Double
        get() = height ?: run {
            if (unitsOrDefault == Units.METRIC) {
                160.0
            } else {
                160.0 * 0.393701f
            }
        }

    /**
     * A null targetWeight falls back to weightMinusOffset, so a metric user weighing 70 with no
     * target gets 65.
     */
    override val targetWeightOrDefault: Double
        get() = run {
            val w = targetWeight
            w ?: weightMinusOffset
        }.roundTo(1)

    // 0.45359236 kilograms per pound
    fun getTargetWeightInKg(digitAfterComma: Int? = null): Double? = targetWeight?.let {
        if (unitsOrDefault == Units.IMPERIAL) {
            it * 0.45359236f
        } else {
            it
        }
    }?.let {
        if (digitAfterComma != null) it.roundTo(digitAfterComma) else it
    }

    /**
     * The fallback converts weightMinusOffset to kilograms, so an imperial weight of 180 gives 170
     * × 0.4536 ≈ 77.1 kg. Rounding is applied only when digitAfterComma is given.
     */
    fun getTargetWeightKgOrDefault(digitAfterComma: Int? = null) =
        getTargetWeightInKg(digitAfterComma) ?: (weightMinusOffset * if (unitsOrDefault == Units.IMPERIAL) {
            0.45359236f
        } else {
            1f
        }).let { if (digitAfterComma != null) it.roundTo(digitAfterComma) else it }

    /**
     * Returns null when weight is unset, unlike weightOrDefault, which substitutes 85 kg.
     */
    fun getWeightInKg(digitAfterComma: Int? = null): Double? = weight?.let {
        if (unitsOrDefault == Units.IMPERIAL) {
            it * 0.45359236f
        } else {
            it
        }
    }?.let {
        if (digitAfterComma != null) it.roundTo(digitAfterComma) else it
    }

    /**
     * Missing measurements become 160 cm and 85 kg, so a user created with createDefault gets the
     * BMI of that pair.
     */
    override val bmi: Double
        get() = ComputeUtils.computeBmi(
            height = heightCmOrDefault,
            weight = MutableUser.getWeightKgOrDefault(user = this),
        )

    companion object {

        // Weight is rounded by roundTo(1). The 85.0 fallback is already in kilograms for every
        // unit system.
        fun getWeightKgOrDefault(user: MutableUser) = user.getWeightInKg(1) ?: 85.0

        // weightLossMode is the only non-null argument and is set to NORMAL. All other fields
        // start null, so the getters above supply the defaults.
        fun createDefault(): MutableUser = MutableUser(
            fitnessLevel = null,
            fitnessLevelAnswers = null,
            gender = null,
            stepsGoal = null,
            goals = null,
            badHabits = null,
            tags = null,
            unfortunatelyEvents = null,
            caloriesGoal = null,
            distanceGoal = null,
            timeGoalSeconds = null,
            name = null,
            units = null,
            height = null,
            weight = null,
            targetWeight = null,
            birthday = null,
            targetZones = null,
            targetBodyType = null,
            actualBodyType = null,
            motivation = null,
            happyWeightFeedback = null,
            sleepTime = null,
            waterConsumption = null,
            mealsFeedback = null,
            weightLossMode = WeightLossMode.NORMAL,
            intensity = null,
            guidesPurchased = null,
        )
    }
}
