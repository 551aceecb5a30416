/*
 * Animates a copy of an ImageView's drawable along a curve, from the source view toward the target
 * view inside a FrameLayout, and removes the copy when the animation ends. The copy is placed over
 * the source using screen coordinates made relative to the container. A constant horizontal speed
 * and a vertical acceleration are derived from the distance and the duration, and a ValueAnimator
 * with a PointF evaluator drives the translation. duration is in seconds.
 */
package com.garrilix.common.utils;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FlyAnimUtils {


    public static void startFlyAnimation(ImageView sourceView, View targetView, Context context, FrameLayout rootContainer, int duration) {
        //获取父布局
        ViewGroup parent = rootContainer;
        final ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams flyParams = new FrameLayout.LayoutParams(sourceView.getWidth(), sourceView.getHeight());
        imageView.setImageDrawable(sourceView.getDrawable());
        int[] parentLocation = new int[2];
        //获取父布局在屏幕中的位置
        parent.getLocationOnScreen(parentLocation);

        int[] sourceViewLoc = new int[2];
        //获取起始View在屏幕中的位置
        sourceView.getLocationOnScreen(sourceViewLoc);

        int[] targetLoc = new int[2];
        //获取目标View在屏幕中的位置
        targetView.getLocationOnScreen(targetLoc);

        //计算imageView需要放置的位置
        flyParams.leftMargin = sourceViewLoc[0] - parentLocation[0]-rootContainer.getPaddingLeft();
        flyParams.topMargin = sourceViewLoc[1] - parentLocation[1]-rootContainer.getPaddingTop();
        parent.addView(imageView, flyParams);

        //计算动画x轴每秒移动距离
        final float x = (targetLoc[0] - sourceViewLoc[0] + targetView.getWidth() / 2 - sourceView.getWidth() / 2) / (float) duration;
        //计算动画y轴移动距离
        float y = (targetLoc[1] - sourceViewLoc[1]);
        // y(t) = a·t²/2 − |x|·t first rises and then falls. Adding |x|·duration makes it end at y.
        // For example, with y=300, x=205 and d=2: y1=710, a=355, and the end value is 355·4/2 −
        // 410 = 300.
        float y1;
        if (x > 0) {
            y1 = (y + x * duration);
        }else{
            y1 = (y - x * duration);
        }
        //计算动画y轴加速度
        final float a = y1 / duration / duration * 2;
        ValueAnimator valueAnimator = new ValueAnimator();
        // The duration is converted from seconds to the milliseconds that ValueAnimator expects.
        valueAnimator.setDuration(duration * 1000);
        // There is only one object value, because the evaluator ignores the start and end values
        // and computes the point from fraction, with t = fraction·duration seconds.
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator((TypeEvaluator<PointF>) (fraction, startValue, endValue) -> {
            PointF point = new PointF();
            point.x = x * fraction * duration;
            if (x > 0) {
                point.y= (a * (fraction * duration) * (fraction * duration) / 2) - (x * fraction * duration);
            }else{
                point.y = (a * (fraction * duration) * (fraction * duration) / 2) + (x * fraction * duration);
            }
            return point;
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                imageView.setTranslationX(point.x);
                imageView.setTranslationY(point.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the copy from the container keeps a finished animation from leaving an
                // extra view behind.
                rootContainer.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
