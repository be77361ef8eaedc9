/*
 * Onboarding step for picking several goals from five fixed options. Each option is shown as a row
 * with a tinted left icon and a checkbox drawable on the right. The selection is a list kept in
 * the shared OnboardingViewModel state. setSelectedGoals replaces that list when it differs,
 * getSelectedGoals reads it back, and getAnswerMap turns it into goal keys under "user_goals".
 */
package tech.torravel.walkfit.ui.onboarding.goals.a;

import android.content.Context;
import android.view.View;

import com.walkfit.weightloss.steptracker.pedometer.R;

import core.app.common.ui.widget.selection.choice.multi.GoalSelectionCallback;
import tech.torravel.fitapps_base.utils.DpUtils;
import core.app.main.data.model.onboarding.OnboardingState;
import tech.torravel.walkfit.models.user.enums.Goal;
import tech.torravel.walkfit.ui.onboarding.OnboardingViewModel;
import core.app.main.ui.onboarding.OptionItemView;
import core.app.main.ui.onboarding.base.BaseOptionFragment;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import m.g0.o.b.x0.m.p1.c_2;
import kotlin.collections.EmptyList;
import m.x.g0;
import m.x.m_2;
import m.x.n_2;

public final class GoalsAFragment extends BaseOptionFragment implements GoalSelectionCallback.Callback {
    public final int titleRes = R.string.goals_title;
    /**
     * Display order of the five goal options.
     */
    public final List<Goal> goals = m_2.d(new Goal[]{Goal.RELIEVE_STRESS, Goal.IMPROVE_HEART, Goal.GET_OUTDOORS, Goal.LOSE_WEIGHT, Goal.GET_TONED});

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public List<Goal> getItems() {
        return goals;
    }

    @Override
    public void setSelectedGoals(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        OnboardingViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(list, "goals");
        OnboardingState current = viewModel.state.d();
        // Only publish a new state when the selected goals actually change
        if (!Intrinsics.areEqual(list, current != null ? current.goals : null)) {
            MutableLiveData<OnboardingState> state = viewModel.state;
            OnboardingState value = state.d();
            // With no state present, null is passed on instead of a copy.
            state.l(value != null
                    ? OnboardingState.copy(value, null, null, null, null, list, null, null, null, null, null, null, null, null, null, null,
                    32751) : null);
        }
    }

    @Override
    public List<Goal> getSelectedGoals() {
        OnboardingState a2 = (OnboardingState) getViewModel().getStateLiveData().d();
        if (a2 != null && a2.goals != null) {
            return a2.goals;
        }
        return EmptyList.h;
    }

    @Override
    public Map<String, Object> getAnswerMap() {
        ArrayList arrayList;
        Iterable selectedGoals;
        OnboardingState a2 = getViewModel().state.d();
        if (a2 != null && (selectedGoals = a2.goals) != null) {
            arrayList = new ArrayList(n_2.k(selectedGoals, 10));
            for (Goal goal : (Iterable<Goal>) selectedGoals) {
                arrayList.add(goal.key);
            }
        } else {
            arrayList = null;
        }
        Map<String, Object> map = g0.b(new Pair<>("user_goals", arrayList));
        return map;
    }

    @Override
    public View createItemView(Object obj) {
        Goal goal = (Goal) obj;
        Intrinsics.checkNotNullParameter(goal, "item");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        OptionItemView optionItemView = new OptionItemView(requireContext, null, 0, 6, null);
        optionItemView.setImgLeftIcon(goal.iconRes);
        optionItemView.setTitleTextRes(goal.titleRes);
        optionItemView.setImgLeftIconTint(R.color.selector_primary_color_to_white);
        optionItemView.setImgRightIcon(R.drawable.selector_goal_checkbox);
        optionItemView.setMinimumHeight(DpUtils.dpToPx(60));
        Intrinsics.checkNotNullParameter(optionItemView, "$this$updateHorizontalPaddingRes");
        Context context = optionItemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The value c_2.n0 returns for the space_20 dimension becomes both the left and right
        // padding. Top and bottom padding are carried over unchanged.
        int horizontalPadding = c_2.n0(context, R.dimen.space_20);
        Intrinsics.checkNotNullParameter(optionItemView, "$this$updateHorizontalPadding");
        optionItemView.setPadding(horizontalPadding, optionItemView.getPaddingTop(), horizontalPadding, optionItemView.getPaddingBottom());
        return optionItemView;
    }
}
