package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * This constructor always sets kind to 1, so the instance re-invokes IconTextRow.
     */
    constructor(key: Int, changedFlags: Int, modifier: Modifier, text: String) : this(
        content = text,
        key = key,
        modifier = modifier,
        changedFlags = changedFlags,
        kind = 1,
    )

    /**
     * The incoming changed value is ignored. Each call reuses the stored changedFlags.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // The lowest bit is always set before the flags are passed through updateChangedFlags,
        // whatever changedFlags held.
        val safeChanged = updateChangedFlags(changedFlags or 0x00000001)
        // Kinds 0, 1 and 2 pick their own composable. Any other value, including negatives, falls
        // through to UnlockVideoPlayer.
        when (kind) {
            0 -> {
                LockedChallengeCard(
                    text = content,
                    modifier = modifier,
                    changed = safeChanged,
                    composer = composer,
                    debugKey = key,
                )
            }

            1 -> {
                IconTextRow(
                    iconText = content,
                    modifier = modifier,
                    changed = safeChanged,
                    composer = composer,
                    debugKey = key,
                )
            }

            2 -> {
                TipCard(
                    modifier = modifier,
                    text = content,
                    changed = safeChanged,
                    composer = composer,
                    debugKey = key,
                )
            }

            else -> {
                UnlockVideoPlayer(
                    text = content,
                    modifier = modifier,
                    changed = safeChanged,
                    composer = composer,
                    debugKey = key,
                )
            }
        }
    }
}
