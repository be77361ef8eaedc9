/*
 * Empty Dagger factory class for AmazonGiftViewModel that carries only the scope and qualifier
 * metadata annotations.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AmazonGiftViewModel_Factory {
}
