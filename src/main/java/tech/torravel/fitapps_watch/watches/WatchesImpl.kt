/*
 * Concrete Watches whose events flow comes from the EventTracker supplied by the DiFactory at
 * construction.
 */
package tech.torravel.fitapps_watch.watches

import kotlinx.coroutines.flow.Flow

import tech.torravel.fitapps_watch.di.DiFactory
import tech.torravel.fitapps_watch.tracker.EventTracker

public class WatchesImpl(diFactory: DiFactory) : CommonWatchesImpl(diFactory) {

  override val events: Flow<*> = diFactory.get<EventTracker>().events
}
