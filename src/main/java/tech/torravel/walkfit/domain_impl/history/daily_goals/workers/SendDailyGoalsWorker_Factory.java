/*
 * Member-less Dagger metadata class for SendDailyGoalsWorker; its empty annotations record no
 * scope and no qualifier.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendDailyGoalsWorker_Factory {
}
