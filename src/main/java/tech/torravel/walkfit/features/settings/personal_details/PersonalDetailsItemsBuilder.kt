/*
 * Builds the personal details screen as an ordered list of display rows, then wraps it in an
 * items-updated event. Rows are added in display order to one persistent list builder. The builder
 * turns the edited user, the validation errors and a reference step goal into static, editable,
 * drop-down, navigation and button rows. Formatting of weights and unit strings comes from the
 * view model's field formatter. The label maps supply the drop-down choices.
 */
package tech.torravel.walkfit.features.settings.personal_details

import java.time.LocalDate
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.utils.ConvertUtils
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.IntensityLevel

/**
 * Построение списка элементов и события обновления элементов
 */
internal fun PersonalDetailsViewModel.buildItemsUpdated(
    newUser: MutableUser,
    errorItems: Set<PersonalDetailsItemType>,
    isGoalTypeChanged: Boolean,
    goals: PersonalPlanGoals?,
    user: User?,
): PersonalDetailsEvent.ItemsUpdated {
    // Save is enabled only when the helper's current user differs from its saved user and no field
    // failed validation. Either condition alone disables it.
    val isSaveEnabled = userFieldsUpdateHelper.savedUser.value != userFieldsUpdateHelper.currentUser.value && errorItems.isEmpty()
    // Separator rows receive this same mutable builder, so rows added later are also reachable
    // through it.
    val items = persistentListOf<PersonalDetailItemData>().builder()
    //наш текущий ввод
    val currentStepGoal: Int? = newUser.stepGoal
    //исходное значение цели
    val initialStepGoal: Int? = when {
        params?.stepGoal != null -> {
            params.stepGoal
        }

        // A recommended plan goal supplies the reference step count. A custom goal type falls
        // through to the next branch.
        goals != null && goals.goalType == PersonalPlanGoalType.RECOMMENDED -> {
            goals.steps
        }

        // Without a recommended goal but with a known user, a balanced-intensity plan is built for
        // today and its first goal's steps are used. An empty goal list yields null.
        user != null -> {
            createRecommendedPersonalPlanInteractor
                .execute(IntensityLevel.BALANCED, user, LocalDate.now())
                .goals.firstOrNull()?.steps
        }

        else -> {
            // A null reference goal means the description row and its separator are not added.
            null
        }
    }
    // A user with no step goal yet gets a null row value rather than a formatted zero.
    items.add(
        PersonalDetailItemData.StaticData(
            type = PersonalDetailsItemType.StepGoal,
            value = currentStepGoal?.let { StepsProperty.format(it) },
        )
    )
    if (initialStepGoal != null) {
        items.add(
            PersonalDetailItemData.StepGoalDescriptionData(
                goalText = StepsProperty.format(initialStepGoal)
            )
        )
        items.add(PersonalDetailItemData.SeparatorData(items))
    }
    items.add(
        PersonalDetailItemData.EditableTextData(
            value = newUser.name.orEmpty(),
            type = PersonalDetailsItemType.Name,
            errorResId = if (PersonalDetailsItemType.Name in errorItems) R.string.user_name_validation_error else null,
            hintResId = R.string.personal_details_name_hint
        )
    )
    val height = newUser.height
    // The formatter's context supplies the localized unit suffixes for the height text.
    val context = userFieldFormatter.context
    val heightText = when (newUser.units) {
        Units.IMPERIAL -> {
            // The height is truncated to whole centimetres before conversion, so 180.9 is
            // converted as 180. The metric branch rounds instead, so 180.5 shows as 181.
            val footInch = ConvertUtils.cmToFootInch(height.toInt())
            val inch = context.getString(R.string.units_imperial_inch)
            val foot = context.getString(R.string.units_imperial_foot)
            "${footInch.feet} $foot ${footInch.inches} $inch"
        }

        Units.METRIC -> {
            "${height.roundToInt()} ${context.getString(R.string.units_metric_cm)}"
        }
    }
    items.add(
        PersonalDetailItemData.StaticData(
            type = PersonalDetailsItemType.Height,
            value = heightText,
        )
    )

    // Weights are formatted in the user's own unit system. The error text is attached only when
    // validation flagged this field.
    items.add(
        PersonalDetailItemData.StaticData(
            type = PersonalDetailsItemType.Weight,
            value = userFieldFormatter.format(newUser.weight, newUser.units),
            errorResId = if (PersonalDetailsItemType.Weight in errorItems) R.string.personal_details_weight_error else null,
        )
    )

    items.add(
        PersonalDetailItemData.StaticData(
            type = PersonalDetailsItemType.TargetWeight,
            value = userFieldFormatter.format(newUser.targetWeight, newUser.units),
            errorResId = if (PersonalDetailsItemType.TargetWeight in errorItems) R.string.personal_details_target_weight_error else null,
        )
    )

    // The selected position is the current value's index among the map keys, in iteration order.
    // The labels come from the same map's values, so the positions line up. A value missing from
    // the map gives -1.
    items.add(
        PersonalDetailItemData.DropDownData(
            type = PersonalDetailsItemType.Gender,
            selectedPosition = genderLabels.keys.indexOf(newUser.gender),
            labels = genderLabels.values.toPersistentList()
        )
    )

    // A missing age leaves the row value null.
    items.add(
        PersonalDetailItemData.StaticData(
            type = PersonalDetailsItemType.Age,
            value = newUser.age?.toString(),
        )
    )

    items.add(
        PersonalDetailItemData.DropDownData(
            type = PersonalDetailsItemType.Units,
            selectedPosition = unitsLabels.keys.indexOf(newUser.unitsType),
            labels = unitsLabels.values.toPersistentList()
        )
    )

    items.add(
        PersonalDetailItemData.DropDownData(
            type = PersonalDetailsItemType.FitnessLevel,
            selectedPosition = fitnessLevelLabels.keys.indexOf(newUser.fitnessLevel),
            labels = fitnessLevelLabels.values.toPersistentList()
        )
    )

    // A null goal list is shown as an empty list.
    items.add(
        PersonalDetailItemData.NavigateItemData(
            type = PersonalDetailsItemType.PersonalGoals,
            goals = newUser.personalGoals.orEmpty().toPersistentList()
        )
    )
    // Не показываем Delete и Download на экране Welcome
    if (params?.type != PersonalDetailsParams.Type.Welcome) {
        // Two consecutive separators precede the Delete button. A third, marked as last, sits
        // between Delete and Download.
        items.add(PersonalDetailItemData.SeparatorData(items))
        items.add(PersonalDetailItemData.SeparatorData(items))
        items.add(
            PersonalDetailItemData.ButtonData(
                type = PersonalDetailsItemType.Delete
            )
        )
        items.add(PersonalDetailItemData.SeparatorData(items, isLast = true))
        items.add(
            PersonalDetailItemData.ButtonData(
                type = PersonalDetailsItemType.Download
            )
        )
    }
    // The builder is frozen into a persistent list. The goal type flag is passed through
    // unchanged.
    return PersonalDetailsEvent.ItemsUpdated(items.build(), isSaveEnabled, isGoalTypeChanged)
}
