/*
 * Composes an optional info row, an icon followed by the shared help text, and composes nothing at
 * all when its Boolean argument is false.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider

/**
 * The caller owns visibility: pass false to drop the whole row from composition rather than hide
 * it.
 */
internal val TreadmillSelectorPreview4: @Composable (Boolean) -> Unit = { visible ->
    if (visible) {
        // Row spans the full width 8dp below the content above it and centres the icon and text
        // vertically.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null description, accessibility skips the icon; Color.Unspecified applies no
            // tint, keeping the drawable's own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_filled),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, end = 2.dp),
                tint = Color.Unspecified,
            )
            // The help text is composed as content of MediumContentAlphaProvider.
            MediumContentAlphaProvider(TreadmillSelectorPreview3)
        }
    }
}
