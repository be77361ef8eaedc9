/*
 * Builds the ordered list of rows that the personal-details screen renders and wraps it in an
 * ItemsUpdated event with the save and loading flags. Row values come from the edited user passed
 * in. Error texts appear only for types listed in fieldsWithError. Other data is read from the
 * view model: the update helper's original and edited users, the formatter, the gender, units and
 * fitness-level resource maps, and the screen params. Rows always appear in the same order. The
 * delete and download block comes last and is added only outside the Welcome screen type.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import java.time.LocalDate
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_core.utils.ConvertUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.IntensityLevel

internal class ItemsUpdatedLambda(private val viewModel: PersonalDetailsViewModel) {
    operator fun invoke(
        mutableUser: MutableUser,
        fieldsWithError: Set<PersonalDetailsItemType>,
        saveButtonAnimating: Boolean,
        originalStepGoal: PersonalPlanGoals?,
        originalUser: User?,
    ): PersonalDetailsEvent.ItemsUpdated {
        val helper = viewModel.userFieldsUpdateHelper
        // Save is enabled only when the helper's edited user differs from its original and no
        // field has an error. For example, a changed name with a name error keeps Save disabled.
        val isSaveEnabled = helper.originalUser.value != helper.editedUser.value && fieldsWithError.isEmpty()

        val items = persistentListOf<PersonalDetailItemData>().builder().apply {
            add(
                PersonalDetailItemData.StaticData(
                    type = PersonalDetailsItemType.StepGoal,
                    value = mutableUser.stepsGoal?.let { StepsProperty.formatSteps(steps = it) },
                    errorRes = null,
                )
            )
            // Three sources are tried in order. First the step goal from the params. Next the
            // original steps, but only if the original goal type is RECOMMENDED. Last, a
            // recommended plan is built for the original user with BALANCED intensity starting
            // today, and the steps of its first goal are used. The result is null when there is no
            // original user or the plan has no goals.
            val originalGoal =
                viewModel.params?.stepGoal
                    ?: if (originalStepGoal?.goalType == PersonalPlanGoalType.RECOMMENDED) {
                        originalStepGoal.steps
                    } else {
                        originalUser?.let {
                            viewModel.createRecommendedPersonalPlanInteractor(
                                intensityLevel = IntensityLevel.BALANCED,
                                user = it,
                                startDate = LocalDate.now()
                            ).goals.firstOrNull()?.steps
                        }
                    }

            // The description row and its separator appear together, and only when some original
            // goal could be resolved.
            if (originalGoal != null) {
                add(
                    PersonalDetailItemData.StepGoalDescriptionData(
                        formattedGoal = StepsProperty.formatSteps(steps = originalGoal)
                    )
                )
                // The separator receives the builder itself, so it sees the rows added so far.
                add(PersonalDetailItemData.SeparatorData(list = this, bigMargin = false))
            }
            // A null name is shown as an empty field.
            add(
                PersonalDetailItemData.EditableTextData(
                    text = mutableUser.name.orEmpty(),
                    type = PersonalDetailsItemType.Name,
                    errorRes = if (fieldsWithError.contains(PersonalDetailsItemType.Name)) {
                        R.string.personal_details_screen_name_error
                    } else null,
                    hintRes = R.string.common_name
                )
            )

            // The height accessor already substitutes a default value, so no null branch is
            // needed.
            val height = mutableUser.heightOrDefault
            val context = viewModel.userFieldFormatter.context
            // The branch is chosen by the enum's position, not by name, so reordering the units
            // enum changes which format is used.
            val heightText = when (mutableUser.unitsOrDefault.ordinal) {
                // Feet and inches
                0 -> {
                    // toInt truncates before the conversion. For example, 170.9 becomes 170.
                    val footInch = ConvertUtils.toFootInch(height.toInt())
                    val inchesUnit = context.getString(2132019087)
                    val feetUnit = context.getString(2132019086)
                    "${footInch.feet} $feetUnit ${footInch.inch} $inchesUnit"
                }
                // This branch rounds instead. For example, 170.6 becomes 171.
                1 -> "${height.roundToInt()} ${context.getString(2132019093)}"
                else -> throw NoWhenBranchMatchedException()
            }

            add(
                PersonalDetailItemData.StaticData(
                    type = PersonalDetailsItemType.Height,
                    value = heightText,
                    errorRes = null,
                )
            )

            // Weight is formatted in the user's units, or in the default units when none are set.
            add(
                PersonalDetailItemData.StaticData(
                    type = PersonalDetailsItemType.Weight,
                    value = viewModel.userFieldFormatter.format(mutableUser.weightOrDefault, mutableUser.unitsOrDefault),
                    errorRes = if (fieldsWithError.contains(PersonalDetailsItemType.Weight)) {
                        R.string.personal_details_screen_weight_error
                    } else null
                )
            )

            add(
                PersonalDetailItemData.StaticData(
                    type = PersonalDetailsItemType.TargetWeight,
                    value = viewModel.userFieldFormatter.format(mutableUser.targetWeightOrDefault, mutableUser.unitsOrDefault),
                    errorRes = if (fieldsWithError.contains(PersonalDetailsItemType.TargetWeight)) {
                        R.string.common_target_weight_error
                    } else null
                )
            )

            // indexOf gives -1 when the gender is null or not a key. Keys and values are read from
            // the same map, so positions line up with the item list.
            add(
                PersonalDetailItemData.DropDownData(
                    type = PersonalDetailsItemType.Gender,
                    selectedPosition = viewModel.genderResIds.keys.indexOf(mutableUser.gender),
                    items = viewModel.genderResIds.values.toPersistentList()
                )
            )

            // A null age gives a row with no value.
            add(
                PersonalDetailItemData.StaticData(
                    type = PersonalDetailsItemType.Age,
                    value = mutableUser.age?.toString(),
                    errorRes = null,
                )
            )

            add(
                PersonalDetailItemData.DropDownData(
                    type = PersonalDetailsItemType.Units,
                    selectedPosition = viewModel.unitsResIds.keys.indexOf(mutableUser.units),
                    items = viewModel.unitsResIds.values.toPersistentList()
                )
            )

            add(
                PersonalDetailItemData.DropDownData(
                    type = PersonalDetailsItemType.FitnessLevel,
                    selectedPosition = viewModel.fitnessLevelResIds.keys.indexOf(mutableUser.fitnessLevel),
                    items = viewModel.fitnessLevelResIds.values.toPersistentList()
                )
            )

            // Null goals produce an empty list, not a missing row.
            add(
                PersonalDetailItemData.NavigateItemData(
                    type = PersonalDetailsItemType.PersonalGoals,
                    items = (mutableUser.goals ?: persistentSetOf()).toPersistentList()
                )
            )

            // The Welcome flow skips the delete and download buttons. Two small separators come
            // before Delete, and one large separator comes before Download.
            if (viewModel.params?.type != PersonalDetailsParams.Type.Welcome) {
                // Delete Account Item
                add(PersonalDetailItemData.SeparatorData(list = this, bigMargin = false))
                add(PersonalDetailItemData.SeparatorData(list = this, bigMargin = false))
                add(PersonalDetailItemData.ButtonData(type = PersonalDetailsItemType.Delete))

                // Download Items Item
                add(PersonalDetailItemData.SeparatorData(list = this, bigMargin = true))
                add(PersonalDetailItemData.ButtonData(type = PersonalDetailsItemType.Download))
            }
        }

        // isLoading simply mirrors whether the save button is animating.
        return PersonalDetailsEvent.ItemsUpdated(
            items = items.build(),
            isSaveEnabled = isSaveEnabled,
            isLoading = saveButtonAnimating,
        )
    }
}
