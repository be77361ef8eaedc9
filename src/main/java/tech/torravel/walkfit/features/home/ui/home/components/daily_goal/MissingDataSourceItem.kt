/*
 * Draws a card telling the user that no data source is connected, with a centered message, an
 * illustration and a connect button that calls onConnectClick. The card's shape and the message
 * style come from the app's extended shapes and typography in composition locals, and the item
 * throws when the surrounding theme supplies none or another implementation. Only the outer
 * Surface uses the caller's modifier; the children build theirs from a fresh Modifier.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun MissingDataSourceItem(
    onConnectClick: () -> Unit,
    modifier: Modifier,
) {
    // The extended shapes are resolved after reading the theme shapes.
    MaterialTheme.shapes
    // The as? cast gives null for a missing or different provider, and the elvis turns that into
    // an IllegalStateException naming WalkExtraShapes instead of a later type error.
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // semiLarge exists only on the Walk-specific shapes, so this item renders only inside a theme
    // that provides WalkExtraShapes.
    Surface(
        modifier = modifier,
        shape = extraShapes.semiLarge,
    ) {
        Column {
            // As with shapes, the theme typography is read before resolving the extended
            // typography, whose subtitleLarge style the message uses.
            MaterialTheme.typography
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Padding is applied before fillMaxWidth, so the text sits 16dp below the card top,
            // 16dp in from each side, and centers within the remaining width.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.home_screen_daily_goal_no_data_source_text),
                textAlign = TextAlign.Center,
                style = extraTypography.subtitleLarge,
            )
            // A null contentDescription leaves the illustration unannounced by accessibility
            // services; its 28dp side inset makes it narrower than the text above.
            Image(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 28.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.walk_ic_no_data_source),
                contentDescription = null,
            )
            // padding(16.dp) applies on all four sides, giving 16dp above the button and between
            // it and the card's bottom edge.
            InnerWalkButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.button_connect),
                onClick = onConnectClick,
            )
        }
    }
}
