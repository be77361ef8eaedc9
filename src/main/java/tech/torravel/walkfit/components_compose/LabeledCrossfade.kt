/*
 * Wraps Crossfade so that every caller must give an animation label. CrossfadeLabeled is the same
 * call with the default tween spec.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Crossfade between [targetState] values, named [label] for the animation inspector. */
@Composable
fun <T> LabeledCrossfade(
    targetState: T,
    label: String,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit,
) {
    // Each change of targetState, compared with equals, fades the old content out and the new one
    // in. Content is called with the state it is showing, which is not always the latest one.
    Crossfade(targetState = targetState, modifier = modifier, animationSpec = animationSpec, label = label, content = content)
}

/**
 * content is passed by name because animationSpec sits between modifier and content, so the
 * default tween() applies.
 */
@Composable
fun <T> CrossfadeLabeled(
    targetState: T,
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) = LabeledCrossfade(targetState, label, modifier, content = content)
