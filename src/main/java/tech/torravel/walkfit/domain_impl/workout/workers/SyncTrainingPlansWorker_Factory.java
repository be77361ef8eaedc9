/*
 * Dagger factory class for SyncTrainingPlansWorker with no members, carrying only empty scope and
 * qualifier metadata.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncTrainingPlansWorker_Factory {
}
