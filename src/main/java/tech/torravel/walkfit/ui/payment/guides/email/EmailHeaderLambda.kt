/*
 * Draws the send-success title as one full-width caption line with 16 dp on each side;
 * EmailValueLambda falls back to it when it has no email to show.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object EmailHeaderLambda {

    val instance = @Composable {
        // The style is captionLarge from LocalExtraTypography, which must hold a
        // WalkExtraTypography; any other type makes the safe cast yield null, and error then
        // throws IllegalStateException during composition.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.guides_send_success_title),
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).captionLarge,
        )
    }

}
