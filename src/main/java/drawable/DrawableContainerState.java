/*
 * Holds the shareable state behind a DrawableContainer: the child drawables, their state sets, and
 * cached padding, size, opacity and tint values. A new state either starts empty with room for ten
 * children or copies another state; in a copy, children that offer a ConstantState are kept only
 * as that state and are built later, one at a time by getChild or all at once by
 * materializeConstantStates. addChild appends children and clears the cached values so they are
 * worked out again. The copy takes the same stateSets, keyMap and stateCache objects as its source
 * rather than duplicating them.
 */
package drawable;

import W.l_2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.StateSet;

import app.support.C6_2;

public final class DrawableContainerState extends Drawable.ConstantState {

    public Resources resources;

    public int density;
    public boolean variablePadding;
    public int ownChangingConfigurations;
    public int childChangingConfigurations;
    public int numChildren;
    /**
     * Child slots; an entry below numChildren may be null while that child still waits in
     * constantStates.
     */
    public Drawable[] drawables;
    public int[][] stateSets;
    public boolean hasOpacity;
    public int opacity;
    public boolean mutated;
    public boolean hasColorFilter;
    public W.e_2 keyMap;
    public l_2 stateCache;
    public int enterFadeDuration;
    public int layoutDirection;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean stateful;
    public boolean hasTintMode;
    public boolean dither;
    public boolean hasPadding;
    public int exitFadeDuration;
    public boolean autoMirrored;
    public int constantWidth;
    public int constantHeight;
    public int constantMinimumWidth;
    public int constantMinimumHeight;
    public Rect constantPadding;
    /**
     * Set as the Drawable.Callback of every child that is added or built.
     */
    public final DrawableContainer callback;
    public boolean constantSize;
    public boolean stateComputed;
    public boolean hasTintList;
    public ColorFilter colorFilter;
    public boolean computedConstantSize;
    /**
     * Maps a child index to its Drawable.ConstantState for children not yet built; becomes null
     * once all of them are built.
     */
    public SparseArray constantStates;

