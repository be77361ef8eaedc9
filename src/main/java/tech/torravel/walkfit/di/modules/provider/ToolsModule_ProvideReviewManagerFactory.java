/*
 * Dagger factory for the Play Core ReviewManager: every get() fetches the application Context from
 * its provider and passes it to ToolsModule.provideReviewManager, whose result must be non-null.
 */
package tech.torravel.walkfit.di.modules.provider;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {

    private final ToolsModule module;
    private final Provider<Context> contextProvider;

    public ToolsModule_ProvideReviewManagerFactory(ToolsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ReviewManager get() {
        // Nothing is cached here; with empty scope metadata, each get() makes a fresh call to the
        // module.
        return provideReviewManager(module, contextProvider.get());
    }

    public static ToolsModule_ProvideReviewManagerFactory create(ToolsModule module, Provider<Context> contextProvider) {
        return new ToolsModule_ProvideReviewManagerFactory(module, contextProvider);
    }

    public static ReviewManager provideReviewManager(ToolsModule instance, Context context) {
        // A null from the module method fails here with NullPointerException rather than reaching
        // injection sites.
        return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
    }
}
