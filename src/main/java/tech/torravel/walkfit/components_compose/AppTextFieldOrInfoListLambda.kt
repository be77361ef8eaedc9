package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.collections.immutable.PersistentList

/**
 * Restart lambda of a recompose scope: re-invokes [AppOutlineTextField] (mode 0)
 * or [WorkoutInfoSection] (mode 1) with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class AppTextFieldOrInfoListLambda : Function2<Composer, Int, Unit> {
    /**
     * Each field is a shared slot whose meaning depends on contentMode. In mode 1, value holds the
     * item title name, leadingIcon and visualTransformation hold the first and second value names,
     * options holds the list, onValueChange the item key, and actions the container padding.
     */
    val title: String
    val value: String
    val onValueChange: Function1<*, *>
    val enabled: Boolean
    val leadingIcon: Any
    val modifier: Modifier?
    val visualTransformation: Any?
    val options: Any?
    val actions: Any?
    val content: Function2<*, *, *>?
    val contentMode: Int
    val changedFlags: Int
    val defaultFlags: Int

    /**
     * Builds mode 1. Each argument must go into the slot the else branch of invoke reads back, or
     * the casts there throw ClassCastException when the scope restarts.
     */
    constructor(
        title: String,
        itemTitleName: String,
        itemFirstValueName: String,
        itemSecondValueName: String,
        items: PersistentList<*>,
        itemKey: Function1<*, *>,
        isAlludedToSecond: Boolean,
        modifier: Modifier?,
        containerPadding: PaddingValues?,
        itemContent: ComposableLambdaImpl,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.contentMode = 1
        this.title = title
        this.value = itemTitleName
        this.leadingIcon = itemFirstValueName
        this.visualTransformation = itemSecondValueName
        this.options = items
        this.onValueChange = itemKey
        this.enabled = isAlludedToSecond
        this.modifier = modifier
        this.actions = containerPadding
        this.content = itemContent
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds mode 0. Every field keeps the meaning its name suggests.
     */
    constructor(
        placeholder: String,
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        leadingIcon: Painter,
        modifier: Modifier?,
        visualTransformation: VisualTransformation?,
        options: KeyboardOptions?,
        actions: KeyboardActions?,
        content: Function2<Composer, Int, Unit>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.contentMode = 0
        this.title = placeholder
        this.value = value
        this.onValueChange = onValueChange
        this.enabled = enabled
        this.leadingIcon = leadingIcon
        this.modifier = modifier
        this.visualTransformation = visualTransformation
        this.options = options
        this.actions = actions
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The changed argument is ignored and the flags captured with the scope are replayed. Setting
     * bit 0 with "or 1" marks the call as forced, so it recomposes instead of skipping.
     * defaultFlags is passed unchanged, so the same parameters fall back to their defaults.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects the text field; every other value, not just 1, takes the
        // WorkoutInfoSection branch.
        when (this.contentMode) {
            0 -> AppOutlineTextField(
                this.title,
                this.value,
                this.onValueChange as ((String) -> Unit),
                this.enabled,
                this.leadingIcon as Painter,
                this.modifier,
                this.visualTransformation as VisualTransformation?,
                this.options as KeyboardOptions?,
                this.actions as KeyboardActions?,
                this.content as Function2<Composer, Int, Unit>?,
                composer,
                updateChangedFlags(this.changedFlags or 1),
                this.defaultFlags,
            )

            else -> WorkoutInfoSection(
                this.title,
                this.value,
                this.leadingIcon as String,
                this.visualTransformation as String,
                this.options as PersistentList<*>,
                this.onValueChange as ((Any?) -> Any),
                this.enabled,
                this.modifier,
                this.actions as PaddingValues?,
                this.content as ComposableLambdaImpl,
                composer,
                updateChangedFlags(this.changedFlags or 1),
                this.defaultFlags,
            )
        }
    }
}
