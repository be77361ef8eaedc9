/*
 * Keeps composable lambdas for the gift screen as top-level values, so each is one instance shared
 * by every composition. topAppBarLambda renders CloseTopAppBar and is what AmazonGiftScreenContent
 * passes as its topBar. The two text lambdas each render one centered, full-width string resource
 * with 16 dp side padding and a WalkExtraTypography style.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift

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
import tech.torravel.walkfit.components_compose.CloseTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val topAppBarLambda: @Composable () -> Unit = {
    CloseTopAppBar()
}

/**
 * Repeats the typography lookup inline because walkExtraTypography is private to the fragment's
 * file; without a WalkExtraTypography in the theme it throws IllegalStateException.
 */
internal val firstTextLambda: @Composable () -> Unit = {
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.amazon_gift_subtitle),
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.bodyMedium,
    )
}

internal val secondTextLambda: @Composable () -> Unit = {
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.amazon_gift_message),
        modifier = Modifier
            .padding(top = 28.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.titleMedium,
    )
}
