/*
 * Shows the given email in the primary color when there is one; otherwise it shows the success
 * title from EmailHeaderLambda under MediumContentAlphaProvider.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object EmailValueLambda {

    val instance = @Composable { value: String? ->
        value?.let {
            // subtitleMedium is taken from WalkExtraTypography; any other LocalExtraTypography
            // type makes error throw IllegalStateException.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = it,
                color = MaterialTheme.colors.primary,
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).subtitleMedium,
            )
        } ?: MediumContentAlphaProvider(EmailHeaderLambda.instance)
    }
}
