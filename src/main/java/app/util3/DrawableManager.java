/*
 * Keeps one lazily created DrawableManager whose DrawableResources delegate loads drawables and
 * receives groups of resource ids for tinting. getInstance runs initialize on first use under the
 * class lock, so the delegate and its hooks are set before any caller gets the instance.
 * tintDrawable applies a TintSettings list and mode to a drawable for a given state set, and
 * getTintFilter builds a PorterDuffColorFilter through DrawableResources.
 */
package app.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;

import hooks.DividerBuilder;
import tint.TintSettings;

public final class DrawableManager {
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public static DrawableManager instance;

    public DrawableResources delegate;


    public static synchronized DrawableManager getInstance() {
        DrawableManager manager;
        synchronized (DrawableManager.class) {
            // Only the first caller runs initialize; later calls return the same instance.
            if (instance == null) {
                initialize();
            }
            manager = instance;
        }
        return manager;
    }

    public static synchronized PorterDuffColorFilter getTintFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter filter;
        synchronized (DrawableManager.class) {
            filter = DrawableResources.createTintFilter(i, mode);
        }
        return filter;
    }

    public static synchronized void initialize() {
        synchronized (DrawableManager.class) {
            // Checking again here lets initialize be called directly without replacing an existing
            // instance.
            if (instance == null) {
                instance = new DrawableManager();
                instance.delegate = DrawableResources.get();
                DividerBuilder builder = new DividerBuilder();
                builder.colorFilterNormalIds = new int[]{2131230846, 2131230844, 2131230770};
                builder.tintNormalIds = new int[]{2131230794, 2131230829, 2131230801, 2131230796, 2131230797, 2131230800, 2131230799};
                builder.colorFilterActivatedIds = new int[]{2131230843, 2131230845, 2131230787, 2131230839, 2131230840, 2131230841, 2131230842};
                builder.colorFilterMultiplyIds = new int[]{2131230819, 2131230785, 2131230818};
                builder.tintStateListIds = new int[]{2131230837, 2131230847};
                builder.tintCheckableIds = new int[]{2131230773, 2131230779, 2131230774, 2131230780};
                // setHooks passes the builder with its six id groups to the delegate.
                instance.delegate.setHooks(builder);
            }
        }
    }

    public static void tintDrawable(Drawable drawable, TintSettings tintSettings, int[] iArr) {
        PorterDuff.Mode defaultMode = DrawableResources.DEFAULT_TINT_MODE;
        int[] state = drawable.getState();
        int[] stateSet = DrawableStateSets.DEFAULT;
        // The filter is set on the drawable passed in, so mutate must return that same object;
        // otherwise the method logs and tints nothing.
        if (drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            // Setting an empty state and then restoring the original forces a LayerDrawable to
            // re-evaluate the states of its layers.
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        if (tintSettings.hasTintList || tintSettings.hasTintMode) {
            ColorStateList tintList = tintSettings.hasTintList ? (ColorStateList) tintSettings.tintList : null;
            PorterDuff.Mode mode = tintSettings.hasTintMode ? (PorterDuff.Mode) tintSettings.tintMode : DrawableResources.DEFAULT_TINT_MODE;
            // The colour comes from tintList for the state set iArr, with 0 when no state matches;
            // with a mode but no list, null is passed and any existing filter is removed.
            drawable.setColorFilter(tintList != null && mode != null ? DrawableResources.createTintFilter(tintList.getColorForState(iArr, 0), mode) : null);
        } else {
            drawable.clearColorFilter();
        }
        // On API 23 and below the drawable is invalidated so the new filter gets drawn.
        if (Build.VERSION.SDK_INT <= 23) {
            drawable.invalidateSelf();
        }
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.delegate.getDrawable(context, i);
    }
}
