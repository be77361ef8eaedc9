/*
 * Defines the two halves of a picker selection band, each as a composable BoxScope lambda.
 * content1 is inset 16dp at the start and rounded with cornerSmall only on its start side.
 * content2 mirrors it at the end. Because their inner edges stay square, the two fills can meet as
 * one continuous band with rounded outer corners. Both read pickerSelectionBackground from the
 * Walk extra colors.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_core.utils.RoundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Reads WalkExtraColors from LocalExtraColors and throws if the theme provides another type or
 * none, the same as content2.
 */
internal val content1: @Composable BoxScope.() -> Unit = {
    MaterialTheme.colors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
        Modifier
            .padding(start = 16.dp)
            .fillMaxSize()
            .background(
                color = extraColors.pickerSelectionBackground,
                shape = RoundedCornerShape(
                    start = Dimens.Shapes.cornerSmall
                )
            )
    )
}

/**
 * Only the end padding and the end-side corners differ from content1.
 */
internal val content2: @Composable BoxScope.() -> Unit = {
    MaterialTheme.colors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
        Modifier
            .padding(end = 16.dp)
            .fillMaxSize()
            .background(
                color = extraColors.pickerSelectionBackground,
                shape = RoundedCornerShape(
                    end = Dimens.Shapes.cornerSmall
                )
            )
    )
}
