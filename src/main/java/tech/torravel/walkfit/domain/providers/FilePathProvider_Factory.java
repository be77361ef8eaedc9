/*
 * Dagger Factory entry for FilePathProvider, with no scope; its qualifier metadata shows that it
 * depends on the Hilt ApplicationContext.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class FilePathProvider_Factory implements Factory<FilePathProvider> {
  @Override
  public FilePathProvider get() {
    throw null;
  }
}
