/*
 * Zero-argument Kotlin callback that forwards one fixed BlogEvent to a BlogViewModel, chosen by
 * the id given at construction; each invoke sends that event again and returns Unit.
 */
package tech.torravel.walkfit.features.settings.blog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEvent;

public final class BlogEventAction implements Function0<Unit> {

    /**
     * Fixed at construction: 0 selects BackPressed, and any other value, such as 1 or -1, selects
     * ScreenLoaded.
     */
    public final int actionId;
    public final BlogViewModel viewModel;

    public BlogEventAction(BlogViewModel blogViewModel, int i) {
        actionId = i;
        viewModel = blogViewModel;
    }

    // 0 reports a back press, any other id reports the screen as loaded.
    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.handleEvent(BlogEvent.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleEvent(BlogEvent.ScreenLoaded.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
