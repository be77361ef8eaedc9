/*
 * Shows a centered, full-width hint line whose text depends on whether a label is passed, all
 * drawn inside MediumContentAlphaProvider.
 */
package tech.torravel.walkfit.ui.payment.guides.email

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
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object EmailLabelLambda {

    val instance = @Composable { label: String? ->
        MediumContentAlphaProvider {
            // A null label gives the fixed repeat-email label; any non-null label is passed as the
            // format argument of the warning string, so that text changes with the caller's value.
            val labelText = if (label == null) {
                stringResource(id = R.string.repeat_email_label)
            } else {
                stringResource(id = R.string.repeat_email_warning, label)
            }
            // The two padding calls stack: 16 dp on the left and right, then 12 dp on top only,
            // with no bottom gap. bodyLarge needs LocalExtraTypography to be a
            // WalkExtraTypography, or error throws IllegalStateException.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                text = labelText,
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).bodyLarge,
                textAlign = TextAlign.Center,
            )
        }
    }

}
