package tech.torravel.walkfit.domain_impl.integrations.interactors

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.integrations.interactors.TrackHealthConnectConnectionStatusInteractor

@Bound
internal class TrackHealthConnectConnectionStatusInteractorImpl(
    private val context: Context,
    private val analyticsTracker: AppAnalyticsTracker
) : TrackHealthConnectConnectionStatusInteractor
