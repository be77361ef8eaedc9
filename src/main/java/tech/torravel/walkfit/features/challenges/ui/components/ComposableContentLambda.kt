/*
 * Wraps a piece of text, a key, a modifier and a kind selector so that one composable call can
 * render different UI, with the text passed as `text` and the key as `debugKey`. Calling the
 * object from composition dispatches on `kind` to one of four composables. The secondary
 * constructor is a shortcut that fixes the icon-text row variant.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.challenges.ui.preview.IconTextRow
import tech.torravel.walkfit.ui.onboarding.email.subscription.TipCard
import tech.torravel.walkfit.ui.payment.components.UnlockVideoPlayer

/**
 * Restart lambda shared by several composables; [kind] selects which one is invoked again.
 */
class ComposableContentLambda(
    val content: String,
    val key: Int,
    val modifier: Modifier,
    val kind: Int,
) {

    /**
     * Always builds kind 1, so anything created through this constructor renders IconTextRow.
     */
    constructor(key: Int, modifier: Modifier, text: String) : this(
        content = text,
        key = key,
        modifier = modifier,
        kind = 1,
    )

    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 are matched explicitly; any other value falls through to the else
        // branch.
        when (kind) {
            0 -> {
                LockedChallengeCard(
                    text = content,
                    modifier = modifier,
                    debugKey = key,
                )
            }

            1 -> {
                IconTextRow(
                    iconText = content,
                    modifier = modifier,
                    debugKey = key,
                )
            }

            2 -> {
                TipCard(
                    modifier = modifier,
                    text = content,
                    debugKey = key,
                )
            }

            else -> {
                // Reached for every kind other than 0–2, including negative numbers, so a mistyped
                // kind silently shows the video player.
                UnlockVideoPlayer(
                    text = content,
                    modifier = modifier,
                    debugKey = key,
                )
            }
        }
    }
}
