/*
 * Provides TrackRecordingApiConnectionStatusInteractor for injection through @Bound. The class
 * adds no members; its constructor receives the application context and AppAnalyticsTracker from
 * Hilt.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.integrations.interactors.TrackRecordingApiConnectionStatusInteractor

@Bound
internal class TrackRecordingApiConnectionStatusInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsTracker: AppAnalyticsTracker
) : TrackRecordingApiConnectionStatusInteractor
