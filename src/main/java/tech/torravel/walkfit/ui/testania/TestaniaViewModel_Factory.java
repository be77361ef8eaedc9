package tech.torravel.walkfit.ui.testania;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TestaniaViewModel, carrying empty scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestaniaViewModel_Factory implements Factory<TestaniaViewModel> {
  @Override
  public final TestaniaViewModel get() {
    throw null;
  }
}
