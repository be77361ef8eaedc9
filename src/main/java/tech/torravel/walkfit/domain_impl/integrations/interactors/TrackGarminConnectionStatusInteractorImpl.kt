package tech.torravel.walkfit.domain_impl.integrations.interactors

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.integrations.interactors.TrackGarminConnectionStatusInteractor

@Bound
internal class TrackGarminConnectionStatusInteractorImpl(
    private val context: Context,
    private val analyticsTracker: AppAnalyticsTracker
) : TrackGarminConnectionStatusInteractor