    /**
     * Builds a fresh state when original is null, or a copy of original adjusted to res when res
     * is given.
     */
    public DrawableContainerState(DrawableContainerState original, DrawableContainer drawableContainer, Resources res) {
        this.variablePadding = false;
        this.constantSize = false;
        this.dither = true;
        this.enterFadeDuration = 0;
        this.exitFadeDuration = 0;
        this.callback = drawableContainer;
        Resources resources;
        if (res != null) {
            resources = res;
        } else if (original != null) {
            resources = original.resources;
        } else {
            resources = null;
        }
        this.resources = resources;
        int density;
        if (original != null) {
            density = original.density;
        } else {
            density = 0;
        }

        // Read for its class-initialization side effect
        int ignored = ContainerConfig.defaultValue;
        // Density comes from res if given, else from original; an unknown 0 falls back to 160, the
        // Android baseline density.
        if (res != null) {
            density = res.getDisplayMetrics().densityDpi;
        }

        if (density == 0) {
            density = 160;
        }

        this.density = density;
        if (original != null) {
            this.ownChangingConfigurations = original.ownChangingConfigurations;
            this.childChangingConfigurations = original.childChangingConfigurations;
            this.variablePadding = original.variablePadding;
            this.stateComputed = true;
            this.mutated = true;
            this.constantSize = original.constantSize;
            this.dither = original.dither;
            this.layoutDirection = original.layoutDirection;
            this.enterFadeDuration = original.enterFadeDuration;
            this.exitFadeDuration = original.exitFadeDuration;
            this.autoMirrored = original.autoMirrored;
            this.colorFilter = original.colorFilter;
            this.hasColorFilter = original.hasColorFilter;
            this.tintList = original.tintList;
            this.tintMode = original.tintMode;
            this.hasTintList = original.hasTintList;
            this.hasTintMode = original.hasTintMode;
            // Padding and sizes are pixel values for original's density, so they are reused only
            // when the density is the same; a 320 dpi copy of a 160 dpi state leaves them unset.
            if (original.density == density) {
                if (original.hasPadding) {
                    Rect constantPadding;
                    if (original.constantPadding != null) {
                        // The padding Rect is copied so that the two states can change it
                        // independently.
                        constantPadding = new Rect(original.constantPadding);
                    } else {
                        constantPadding = null;
                    }

                    this.constantPadding = constantPadding;
                    this.hasPadding = true;
                }

                if (original.computedConstantSize) {
                    this.constantWidth = original.constantWidth;
                    this.constantHeight = original.constantHeight;
                    this.constantMinimumWidth = original.constantMinimumWidth;
                    this.constantMinimumHeight = original.constantMinimumHeight;
                    this.computedConstantSize = true;
                }
            }

            if (original.hasOpacity) {
                this.opacity = original.opacity;
                this.hasOpacity = true;
            }

            if (original.stateful) {
                this.stateful = true;
            }

            Drawable[] originalDrawables = original.drawables;
            this.drawables = new Drawable[originalDrawables.length];
            this.numChildren = original.numChildren;
            final SparseArray originalStates = original.constantStates;
            if (originalStates != null) {
                // Cloning keeps original's pending constant states, and this copy adds its own
                // entries on top.
                this.constantStates = originalStates.clone();
            } else {
                this.constantStates = new SparseArray(this.numChildren);
            }

            int count = this.numChildren;
            // Children with a ConstantState are recorded as that state so that this copy later
            // builds its own instance; children without one are shared as the same Drawable
            // object.
            for (int i = 0; i < count; ++i) {
                final Drawable child = originalDrawables[i];
                if (child != null) {
                    final Drawable.ConstantState state = child.getConstantState();
                    if (state != null) {
                        this.constantStates.put(i, state);
                    } else {
                        this.drawables[i] = originalDrawables[i];
                    }
                }
            }
        } else {
            this.drawables = new Drawable[10];
            this.numChildren = 0;
        }

        if (original != null) {
            // The state set array is the same object as original's until addChild replaces it
            // while growing.
            this.stateSets = original.stateSets;
        } else {
            this.stateSets = new int[this.drawables.length][];
        }

        if (original != null) {
            this.keyMap = original.keyMap;
            this.stateCache = original.stateCache;
        } else {
            this.keyMap = new W.e_2();
            this.stateCache = new l_2();
        }
    }

    /**
     * Appends child at index numChildren and returns that index, growing drawables and stateSets
     * together by ten slots when full; adding an eleventh child grows capacity from 10 to 20.
     */
    public final int addChild(Drawable child) {
        int index = this.numChildren;
        if (index >= this.drawables.length) {
            int newSize = index + 10;
            Drawable[] newDrawables = new Drawable[newSize];
            int[][] newStateSets = new int[newSize][];
            Drawable[] oldDrawables = this.drawables;
            if (oldDrawables != null) {
                System.arraycopy(oldDrawables, 0, newDrawables, 0, index);
            }

            this.drawables = newDrawables;
            System.arraycopy(this.stateSets, 0, newStateSets, 0, this.numChildren);
            this.stateSets = newStateSets;
        }

        // The child is mutated so it shares no state with other drawables, starts invisible, and
        // reports its invalidations to the container.
        child.mutate();
        child.setVisible(false, true);
        child.setCallback(this.callback);
        this.drawables[index] = child;
        ++this.numChildren;
        // Its changing configurations are merged in and every cached aggregate is cleared, since
        // the new child may change opacity, statefulness, padding or size.
        this.childChangingConfigurations |= child.getChangingConfigurations();
        this.hasOpacity = false;
        this.stateful = false;
        this.constantPadding = null;
        this.hasPadding = false;
        this.computedConstantSize = false;
        this.stateComputed = false;
        return index;
    }

