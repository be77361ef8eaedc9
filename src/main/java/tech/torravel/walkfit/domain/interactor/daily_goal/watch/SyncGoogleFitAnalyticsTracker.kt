/*
 * Declares a tracker with no state or behavior; @Singleton gives one injected instance per scope.
 */
package tech.torravel.walkfit.domain.interactor.daily_goal.watch

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncGoogleFitAnalyticsTracker @Inject constructor()
