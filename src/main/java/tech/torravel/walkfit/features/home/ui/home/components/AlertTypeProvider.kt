/*
 * Feeds every AlertType value, in declaration order, to previews so each alert variant is rendered
 * once.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

internal class AlertTypeProvider : CollectionPreviewParameterProvider<HomeScreenItem.Alert.AlertType>(
    HomeScreenItem.Alert.AlertType.values().asList()
)
