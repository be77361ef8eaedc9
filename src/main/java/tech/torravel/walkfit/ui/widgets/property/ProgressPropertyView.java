/*
 * Shows a value as a circular progress together with an icon, a formatted value and its unit
 * label. setValue stores the value and units and sets the progress as a fraction of the maximum.
 * While the view is attached, the progress view reports each animated fraction to
 * progressListener. That listener rewrites the texts with the animated count, and once the count
 * reaches the maximum it shows the stored real value instead. The icon is chosen from the
 * PropertyType and refreshed on construction, on attach and on each setValue.
 */
package tech.torravel.walkfit.ui.widgets.property;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import tech.torravel.walkfit.databinding.PropertyProgressBinding;
import tech.torravel.walkfit.ui.widgets.property.BasePropertyView;
import tech.torravel.walkfit.ui.widgets.property.PropertyType;
import tech.torravel.walkfit.common.models.tools.Units;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

public final class ProgressPropertyView extends BasePropertyView {
    public final PropertyProgressBinding binding;
    /**
     * Real value from the last setValue; it replaces the animated count at the maximum, so values
     * at or above max show exactly.
     */
    public Number lastValue;
    // While the progress animates below its maximum the animated value is shown, at the maximum the real value
    public final Function1<Float, Unit> progressListener = new Function1<Float, Unit>() {
        @Override
        public Unit invoke(Float value) {
            // Example: max 100 and fraction 0.374 gives round(37.4) = 37, shown as the value; a
            // fraction of 1.0 or more reaches 100 and switches to lastValue.
            int intValue = Math.round(value * ProgressPropertyView.this.binding.progress.getMax());
            ImageView icon = ProgressPropertyView.this.binding.imgPropertyIcon;
            // The icon is dimmed to 0.1 alpha at zero progress and 0.5 otherwise.
            icon.setAlpha(intValue > 0 ? 0.5f : 0.1f);
            ProgressPropertyView view = ProgressPropertyView.this;
            Units currentUnits = view.units;
            // Before the first setValue units is null and no text is written.
            if (currentUnits != null) {
                if (intValue < view.binding.progress.getMax()) {
                    updateTexts(view, intValue, currentUnits);
                } else {
                    // requireNonNull throws a NullPointerException if lastValue was never set.
                    updateTexts(view, Objects.requireNonNull(view.lastValue), currentUnits);
                }
            }
            return Unit.INSTANCE;
        }
    };
    public Units units;

    public ProgressPropertyView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ProgressPropertyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public ProgressPropertyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated into this view, then each required child is looked up in turn;
        // missingId tracks the one being checked, so the exception names the first that is absent.
        LayoutInflater.from(context).inflate(R.layout.view_propetry_progress, this);
        int missingId = R.id.img_property_icon;
        AppCompatImageView imgPropertyIcon = (AppCompatImageView) findViewById(R.id.img_property_icon);
        if (imgPropertyIcon != null) {
            missingId = R.id.progress;
            CircleProgressView progress = (CircleProgressView) findViewById(R.id.progress);
            if (progress != null) {
                missingId = R.id.txt_units;
                TextView txtUnits = (TextView) findViewById(R.id.txt_units);
                if (txtUnits != null) {
                    missingId = R.id.txt_value;
                    TextView txtValue = (TextView) findViewById(R.id.txt_value);
                    if (txtValue != null) {
                        this.binding = new PropertyProgressBinding(this, imgPropertyIcon, progress, txtUnits, txtValue);
                        updateIcon();
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void updateIcon() {
        AppCompatImageView appCompatImageView = this.binding.imgPropertyIcon;
        // A null type, or any ordinal other than 0, 1 or 5, leaves the current icon unchanged.
        PropertyType type = getType();
        if (type != null) {
            int ordinal = type.ordinal();
            if (ordinal == 0) {
                appCompatImageView.setImageResource(R.drawable.ic_calories);
            } else if (ordinal == 1) {
                appCompatImageView.setImageResource(R.drawable.ic_distance);
            } else if (ordinal == 5) {
                appCompatImageView.setImageResource(R.drawable.ic_minutes);
            }
        }
    }

    public static final void updateTexts(ProgressPropertyView progressPropertyView, Number number, Units valueUnits) {
        PropertyType type = progressPropertyView.getType();
        if (type != null) {
            double doubleValue = number.doubleValue();
            TextView textView = progressPropertyView.binding.txtValue;
            // Both texts are formatted by the PropertyType from the same double, so the unit label
            // may vary with the value.
            textView.setText(type.formatValue(doubleValue, valueUnits));
            TextView unitsTextView = progressPropertyView.binding.txtUnits;
            Context context = progressPropertyView.getContext();
            unitsTextView.setText(type.formatUnits(context, doubleValue, valueUnits));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateIcon();
        // The listener is set only while attached and cleared on detach, so a detached view
        // receives no text updates.
        this.binding.progress.setProgressListener(this.progressListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.binding.progress.setProgressListener((Function1<? super Float, Unit>) null);
    }

    public final void setMax(int max) {
        this.binding.progress.setMax(max);
    }

    public final void setValue(Number number, Units valueUnits) {
        this.units = valueUnits;
        this.lastValue = number;
        updateIcon();
        // The fraction uses the max in force now, so setMax should come first; example: value 2500
        // with max 5000 gives 0.5, and intValue truncates, so 12.9 counts as 12.
        this.binding.progress.setProgress(number.intValue() / (float) this.binding.progress.getMax());
    }

    // Default-arguments constructor: bit 2 replaces the attributes, bit 4 the style attribute
    public ProgressPropertyView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the one-argument constructor passes mask 6, giving null attributes and style
        // attribute 0; the two-argument one passes 4, keeping its attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
