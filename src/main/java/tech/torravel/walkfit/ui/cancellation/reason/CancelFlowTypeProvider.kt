/*
 * Preview parameter source for CancelFlowType with an empty list, so previews using it get no
 * values.
 */
package tech.torravel.walkfit.ui.cancellation.reason

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType

private class CancelFlowTypeProvider : CollectionPreviewParameterProvider<CancelFlowType>(emptyList())
