/*
 * Supplies the water-intake question to the shared onboarding selector screen: a title, a
 * description and five fixed answers in a set display order. The base selector gets the answers
 * from getOptions and asks createItemView for one row per answer. It reads the current answer from
 * the view model's onboarding state and passes a picked answer back through updateWater. The
 * question cannot be skipped, and the chosen answer's key is reported under "water" in the
 * analytics parameters.
 */
package tech.torravel.walkfit.ui.onboarding.water;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.startup.StartupException;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import options.OptionSelector;

import selector.BaseSelectorFragment;

import tech.torravel.walkfit.databinding.FragmentObBaseSelectorOldBinding;

import water.WaterOption;

import widget.SelectorItemView;

public final class WaterFragment extends BaseSelectorFragment implements OptionSelector.Listener {

    /**
     * String resource ids handed to the base screen through getTitleRes and getDescriptionRes.
     */
    public final int titleRes = R.string.water_title;
    public final int descriptionRes = R.string.water_description;

    /**
     * List order is the order rows are shown; each entry needs a matching case in createItemView's
     * switch.
     */
    public final List<WaterOption> options = CollectionsKt.listOf(
            WaterOption.ONLY_TEA_COFFEE,
            WaterOption.FEWER_THAN_2,
            WaterOption.BETWEEN_2_6_GLASSES,
            WaterOption.BETWEEN_7_10_GLASSES,
            WaterOption.MORE_THAN_10
    );

    @Override
    public boolean isSkippable() {
        // The user has to pick an answer before moving on.
        return false;
    }

    @Override
    public Integer getDescriptionRes() {
        return descriptionRes;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public List<WaterOption> getOptions() {
        return options;
    }

    @Override
    public Object getSelectedOption() {
        // Returns null until an answer has been picked; getAnalyticsParams handles that case.
        return getViewModel().getOnboardingState().water;
    }

    @Override
    public void onOptionSelected(Object option) {
        // The cast holds only for values from the options list; anything else throws
        // ClassCastException.
        WaterOption waterOption = (WaterOption) option;
        getViewModel().updateWater(waterOption);
    }

    @Override
    public View createItemView(Context context, Object option) {
        WaterOption item = (WaterOption) option;
        int titleTextRes;
        Intrinsics.checkNotNullParameter(item, "item");

        final SelectorItemView view = new SelectorItemView(context);

        // Maps each of the five listed answers to its own label; any other WaterOption value
        // reaches the default case and throws.
        switch (item) {
            case ONLY_TEA_COFFEE:
                titleTextRes = R.string.water_only_tea_coffee;
                break;
            case FEWER_THAN_2:
                titleTextRes = R.string.water_fewer_than_2;
                break;
            case BETWEEN_2_6_GLASSES:
                titleTextRes = R.string.water_2_6_glasses;
                break;
            case BETWEEN_7_10_GLASSES:
                titleTextRes = R.string.water_7_10_glasses;
                break;
            case MORE_THAN_10:
                titleTextRes = R.string.water_more_than_10;
                break;
            default:
                throw new StartupException();
        }

        view.setTitleTextRes(titleTextRes);
        view.setTextGravity(17);
        kotlinx.coroutines.a_2.S(R.dimen.space_16, view);
        view.setLarge(true);
        view.setTitleTextSize(R.dimen.text_20);
        view.setTitleTint(R.color.selector_primary_text_color_to_color_on_primary);
        // Derives a bold face from the row's current title style instead of replacing the font
        // family.
        Typeface it = Typeface.create(view.getTitleTextStyle(), 1);
        Intrinsics.checkNotNullExpressionValue(
                it,
                "create(titleTextStyle, Typeface.BOLD)"
        );
        view.setTitleTextStyle(it);
        view.setTitleLetterSpacing(0.03f);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs first; binding is read only afterwards, and checkNotNull throws if
        // it is still null.
        super.onViewCreated(view, savedInstanceState);

        ViewBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((FragmentObBaseSelectorOldBinding) currentBinding).tvTitle.setMaxLines(3);
        ViewBinding currentBinding2 = this.binding;
        Intrinsics.checkNotNull(currentBinding2);
        ((FragmentObBaseSelectorOldBinding) currentBinding2).tvDescription.setMaxLines(3);
    }

    @Override
    public Map<String, Object> getAnalyticsParams() {
        WaterOption water = getViewModel().getOnboardingState().water;

        // With no answer yet the key stays null, so the map becomes {"water" -> null}.
        String key = null;
        if (water != null) {
            key = water.getKey();
        }

        return MapsKt.mapOf(new Pair<String, Object>("water", key));
    }
}
