/*
 * Final class with no members, carrying Dagger's scope and qualifier metadata annotations for
 * LoadChallengesWorker, both with empty values.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadChallengesWorker_Factory {
}
