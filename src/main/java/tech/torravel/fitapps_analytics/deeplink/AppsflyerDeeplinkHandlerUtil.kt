package tech.torravel.fitapps_analytics.deeplink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

// Keeps only the resolved deep link results of the given status flow
fun loadDeepLinkDataSync(statusFlow: Flow<DeepLinkStatus>): Flow<DeepLinkStatus.Result> =
    statusFlow.filterIsInstance<DeepLinkStatus.Result>()
