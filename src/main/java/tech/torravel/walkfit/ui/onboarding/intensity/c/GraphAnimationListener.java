/*
 * Each frame blends two graph descriptions linearly by the animator's float fraction and hands a
 * new GraphInfo to the view through setGraphInfo. The start point and the target-weight progress
 * are blended inline as from + (to - from) * fraction, and both cubic segments go through the
 * view's static interpolateCubic.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.c;

import android.animation.ValueAnimator;
import android.graphics.PointF;

/** Moves IntensityCGraphView's graph from one difficulty's curve to another's as the animator runs (0 to 1). */
public final class GraphAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntensityCGraphView view;
    public final IntensityCGraphView.GraphInfo from;
    public final IntensityCGraphView.GraphInfo to;

    public GraphAnimationListener(IntensityCGraphView view, IntensityCGraphView.GraphInfo from, IntensityCGraphView.GraphInfo to) {
        this.view = view;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator; with fraction 0.5, a start x moving from 10 to 30 lands
        // at 20.
        float fraction = (Float) animation.getAnimatedValue();
        PointF start = new PointF(
                from.startPoint.x + (to.startPoint.x - from.startPoint.x) * fraction,
                from.startPoint.y + (to.startPoint.y - from.startPoint.y) * fraction);
        view.setGraphInfo(new IntensityCGraphView.GraphInfo(
                start,
                IntensityCGraphView.interpolateCubic(from.firstCubic, view, fraction, to.firstCubic),
                IntensityCGraphView.interpolateCubic(from.secondCubic, view, fraction, to.secondCubic),
                from.targetWeightPointProgress + (to.targetWeightPointProgress - from.targetWeightPointProgress) * fraction));
    }
}
