package tech.torravel.walkfit.di.modules.provider;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the Play Core ReviewManager. It has no qualifier, so it serves any plain
 * ReviewManager injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {

    @Override
    public ReviewManager get() {
        throw null;
    }
}
