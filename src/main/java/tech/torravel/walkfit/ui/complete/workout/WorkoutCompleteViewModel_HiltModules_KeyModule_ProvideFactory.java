/*
 * Stateless Dagger Factory for KeyModule's Boolean key-set entry, shared as a single instance.
 */
package tech.torravel.walkfit.ui.complete.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() to meet the Factory<Boolean> contract.
    return provide();
  }

  public static WorkoutCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Initialization-on-demand holder: INSTANCE is created when InstanceHolder is first loaded,
    // which the JVM does once and in a thread-safe way.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkoutCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
