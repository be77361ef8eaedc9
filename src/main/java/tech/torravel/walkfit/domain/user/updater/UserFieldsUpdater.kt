/*
 * Edits a MutableUser through default methods built on two abstract members: the current snapshot,
 * mutableUser, and a sink, saveUser. Each setter builds a modified copy and hands it to saveUser
 * instead of mutating in place. Most setters return early when the new value equals the stored
 * one, so nothing is saved for a no-op. Switching units rescales the stored measurements so they
 * keep their physical meaning.
 */
package tech.torravel.walkfit.domain.user.updater

import java.time.LocalDate
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.MutableUser

interface UserFieldsUpdater {
    /**
     * Every setter compares against and copies from this value, so if it does not reflect the last
     * saved copy, the next setter starts from stale data.
     */
    val mutableUser: MutableUser
    fun saveUser(mutableUser: MutableUser)

    // Height: centimeters <-> inches, weight: kilograms <-> pounds, distance: meters <-> feet
    fun convertUnits(units: Units): MutableUser =
        mutableUser.copy(
            units = units,
            height = mutableUser.height?.let {
                // convertUnits does not check the current units, so it would rescale again if
                // given the units already in effect; setUnits guards against that. For example,
                // 170 cm to IMPERIAL gives 170 × 0.393701 ≈ 66.93 in, and METRIC divides back.
                when (units) {
                    Units.IMPERIAL -> it * 0.393701f
                    Units.METRIC -> it / 0.393701f
                }
            },
            weight = mutableUser.weight?.let {
                when (units) {
                    // The factor is kilograms per pound, so 70 kg / 0.45359236 ≈ 154.32 lb, and
                    // METRIC multiplies back.
                    Units.IMPERIAL -> it / 0.45359236f
                    Units.METRIC -> it * 0.45359236f
                }
            },
            targetWeight = mutableUser.targetWeight?.let {
                when (units) {
                    Units.IMPERIAL -> it / 0.45359236f
                    Units.METRIC -> it * 0.45359236f
                }
            },
            distanceGoal = mutableUser.distanceGoal?.let {
                when (units) {
                    // A 5000 m distance goal becomes 5000 × 3.28084 ≈ 16404 ft.
                    Units.IMPERIAL -> it * 3.28084f
                    Units.METRIC -> it / 3.28084f
                }
            },
        )

    fun setTargetWeight(targetWeight: Double?) {
        // Alongside the value, units is set from unitsOrDefault, so the saved number is paired
        // with a units value.
        if (targetWeight == mutableUser.targetWeight) return
        saveUser(
            mutableUser.copy(
                targetWeight = targetWeight,
                units = mutableUser.unitsOrDefault
            )
        )
    }

    fun setName(name: String?) {
        if (name == mutableUser.name) return
        saveUser(mutableUser.copy(name = name))
    }

    fun setGender(gender: Gender) {
        if (gender == mutableUser.gender) return
        saveUser(mutableUser.copy(gender = gender))
    }

    /**
     * Updates user's units; automatically converts height, weight and goal values.
     */
    fun setUnits(units: Units) {
        if (mutableUser.units == units) return
        saveUser(convertUnits(units))
    }

    fun setFitnessLevel(fitnessLevel: FitnessLevel) {
        if (fitnessLevel == mutableUser.fitnessLevel) return
        saveUser(mutableUser.copy(fitnessLevel = fitnessLevel))
    }

    fun setFitnessAnswer(question: String, answer: FitnessLevelAnswer) {
        // The LinkedHashMap keeps insertion order, so a re-answered question keeps its position
        // and a new question goes last. There is no equality check here, so this setter always
        // saves.
        val answers = linkedMapOf<String, FitnessLevelAnswer>()
        mutableUser.fitnessLevelAnswers?.let(answers::putAll)
        answers[question] = answer
        saveUser(mutableUser.copy(fitnessLevelAnswers = answers))
    }

    fun setAge(age: Int?) {
        if (age == mutableUser.age) return
        // Age is stored only as a birthday on January 1 of the current year minus age; for
        // example, age 30 in year Y gives January 1 of Y − 30, and a null age clears the birthday.
        val birthday = age?.let {
            LocalDate.of(LocalDate.now().year - it, 1, 1)
        }
        saveUser(mutableUser.copy(birthday = birthday))
    }

    fun setHeight(height: Double?) {
        if (height == mutableUser.height) return
        saveUser(mutableUser.copy(height = height, units = mutableUser.unitsOrDefault))
    }

    fun setWeight(weight: Double?) {
        if (weight == mutableUser.weight) return
        saveUser(mutableUser.copy(weight = weight, units = mutableUser.unitsOrDefault))
    }

    fun setStepsGoal(goal: Int?) {
        if (goal == mutableUser.stepsGoal) return
        saveUser(mutableUser.copy(stepsGoal = goal))
    }

    /**
     * Adds [habit] to the current habits if it's absent, removes if it's present.
     * Clears all the current habits and adds [habit] if [habit] param is [BadHabits.NONE].
     */
    fun toggleBadHabit(habit: BadHabits) {
        // When badHabits is null, the result is a one-element set holding habit, even when habit
        // is NONE.
        val badHabits = mutableUser.badHabits?.let {
            // The builder gives a mutable copy of the persistent set, and build() returns a new
            // persistent set while the original stays untouched.
            val mutable = it.builder()
            when {
                // Branch order matters: a habit that is already present, NONE included, is removed
                // first, so toggling NONE while only NONE is set leaves an empty set. For example,
                // {X} toggled with NONE gives {NONE}, and {NONE} toggled with X gives {X}.
                mutable.contains(habit) -> {
                    mutable.remove(habit)
                }
                habit == BadHabits.NONE -> {
                    mutable.clear()
                    mutable.add(habit)
                }
                else -> {
                    mutable.remove(BadHabits.NONE)
                    mutable.add(habit)
                }
            }
            mutable.build()
        } ?: persistentSetOf(habit)

        saveUser(mutableUser.copy(badHabits = badHabits))
    }
}
