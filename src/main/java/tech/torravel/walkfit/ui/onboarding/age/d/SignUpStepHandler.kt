/*
 * Routes one onboarding answer to the sign-up view model, choosing what to do from the integer id
 * fixed when the handler is built. Because the class is a (Any?) -> Unit, an instance can be
 * passed wherever a one-argument callback is expected. Each call casts the untyped value to the
 * type its id expects. It then either calls a view-model setter or rebuilds one of the user's
 * multi-select sets and writes a copied user back through updateUser.
 */
package tech.torravel.walkfit.ui.onboarding.age.d

import java.time.LocalDate

import kotlinx.collections.immutable.persistentSetOf

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.TargetZone
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel

/**
 * The id must match the kind of value the caller will pass, since every branch casts without
 * checking first.
 */
class SignUpStepHandler(
    private val viewModel: SignUpViewModel,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // A null or a value of another type throws at this cast before the view model is
                // touched, and the same holds in every branch below.
                val age = value as Int
                viewModel.setAge(age)
            }

            // Ids 1 and 2 behave identically, as do ids 4, 12 and 14, which all call setUnits.
            1 -> {
                val habit = value as BadHabits
                viewModel.selectBadHabit(habit)
            }

            2 -> {
                val habit = value as BadHabits
                viewModel.selectBadHabit(habit)
            }

            3 -> {
                val goal = value as Goal
                val goals = viewModel.user.goals
                // Toggles the goal in the current selection
                val updated = if (goals != null) {
                    // The builder starts from the current persistent set, and build() returns a
                    // new set, so the user's existing set is left as it was. Only the copy passed
                    // to updateUser carries the change. For example, with goals {A}, picking A
                    // gives an empty set and picking B gives {A, B}.
                    val builder = goals.builder()
                    if (builder.contains(goal)) {
                        builder.remove(goal)
                    } else {
                        builder.add(goal)
                    }
                    builder.build()
                } else {
                    // With no previous selection (null), the first pick starts a one-element set.
                    // Picking the same goal again then removes it, leaving an empty set rather
                    // than null.
                    persistentSetOf(goal)
                }
                // The user is read again here and copied with only goals replaced, so every other
                // field passes through unchanged.
                viewModel.updateUser(viewModel.user.copy(goals = updated))
            }

            4 -> {
                val units = value as Units
                viewModel.setUnits(units)
            }

            5 -> {
                val height = value as Double
                viewModel.setHeight(height)
            }

            6 -> {
                val name = value as String
                viewModel.setName(name)
            }

            7 -> {
                val date = value as LocalDate
                // Unlike the other branches, this writes straight into birthDate's value instead
                // of calling a setter or updateUser.
                viewModel.birthDate.value = date
            }

            8 -> {
                val number = value as Int
                viewModel.setNumericAnswer(number)
            }

            9 -> {
                val tag = value as UserTag
                // This uses the same toggle as the goals branch: with tags {T}, picking T yields
                // an empty set, not null.
                val tags = viewModel.user.tags
                // Toggles the tag in the current selection
                val updated = if (tags != null) {
                    val builder = tags.builder()
                    if (builder.contains(tag)) {
                        builder.remove(tag)
                    } else {
                        builder.add(tag)
                    }
                    builder.build()
                } else {
                    persistentSetOf(tag)
                }
                viewModel.updateUser(viewModel.user.copy(tags = updated))
            }

            10 -> {
                val zone = value as TargetZone
                // This uses the same toggle again, applied to the user's target zones.
                val zones = viewModel.user.targetZones
                // Toggles the zone in the current selection
                val updated = if (zones != null) {
                    val builder = zones.builder()
                    if (builder.contains(zone)) {
                        builder.remove(zone)
                    } else {
                        builder.add(zone)
                    }
                    builder.build()
                } else {
                    persistentSetOf(zone)
                }
                viewModel.updateUser(viewModel.user.copy(targetZones = updated))
            }

            11 -> {
                val event = value as UnfortunatelyEvent
                val events = viewModel.user.unfortunatelyEvents
                // NONE excludes every other event; any other event replaces NONE
                val updated = if (events != null) {
                    // With events {NONE}, picking E removes NONE and adds E, giving {E}. With {E,
                    // F}, picking NONE clears them and gives {NONE}. Picking NONE while it is the
                    // only entry clears it and adds it back, so it stays selected instead of
                    // toggling off.
                    val builder = events.builder()
                    val none = UnfortunatelyEvent.NONE
                    if (event == none) {
                        builder.clear()
                        builder.add(event)
                    } else if (builder.contains(event)) {
                        builder.remove(event)
                    } else {
                        builder.remove(none)
                        builder.add(event)
                    }
                    builder.build()
                } else {
                    // A null set takes the pick as it is, so NONE or any other event can start the
                    // selection.
                    persistentSetOf(event)
                }
                viewModel.updateUser(viewModel.user.copy(unfortunatelyEvents = updated))
            }

            12 -> {
                val units = value as Units
                viewModel.setUnits(units)
            }

            13 -> {
                val weight = value as Double
                viewModel.setWeight(weight)
            }

            14 -> {
                val units = value as Units
                viewModel.setUnits(units)
            }

            else -> {
                // Any id outside 0 to 14, including negative ones, ends up here and is treated as
                // a target weight. For example, id 15 with 62.5 calls setTargetWeight(62.5).
                val targetWeight = value as Double
                viewModel.setTargetWeight(targetWeight)
            }
        }
    }
}
