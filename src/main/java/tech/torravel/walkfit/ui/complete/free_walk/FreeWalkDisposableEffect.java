/*
 * A one-argument callback that ignores its scope argument and returns a new
 * FreeWalkDisposableResult built from the captured free-walk view model. The fragment passes it
 * with a constant key.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import freewalkcomplete.FreeWalkDisposableResult;

import jc.l_2;

public final class FreeWalkDisposableEffect extends l_2 implements ic.l_2 {

    public final FreeWalkCompleteViewModel viewModel;

    public FreeWalkDisposableEffect(FreeWalkCompleteViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        return new FreeWalkDisposableResult(this.viewModel);
    }
}
