/*
 * Supplies the app's Material 2 buttons: every text and content variant ends in InnerWalkButton,
 * which fixes the height, removes elevation and shows colors from animateEnableChangeState, so
 * changes between enabled and disabled fade instead of switching at once. ButtonState chooses
 * between clickable text, a spinner that cannot be clicked but keeps the enabled colors, and the
 * disabled colors. The default text styles and the tiny shape come from theme locals, which must
 * hold the walk-specific subclasses or the lookup throws.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Looks up the app's extra typography; the theme must provide a WalkExtraTypography instance.
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // A value of any other type becomes null through as? and so also ends in the exception, not in
    // a ClassCastException.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}

// Looks up the app's extra shapes; the theme must provide a WalkExtraShapes instance.
@Composable
@ReadOnlyComposable
private fun walkExtraShapes(): WalkExtraShapes {
    MaterialTheme.shapes
    return LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraShapes::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Clickability and look are separate inputs: enabled goes to Button, while animateEnabled alone
 * picks the colors, because the animated colors fill the disabled slots with the same values as
 * the enabled ones.
 */
@Composable
fun InnerWalkButton(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    colors: ButtonColors,
    enabled: Boolean,
    animateEnabled: Boolean,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Button's own enabled flag cannot change these colors, since both color sets hold the same
    // animated values.
    val animatedColors = colors.animateEnableChangeState(animateEnabled)
    Button(
        modifier = modifier.height(Dimens.Button.height),
        onClick = onClick,
        enabled = enabled,
        contentPadding = contentPadding,
        shape = shape,
        elevation = null,
        colors = animatedColors,
        content = content
    )
}

/**
 * Maps the boolean to Enabled or Disabled, so this overload never shows the progress spinner;
 * fontSize stays null and maxLines stays 1, so the text is a plain single-line Text.
 */
@Composable
fun WalkButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    textStyle: TextStyle = walkExtraTypography().buttonLarge,
    colors: ButtonColors = WalkButtonColors.primaryButtonColors(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    WalkButton(
        text = text,
        modifier = modifier,
        onClick = onClick,
        shape = shape,
        textStyle = textStyle,
        state = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
        colors = colors,
        contentPadding = contentPadding,
    )
}

/**
 * Both flags get the same enabled value, so here the disabled look and the loss of clicks always
 * go together.
 */
@Composable
fun WalkContentButton(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors,
    enabled: Boolean,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    content: @Composable RowScope.() -> Unit
) {
    InnerWalkButton(
        modifier = modifier,
        onClick = onClick,
        shape = shape,
        colors = colors,
        enabled = enabled,
        animateEnabled = enabled,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * For example, Progress gives enabled = false and animateEnabled = true, so the button keeps its
 * enabled colors and ignores clicks. Disabled gives false for both flags.
 */
@Composable
fun WalkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    fontSize: TextUnit? = null,
    maxLines: Int = 1,
    textStyle: TextStyle = walkExtraTypography().buttonLarge,
    colors: ButtonColors = WalkButtonColors.primaryButtonColors(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    state: ButtonState = ButtonState.Enabled,
) {
    // Only the Enabled state is clickable, while Progress keeps the enabled colors.
    InnerWalkButton(
        modifier = modifier,
        onClick = onClick,
        shape = shape,
        colors = colors,
        enabled = state == ButtonState.Enabled,
        animateEnabled = state != ButtonState.Disabled,
        contentPadding = contentPadding
    ) {
        // The spinner fills the button's content area inside 8dp of padding and is kept square. It
        // takes LocalContentColor, the animated content color that Button provides, so it matches
        // the text color it replaces.
        if (state == ButtonState.Progress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .aspectRatio(1f),
                color = LocalContentColor.current
            )
        } else {
            // A non-null fontSize chooses AutoSizeTextString with that size. A null fontSize skips
            // let and falls through to a plain Text in the given style.
            fontSize?.let {
                AutoSizeTextString(
                    text = text,
                    fontSize = it,
                    maxLines = maxLines,
                    style = textStyle
                )
            } ?: Text(
                text = text,
                maxLines = maxLines,
                style = textStyle
            )
        }
    }
}

@Composable
fun WalkShapedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = walkExtraTypography().buttonSmall,
    colors: ButtonColors = WalkButtonColors.secondaryButtonColors(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    state: ButtonState = ButtonState.Enabled,
) {
    // Sets the compact height and the tiny shape from walkExtraShapes before passing the call on;
    // secondary colors are the default. Any state except Disabled keeps the enabled colors.
    WalkButton(
        modifier = modifier.height(Dimens.Button.compactHeight),
        text = text,
        onClick = onClick,
        shape = walkExtraShapes().tiny,
        textStyle = textStyle,
        state = state,
        colors = colors.animateEnableChangeState(state != ButtonState.Disabled),
        contentPadding = contentPadding,
    )
}

/**
 * One transition keyed on the enabled flag drives two tweens with default settings, one for the
 * background and one for the content. Each tween targets the receiver's own color for the new
 * state. For example, changing false to true fades both colors from the receiver's disabled values
 * to its enabled values.
 */
@Composable
fun ButtonColors.animateEnableChangeState(enabled: Boolean): ButtonColors {
    val transition = updateTransition(
        targetState = enabled,
        label = "Animate changing enable state of the button",
    )
    val backgroundInheritColor = transition.animateColor(transitionSpec = {
        tween()
    }) { toState ->
        backgroundColor(toState).value
    }
    val contentInheritColor = transition.animateColor(transitionSpec = {
        tween()
    }) { toState ->
        contentColor(toState).value
    }
    // The enabled and disabled slots receive the same animated values, so the returned colors
    // follow only the transition's flag.
    return ButtonDefaults.buttonColors(
        backgroundColor = backgroundInheritColor.value,
        contentColor = contentInheritColor.value,
        disabledBackgroundColor = backgroundInheritColor.value,
        disabledContentColor = contentInheritColor.value
    )
}

/**
 * A full-size text button under the name many screens use: [WalkButton] with [text], in the
 * primary colours unless [colors] says otherwise.
 */
@Composable
fun InnerWalkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = WalkButtonColors.primaryButtonColors(),
    shape: Shape = MaterialTheme.shapes.small,
    state: ButtonState = ButtonState.Enabled,
) = WalkButton(text = text, onClick = onClick, modifier = modifier, shape = shape, colors = colors, state = state)
