/*
 * Variant of PlanReadyAFragment that reuses the parent's screen and hides the target-weight text
 * once the parent has set up the view.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.g;

import android.os.Bundle;
import android.view.View;

import tech.torravel.walkfit.databinding.FragmentObPlanReadyABinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import tech.torravel.walkfit.ui.onboarding.plan_ready.a.PlanReadyAFragment;

public final class PlanReadyGFragment extends PlanReadyAFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The parent runs first. The binding must be non-null after this call, or checkNotNull
        // throws.
        super.onViewCreated(view, bundle);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View view2 = ((FragmentObPlanReadyABinding) viewBinding).txtTargetWeight;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.txtTargetWeight");
        // 4 is View.INVISIBLE: the text is hidden but still takes up its space, so the rest of the
        // layout does not shift.
        view2.setVisibility(4);
    }
}
