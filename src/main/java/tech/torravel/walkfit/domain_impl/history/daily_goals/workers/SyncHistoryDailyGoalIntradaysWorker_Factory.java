/*
 * Empty Dagger-generated class for SyncHistoryDailyGoalIntradaysWorker; its instances come from
 * the worker's assisted factory.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SyncHistoryDailyGoalIntradaysWorker_Factory {
}
