/*
 * Empty class marked with Dagger's metadata annotations, listing no qualifier and no scope.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrainingPlanViewModel_Factory {
}
