/*
 * Shows a single-choice screen with five options about how long it has been since the user was
 * happy with their weight, on the older selector base fragment. Each option is drawn as a large
 * row with a title and an emoji icon, and a choice is stored in the shared view model as
 * happyWeight. getSelectedItem reads that same field back, and getEventParams reports its key.
 * After the view is created, the title may wrap to three lines.
 */
package tech.torravel.walkfit.ui.onboarding.happy_weight;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.startup.StartupException;

import g7.v_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import selectorold.BaseSelectorOldFragment;

import selectorview.SelectorView;

import tech.torravel.walkfit.databinding.FragmentObBaseSelectorOldBinding;

import userdata.HappyWeightOption;

import utils.DimensionUtils;

import tech.torravel.walkfit.features.nps.ui.NpsViewModel;

import wb.k_2;

public final class HappyWeightFragment extends BaseSelectorOldFragment implements SelectorView.Delegate {
    /**
     * The order here is the order of the rows, because getItems returns this list unchanged.
     */
    public final List<HappyWeightOption> options = v_2.B(HappyWeightOption.LESS_THAN_YEAR, HappyWeightOption.BETWEEN_1_2_YEARS, HappyWeightOption.MORE_THAN_3_YEARS, HappyWeightOption.HAPPY_WITH_WEIGHT, HappyWeightOption.NEVER);

    @Override
    public Map<String, Object> getEventParams() {
        String objKey;
        // Until an option is chosen this is null, so "happy_weight" maps to null in the event
        // parameters.
        HappyWeightOption v = getViewModel().getUserData().happyWeight;
        if (v != null) {
            objKey = v.getKey();
        } else
            objKey = null;
        return g4.a_2.p(new k_2<>("happy_weight", objKey));
    }

    @Override
    public View createItemView(Context ctx, Object item) {
        NpsViewModel view = new NpsViewModel(ctx);
        int titleTextRes;
        // Title and icon come from two separate switches over the same option, so a new
        // HappyWeightOption constant needs a case in both or it throws StartupException; a null
        // item throws NullPointerException.
        switch ((HappyWeightOption) item) {
            case LESS_THAN_YEAR:
                titleTextRes = com.walkfit.weightloss.steptracker.pedometer.R.string.happy_weight_less_than_year;
                break;

            case BETWEEN_1_2_YEARS:
                titleTextRes = com.walkfit.weightloss.steptracker.pedometer.R.string.happy_weight_between_1_2;
                break;

            case MORE_THAN_3_YEARS:
                titleTextRes = com.walkfit.weightloss.steptracker.pedometer.R.string.happy_weight_more_than_3;
                break;

            case HAPPY_WITH_WEIGHT:
                titleTextRes = com.walkfit.weightloss.steptracker.pedometer.R.string.happy_weight_happy_with_weight;
                break;

            case NEVER:
                titleTextRes = com.walkfit.weightloss.steptracker.pedometer.R.string.happy_weight_never;
                break;

            default:
                throw new StartupException();
        }
        view.setTitleTextRes(titleTextRes);
        int iconRes;
        switch ((HappyWeightOption) item) {
            case LESS_THAN_YEAR:
                iconRes = com.walkfit.weightloss.steptracker.pedometer.R.drawable.emoji_smile;
                break;

            case BETWEEN_1_2_YEARS:
                iconRes = com.walkfit.weightloss.steptracker.pedometer.R.drawable.emoji_shy;
                break;

            case MORE_THAN_3_YEARS:
                iconRes = com.walkfit.weightloss.steptracker.pedometer.R.drawable.emoji_sweat;
                break;

            case HAPPY_WITH_WEIGHT:
                iconRes = com.walkfit.weightloss.steptracker.pedometer.R.drawable.emoji_glasses;
                break;

            case NEVER:
                iconRes = com.walkfit.weightloss.steptracker.pedometer.R.drawable.emoji_never;
                break;

            default:
                throw new StartupException();
        }

        view.setImgRightIcon(iconRes);
        // The emoji is 28 dp, converted to pixels, which is smaller than the 32 dp icon on the
        // gender screen.
        view.setImgRightSize(DimensionUtils.dpToPx(28));
        kotlinx.coroutines.a_2.S(com.walkfit.weightloss.steptracker.pedometer.R.dimen.space_16, view);
        view.setLarge(true);
        view.setTitleTextSize(com.walkfit.weightloss.steptracker.pedometer.R.dimen.text_20);
        view.setTitleTint(com.walkfit.weightloss.steptracker.pedometer.R.color.selector_primary_text_color_to_color_on_primary);
        // Typeface.create builds on the view's current title typeface and adds bold, so its family
        // is kept; the gender screen uses DEFAULT_BOLD instead.
        Typeface typeface = Typeface.create(view.getTitleTextStyle(), Typeface.BOLD);
        view.setTitleTextStyle(typeface);
        view.setTitleLetterSpacing(0.03f);
        return view;
    }

    @Override
    public int getTitleRes() {
        // Unlike the other selectors, the title resource is returned directly rather than held in
        // a field.
        return com.walkfit.weightloss.steptracker.pedometer.R.string.happy_weight_title;
    }

    @Override
    public List<HappyWeightOption> getItems() {
        return this.options;
    }

    @Override
    public Object getSelectedItem() {
        return getViewModel().getUserData().happyWeight;
    }

    @Override
    public void onItemSelected(Object item) {
        // The cast assumes the item came from getItems; the stored value is what getSelectedItem
        // and getEventParams read next.
        getViewModel().setHappyWeight((HappyWeightOption) item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class must finish creating the view first; the shared binding field is then
        // cast to this layout's binding type, and requireNonNull throws NullPointerException if it
        // is still unset.
        super.onViewCreated(view, savedInstanceState);
        FragmentObBaseSelectorOldBinding fragmentObBaseSelectorOldBinding = (FragmentObBaseSelectorOldBinding)this.binding;
        Objects.requireNonNull(fragmentObBaseSelectorOldBinding);
        // Let the longer title wrap onto up to three lines.
        fragmentObBaseSelectorOldBinding.txtTitle.setMaxLines(3);
    }
}
