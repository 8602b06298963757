/*
 * Switches a view between its own look and an activated look: an accent-colored background and, on
 * API 21 and later, a raise state-list animator. The constructor records the view's current
 * background and animator as the normal pair and builds the activated pair. setActivatedState
 * picks the mode, and applyState installs the matching pair. setActivated only toggles the view's
 * activated flag, and the accent drawable depends on that flag to show its color.
 */
package com.jalbevik.elevation;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;

public class ElevationHelper extends ElevationBase implements ElevatedView
{
    private Drawable activatedBackground;
    private Drawable normalBackground;
    private StateListAnimator activatedAnimator;
    private StateListAnimator normalAnimator;
    private boolean activated = false;
    private ElevationCallback callback;

    /**
     * Both setters run while activated is false. This leaves the view's own background in place
     * and stores the accent drawable for later.
     */
    public ElevationHelper(View view, ElevationCallback callback)
    {
        super(view, callback);
        this.callback = callback;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setActivatedAnimator(createStateListAnimator(view.getContext()));
            setNormalAnimator(view.getStateListAnimator());
        }
        setActivatedBackground(createAccentDrawable(view.getContext()));
        setNormalBackground(view.getBackground());
    }

    // Accent-colored background that is drawn only while the view is activated.
    private static Drawable createAccentDrawable(Context context)
    {
        TypedValue typedvalue = new TypedValue();
        // With resolveRefs true, a theme reference is followed to the final value, and data then
        // holds the color itself.
        context.getTheme().resolveAttribute(ThemeAttrs.colorAccent, typedvalue, true);
        ColorDrawable colordrawable = new ColorDrawable(typedvalue.data);
        StateListDrawable statelistdrawable = new StateListDrawable();
        statelistdrawable.addState(new int[] {
            android.R.attr.state_activated
        }, colordrawable);
        // In every other state the drawable has nothing to draw, so the accent shows only while
        // the view's activated flag is set.
        statelistdrawable.addState(StateSet.WILD_CARD, null);
        return statelistdrawable;
    }

    private static StateListAnimator createStateListAnimator(Context context)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return AnimatorInflater.loadStateListAnimator(context, AnimatorResources.raise);
        else
            return null;
    }

    // Applies the background and animator that belong to the current mode.
    private void applyState()
    {
        // jumpToCurrentState is called after each swap, so the new drawable and animator show
        // their current state at once instead of animating into it.
        Drawable drawable;
        if(activated)
            drawable = activatedBackground;
        else
            drawable = normalBackground;
        view.setBackgroundDrawable(drawable);
        if(drawable != null)
            drawable.jumpToCurrentState();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            StateListAnimator statelistanimator;
            if(activated)
                statelistanimator = activatedAnimator;
            else
                statelistanimator = normalAnimator;
            view.setStateListAnimator(statelistanimator);
            if(statelistanimator != null)
                statelistanimator.jumpToCurrentState();
        }
    }

    /**
     * Only stored; it takes effect on the next mode change through applyState.
     */
    public void setActivatedAnimator(StateListAnimator statelistanimator)
    {
        activatedAnimator = statelistanimator;
    }

    /**
     * Applied at once only when the view is already in activated mode; otherwise it waits for
     * applyState.
     */
    public void setActivatedBackground(Drawable drawable)
    {
        activatedBackground = drawable;
        if(activated)
            view.setBackgroundDrawable(drawable);
    }

    @Override
    public void setActivatedState(boolean flag)
    {
        boolean flag1;
        if(flag != activated)
            flag1 = true;
        else
            flag1 = false;
        activated = flag;
        if(flag1)
            applyState();
    }

    public void setNormalAnimator(StateListAnimator statelistanimator)
    {
        normalAnimator = statelistanimator;
    }

    /**
     * Applied at once only in normal mode, which covers its call from the constructor.
     */
    public void setNormalBackground(Drawable drawable)
    {
        normalBackground = drawable;
        if(!activated)
            view.setBackgroundDrawable(normalBackground);
    }

    @Override
    public void setActivated(boolean flag)
    {
        view.setActivated(flag);
    }
}
