/*
 * Empty final class holding only Dagger scope and qualifier metadata annotations; it has no
 * fields, constructor or methods.
 */
package tech.torravel.walkfit.domain_impl.tools.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreloadRemoteConfigImagesWorker_Factory {
}
