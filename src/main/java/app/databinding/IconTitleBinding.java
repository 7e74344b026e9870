/*
 * Binds a selectable row built from an ItemType, showing its icon and title. Unselected rows are
 * dimmed to half alpha. setItem forces a full rebind while setSelected marks only the selection
 * bit. executeBindings loads the icon drawable and title when the item path is dirty, and sets the
 * row alpha when the selection path is dirty.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;
import app.createpost.ItemType;

@SuppressWarnings("unchecked")
public final class IconTitleBinding extends ViewDataBinding {
  /**
   * A resource id of 0, the value an absent item produces for its icon.
   */
  public static final int NO_RES = 0;
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final AppCompatImageView mboundView1;
  @NonNull
  public final TextView mboundView2;
  // variables
  @Nullable
  public ItemType mItem;
  @Nullable
  public Boolean mSelected;

  /**
   * Bits: 0x2 selection changed, 0x4 full invalidate (setItem also uses it). Starts at 0, and the
   * constructor does not invalidate.
   */
  public long mDirtyFlags;

  public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull AppCompatImageView mboundView1, @NonNull LinearLayout mboundView0, @NonNull TextView mboundView2) {
    super(bindingComponent, root, 0);
    this.mboundView1 = mboundView1;
    this.mboundView0 = mboundView0;
    this.mboundView2 = mboundView2;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both the 0x5 and 0x6 masks, so icon, title and alpha are all refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 10 (selected) is accepted; the item must be set with setItem.
    if (10 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      // 0x2 lies only in the 0x6 mask, so a selection change skips reloading the drawable.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemType item = mItem;
    Drawable itemIconJavaLangObjectNullDrawableItemIcon = null;
    boolean selectedBoolean = false;
    Boolean selected = mSelected;
    int itemIcon = 0;
    String itemTitle = null;
    float selectedBooleanFloat10F05F = 0f;

    // The item path runs on 0x1 or 0x4; setItem reaches it through invalidateAll's 0x4.
    if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                      // read item.icon
                      itemIcon = item.getIcon();
                      // read item.title
                      itemTitle = item.getTitle();
                    }


                    // With a null item, resource id 0 is passed to DrawableUtils.getDrawable.
                    itemIconJavaLangObjectNullDrawableItemIcon = DrawableUtils.getDrawable(getRoot().getContext(), itemIcon);
    }
    if ((dirtyFlags & 0x6L) != 0) {

                // read Boolean.TRUE.equals(selected)
                selectedBoolean = Boolean.TRUE.equals(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Selected gives an alpha of 1.0 and unselected or null gives 0.5, applied to the
                // whole row.
                selectedBooleanFloat10F05F = ((selectedBoolean) ? (1.0f) : (0.5f));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if(getBuildSdkInt() >= 11) {

            mboundView0.setAlpha(selectedBooleanFloat10F05F);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The drawable and title are set together because both come from the same item.
        this.mboundView1.setImageDrawable(itemIconJavaLangObjectNullDrawableItemIcon);
        BindingAdapters.setText(this.mboundView2, itemTitle);
    }
  }

  @Nullable public ItemType getItem() { return mItem; }
  public void setItem(@Nullable ItemType item) {
    this.mItem = item;
    // invalidateAll replaces pending bits with 0x4, so both the item path and the alpha path
    // rerun.
    invalidateAll();
  }
  @Nullable public Boolean getSelected() { return mSelected; }
}
