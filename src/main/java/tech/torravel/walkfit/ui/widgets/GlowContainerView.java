/*
 * A FrameLayout that paints a blurred shape behind its first child before drawing its children, so
 * the child appears to glow. Three delegated properties hold whether glowing is on, the blur
 * radius and the glow colour. Radius and colour changes are pushed into the shared glowPaint
 * through listeners. The constructor seeds all three from styled attributes and then writes the
 * starting radius and colour into the paint directly. On each draw, dispatchDraw reads the enabled
 * flag and the paint and shapes the glow from the child's bounds and, for a GradientDrawable
 * background, its corner radius.
 */
package tech.torravel.walkfit.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tech.torravel.fitapps_core_android.utils.ViewAttributeDelegateKt;
import com.walkfit.weightloss.steptracker.pedometer.R;
import tech.torravel.fitapps_core.extention.ViewKtKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;

public final class GlowContainerView extends FrameLayout {
    /**
     * Property references handed to the delegates: index 0 is isGlowingEnabled, 1 radius, 2 color,
     * and every getter and setter must use the matching index.
     */
    public static final KProperty[] $$delegatedProperties;
    public final ReadWriteProperty color$delegate;
    /**
     * One anti-aliased paint shared by the listeners, which set its blur and colour, and by
     * dispatchDraw, which draws with it.
     */
    public final Paint glowPaint;
    public final ReadWriteProperty glowingEnabled$delegate;
    public final ReadWriteProperty radius$delegate;

    static {
        Class<GlowContainerView> cls = GlowContainerView.class;
        $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(cls, "isGlowingEnabled", "isGlowingEnabled()Z", 0), new MutablePropertyReference1Impl(cls, "radius", "getRadius()F", 0), new MutablePropertyReference1Impl(cls, "color", "getColor()I", 0)};
    }

    public GlowContainerView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public GlowContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public GlowContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Glowing starts enabled unless the styled attributes turn it off.
        this.glowingEnabled$delegate = ViewAttributeDelegateKt.viewAttributeDelegate(Boolean.TRUE, null);

        // Applies a new radius as the blur of the glow paint
        final class RadiusListener extends Lambda implements Function1 {
            RadiusListener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                float floatValue = ((Number) value).floatValue();
                // A new BlurMaskFilter is built for each radius; NORMAL blurs both inside and
                // outside the drawn shape's edge.
                GlowContainerView.this.glowPaint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
                return Unit.INSTANCE;
            }
        }
        // The change callback ignores the delegate's argument and re-reads getRadius(), so it
        // applies whatever the property holds when it runs.
        this.radius$delegate = ViewAttributeDelegateKt.viewAttributeDelegate(ViewKtKt.dpToPx(4.0f), () -> (Unit) new RadiusListener().invoke(getRadius()));
        // The theme may not resolve this attribute, in which case the result is null and the next
        // default falls back.
        Integer primaryColor = ContextExtensionsKt.resolveColorAttr(context, 16843827);

        // Applies a new color to the glow paint
        final class ColorListener extends Lambda implements Function1 {
            ColorListener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                int intValue = ((Number) value).intValue();
                GlowContainerView.this.glowPaint.setColor(intValue);
                return Unit.INSTANCE;
            }
        }
        // Without a resolved theme colour, the default is the paint's own current colour.
        this.color$delegate = ViewAttributeDelegateKt.viewAttributeDelegate(primaryColor != null ? primaryColor.intValue() : this.glowPaint.getColor(), () -> (Unit) new ColorListener().invoke(getColor()));
        int[] styleable = R.styleable.BaseGlowContainerView;

        // Reads the styled attributes: 0 color, 1 glowing enabled, 2 radius
        final class AttributesReader extends Lambda implements Function1 {
            AttributesReader() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                TypedArray array = (TypedArray) value;
                GlowContainerView view = GlowContainerView.this;
                // Each attribute falls back to the property's current value, so a missing
                // attribute keeps the defaults above; the enabled flag is read straight from its
                // delegate because the class has no getter for it.
                view.setGlowingEnabled(array.getBoolean(1, (Boolean) view.glowingEnabled$delegate.getValue(view, $$delegatedProperties[0])));
                view.setRadius(array.getDimension(2, view.getRadius()));
                view.setColor(array.getColor(0, view.getColor()));
                return Unit.INSTANCE;
            }
        }
        // Obtains the BaseGlowContainerView attributes, hands the TypedArray to the reader and
        // recycles it afterwards; the reader's setters go through the delegates, so they must
        // already exist here.
        androidx.core.content.ContextKt.withStyledAttributes(context, attributeSet, styleable, defStyleAttr, 0, new AttributesReader());
        // The listeners run only on a change, so the starting radius and colour are applied here.
        this.glowPaint.setMaskFilter(new BlurMaskFilter(getRadius(), BlurMaskFilter.Blur.NORMAL));
        this.glowPaint.setColor(getColor());
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // With glowing off, nothing extra is drawn and the children draw as usual.
        if (((Boolean) this.glowingEnabled$delegate.getValue(this, $$delegatedProperties[0])).booleanValue()) {
            // Only the first child gets a glow; with no children nothing extra is drawn.
            View childAt = getChildAt(0);
            if (childAt != null) {
                // Child bounds are in this container's coordinates, so the shape sits right under
                // the child and the blur spreads past its edges.
                RectF rectF = new RectF((float) childAt.getLeft(), (float) childAt.getTop(), (float) childAt.getRight(), (float) childAt.getBottom());
                Drawable background = childAt.getBackground();
                if (background instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background;
                    // The same corner radius is used for x and y, matching the drawable's uniform
                    // rounding; other backgrounds get a plain rectangle.
                    canvas.drawRoundRect(rectF, gradientDrawable.getCornerRadius(), gradientDrawable.getCornerRadius(), this.glowPaint);
                } else {
                    canvas.drawRect(rectF, this.glowPaint);
                }
            }
        }
        // The glow is drawn first so the children paint over it.
        super.dispatchDraw(canvas);
    }

    public final int getColor() {
        return ((Number) this.color$delegate.getValue(this, $$delegatedProperties[2])).intValue();
    }

    public final float getRadius() {
        return ((Number) this.radius$delegate.getValue(this, $$delegatedProperties[1])).floatValue();
    }

    public final void setColor(int color) {
        this.color$delegate.setValue(this, $$delegatedProperties[2], Integer.valueOf(color));
    }

    public final void setGlowingEnabled(boolean enabled) {
        this.glowingEnabled$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(enabled));
    }

    public final void setRadius(float radius) {
        this.radius$delegate.setValue(this, $$delegatedProperties[1], Float.valueOf(radius));
    }

    // Default-arguments constructor: bit 2 replaces the attributes, bit 4 the style attribute
    public GlowContainerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the one-argument constructor passes mask 6, so attributes become null and the
        // style attribute 0; the two-argument one passes 4, keeping its attributes but zeroing the
        // style attribute.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
