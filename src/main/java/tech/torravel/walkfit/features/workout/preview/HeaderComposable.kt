/*
 * Adapts the Header composable to a plain function value: the constructor captures every argument,
 * and invoke forwards them unchanged to Header, so the header can be passed wherever a @Composable
 * () -> Unit slot is expected.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.chromecast.model.ChromeCastState

internal class HeaderComposable(
    private val height: Float,
    private val title: String,
    private val isCastConnected: Boolean,
    private val castState: ChromeCastState,
    private val onBackClick: () -> Unit,
    private val onCastClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Header(
            height = height,
            title = title,
            isCastConnected = isCastConnected,
            castState = castState,
            onBackClick = onBackClick,
            onCastClick = onCastClick,
            modifier = modifier
        )
    }
}
