package tech.torravel.walkfit.ui.onboarding.plan_ready.g;

import android.os.Bundle;
import android.view.View;

import core.app.main.databinding.PlanReadyABinding;

import i.d0.ViewBinding;

import m.b0.c.Intrinsics;

import tech.torravel.walkfit.ui.onboarding.plan_ready.a.PlanReadyAFragment;

public final class PlanReadyGFragment extends PlanReadyAFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        ViewBinding viewBinding = this.binding;
        Intrinsics.d(viewBinding);
        View view2 = ((PlanReadyABinding) viewBinding).txtTargetWeight;
        Intrinsics.e(view2, "binding.txtTargetWeight");
        // 4 is View.INVISIBLE, so the target weight text is hidden but still takes up its space
        // and the layout does not shift.
        view2.setVisibility(4);
    }
}