    @Override
    public final boolean canApplyTheme() {
        // Returns true at the first child that can take a theme, checking built children through
        // m0.b_2.b and pending ones through their ConstantState; returns false when none can or
        // there are no children.
        int count = this.numChildren;
        Drawable[] children = this.drawables;

        for (int i = 0; i < count; ++i) {
            final Drawable child = children[i];
            if (child != null) {
                if (m0.b_2.b(child)) {
                    return true;
                }
            } else {
                final Drawable.ConstantState state = (Drawable.ConstantState) this.constantStates.get(i);
                if (state != null && state.canApplyTheme()) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void computeConstantSize() {
        // Sets the constant size to the largest intrinsic and minimum dimensions over all
        // children, building pending children first so that every slot can be asked.
        this.computedConstantSize = true;
        this.materializeConstantStates();
        int count = this.numChildren;
        Drawable[] children = this.drawables;
        // Intrinsic sizes start at -1, the value a drawable reports when it has no intrinsic size,
        // so they stay -1 when no child has one; minimums start at 0. For widths 24, -1 and 48,
        // constantWidth ends at 48.
        this.constantHeight = -1;
        this.constantWidth = -1;
        this.constantMinimumHeight = 0;
        this.constantMinimumWidth = 0;
        int size;
        for (int i = 0; i < count; ++i) {
            final Drawable child = children[i];
            size = child.getIntrinsicWidth();
            if (size > this.constantWidth) {
                this.constantWidth = size;
            }

            size = child.getIntrinsicHeight();
            if (size > this.constantHeight) {
                this.constantHeight = size;
            }

            size = child.getMinimumWidth();
            if (size > this.constantMinimumWidth) {
                this.constantMinimumWidth = size;
            }

            size = child.getMinimumHeight();
            if (size > this.constantMinimumHeight) {
                this.constantMinimumHeight = size;
            }
        }
    }

    /**
     * Returns the built child at index, or builds it from its pending ConstantState with this
     * state's resources, layout direction and callback, stores it and drops the pending entry;
     * returns null when neither is present.
     */
    public final Drawable getChild(int index) {
        final Drawable child = this.drawables[index];
        if (child != null) {
            return child;
        } else {
            if (this.constantStates != null) {
                int stateIndex = this.constantStates.indexOfKey(index);
                if (stateIndex >= 0) {
                    final Drawable created = ((Drawable.ConstantState) this.constantStates.valueAt(stateIndex)).newDrawable(this.resources);
                    if (Build.VERSION.SDK_INT >= 23) {
                        C6_2.c(created, this.layoutDirection);
                    }

                    final Drawable mutated = created.mutate();
                    mutated.setCallback(this.callback);
                    this.drawables[index] = mutated;
                    this.constantStates.removeAt(stateIndex);
                    // The map is set to null when its last entry goes, so later calls skip the
                    // lookup.
                    if (this.constantStates.size() == 0) {
                        this.constantStates = null;
                    }

                    return mutated;
                }
            }

            return null;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports the union of the container's own configuration change flags and those of its
        // children.
        return this.ownChangingConfigurations | this.childChangingConfigurations;
    }

    public final int findStateIndex(int[] stateSet) {
        // Returns the index of the first child whose state set matches stateSet, so an earlier
        // child wins when several match; returns -1 when none does.
        int[][] sets = this.stateSets;
        int count = this.numChildren;

        for (int i = 0; i < count; ++i) {
            if (StateSet.stateSetMatches(sets[i], stateSet)) {
                return i;
            }
        }

        return -1;
    }

    public final void materializeConstantStates() {
        // Builds every pending child at its key index in one pass, with the same steps as
        // getChild, then drops the whole map.
        if (this.constantStates != null) {
            int size = this.constantStates.size();

            for (int i = 0; i < size; ++i) {
                final int key = this.constantStates.keyAt(i);
                Drawable[] children = this.drawables;
                final Drawable.ConstantState state = (Drawable.ConstantState) this.constantStates.valueAt(i);
                final Resources res = this.resources;
                final Drawable created = state.newDrawable(res);
                if (Build.VERSION.SDK_INT >= 23) {
                    C6_2.c(created, this.layoutDirection);
                }

                final Drawable mutated = created.mutate();
                mutated.setCallback(this.callback);
                children[key] = mutated;
            }

            this.constantStates = null;
        }
    }

    @Override
    public final Drawable newDrawable() {
        // Each new container is built around this same state object, with resources null here or
        // res below.
        return new DrawableContainer(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new DrawableContainer(this, res);
    }
}
