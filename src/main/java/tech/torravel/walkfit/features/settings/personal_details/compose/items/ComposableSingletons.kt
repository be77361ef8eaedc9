/*
 * Holds ready-built composable lambdas for the personal-details items, grouped into one object per
 * item kind. Each is an object-level @JvmField value, so it is created once and read directly as a
 * static field. Three lambda_1 values draw the shared "set" hint text in the WalkExtraTypography
 * hint style. They throw IllegalStateException when the theme around them does not provide a
 * WalkExtraTypography. The remaining lambdas call the item composables with fixed literal data and
 * callbacks that do nothing, so they read no shared state and need no call order.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.Goal

internal object StaticItemSingletons {

    // Hint shown while the field has no value
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        val text = stringResource(R.string.personal_details_field_hint_set)
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            style = extraTypography.hint
        )
    }

    /**
     * Builds StaticData from positional arguments, so each value's role follows StaticData's
     * parameter order: type PersonalGoals, the text "10000" and the error_common resource. The
     * click callback ignores taps.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        StaticItem(
            data = PersonalDetailItemData.StaticData(
                PersonalDetailsItemType.PersonalGoals,
                "10000",
                R.string.error_common
            ),
            onClick = {}
        )
    }
}

/**
 * Four variants of a Name-type editable item: ordinary text, very long text, empty text with a
 * hint resource, and one character with an error resource.
 */
internal object EditableTextItemSingletons {

    /**
     * Baseline case with neither hintRes nor errorRes set.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                text = "User Name",
                type = PersonalDetailsItemType.Name
            ),
            onTextChanged = {}
        )
    }

    /**
     * Same Name field with a 45-character text, made of four words of 10, 11, 10 and 11 characters
     * plus three spaces.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                text = "Veeeerrrry Loooooooong Useeeeeeer Naaaammmeee",
                type = PersonalDetailsItemType.Name
            ),
            onTextChanged = {}
        )
    }

    /**
     * Empty text paired with hintRes, the only variant here that supplies a hint resource.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                text = "",
                type = PersonalDetailsItemType.Name,
                hintRes = R.string.personal_details_name_hint
            ),
            onTextChanged = {}
        )
    }

    /**
     * A one-character name "U" paired with the user name validation error resource.
     */
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                text = "U",
                type = PersonalDetailsItemType.Name,
                errorRes = R.string.user_name_validation_error
            ),
            onTextChanged = {}
        )
    }
}

/**
 * Drop-down hint plus a drop-down item built from fixed values.
 */
internal object DropDownItemSingletons {

    // Hint shown while no option is selected
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        val text = stringResource(R.string.personal_details_field_hint_set)
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            style = extraTypography.hint
        )
    }

    /**
     * Positional DropDownData: type Units, the value -1 and an empty persistent list. Both
     * trailing callbacks are no-ops.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        DropDownItem(
            PersonalDetailItemData.DropDownData(PersonalDetailsItemType.Units, -1, persistentListOf()),
            {},
            {}
        )
    }
}

/**
 * Differs from the other groups only in its hint, which is capped at one line through maxLines =
 * 1.
 */
internal object NavigateItemSingletons {

    // Single-line hint shown while nothing is chosen
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        val text = stringResource(R.string.personal_details_field_hint_set)
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            style = extraTypography.hint,
            maxLines = 1
        )
    }

    /**
     * Passes five Goal values in an immutable persistent list, in the order given, with a click
     * callback that does nothing.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        NavigateItem(
            data = PersonalDetailItemData.NavigateItemData(
                PersonalDetailsItemType.PersonalGoals,
                persistentListOf(
                    Goal.RELIEVE_STRESS,
                    Goal.IMPROVE_HEART,
                    Goal.GET_OUTDOORS,
                    Goal.LOSE_WEIGHT,
                    Goal.GET_TONED,
                )
            ),
            onClick = {}
        )
    }
}
