/*
 * Dagger factory class for DeeplinkHandler. Its scope metadata names javax.inject.Singleton, so
 * the component that owns the binding keeps one instance; no qualifiers are recorded.
 */
package tech.torravel.walkfit.ui.main.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  @Override
  public final DeeplinkHandler get() {
    throw null;
  }

}
