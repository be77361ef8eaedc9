/*
 * Draws a welcome header as a Box that stacks three layers: a translucent dark backdrop, an
 * illustration and an edit icon in the top-end corner, and a left-aligned column with a greeting
 * title and a description. The title uses the user's name when it has any non-blank text and
 * otherwise falls back to an unnamed greeting. Tapping the icon calls onEditClick. Typography and
 * colors come from composition locals that must hold the Walk-specific subtypes, or composition
 * throws.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.customClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun WelcomeSection(
    data: PersonalGoalsItems.WelcomeData,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // TopEnd alignment places the image and the icon in the same corner, so they overlap. The
    // Column is declared last, so it is drawn on top of both.
    Box(
        modifier = modifier
            // Drawn before the insets padding so the background also covers the system bar area
            .drawBehind {
                // Adds a 10% black tint over whatever lies behind the section.
                drawRect(color = Color.Black.copy(alpha = 0.1f))
            }
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopEnd,
    ) {
        Image(
            painterResource(id = R.drawable.img_welcome),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 22.dp, end = 22.dp)
                .width(width = 159.dp)
                .height(height = 127.dp),
        )

        // Padding applied before customClickable leaves an 8dp outer margin that does not take
        // taps. The horizontal padding applied after it widens the tap area around the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_edit_pencil_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(all = 8.dp)
                .customClickable(onClick = { onEditClick() })
                .padding(horizontal = 8.dp),
            tint = Color.White,
        )

        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // For example, the name "Ann" yields the formatted greeting with "Ann". A name that is
            // null, "" or "   " yields the unnamed greeting.
            val title = data.name?.takeIf { it.isNotBlank() }
                ?.let { stringResource(R.string.personalised_welcome_message, it) }
                ?: stringResource(R.string.personalised_welcome_message_unnamed)

            // The safe cast returns null for any other typography type, so a theme that does not
            // provide WalkExtraTypography fails here with IllegalStateException.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            // Limiting the text to 70% of the width keeps the left-aligned text clear of most of
            // the top-end illustration.
            AutoSizeText(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 45.dp,
                    )
                    .fillMaxWidth(fraction = 0.7f),
                color = colors.primaryText,
                style = titleTypography.titleLarge,
            )

            val description = stringResource(R.string.personalised_welcome_description)
            // This reads the same composition local as the title lookup, so it gets the same
            // typography instance and fails under the same condition.
            val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            // Unlike the title, no color is passed here, so the text uses AutoSizeText's own
            // default color.
            AutoSizeText(
                text = description,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    )
                    .fillMaxWidth(fraction = 0.7f),
                style = descriptionTypography.bodyLarge,
            )
        }
    }
}
