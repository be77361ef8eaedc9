/*
 * Dagger factory type for UpdateHistoryActivitiesWorker; it declares no members and carries only
 * metadata annotations.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateHistoryActivitiesWorker_Factory {
}
