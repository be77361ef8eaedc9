/*
 * Draws a looping pulse around one view. startPulse snapshots that view's background as a bitmap,
 * works out how far it may grow from its smallest gap to this container's edges, and builds a set
 * of staggered PulseWave entries. onDraw paints each wave as a scaled, translucent copy of the
 * bitmap centred on the view. A repeating ValueAnimator plus a small scale bump on the view itself
 * drive the cycle through the listener objects it is given. Window attach, detach, visibility and
 * size callbacks pause, resume, cancel or rebuild that animator.
 */
package tech.torravel.fitapps_pulseanimator;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PulseAnimationContainer extends FrameLayout {
    public static final int defaultPulseIndex = 0;
    @org.jetbrains.annotations.Nullable()
    public android.view.View pulseTarget;
    public tech.torravel.fitapps_pulseanimator.PulseAnimationContainer.PulseConfiguration configuration = new tech.torravel.fitapps_pulseanimator.PulseAnimationContainer.PulseConfiguration();
    /**
     * Rebuilt by startPulse and drawn in list order by onDraw, so later entries paint over earlier
     * ones.
     */
    public java.util.List<tech.torravel.fitapps_pulseanimator.PulseAnimationContainer.PulseWave> waves = new ArrayList<>();
    public android.animation.Animator animator;
    @org.jetbrains.annotations.Nullable()
    public android.graphics.Bitmap targetBitmap;
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float pivotY;
    /**
     * The scale at which the target would reach the nearest container edge, set by startPulse; it
     * is 1 until then.
     */
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

    static {
        new Companion();
    }
    
    public final void startPulse(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        Drawable drawable = view.getBackground();
        Bitmap bitmap = null;
        // A bitmap background is used as is. Any other drawable is rendered into a new ARGB_8888
        // bitmap. With no background there is no bitmap, so onDraw draws no waves.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            int width;
            // Bounds are used when set, otherwise the intrinsic size, with 1 as the floor so
            // createBitmap never gets zero or the -1 meaning no intrinsic size. A drawable with
            // empty bounds and no intrinsic size becomes a 1 by 1 bitmap.
            if (!drawable.getBounds().isEmpty()) {
                width = drawable.getBounds().width();
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                width = intrinsicWidth > 0 ? intrinsicWidth : 1;
            }
            int height;
            if (!drawable.getBounds().isEmpty()) {
                height = drawable.getBounds().height();
            } else {
                int intrinsicHeight = drawable.getIntrinsicHeight();
                height = intrinsicHeight > 0 ? intrinsicHeight : 1;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        this.targetBitmap = bitmap;
        // getX and getY include any translation, so the copy is drawn where the view currently
        // appears.
        offsetX = view.getX();
        offsetY = view.getY();
        pivotX = view.getWidth() / 2.0F;
        pivotY = view.getHeight() / 2.0F;
        int rightSpace = getWidth() - view.getRight();
        int bottomSpace = getHeight() - view.getBottom();
        // The smallest free space around the view limits how far the waves may grow
        int minSpace = Collections.min(Arrays.asList(view.getLeft(), view.getTop(), rightSpace, bottomSpace));
        int width = view.getWidth();
        int doubledSpace = minSpace * 2;
        int scaledHeight = view.getHeight() + doubledSpace;
        // Example: a 100 by 60 view with gaps of left 20, top 10, right 40 and bottom 30 has
        // minSpace 10. That gives scaleX = 120 / 100 = 1.2 and scaleY = 80 / 60 ≈ 1.33.
        scaleX = (float) (width + doubledSpace) / view.getWidth();
        scaleY = (float) scaledHeight / view.getHeight();
        Animator animator = this.animator;
        // Any earlier pulse is cancelled before the wave list is cleared and refilled, so the old
        // animator stops driving the new waves.
        if (animator != null) {
            animator.cancel();
        }
        this.waves.clear();
        List<PulseWave> waves = this.waves;
        PulseConfiguration configuration = this.configuration;
        long duration = configuration.duration;
        int wavesAmount = configuration.pulseWavesAmount;
        ArrayList<PulseWave> newWaves = new ArrayList<>();
        // Waves start one after another and end staggered within the cycle
        long startStep = duration / (wavesAmount + 1);
        // With the default 3 waves over 1600 ms, startStep is 400 and endStep is 266 after integer
        // division. The waves then span 0 to 1068, 400 to 1334 and 800 to 1600; both divisions
        // need pulseWavesAmount above zero.
        long endStep = duration / (wavesAmount * 2);
        for (int index = 1; index <= wavesAmount; index++) {
            newWaves.add(new PulseWave(startStep * (index - 1), duration - (wavesAmount - index) * endStep, 0.9F, 1.0F, 1.0F));
        }
        waves.addAll(newWaves);
        Path path = new Path();
        // With two properties, ObjectAnimator takes the path's x for SCALE_X and its y for
        // SCALE_Y, so the target grows to 105% and back.
        path.moveTo(1.0F, 1.0F);
        path.lineTo(1.05F, 1.05F);
        path.lineTo(1.0F, 1.0F);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, View.SCALE_Y, path);
        scaleAnimator.setInterpolator(new AccelerateInterpolator());
        // The bump lasts one wave's share of the cycle and is delayed so it ends with the cycle:
        // for 1600 ms and 3 waves it runs 533 ms, starting at 1067 ms.
        scaleAnimator.setDuration(this.configuration.duration / this.configuration.pulseWavesAmount);
        scaleAnimator.setStartDelay(this.configuration.duration - scaleAnimator.getDuration());
        // Values run from 0 to duration, the same millisecond scale as the wave start and end
        // times, and the cycle restarts until cancelled.
        ValueAnimator pulseAnimator = ValueAnimator.ofInt(0, (int) this.configuration.duration);
        pulseAnimator.setDuration(this.configuration.duration);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(new PulseUpdateListener(this, scaleAnimator));
        pulseAnimator.addPauseListener(new PulsePauseListener(this, scaleAnimator));
        pulseAnimator.addPauseListener(new PulseResumeListener(this, scaleAnimator));
        pulseAnimator.addListener(new PulseStartListener(this, scaleAnimator));
        pulseAnimator.addListener(new PulseEndListener(this, scaleAnimator));
        pulseAnimator.addListener(new PulseRepeatListener(this, scaleAnimator));
        // Stored so the window and visibility callbacks below can pause, resume or cancel it.
        this.animator = pulseAnimator;
        pulseAnimator.start();
    }
    
    @java.lang.Override()
    public void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        if (this.targetBitmap != null) {
            canvas.save();
            // After this translation, bitmap point 0,0 lands on the view's top-left corner, and
            // each wave scales around the view's centre.
            canvas.translate(offsetX, offsetY);
            for (PulseWave wave : waves) {
                Bitmap bitmap = this.targetBitmap;
                canvas.save();
                canvas.scale(wave.scaleX, wave.scaleY, pivotX, pivotY);
                // A wave alpha of 0 to 1 maps to a paint alpha of 0 to 255, so 0.9 becomes 229.
                // Each wave owns its Paint, so this setting does not carry over to the others.
                wave.paint.setAlpha((int) (255 * wave.alpha));
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, wave.paint);
                canvas.restore();
            }
            canvas.restore();
        }
        // Waves are painted before super.onDraw and before the children, which ViewGroup draws
        // afterwards, so they sit under the target view.
        super.onDraw(canvas);
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        // With the animator dropped, a later attach has nothing to resume, and a new pulse needs
        // another startPulse call, for example from onSizeChanged.
        this.animator = null;
        waves.clear();
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Animator animator = this.animator;
        if (animator != null) {
            animator.resume();
        }
    }
    
    @java.lang.Override()
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        View pulseTarget = this.pulseTarget;
        if (pulseTarget != null) {
            // Posted instead of run inline, so startPulse reads the target's position and this
            // container's size after the current layout pass.
            post(() -> startPulse(pulseTarget));
        }
    }
    
    @java.lang.Override()
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Pausing while hidden and resuming when visible keeps the cycle's position instead of
        // restarting it.
        if (visibility == View.VISIBLE) {
            Animator animator = this.animator;
            if (animator != null) {
                animator.resume();
            }
        } else {
            Animator animator = this.animator;
            if (animator != null) {
                animator.pause();
            }
        }
    }
    
    public PulseAnimationContainer(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setWillNotDraw(false) makes this ViewGroup call onDraw at all. Turning off clipping lets
        // the target's scale bump draw past its own bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setWillNotDraw(false);
    }
    
    public PulseAnimationContainer(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PulseAnimationContainer(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null, 0);
    }
    
    /**
     * Immutable pulse settings; the no-argument form gives 3 waves, 1600 ms, a start alpha of 0.9
     * and an end alpha of 0.
     */
    public static final class PulseConfiguration {
        public final int pulseWavesAmount;
        public final long duration;
        public final float startAlpha;
        public final float endAlpha;
        
        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this != other) {
                if (other instanceof PulseConfiguration) {
                    PulseConfiguration configuration = (PulseConfiguration) other;
                    // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs
                    // from -0.0, which keeps equals in line with Float.hashCode.
                    if (pulseWavesAmount == configuration.pulseWavesAmount && duration == configuration.duration
                            && Float.compare(startAlpha, configuration.startAlpha) == 0
                            && Float.compare(endAlpha, configuration.endAlpha) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        @java.lang.Override()
        public int hashCode() {
            int result = Integer.hashCode(pulseWavesAmount) * 31;
            result = (Long.hashCode(duration) + result) * 31;
            result = (Float.hashCode(startAlpha) + result) * 31;
            return Float.hashCode(endAlpha) + result;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public java.lang.String toString() {
            return new StringBuilder("Configuration(pulseWavesAmount=").append(pulseWavesAmount).append(", duration=").append(duration)
                    .append(", startAlpha=").append(startAlpha).append(", endAlpha=").append(endAlpha).append(")").toString();
        }
        
        public PulseConfiguration(int pulseWavesAmount, long duration, float startAlpha, float endAlpha) {
            super();
            this.pulseWavesAmount = pulseWavesAmount;
            this.duration = duration;
            this.startAlpha = startAlpha;
            this.endAlpha = endAlpha;
        }
        
        public PulseConfiguration() {
            this(3, 1600L, 0.9F, 0.0F);
        }
    }
    
    /**
     * One wave's timing within a cycle plus its changeable alpha and scale, which onDraw reads. As
     * an inner class, each instance holds the container that created it.
     */
    public final class PulseWave {
        public final long startTime;
        public final long endTime;
        public float alpha;
        public float scaleX;
        public float scaleY;
        public final long duration;
        public final android.animation.FloatEvaluator evaluator;
        @org.jetbrains.annotations.NotNull()
        public final android.graphics.Paint paint;
        
        public PulseWave(long startTime, long endTime, float alpha, float scaleX, float scaleY) {
            super();
            this.startTime = startTime;
            this.endTime = endTime;
            this.alpha = alpha;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            // For the first default wave, 1068 - 0 gives a duration of 1068 ms.
            duration = endTime - startTime;
            evaluator = new FloatEvaluator();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            this.paint = paint;
        }
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
