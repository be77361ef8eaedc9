/*
 * Dagger factory class for PlansListViewModel. It holds only scope and qualifier metadata
 * annotations.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlansListViewModel_Factory {
}
