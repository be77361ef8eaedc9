package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.theme.base.WalkTheme

class ThemeContentLambda(
    val color: Long,
    val content: ComposableLambdaImpl,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // The low bit of the changed flags marks a forced recomposition; the Int argument is
        // ignored.
        WalkTheme(color, content, composer, updateChangedFlags(changed or 1))
    }
}
