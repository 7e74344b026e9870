/*
 * Fills one ranking row. setRank, setRankType and setFormatter each store their value, set one
 * dirty bit (2, 4 or 1) and request a rebind. Only the last two also notify property observers.
 * executeBindings() takes and clears the bits, derives texts, visibilities, the badge drawable and
 * the name color, and writes only the view groups whose bits are set. The constructor's
 * invalidateAll() sets bit 8, which every group's mask contains, so the first pass fills the whole
 * row.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.RankModel;
import com.jalbevan.giaibai.model.RewardedInto;
import com.jalbevan.giaibai.model.UserModel;
import com.jalbevan.giaibai.model.enums.UserTypeEnum;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;
import app.support.ViewBindingsKt;
import app.ui.FragmentUtils;
import compat.ColorResolver;
import ranking.RankTab;

/**
 * Binds one ranking row: the rank value, the user's name, avatar and badge, the reward parts, and
 * the per-tab totals. It reads mRank, mRankType and mFormatter in executeBindings().
 */
public final class RankRewardBinding extends ViewDataBinding {

    public static final int NO_INCLUDES;
    /**
     * A null rank is treated as zero counts, no reward and no user.
     */
    public RankModel mRank;
    public RankTab mRankType;
    /**
     * Only whether this is null matters: formatCount is called statically, so without setFormatter
     * the three totals stay blank.
     */
    public FragmentUtils mFormatter;
    public final TextView mboundView3;
    public final TextView mboundView1;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final TextView mboundView10;
    public final LinearLayout mboundView11;
    public final TextView mboundView12;
    public final LinearLayout mboundView13;
    public final TextView mboundView14;
    public final LinearLayout mboundView15;
    public final TextView mboundView16;
    public final AppCompatImageView mboundView2;
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    public final LinearLayout mboundView7;
    public final TextView mboundView8;
    public final LinearLayout mboundView9;

    static {
        NO_INCLUDES = 0;
    }

