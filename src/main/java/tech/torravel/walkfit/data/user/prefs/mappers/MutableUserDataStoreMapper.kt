/*
 * Converts a MutableUser to and from a JSON string for a data store, using MutableUserPrefModel as
 * the serialized shape. Enums are stored by their key and read back by searching entries for a
 * matching key. A key that is unknown on read becomes null, or is dropped from a set, so it never
 * fails. Each field that toStore writes by key must be read back by the same key in fromStore, or
 * the value is lost on the next round trip.
 */
package tech.torravel.walkfit.data.user.prefs.mappers

import java.time.LocalDate
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.data.user.prefs.models.MutableUserPrefModel
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.MutableUser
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

internal class MutableUserDataStoreMapper : DataStoreMapper<String, MutableUser> {
    /**
     * Stored JSON carrying fields MutableUserPrefModel lacks still decodes instead of throwing. The
     * fitness answers are enums of a sealed interface, which the serializer writes polymorphically
     * only as [type, value] arrays.
     */
    private val json = Json { ignoreUnknownKeys = true; useArrayPolymorphism = true }

    /**
     * Malformed JSON makes decodeFromString throw, and nothing here catches it, so the failure
     * reaches the caller.
     */
    override fun fromStore(store: String): MutableUser {
        val model = json.decodeFromString<MutableUserPrefModel>(store)
        // Parse throws if the text isn't an ISO date, so toStore must keep writing that format.
        val birthday = model.birthday?.let { LocalDate.parse(it) }
        // Units is resolved through Units.fromKey rather than an entries search like the other
        // enums.
        val units = Units.fromKey(model.units)
        // A stored key that no FitnessLevel entry has gives null, which is the same result as an
        // absent field.
        val fitnessLevel = model.fitnessLevel?.let { fLKey -> FitnessLevel.entries.find { it.key == fLKey } }
        val gender = model.gender?.let { gKey -> Gender.entries.find { it.key == gKey } }
        // Set fields drop unknown keys through mapNotNull and merge duplicates. For example,
        // stored keys [a, zzz, a] where only a matches give a set with one Goal.
        val goals = model.goals?.mapNotNull { goalKey -> Goal.entries.find { it.key == goalKey } }?.toPersistentSet()
        val targetZones = model.targetZones?.mapNotNull { zoneKey -> TargetZone.entries.find { it.key == zoneKey } }?.toPersistentSet()
        // Here the lambda's BHKey is the enum entry and it is the stored key, so the match is the
        // same as in the other lookups.
        val badHabits = model.badHabits?.mapNotNull { BadHabits.entries.find { BHKey -> BHKey.key == it } }?.toPersistentSet()
        val tags = model.tags?.mapNotNull { key -> UserTag.entries.find { it.key == key } }?.toPersistentSet()
        val unfortunatelyEvents = model.unfortunatelyEvents?.mapNotNull { key -> UnfortunatelyEvent.entries.find { it.key == key } }?.toPersistentSet()
        val motivation = model.motivation?.let { motivationKey -> Motivation.entries.find { it.key == motivationKey } }
        val happyFeedback = model.happyWeightFeedback?.let { feedbackKey -> HappyWeightFeedback.entries.find { feedbackKey == it.key } }
        val sleep = model.sleepTime?.let { sleepKey -> SleepTime.entries.find { sleepKey == it.key } }
        val waterConsumption = model.waterConsumption?.let { wcKey -> WaterConsumption.entries.find { it.key == wcKey } }
        val mealsFeedback = model.mealsFeedback?.let { fKey -> MealsFeedback.entries.find { it.key == fKey } }
        // A missing or unknown mode becomes WeightLossMode.entries[0] below, so the declaration
        // order of that enum decides the default.
        val weightLossMode = model.weightLossMode?.let { wLMKey -> WeightLossMode.entries.find { it.key == wLMKey } }

        // The fitness answers, the body types, intensity, the goals and the measurements are
        // passed through as the model already holds them, with no key lookup.
        return MutableUser(
            fitnessLevel = fitnessLevel,
            fitnessLevelAnswers = model.fitnessLevelAnswers,
            gender = gender,
            stepsGoal = model.stepsGoal,
            goals = goals,
            badHabits = badHabits,
            tags = tags,
            unfortunatelyEvents = unfortunatelyEvents,
            caloriesGoal = model.caloriesGoal,
            distanceGoal = model.distanceGoal,
            timeGoalSeconds = model.timeGoal,
            name = model.name,
            units = units,
            height = model.height,
            weight = model.weight,
            targetWeight = model.targetWeight,
            birthday = birthday,
            targetZones = targetZones,
            actualBodyType = model.actualBodyType,
            targetBodyType = model.targetBodyType,
            motivation = motivation,
            happyWeightFeedback = happyFeedback,
            sleepTime = sleep,
            waterConsumption = waterConsumption,
            mealsFeedback = mealsFeedback,
            weightLossMode = weightLossMode ?: WeightLossMode.entries[0],
            intensity = model.intensity,
            guidesPurchased = model.guidesPurchased,
        )
    }

