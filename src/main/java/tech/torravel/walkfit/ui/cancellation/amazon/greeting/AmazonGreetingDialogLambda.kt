/*
 * Shows the greeting dialog's message as one text block, centered, with a 12dp top margin and a
 * 16dp margin on each side. Its style is the app's extra typography body style, so it only works
 * under a theme that provides that typography.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun AmazonGreetingDialogLambda() {
    // Padding comes before fillMaxWidth, so the text fills the width left inside the 16dp side
    // margins, and TextAlign.Center centers each line in that width. The as? cast gives null when
    // the composition local holds any other typography type, and composition then fails with the
    // exception.
    Text(
        text = stringResource(id = R.string.amazon_dialog_message),
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        // The provided extra typography must be the app's own implementation
        style = (LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )).bodyMedium,
        textAlign = TextAlign.Center,
    )
}
