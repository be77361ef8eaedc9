/*
 * Dagger Factory registered for WorkoutPreviewNavigationImpl; the generated graph calls its get
 * method when it needs that navigation object from this binding.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPreviewNavigationImpl_Factory implements Factory<WorkoutPreviewNavigationImpl> {
  @Override
  public final WorkoutPreviewNavigationImpl get() {
    throw null;
  }
}
