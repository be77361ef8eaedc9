/*
 * Dagger-generated class for PlansListViewModel with no members; its empty metadata annotations
 * record no scope and no qualifier.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlansListViewModel_Factory {
}