    public RankRewardBinding(final View v) {
        // Passes no id map, so only the 17 tagged positions (0 to 16) are found, and the
        // constructor keeps all of them.
        this(v, ViewDataBinding.mapBindings(null, v, 17, null, null));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private RankRewardBinding(final View v, final Object[] bindings) {
        // No binding component and zero observed local fields.
        super(null, v, 0);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView1 = (TextView)bindings[1];
        // All bits start set, but invalidateAll() below replaces them with the single bit 8.
        this.mDirtyFlags = -1L;
        this.mboundView3.setTag(null);
        this.mboundView1.setTag(null);
        (this.mboundView0 = (FrameLayout)bindings[0]).setTag(null);
        (this.mboundView10 = (TextView)bindings[10]).setTag(null);
        (this.mboundView11 = (LinearLayout)bindings[11]).setTag(null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag(null);
        (this.mboundView13 = (LinearLayout)bindings[13]).setTag(null);
        this.mboundView14 = (TextView)bindings[14];
        this.mboundView14.setTag(null);
        (this.mboundView15 = (LinearLayout)bindings[15]).setTag(null);
        this.mboundView16 = (TextView)bindings[16];
        this.mboundView16.setTag(null);
        (this.mboundView2 = (AppCompatImageView)bindings[2]).setTag(null);
        (this.mboundView4 = (LinearLayout)bindings[4]).setTag(null);
        (this.mboundView5 = (LinearLayout)bindings[5]).setTag(null);
        (this.mboundView6 = (TextView)bindings[6]).setTag(null);
        (this.mboundView7 = (LinearLayout)bindings[7]).setTag(null);
        (this.mboundView8 = (TextView)bindings[8]).setTag(null);
        (this.mboundView9 = (LinearLayout)bindings[9]).setTag(null);
        this.setRootTag(v);
        // Bit 8 alone is enough here, because every mask tested in executeBindings() contains it, so the first
        // pass binds every view.
        this.invalidateAll();
    }

    // Dirty bits: 1 = formatter, 2 = rank, 4 = rank type, 8 = everything.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FragmentUtils formatter = this.mFormatter;
        final RankModel model = this.mRank;
        final RankTab rankType = this.mRankType;
        // 8 is View.GONE, used for the container shown only on the ALL tab.
        int goneVisibility = 8;
        SpannableStringBuilder displayName = null;
        UserTypeEnum type = null;
        String valueText;
        int hasUser;
        int vipDayVisibility;
        int diamondVisibility;
        Drawable badgeDrawable;
        String diamondText;
        String totalDiamondsText;
        String avatarLink;
        String totalAnswersText;
        int rewardVisibility;
        String totalLikesText;
        String ticketText;
        int ticketVisibility;
        String vipDayText;
        // The rank branch leaves this block through the break once it has set every value. Every
        // other path falls through to the zeroing at the end, because Java needs each local
        // assigned.
        rankValues: {
            // 0xB is bits 1, 2 and 8: the totals depend on both the formatter and the rank.
            if ((dirtyFlags & 0xBL) != 0x0L) {
                int totalLikes;
                int totalAnswers;
                int totalDiamonds;
                if (model != null) {
                    totalLikes = model.getTotalLikes();
                    totalAnswers = model.getTotalAnswers();
                    totalDiamonds = model.getTotalDiamonds();
                }
                else {
                    totalLikes = 0;
                    totalAnswers = 0;
                    totalDiamonds = 0;
                }
                // With no formatter all three total texts are null, which BindingAdapters.setText
                // then receives.
                if (formatter != null) {
                    totalLikesText = FragmentUtils.formatCount(totalLikes);
                    totalAnswersText = FragmentUtils.formatCount(totalAnswers);
                    totalDiamondsText = FragmentUtils.formatCount(totalDiamonds);
                }
                else {
                    totalLikesText = null;
                    totalAnswersText = null;
                    totalDiamondsText = null;
                }
                // 0xA is bits 2 and 8, covering everything derived from the rank itself.
                final long rankFlags = dirtyFlags & 0xAL;
                if (rankFlags != 0x0L) {
                    boolean haveReward;
                    int value;
                    RewardedInto rewardedInfoObject;
                    UserModel user;
                    if (model != null) {
                        haveReward = model.haveReward();
                        value = model.getValue();
                        rewardedInfoObject = model.getRewardedInfoObject();
                        user = model.getUser();
                    }
                    else {
                        user = null;
                        rewardedInfoObject = null;
                        haveReward = false;
                        value = 0;
                    }
                    if (rankFlags != 0x0L) {
                        // Bits 128 and 64 record the reward branch, and nothing below tests them.
                        dirtyFlags |= (haveReward ? 128L : 64L);
                    }
                    rewardVisibility = (haveReward ? 0 : 8);
                    // Uses the same format resource as the three reward counts below.
                    valueText = this.mboundView1.getResources().getString(2131951847, Integer.valueOf(value));
                    if (user != null) {
                        hasUser = 1;
                    }
                    else {
                        hasUser = 0;
                    }
                    // Bit 0x2000 marks that a user exists and later gates the color lookup. Bit
                    // 0x1000 marks its absence and is not tested.
                    if ((dirtyFlags & 0xAL) != 0x0L) {
                        if (hasUser != 0) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    int vipDay;
                    int ticket;
                    int diamond;
                    // Missing reward info counts as zero of each part, which hides all three part
                    // rows.
                    if (rewardedInfoObject != null) {
                        vipDay = rewardedInfoObject.getVipDay();
                        ticket = rewardedInfoObject.getTicket();
                        diamond = rewardedInfoObject.getDiamond();
                    }
                    else {
                        vipDay = 0;
                        diamond = 0;
                        ticket = 0;
                    }
                    // Without a user, type becomes null, so the row gets the non-VIP badge.
                    // displayName keeps its null start value, and avatarLink is null.
                    if (user != null) {
                        type = user.getType();
                        displayName = user.getDisplayName(this.getRoot().getContext(), false);
                        avatarLink = user.getAvatarLink();
                    }
                    else {
                        type = null;
                        avatarLink = null;
                    }
                    vipDayText = this.mboundView8.getResources().getString(2131951847, Integer.valueOf(vipDay));
                    int hasVipDay;
                    // Each reward part is shown only when strictly positive. For example, vipDay 0
                    // hides its row, while vipDay 3 shows it.
                    if (vipDay > 0) {
                        hasVipDay = 1;
                    }
                    else {
                        hasVipDay = 0;
                    }
                    int hasTicket;
                    if (ticket > 0) {
                        hasTicket = 1;
                    }
                    else {
                        hasTicket = 0;
                    }
                    ticketText = this.mboundView10.getResources().getString(2131951847, Integer.valueOf(ticket));
                    diamondText = this.mboundView6.getResources().getString(2131951847, Integer.valueOf(diamond));
                    int hasDiamond;
                    if (diamond > 0) {
                        hasDiamond = 1;
                    }
                    else {
                        hasDiamond = 0;
                    }
                    int isVip;
                    if (type == UserTypeEnum.VIP) {
                        isVip = 1;
                    }
                    else {
                        isVip = 0;
                    }
                    // These bit pairs only record the branch taken for each part and for VIP, and
                    // nothing below reads them.
                    if ((dirtyFlags & 0xAL) != 0x0L) {
                        dirtyFlags |= (hasVipDay != 0 ? 32L : 16L);
                    }
                    if ((dirtyFlags & 0xAL) != 0x0L) {
                        dirtyFlags |= (hasTicket != 0 ? 2097152L : 1048576L);
                    }
                    if ((dirtyFlags & 0xAL) != 0x0L) {
                        dirtyFlags |= (hasDiamond != 0 ? 524288L : 262144L);
                    }
                    if ((dirtyFlags & 0xAL) != 0x0L) {
                        dirtyFlags |= (isVip != 0 ? 131072L : 65536L);
                    }
                    vipDayVisibility = (hasVipDay != 0 ? 0 : 8);
                    if (hasTicket != 0) {
                        ticketVisibility = 0;
                    }
                    else {
                        ticketVisibility = 8;
                    }
                    diamondVisibility = (hasDiamond != 0 ? 0 : 8);
                    if (isVip != 0) {
                        // VIP users get one drawable id, and every other type, including no user,
                        // gets the other.
                        badgeDrawable = DrawableUtils.getDrawable(this.mboundView2.getContext(), 2131231337);
                    }
                    else {
                        badgeDrawable = DrawableUtils.getDrawable(this.mboundView2.getContext(), 2131231329);
                    }
                    break rankValues;
                }
                // Reached when bit 1 is set but bits 2 and 8 are clear: only the totals are
                // recomputed, and these rank values are not written.
                vipDayText = null;
                badgeDrawable = null;
                ticketText = null;
                displayName = null;
                valueText = null;
                diamondText = null;
                avatarLink = null;
            }
            else {
                vipDayText = null;
                badgeDrawable = null;
                ticketText = null;
                displayName = null;
                valueText = null;
                diamondText = null;
                avatarLink = null;
                totalLikesText = null;
                totalDiamondsText = null;
                totalAnswersText = null;
            }
            // Reached only when bits 2 and 8 are clear. The block that writes these values needs
            // the same bits, so these zeros never reach a view.
            diamondVisibility = 0;
            vipDayVisibility = 0;
            rewardVisibility = 0;
            hasUser = 0;
            ticketVisibility = 0;
        }
        // 0xC is bits 4 and 8, so the tab containers rebind on a tab change or a full rebind.
        final long typeFlags = dirtyFlags & 0xCL;
        int notRichVisibility;
        int richVisibility;
        int allVisibility;
        if (typeFlags != 0x0L) {
            final RankTab rich = RankTab.RICH;
            // A null rankType counts as neither RICH nor ALL.
            final boolean notRich = rankType != rich;
            final boolean isRich = rankType == rich;
            final boolean isAll = rankType == RankTab.ALL;
            if (typeFlags != 0x0L) {
                dirtyFlags |= (notRich ? 2048L : 1024L);
            }
            if ((dirtyFlags & 0xCL) != 0x0L) {
                dirtyFlags |= (isRich ? 512L : 256L);
            }
            if ((dirtyFlags & 0xCL) != 0x0L) {
                dirtyFlags |= (isAll ? 32768L : 16384L);
            }
            // Worked cases: RICH hides 11, shows 13 and hides 15. ALL shows 11, hides 13 and shows
            // 15. Any other value, or null, shows only 11.
            notRichVisibility = (notRich ? 0 : 8);
            if (isRich) {
                richVisibility = 0;
            }
            else {
                richVisibility = 8;
            }
            allVisibility = (isAll ? 0 : goneVisibility);
        }
        else {
            // Unused when bits 4 and 8 are clear, because the container block below needs them.
            notRichVisibility = 0;
            richVisibility = 0;
            allVisibility = 0;
        }
        int textColor;
        // 0x2000 can only be set by this pass's rank branch, so the color is looked up only when a
        // user exists. A user with a null type passes color id 0.
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            int color;
            if (type != null) {
                color = type.getColor();
            }
            else {
                color = 0;
            }
            textColor = ColorResolver.getColor(this.getRoot().getContext(), color);
        }
        else {
            textColor = 0;
        }
        final long userFlags = dirtyFlags & 0xAL;
        // Without a user the name color falls back to 0, and the name text is null in that case
        // too.
        if (userFlags == 0x0L || hasUser == 0) {
            textColor = 0;
        }
        if (userFlags != 0x0L) {
            // Requires bit 2 or 8, and then writes every rank-derived view together.
            BindingAdapters.setText(this.mboundView3, displayName);
            this.mboundView3.setTextColor(textColor);
            BindingAdapters.setText(this.mboundView1, valueText);
            BindingAdapters.setText(this.mboundView10, ticketText);
            this.mboundView2.setBackground(badgeDrawable);
            // The avatar is loaded into the same image view whose background was just set to the
            // badge.
            ViewBindingsKt.loadImage(this.mboundView2, avatarLink);
            this.mboundView4.setVisibility(rewardVisibility);
            this.mboundView5.setVisibility(diamondVisibility);
            BindingAdapters.setText(this.mboundView6, diamondText);
            this.mboundView7.setVisibility(vipDayVisibility);
            BindingAdapters.setText(this.mboundView8, vipDayText);
            this.mboundView9.setVisibility(ticketVisibility);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.mboundView11.setVisibility(notRichVisibility);
            this.mboundView13.setVisibility(richVisibility);
            this.mboundView15.setVisibility(allVisibility);
        }
        // Bit 1 reaches these three texts but no other view, so setting the formatter updates only
        // the totals.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            BindingAdapters.setText(this.mboundView12, totalAnswersText);
            BindingAdapters.setText(this.mboundView14, totalDiamondsText);
            BindingAdapters.setText(this.mboundView16, totalLikesText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a full rebind through bit 8, which every mask in executeBindings() includes.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observed fields, so no change notification causes a rebind.
        return false;
    }

    /**
     * Bit 4 rebinds only the three tab containers and leaves the rank views as they are.
     */
    public final void setRankType(final RankTab mRankType) {
        this.mRankType = mRankType;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    /**
     * Takes no argument and always installs FragmentUtils. Bit 1 rebinds only the three
     * totals.
     */
    public final void setFormatter() {
        this.mFormatter = FragmentUtils.INSTANCE;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so values come only through the typed setters.
        return false;
    }

    /** Marks bit 2, so the next pass rebinds the rows that read the rank. */
    public final void setRank(final RankModel rank) {
        this.mRank = rank;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    public final RankModel getRank() {
        return this.mRank;
    }
}
