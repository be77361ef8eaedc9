/*
 * Supplies a FirebaseCrashlytics object to Dagger by calling provideFirebaseCrashlytics on the
 * held ProviderModule; unlike the Retrofit-based factories it needs no other dependency, so get()
 * and the static method take only the module.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for the FirebaseCrashlytics instance that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final ProviderModule module;

  public ProviderModule_ProvideFirebaseCrashlyticsFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public final FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module);
  }

  public static ProviderModule_ProvideFirebaseCrashlyticsFactory create(ProviderModule module) {
    return new ProviderModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(ProviderModule instance) {
    // Whatever the module returns is checked for null, and a null triggers a NullPointerException;
    // the factory adds no caching of its own, so every get() reaches the module.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseCrashlytics());
  }
}
