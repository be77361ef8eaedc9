package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Centered title text of the unsaved changes dialog
internal val UnSafeChangesTitle: @Composable () -> Unit = {
    val modifier = Modifier
        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
        .fillMaxWidth()
    val text = stringResource(2132018893)
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = typography.dialogTitle
    )
}
