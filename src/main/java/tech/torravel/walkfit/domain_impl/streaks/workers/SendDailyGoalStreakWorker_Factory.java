/*
 * Member-less Dagger metadata class for SendDailyGoalStreakWorker; its empty annotations record no
 * scope and no qualifier.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendDailyGoalStreakWorker_Factory {
}
