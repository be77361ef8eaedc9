package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeAcceptedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always TRUE; the Boolean only marks ChallengeAcceptedViewModel's key as present in the map.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