    override fun toStore(user: MutableUser): String {
        // LocalDate.toString gives ISO-8601, such as 1990-03-07, which is the form that
        // LocalDate.parse in fromStore accepts.
        val birthday = user.birthday?.toString()
        // Units is dereferenced with .key without a safe call, so a units key is always written.
        val units = user.unitsOrDefault
        val fitnessLevel = user.fitnessLevel?.key
        val gender = user.gender?.key
        // Sets are written as lists in their iteration order. A null set stays null instead of
        // becoming an empty list.
        val goals = user.goals?.map { it.key }
        val targetZones = user.targetZones?.map { it.key }
        val badHabits = user.badHabits?.map { it.key }
        val tags = user.tags?.map { it.key }
        val unfortunatelyEvents = user.unfortunatelyEvents?.map { it.key }
        val motivation = user.motivation?.key
        val happyFeedback = user.happyWeightFeedback?.key
        val sleepTime = user.sleepTime?.key
        val waterConsumption = user.waterConsumption?.key
        val mealsFeedback = user.mealsFeedback?.key
        // This uses no safe call, so a mode key is always written, matching the non-null default
        // in fromStore.
        val weightLossMode = user.weightLossMode.key

        // fitnessLevelAnswers keeps only the values that are FitnessLevelAnswer and drops the
        // others silently. The cast then narrows the map to the model's type. For example, a map
        // with one answer and one other value stores only the answer.
        val map = MutableUserPrefModel(
            fitnessLevel = fitnessLevel,
            fitnessLevelAnswers = user.fitnessLevelAnswers?.filterValues { it is FitnessLevelAnswer }?.mapValues { it.value as FitnessLevelAnswer },
            gender = gender,
            stepsGoal = user.stepsGoal,
            goals = goals,
            badHabits = badHabits,
            tags = tags,
            unfortunatelyEvents = unfortunatelyEvents,
            caloriesGoal = user.caloriesGoal,
            distanceGoal = user.distanceGoal,
            timeGoal = user.timeGoalSeconds,
            name = user.name,
            units = units.key,
            height = user.height,
            weight = user.weight,
            targetWeight = user.targetWeight,
            birthday = birthday,
            targetZones = targetZones,
            targetBodyType = user.targetBodyType,
            actualBodyType = user.actualBodyType,
            motivation = motivation,
            happyWeightFeedback = happyFeedback,
            sleepTime = sleepTime,
            waterConsumption = waterConsumption,
            mealsFeedback = mealsFeedback,
            weightLossMode = weightLossMode,
            intensity = user.intensity,
            guidesPurchased = user.guidesPurchased
        )

        // Encoding uses the same json instance as decoding, so the array polymorphism written here
        // is what fromStore expects.
        return json.encodeToString(map)
    }
}
