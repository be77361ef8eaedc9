/*
 * Dagger members-injector type for DataLayerListenerService; it declares no fields or
 * constructors, and its injectMembers method injects nothing.
 */
package tech.torravel.walkfit.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DataLayerListenerService_MembersInjector implements MembersInjector<DataLayerListenerService> {
  @Override
  public void injectMembers(DataLayerListenerService instance) {
  }
}
