/*
 * Holds the arguments of one of four composables and, when invoked, composes that one again with
 * them; kind picks which. Values sit in five untyped slots plus a callback and a modifier. The two
 * typed constructors fill the slots for kinds 0 and 1, and the general constructor stores any kind
 * and slots as given. invoke casts each slot back to the parameter type that the selected
 * composable expects, so the slot layout used at construction must match the branch that kind
 * selects.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import kotlinx.collections.immutable.PersistentSet

import tech.torravel.walkfit.features.home.ui.home.components.daily_goal.DailyGoalProgressPagerItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.onboarding.bad_habits.a.BadHabitsContent
import tech.torravel.walkfit.ui.onboarding.tags.no_version.ObTagsScreenContent

/**
 * Recompose callback shared by several composables; [kind] selects which composable is invoked again
 * with the captured arguments.
 */
class ScreenContentLambda3 {
    /**
     * 0 selects the button, 1 the daily goal pager and 2 the bad habits content; every other value
     * falls to the tags screen content.
     */
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val callback: Function0<Unit>
    val modifier: Modifier

    /**
     * Used for kind 2 and the tags branch, which both read arg5 as a one-argument function.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Function1<*, *>,
        callback: Function0<Unit>,
        modifier: Modifier,
        kind: Int
    ) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.callback = callback
        this.modifier = modifier
    }

    /**
     * Kind 0: the text goes to arg1, then style, colors, padding and shape state fill arg2 through
     * arg5 in order.
     */
    constructor(
        text: String,
        onClick: Function0<Unit>,
        modifier: Modifier,
        textStyle: TextStyle?,
        colors: ButtonColors?,
        contentPadding: PaddingValues,
        shapeState: ButtonState?,
    ) {
        this.kind = 0
        this.arg1 = text
        this.callback = onClick
        this.modifier = modifier
        this.arg2 = textStyle
        this.arg3 = colors
        this.arg4 = contentPadding
        this.arg5 = shapeState
    }

    /**
     * Kind 1 stores the padding in arg4, onConnectSourceClick in arg5 and onSourceClick as
     * callback. invoke restores the original order: callback fourth, arg5 fifth, padding last.
     */
    constructor(
        data: HomeScreenItem.DailyGoalProgressPager,
        onBadgeClick: Function2<*, *, *>,
        onPageChange: Function1<*, *>,
        onSourceClick: Function0<Unit>,
        onConnectSourceClick: Function0<Unit>,
        modifier: Modifier,
        contentPadding: PaddingValues,
    ) {
        this.kind = 1
        this.arg1 = data
        this.arg2 = onBadgeClick
        this.arg3 = onPageChange
        this.callback = onSourceClick
        this.arg5 = onConnectSourceClick
        this.modifier = modifier
        this.arg4 = contentPadding
    }

    /**
     * Generic arguments such as PersistentSet<Nothing> and the function types are unchecked, so
     * only the slot's class is verified here, and a mismatch throws ClassCastException during
     * composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                WalkShapedButton(
                    arg1 as String,
                    callback,
                    modifier,
                    arg2 as TextStyle?,
                    arg3 as ButtonColors?,
                    arg4 as PaddingValues,
                    arg5 as ButtonState?,
                )
            }
            1 -> {
                DailyGoalProgressPagerItem(
                    arg1 as HomeScreenItem.DailyGoalProgressPager,
                    arg2 as Function2<Any?, Any?, Unit>,
                    arg3 as Function1<Any?, Unit>,
                    callback,
                    arg5 as Function0<Unit>,
                    modifier,
                    arg4 as PaddingValues,
                )
            }
            2 -> {
                BadHabitsContent(
                    arg1 as ScreenConfig.BadHabitsConfig.A.Subtitle,
                    arg2 as PersistentSet<Nothing>,
                    arg3 as PersistentSet<Nothing>,
                    arg4 as Function1<Any?, Unit>,
                    arg5 as Function1<Any?, Unit>,
                    callback,
                    modifier,
                )
            }
            else -> {
                ObTagsScreenContent(
                    arg1 as PersistentSet<Nothing>,
                    arg2 as ScreenConfig.Tags.NoVersion.Title,
                    arg3 as ScreenConfig.Tags.NoVersion.Subtitle,
                    arg4 as PersistentSet<Nothing>,
                    arg5 as Function1<Any?, Unit>,
                    callback,
                    modifier,
                )
            }
        }
    }
}
