/*
 * Supplies view animations: a box alpha animation loaded once from resources and then shared, plus
 * a fresh scale-and-fade set built on each call.
 */
package com.galtator.view;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.galtator.tiger.R;

public class AnimationFactory {

    /**
     * Once loaded, this single static instance is returned to every caller, whatever context it
     * passes.
     */
    private static Animation boxAlphaAnimation;

    public static Animation getBoxAlphaAnimation(Context context){
        if (boxAlphaAnimation != null) {
            return boxAlphaAnimation;
        }

        // Only the context from the first call is used to load the animation.
        boxAlphaAnimation = AnimationUtils.loadAnimation(context,R.anim.box_alpha);
        return boxAlphaAnimation;
    }
    public static AnimationSet createScaleAlphaSet(Context context) {
        // This grows the view from half size to 1.3 times its size around its own centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.3f, 0.5f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        // Passing true makes the child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        // Setting the duration on the set applies 100 milliseconds to both the scale and the fade.
        animationSet.setDuration(100);
        return animationSet;
    }
}
