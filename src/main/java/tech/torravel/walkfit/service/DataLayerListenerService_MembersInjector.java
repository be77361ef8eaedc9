/*
 * Dagger members-injector type for DataLayerListenerService; it declares no fields, constructors
 * or methods of its own.
 */
package tech.torravel.walkfit.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DataLayerListenerService_MembersInjector implements MembersInjector<DataLayerListenerService> {
}
