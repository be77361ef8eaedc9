/*
 * Stores the arguments of one of two composable calls so that calling invoke later repeats that
 * call. Each constructor sets contentMode and packs its parameters into shared fields, most of
 * them typed Any. invoke reads contentMode, casts the fields back to the types that composable
 * expects, and replaces null optional arguments with defaults. A field's meaning depends on the
 * mode, so a constructor assignment and its matching cast in invoke must always be changed
 * together.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.collections.immutable.PersistentList

/**
 * Restart lambda of a recompose scope: re-invokes [AppOutlineTextField] (mode 0)
 * or [WorkoutInfoList] (mode 1) with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class AppTextFieldOrInfoListLambda {
    /**
     * Holds the placeholder in mode 0 and the list title in mode 1, and is passed first in both
     * calls.
     */
    val title: String
    val value: String
    /**
     * Holds the text-change callback in mode 0 and the item key function in mode 1, and is cast to
     * the matching function type only inside invoke.
     */
    val onValueChange: Function1<*, *>
    val enabled: Boolean
    /**
     * Holds a Painter in mode 0 and the itemFirstValueName string in mode 1, so reading it under
     * the wrong mode fails its cast with ClassCastException.
     */
    val leadingIcon: Any
    /**
     * A null value becomes a plain Modifier in both branches.
     */
    val modifier: Modifier?
    val visualTransformation: Any?
    val options: Any?
    val actions: Any?
    val content: Any?
    val contentMode: Int

    /**
     * Builds the mode 1 capture for WorkoutInfoList. The parameters go into fields with unrelated
     * names, and invoke unpacks them in the same order.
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
        itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
    ) {
        this.contentMode = 1
        this.title = title
        // From here on the field names no longer match their contents. The three item-name strings
        // go into value, leadingIcon and visualTransformation, which become the second to fourth
        // WorkoutInfoList arguments.
        this.value = itemTitleName
        this.leadingIcon = itemFirstValueName
        this.visualTransformation = itemSecondValueName
        this.options = items
        this.onValueChange = itemKey
        this.enabled = isAlludedToSecond
        this.modifier = modifier
        // containerPadding is stored in actions. When it is null, invoke passes
        // PaddingValues(0.dp).
        this.actions = containerPadding
        this.content = itemContent
    }

    /**
     * Builds the mode 0 capture for AppOutlineTextField. Apart from the placeholder being stored
     * as title, each field here holds what its name says.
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
        content: (@Composable () -> Unit)?,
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
        // Unlike the other nullable fields, content gets no default and is passed on as null.
        this.content = content
    }

    @Composable
    operator fun invoke() {
        // Only 0 selects the text field; every other value, not just 1, takes the
        // WorkoutInfoList branch.
        when (this.contentMode) {
            // Null visualTransformation, options and actions fall back to
            // VisualTransformation.None, KeyboardOptions.Default and KeyboardActions.Default.
            0 -> AppOutlineTextField(
                this.title,
                this.value,
                this.onValueChange as ((String) -> Unit),
                this.enabled,
                this.leadingIcon as Painter,
                this.modifier ?: Modifier,
                (this.visualTransformation as VisualTransformation?) ?: VisualTransformation.None,
                (this.options as KeyboardOptions?) ?: KeyboardOptions.Default,
                (this.actions as KeyboardActions?) ?: KeyboardActions.Default,
                this.content as (@Composable () -> Unit)?,
            )

            else -> WorkoutInfoList(
                this.title,
                this.value,
                this.leadingIcon as String,
                this.visualTransformation as String,
                this.options as PersistentList<LazyLayoutKeyItem>,
                this.onValueChange as ((LazyLayoutKeyItem) -> Any),
                this.enabled,
                this.modifier ?: Modifier,
                this.actions as PaddingValues? ?: PaddingValues(0.dp),
                this.content as @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
            )
        }
    }
}
