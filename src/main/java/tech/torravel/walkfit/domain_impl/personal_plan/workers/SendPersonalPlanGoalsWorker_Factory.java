/*
 * Memberless class that carries Dagger's qualifier and scope metadata markers for
 * SendPersonalPlanGoalsWorker.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendPersonalPlanGoalsWorker_Factory {
}
