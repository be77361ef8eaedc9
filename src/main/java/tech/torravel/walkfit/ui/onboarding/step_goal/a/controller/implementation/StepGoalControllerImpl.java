/*
 * Drives a step-goal wheel picker. It fills the wheel with goal values, observes the step count
 * held by the callback, and restyles the goal card by activity band: title, description,
 * recommended badge, background tint and emoji. The callback owns both the binding and the step
 * live data, and this class's own tracker methods forward straight to it. bind must be called
 * first, because it stores the context and registers the lifecycle hooks. On resume a touch-down
 * listener is installed on the wheel; on pause pickerListener is taken out of wheelView.k.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a.controller.implementation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import tech.torravel.walkfit.databinding.StepGoalBinding;
import tech.torravel.walkfit.ui.onboarding.step_goal.a.StepGoalCategory;
import core.app.main.ui.onboarding.stepgoal.controller.tracker.SettingsStepsGoalTracker;
import core.app.main.ui.onboarding.stepgoal.controller.tracker.listener.PickerTouchDownListener;

import com.walkfit.weightloss.steptracker.pedometer.R;
import com.weigan.wheelview.WheelView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import m.f0.k_2;
import kotlin.collections.IntIterator;
import m.x.n_2;
import m.x.u;

public final class StepGoalControllerImpl implements SettingsStepsGoalTracker, LifecycleObserver, SettingsStepsGoalTracker.Callback {
    /**
     * Set in bind. The observer throws if this is still unset when it comes to styling the card.
     */
    public Context context;
    public final SettingsStepsGoalTracker.Callback callback;
    public final List<String> stepValues;
    /**
     * Forwards a picked value to the callback as an int.
     */
    public final WheelView.e pickerListener;

    static {
        new Companion(null);
    }

    public StepGoalControllerImpl(SettingsStepsGoalTracker.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // Picker values from 1000 to 20000 in steps of 1000
        Iterable intRange = k_2.e(new IntRange(1000, 20000), 1000);
        Collection arrayList = new ArrayList<>(n_2.k(intRange, 10));
        Iterator iterator = intRange.iterator();
        while (iterator.hasNext()) {
            arrayList.add(String.valueOf(((IntIterator) iterator).a()));
        }
        // The resulting list is the wheel's value set. The observer finds wheel positions by
        // looking up step counts as strings in it.
        this.stepValues = u.T(arrayList);
        this.pickerListener = new WheelView.e() {
            @Override
            public final void a(int i, String str) {
                Intrinsics.checkNotNullExpressionValue(str, "value");
                // Integer.parseInt throws on non-numeric text, so the wheel must only show entries
                // taken from stepValues.
                StepGoalControllerImpl.this.callback.setStepsValue(Integer.parseInt(str));
            }
        };
    }

    @Override
    public void bind(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "fragment.requireContext()");
        this.context = requireContext;
        fragment.getLifecycle().a(this);
        getBinding().wheelStepGoal.setItems(this.stepValues);
        // Captured by the observer so that the wheel position is set from the stored value only on
        // the first emission after bind. Later emissions leave the wheel where it is.
        final BooleanRef firstUpdate = new BooleanRef();
        firstUpdate.h = true;
        this.callback.getStepsLiveData().f(fragment.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void a(Integer num) {
                int i;
                // A null step value is treated as 10000 for positioning and banding, but the
                // original null is still passed to setSteps below.
                if (num != null) {
                    i = num;
                } else {
                    i = 10000;
                }
                // Scroll the picker to the stored value only on the first update
                if (firstUpdate.h) {
                    // indexOf gives -1 when the value is not one of the strings in stepValues. For
                    // 10000 it gives index 9.
                    int indexOf = StepGoalControllerImpl.this.stepValues.indexOf(String.valueOf(i));
                    StepGoalControllerImpl.this.getBinding().wheelStepGoal.setInitPosition(indexOf);
                    firstUpdate.h = false;
                }
                // Every emission, the first included, is passed back to the callback's setSteps
                // before any styling happens.
                StepGoalControllerImpl.this.callback.setSteps(num);
                StepGoalControllerImpl impl = StepGoalControllerImpl.this;
                Objects.requireNonNull(impl);
                StepGoalCategory active = StepGoalCategory.ACTIVE;
                StepGoalCategory category;
                // Bands as evaluated here. Below 10000 is LOW_ACTIVITY, 10000 to 12999 is ACTIVE,
                // and 13000 and up is HIGHLY_ACTIVE. For example, 12000 passes the outer test,
                // fails the inner one and lands on active, while 15000 meets the 13000 bound and
                // gives HIGHLY_ACTIVE.
                if (i < 10000) {
                    category = StepGoalCategory.LOW_ACTIVITY;
                } else if (10000 > i || 10000 <= i) {
                    if (10000 > i || 13000 <= i) {
                        if (i >= 13000) {
                            category = StepGoalCategory.HIGHLY_ACTIVE;
                        } else {
                            category = null;
                        }
                    } else {
                        category = active;
                    }
                } else {
                    category = StepGoalCategory.SOMEWHAT_ACTIVE;
                }
                if (category == null) {
                    return;
                }
                StepGoalBinding binding = impl.getBinding();
                binding.txtStepGoalTitle.setText(category.titleRes);
                TextView textView = binding.txtStepGoalDescription;
                int descriptionRes;
                // Descriptions are chosen by ordinal, so these cases depend on the declaration
                // order of StepGoalCategory. Moving or adding a constant changes which text each
                // band gets, and an ordinal above 3 throws.
                switch (category.ordinal()) {
                    case 0:
                        descriptionRes = R.string.step_goal_low_active_description;
                        break;
                    case 1:
                        descriptionRes = R.string.step_goal_somewhat_active_description;
                        break;
                    case 2:
                        descriptionRes = R.string.step_goal_active_description;
                        break;
                    case 3:
                        descriptionRes = R.string.step_goal_highly_active_description;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                textView.setText(descriptionRes);
                View view = binding.txtStepGoalRecommended;
                Intrinsics.checkNotNullExpressionValue(view, "txtStepGoalRecommended");
                // The recommended label is visible (0) only for ACTIVE. For every other band it is
                // gone (8) and takes no space.
                view.setVisibility(category == active ? 0 : 8);
                Context context = impl.context;
                // Guards against styling before bind has stored the context. The helper throws and
                // names the property.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                int colorRes;
                // Background tint by ordinal: the first band is red, the second orange, and the
                // third and fourth share green.
                switch (category.ordinal()) {
                    case 0:
                        colorRes = R.color.red_a10;
                        break;
                    case 1:
                        colorRes = R.color.orange_a10;
                        break;
                    case 2:
                    case 3:
                        colorRes = R.color.green_a10;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ColorStateList colorStateList = context.getColorStateList(colorRes);
                Intrinsics.checkNotNullExpressionValue(colorStateList, "context.getColorStateLis\u2026roundColor(goalCategory))");
                ViewGroup layoutStepGoal = binding.layoutStepGoal;
                Intrinsics.checkNotNullExpressionValue(layoutStepGoal, "layoutStepGoal");
                layoutStepGoal.setBackgroundTintList(colorStateList);
                TextView textView2 = binding.txtEmoji;
                Intrinsics.checkNotNullExpressionValue(textView2, "txtEmoji");
                textView2.setText(category.emoji.text);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        getBinding().wheelStepGoal.setOnTouchDownListener(new PickerTouchDownListener(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        // Runs on each pause and takes pickerListener out of wheelView.k.
        WheelView wheelView = getBinding().wheelStepGoal;
        WheelView.e listener = this.pickerListener;
        wheelView.k.remove(listener);
    }

    @Override
    public StepGoalBinding getBinding() {
        return this.callback.getBinding();
    }

    @Override
    public void setSteps(Integer num) {
        this.callback.setSteps(num);
    }

    @Override
    public void setStepsValue(int i) {
        this.callback.setStepsValue(i);
    }

    @Override
    public LiveData<Integer> getStepsLiveData() {
        return this.callback.getStepsLiveData();
    }

    /**
     * An empty holder, created once in the static initializer and without members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion() {
        }
    }
}
