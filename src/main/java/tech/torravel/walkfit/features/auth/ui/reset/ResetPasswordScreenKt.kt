/*
 * Composable pieces for the reset-password screen: a top bar, a centred title and an error line
 * under the email field. The title and error lambdas are held in private top-level vals, so each
 * is created once. The title, the error lambda and ErrorMessageTextView all read extra typography
 * from LocalExtraTypography. They throw IllegalStateException when the theme has not provided a
 * WalkExtraTypography, so they must be composed inside that theme. When no error shows, the error
 * lambda puts a fixed spacer in place of its message.
 */
package tech.torravel.walkfit.features.auth.ui.reset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Passes null as WalkTopAppBar's only argument. What that selects is decided inside WalkTopAppBar.
 */
private val topAppBarLambda: @Composable () -> Unit =  { WalkTopAppBar(null) }

/**
 * The title uses the walk title style and centred text. It has 16dp padding on each side and 12dp
 * above, and then fills the width.
 */
private val titleLambda: @Composable () -> Unit = {
    val text = stringResource(tech.torravel.walkfit.R.string.restore_password_screen_title)
    MaterialTheme.typography
    // The app theme must provide its own extra typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        style = typography.title,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp)
            .fillMaxWidth()
    )
}

/**
 * With false, this composes only a 16dp square spacer, so the slot under the field still takes up
 * some height.
 */
private val errorTextLambda: @Composable (Boolean) -> Unit = { showError ->
    if (showError) {
        val text = stringResource(tech.torravel.walkfit.R.string.reset_password_screen_invalid_mail_error)
        // The error colour comes from the palette of the enclosing MaterialTheme.
        val color = MaterialTheme.colors.error
        MaterialTheme.typography
        // The app theme must provide its own extra typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Caption style in the error colour, with 16dp horizontal and 4dp vertical padding around
        // a full-width line.
        Text(
            text = text,
            style = typography.caption,
            color = color,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth()
        )
    } else {
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/** The line under the email field: [text] in the error colour when [isError], else as a dimmed hint. */
@Composable
internal fun ErrorMessageTextView(text: String, modifier: Modifier, isError: Boolean) {
    // Same theme requirement as the lambdas above, but raised through error(), which also throws
    // IllegalStateException.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The hint colour is onSurface at ContentAlpha.medium. The modifier is passed through
    // unchanged, so the caller sets size and placement.
    Text(
        text = text,
        style = typography.caption,
        color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
        modifier = modifier
    )
}
