/*
 * Annotation-only Dagger class for ShareMotivationPreviewViewModel with no members, no scope and
 * no qualifier recorded.
 */
package tech.torravel.walkfit.features.home.ui.share.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareMotivationPreviewViewModel_Factory {
}
