package tech.torravel.walkfit.ui.personal_plan;

import components.ScreenContainerKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import personalplan.PersonalPlanBaseFragment;
import personalplan.PersonalPlanComposables;

import kotlin.Unit;

public final class PersonalPlanFragment extends PersonalPlanBaseFragment {
    @Override
    public final void content(Composer composer, int changed) {
        Composer current = composer.startRestartGroup(1934752040);
        // Bit 1 of changed forces the screen to be emitted. Without it, the screen is emitted only
        // when current.getSkipping() returns false; otherwise current.skipToGroupEnd() runs instead.
        if ((changed & 1) != 0 || !current.getSkipping()) {
            Composer.Companion sourceInfo = Composer.Companion;
            ScreenContainerKt.ScreenContainer(null, null, PersonalPlanComposables.screen, current, 384, 3);
        } else {
            current.skipToGroupEnd();
        }
        // The rerun block keeps the caller's original changed value and adds bit 1 itself.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateBlock(changed));
        }
    }

    // Restarts the content with the same arguments on recomposition.
    final class UpdateBlock extends Lambda implements Function2 {
        public final int changed;

        public UpdateBlock(int changed) {
            super(2);
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            ((Number) changedObj).intValue();
            // The incoming changed argument is read but ignored. Passing the stored value with bit
            // 1 set makes every rerun take the emitting branch.
            content(composer, this.changed | 1);
            return Unit.INSTANCE;
        }
    }
}
