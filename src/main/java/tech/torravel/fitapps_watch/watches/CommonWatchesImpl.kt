/*
 * Shared Watches base that builds one FitbitImpl from the DiFactory and hands its fitbitSource to
 * trackers and the daily activity provider through lambdas.
 */
package tech.torravel.fitapps_watch.watches

import tech.torravel.fitapps_watch.di.DiFactory
import tech.torravel.fitapps_watch.fitbit.FitbitImpl
import tech.torravel.fitapps_watch.provider.daily_activity.DailyActivityProvider
import tech.torravel.fitapps_watch.tracker.activity.implementation.WatchActivityTrackerImpl

public abstract class CommonWatchesImpl(
  protected val diFactory: DiFactory
) : Watches {
  override val fitbit: FitbitImpl = FitbitImpl(diFactory)

  override fun createActivityTracker(): WatchActivityTrackerImpl {
    // Each call returns a new tracker; the lambda reads fitbit.fitbitSource whenever the tracker
    // invokes it.
    return WatchActivityTrackerImpl { fitbit.fitbitSource }
  }

  /**
   * The getter asks diFactory on every read instead of storing the result.
   */
  override val dailyActivityProvider: DailyActivityProvider
    get() = diFactory.get<DailyActivityProvider>({ fitbit.fitbitSource })
}
