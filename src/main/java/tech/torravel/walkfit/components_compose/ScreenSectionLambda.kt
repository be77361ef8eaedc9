/*
 * Stores the arguments of one of four section composables in shared fields, and invoke casts them
 * back according to contentMode. The general constructor takes the mode directly. The other two
 * constructors fix mode 0 for the workout info list and mode 3 for the daily goal section, so
 * modes 1 and 2 can only be built through the general one. paddingOrCallback holds PaddingValues
 * in mode 0, an ActualBodyType in mode 1 and a no-argument callback in modes 2 and 3. Every branch
 * replaces a null modifier with Modifier.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType
import tech.torravel.walkfit.ui.onboarding.body_type_feedback.ObBodyTypeFeedbackScreenContent
import tech.torravel.walkfit.ui.onboarding.email.input.ObEmailInputScreenV2Content
import tech.torravel.walkfit.ui.personal_plan.items.DailyGoalSection
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems

/**
 * Restart lambda of a recompose scope: [contentMode] selects which section composable
 * is re-invoked with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ScreenSectionLambda {
    /**
     * Holds the item list in mode 0, a no-argument callback in mode 1, the email input state in
     * mode 2 and the daily goal data in mode 3.
     */
    val items: Any?
    val callback: Any?
    val paddingOrCallback: Any?
    val enabled: Boolean
    /**
     * Holds the item slot in mode 0, the items variant in mode 1, a Locale holder in mode 2 and an
     * optional callback in mode 3.
     */
    val content: Any?
    val modifier: Modifier?
    val contentMode: Int

    /**
     * Stores values without any check, so each argument must have the runtime type that invoke
     * casts it to for the given mode.
     */
    constructor(
        items: Any?,
        callback: Any?,
        paddingOrCallback: Any?,
        enabled: Boolean,
        content: Any?,
        modifier: Modifier?,
        contentMode: Int,
    ) {
        this.contentMode = contentMode
        this.items = items
        this.callback = callback
        this.paddingOrCallback = paddingOrCallback
        this.enabled = enabled
        this.content = content
        this.modifier = modifier
    }

    /**
     * Mode 0 stores itemKey in callback and containerPadding in paddingOrCallback. A null padding
     * later becomes PaddingValues(0.dp).
     */
    constructor(
        items: PersistentList<*>,
        itemKey: Function1<*, *>,
        isAlludedToSecond: Boolean,
        modifier: Modifier?,
        containerPadding: PaddingValues?,
        itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
    ) {
        this.contentMode = 0
        this.items = items
        this.callback = itemKey
        this.enabled = isAlludedToSecond
        this.modifier = modifier
        this.paddingOrCallback = containerPadding
        this.content = itemContent
    }

    /**
     * Mode 3 stores onInfoClick in paddingOrCallback. A null content is passed on as null.
     */
    constructor(
        data: PersonalGoalsItems.DailyGoalData,
        onLevelChange: Function1<*, *>,
        isAlludedToSecond: Boolean,
        onInfoClick: () -> Unit,
        modifier: Modifier?,
        content: (() -> Unit)?,
    ) {
        this.contentMode = 3
        this.items = data
        this.callback = onLevelChange
        this.enabled = isAlludedToSecond
        this.paddingOrCallback = onInfoClick
        this.modifier = modifier
        this.content = content
    }

    @Composable
    operator fun invoke() {
        when (this.contentMode) {
            0 -> WorkoutInfoListWithDefaults(
                this.items as PersistentList<LazyLayoutKeyItem>,
                this.callback as ((LazyLayoutKeyItem) -> Any),
                this.enabled,
                this.modifier ?: Modifier,
                this.paddingOrCallback as PaddingValues? ?: PaddingValues(0.dp),
                this.content as @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
            )

            // Mode 1 passes the callback held in items first, then the target and actual body
            // types from callback and paddingOrCallback.
            1 -> ObBodyTypeFeedbackScreenContent(
                this.items as (() -> Unit),
                this.callback as TargetBodyType,
                this.paddingOrCallback as ActualBodyType,
                this.enabled,
                this.content as ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant,
                this.modifier ?: Modifier,
            )

            // Mode 2 requires items to be an EmailInputState and content to hold a Locale.
            2 -> ObEmailInputScreenV2Content(
                this.items as EmailInputState,
                this.callback as ((Any?) -> Unit),
                this.paddingOrCallback as (() -> Unit),
                this.enabled,
                this.content as ImmutableHolder<Locale>,
                this.modifier ?: Modifier,
            )

            else -> DailyGoalSection(
                this.items as PersonalGoalsItems.DailyGoalData,
                this.callback as ((Any?) -> Unit),
                this.enabled,
                this.paddingOrCallback as (() -> Unit),
                this.modifier ?: Modifier,
                this.content as (() -> Unit)?,
            )
        }
    }
}
