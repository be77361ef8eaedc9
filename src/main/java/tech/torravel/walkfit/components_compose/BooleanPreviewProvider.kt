/*
 * Supplies true and false, so a parameterized preview renders once per value.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

private class BooleanPreviewProvider : CollectionPreviewParameterProvider<Boolean>(listOf(true, false))
