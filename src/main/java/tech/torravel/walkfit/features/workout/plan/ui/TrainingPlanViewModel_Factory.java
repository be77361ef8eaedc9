/*
 * Dagger factory class for TrainingPlanViewModel. It carries only scope and qualifier metadata
 * annotations.
 */
package tech.torravel.walkfit.features.workout.plan.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlanViewModel_Factory {
}
