/*
 * Binds a ranking row from a GameRankModel and a RankPeriod. setRankModel() sets dirty bit 1 and
 * setTimeFilter() sets bit 2, and each schedules a pass; invalidateAll() sets bit 4.
 * executeBindings() takes and clears the mask under the lock and applies two groups. Mask 5
 * rebinds the name, its colour, the avatar, the score, the value and the reward rows; mask 6
 * rebinds the reward fade and the status label. Bits above 4 are only recorded on the local copy
 * to note which branch a condition took, and bit 1024 is the only one read back.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import androidx.core.content.ContextCompat;
import app.ranking.RankPeriod;
import app.support.DrawableUtils;
import app.support.ViewBindingsKt;

import com.jalbevan.giaibai.model.GameRankModel;
import com.jalbevan.giaibai.model.RewardedInto;
import com.jalbevan.giaibai.model.UserModel;
import com.jalbevan.giaibai.model.enums.UserTypeEnum;

public final class RankItemBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  /**
   * Read by executeBindings(); assign it through setRankModel(), so that bit 1 is set and a pass
   * is scheduled.
   */
  public GameRankModel mRankModel;

  /**
   * Read by the period group; assign it through setTimeFilter(), which sets bit 2.
   */
  public RankPeriod mTimeFilter;

  public final TextView nameText;

  public final TextView valueText;

  public long mDirtyFlags;

  public final LinearLayout ticketRow;

  public final TextView ticketText;

  public final TextView scoreText;

  public final AppCompatImageView avatarImage;

  public final LinearLayout rewardContainer;

  public final TextView statusText;

  public final LinearLayout diamondRow;

  public final TextView diamondText;

  public final LinearLayout vipRow;

  public final TextView vipText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public RankItemBinding(View root) {
    // A 13-slot array filled from tagged views only; there are no id-only views, so the id map is
    // null.
    this(root, ViewDataBinding.mapBindings(null, root, 13, null, null));
  }

  private RankItemBinding(View root, Object[] bindings) {
    // Zero observable slots, so onFieldChange() has nothing to handle.
    super(null, root, 0);
    this.nameText = (TextView) bindings[3];
    this.valueText = (TextView) bindings[1];
    // All bits start set; the invalidateAll() call at the end replaces them with 4.
    mDirtyFlags = -1L;
    this.nameText.setTag(null);
    this.valueText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.ticketRow = (LinearLayout) bindings[10];
    this.ticketRow.setTag(null);
    this.ticketText = (TextView) bindings[11];
    this.ticketText.setTag(null);
    this.scoreText = (TextView) bindings[12];
    this.scoreText.setTag(null);
    this.avatarImage = (AppCompatImageView) bindings[2];
    this.avatarImage.setTag(null);
    this.rewardContainer = (LinearLayout) bindings[4];
    this.rewardContainer.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.diamondRow = (LinearLayout) bindings[6];
    this.diamondRow.setTag(null);
    this.diamondText = (TextView) bindings[7];
    this.diamondText.setTag(null);
    this.vipRow = (LinearLayout) bindings[8];
    this.vipRow.setTag(null);
    this.vipText = (TextView) bindings[9];
    this.vipText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The model and the filter are read once per pass, so a value assigned during a pass takes
    // effect in the next pass its setter schedules.
    final GameRankModel rankModel = this.mRankModel;
    final RankPeriod timeFilter = this.mTimeFilter;
    // dirty bits: 1 = rank model, 2 = time filter, 4 = everything
    long modelFlags = dirtyFlags & 5L;
    int vipVisibility;
    int ticketVisibility;
    String valueString;
    int diamondVisibility;
    String vipString;
    SpannableStringBuilder displayName;
    UserTypeEnum type;
    boolean hasUser;
    String scoreString;
    String ticketString;
    String avatarLink;
    Drawable avatarBackground;
    int rewardVisibility;
    String diamondString;
    if (modelFlags != 0L) {
      boolean haveReward;
      int value;
      int score;
      RewardedInto rewardedInfo;
      UserModel user;
      // A null model takes the defaults: no reward, value and score 0, no reward info and no user.
      if (rankModel != null) {
        haveReward = rankModel.haveReward();
        value = rankModel.getValue();
        score = rankModel.getScore();
        rewardedInfo = rankModel.getRewardedInfoObject();
        user = rankModel.getUser();
      } else {
        user = null;
        haveReward = false;
        value = 0;
        score = 0;
        rewardedInfo = null;
      }
      if (modelFlags != 0L) {
        dirtyFlags |= haveReward ? 64L : 32L;
      }
      int gone = 8;
      // 8 is View.GONE, so the reward block is hidden when the model has no reward.
      rewardVisibility = haveReward ? 0 : 8;
      // The value and the score are formatted through the same string resource, with the number as
      // the argument.
      valueString = valueText.getResources().getString(2131951847, Integer.valueOf(value));
      scoreString = scoreText.getResources().getString(2131951847, Integer.valueOf(score));
      hasUser = user != null;
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= hasUser ? 1024L : 512L;
      }
      int vipDay;
      int ticket;
      int diamond;
      // Missing reward info counts as zero of each reward, so all three reward rows below end up
      // hidden.
      if (rewardedInfo != null) {
        vipDay = rewardedInfo.getVipDay();
        ticket = rewardedInfo.getTicket();
        diamond = rewardedInfo.getDiamond();
      } else {
        vipDay = 0;
        ticket = 0;
        diamond = 0;
      }
      if (user != null) {
        type = user.getType();
        displayName = user.getDisplayName(getRoot().getContext(), false);
        avatarLink = user.getAvatarLink();
      } else {
        avatarLink = null;
        displayName = null;
        type = null;
      }
      vipString = vipText.getResources().getString(2131951847, Integer.valueOf(vipDay));
      // Each reward row is shown only for a positive count. For example, ticket = 0 gives
      // visibility 8, while diamond = 3 gives 0.
      boolean hasVipDays = vipDay > 0;
      boolean hasTickets = ticket > 0;
      ticketString = ticketText.getResources().getString(2131951847, Integer.valueOf(ticket));
      diamondString = diamondText.getResources().getString(2131951847, Integer.valueOf(diamond));
      boolean hasDiamonds = diamond > 0;
      // Only the VIP type selects the first avatar background; any other type, including the null
      // type of a missing user, gets the second.
      boolean isVip = type == UserTypeEnum.VIP;
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= hasVipDays ? 16L : 8L;
      }
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= hasTickets ? 262144L : 131072L;
      }
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= hasDiamonds ? 16384L : 8192L;
      }
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= isVip ? 4096L : 2048L;
      }
      vipVisibility = hasVipDays ? 0 : 8;
      ticketVisibility = hasTickets ? 0 : 8;
      diamondVisibility = hasDiamonds ? 0 : gone;
      avatarBackground = DrawableUtils.getDrawable(avatarImage.getContext(),
          isVip ? 2131231337 : 2131231329);
    } else {
      diamondVisibility = 0;
      valueString = null;
      ticketString = null;
      scoreString = null;
      avatarBackground = null;
      diamondString = null;
      hasUser = false;
      avatarLink = null;
      displayName = null;
      type = null;
      rewardVisibility = 0;
      ticketVisibility = 0;
      vipString = null;
      vipVisibility = 0;
    }
    // Mask 6 covers bits 2 and 4, so the period group reruns when the filter changes or on a full
    // rebind.
    long periodFlags = dirtyFlags & 6L;
    float rewardAlpha;
    String statusLabel;
    if (periodFlags != 0L) {
      // A null filter does not count as TODAY, so it gets alpha 1.0 and the second label.
      boolean isToday = timeFilter == RankPeriod.TODAY;
      if (periodFlags != 0L) {
        dirtyFlags |= isToday ? 65792L : 32896L;
      }
      if (isToday) {
        statusLabel = "S\u1ebd nh\u1eadn:";
      } else {
        statusLabel = "\u0110\u00e3 nh\u1eadn:";
      }
      // Rewards for today are drawn faded at 0.4 alpha; other periods are drawn at full opacity.
      rewardAlpha = isToday ? 0.4F : 1.0F;
    } else {
      rewardAlpha = 0.0F;
      statusLabel = null;
    }
    int nameColor;
    // Bit 1024 is set above only when the model had a user, so the colour is resolved from the
    // user's type only in that case.
    if ((dirtyFlags & 0x400L) != 0L) {
      int color;
      if (type != null) {
        color = type.getColor();
      } else {
        color = 0;
      }
      nameColor = ContextCompat.getColor(getRoot().getContext(), color);
    } else {
      nameColor = 0;
    }
    long bindFlags = dirtyFlags & 5L;
    // When there is no user, or the model group did not run, the name colour is forced to 0.
    if (bindFlags == 0L || !hasUser) {
      nameColor = 0;
    }
    // For example, after setTimeFilter() alone the mask is 2. Since 2 & 5 = 0, this block is
    // skipped and only the alpha and the label below change.
    if (bindFlags != 0L) {
      BindingAdapters.setText(nameText, displayName);
      nameText.setTextColor(nameColor);
      BindingAdapters.setText(valueText, valueString);
      ticketRow.setVisibility(ticketVisibility);
      BindingAdapters.setText(ticketText, ticketString);
      BindingAdapters.setText(scoreText, scoreString);
      avatarImage.setBackground(avatarBackground);
      ViewBindingsKt.loadImage(avatarImage, avatarLink);
      rewardContainer.setVisibility(rewardVisibility);
      diamondRow.setVisibility(diamondVisibility);
      BindingAdapters.setText(diamondText, diamondString);
      vipRow.setVisibility(vipVisibility);
      BindingAdapters.setText(vipText, vipString);
    }
    if ((dirtyFlags & 6L) != 0L) {
      // On builds below SDK 11 the fade is skipped, but the status label still updates.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        rewardContainer.setAlpha(rewardAlpha);
      }
      BindingAdapters.setText(statusText, statusLabel);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * 4 matches both mask 5 and mask 6, so a full pass rebinds every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 2, so the next pass redoes only the period group unless other bits are also set.
   * notifyPropertyChanged() informs this binding's property listeners.
   */
  public final void setTimeFilter(RankPeriod timeFilter) {
    this.mTimeFilter = timeFilter;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** Marks bit 1, so the next pass rebinds the rows that read the rank model. */
  public final void setRankModel(GameRankModel rankModel) {
    this.mRankModel = rankModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  public final GameRankModel getRankModel() {
    return this.mRankModel;
  }
}
