package tech.torravel.walkfit.ui.start;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StartViewModel, carrying empty scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartViewModel_Factory implements Factory<StartViewModel> {
  @Override
  public final StartViewModel get() {
    throw null;
  }
}
