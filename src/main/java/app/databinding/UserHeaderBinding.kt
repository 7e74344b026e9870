/*
 * Binds a feed header layout to a FeedViewModel section. The constructor maps 26 views out of the
 * layout, clears their tags and creates ten click listeners, each built with a number that selects
 * a branch of onClick. Changes arrive through onFieldChange, setSection or invalidateAll, which
 * set bits in mDirtyFlags under a lock; the last two also request a rebind. executeBindings then
 * snapshots and clears those bits, reads the user LiveData and the highlight, showDiamond and
 * selectedCount fields, and writes text, visibility, drawables and listeners only where bits are
 * set. Clicks go through the section's view to open activities, the rank dialog or the filter
 * dialog.
 */
package app.databinding

import app.adapters.BindingAdapters
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.createpost.ViewMode
import app.feed.FeedViewModel
import app.support.DrawableUtils
import app.support.FeatureFlags
import app.support.loadImage
import callback.ClickHandler
import callback.ClickListener2
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.nex3z.notificationbadge.NotificationBadge
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.notification.NotificationActivity
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import ranking.RankFragment

/**
 * Passes ten of the mapped views to HomeHeaderBinding by fixed slot in obs. These slot numbers
 * must match the order in which mapBindings fills the array, or the casts fail with
 * ClassCastException when the binding is built.
 */
class UserHeaderBinding private constructor(
    view: View,
    obs: Array<Any?>
) : HomeHeaderBinding(
    null,
    view,
    obs[19] as NotificationBadge,
    obs[16] as Chip,
    obs[15] as Chip,
    obs[17] as Chip,
    obs[2] as LinearLayout,
    obs[4] as LinearLayout,
    obs[21] as View,
    obs[24] as TabLayout,
    obs[9] as TextView,
    obs[25] as ViewPager
), ClickHandler {
    // Dirty bits: 1 user, 2 highlight, 4 showDiamond, 8 selectedCount, 0x10 section, 0x20 all
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Views held by this class also come from fixed obs slots. A wrong slot fails at construction,
     * not when the view is used.
     */
    @JvmField
    val avatarImage: AppCompatImageView = obs[1] as AppCompatImageView
    @JvmField
    val changeAvatarLayout: LinearLayout = obs[6] as LinearLayout
    /**
     * Carries sourceId 5, which shows RankFragment, and is attached to changeAvatarLayout in
     * executeBindings.
     */
    @JvmField
    val changeAvatarListener: ClickListener2
    @JvmField
    val diamondLayout: LinearLayout = obs[14] as LinearLayout
    @JvmField
    val diamondListener: ClickListener2
    @JvmField
    val diamondText: TextView = obs[3] as TextView
    @JvmField
    val dividerBottom: View = obs[12] as View
    @JvmField
    val dividerTop: View = obs[10] as View
    /**
     * Carries sourceId 3, so clicks on createPostLayout start post creation in ViewMode.NORMAL.
     */
    @JvmField
    val imageSourceListener: ClickListener2
    @JvmField
    val loginLayout: LinearLayout = obs[11] as LinearLayout
    @JvmField
    val logoutListener: ClickListener2
    @JvmField
    val nameText: TextView = obs[13] as TextView
    @JvmField
    val notificationListener: ClickListener2
    @JvmField
    val photoClickListener: ClickListener2
    @JvmField
    val profileClickListener: ClickListener2
    @JvmField
    val profileLayout: LinearLayout = obs[7] as LinearLayout
    @JvmField
    val settingsLayout: LinearLayout = obs[8] as LinearLayout
    @JvmField
    val settingsListener: ClickListener2
    @JvmField
    val socialListener: ClickListener2
    @JvmField
    val socialText: TextView = obs[18] as TextView
    @JvmField
    val vipBadgeImage: AppCompatImageView = obs[5] as AppCompatImageView
    @JvmField
    val vipBadgeListener: ClickListener2

    /**
     * Property initializers above run before this block, so mDirtyFlags is -1 here until
     * invalidateAll replaces it with 0x20.
     */
    init {
        // Clears the tag of each mapped view this binding writes to, including the root slot
        // obs[0]. setRootTag then ties the root view to this binding.
        firstChip.tag = null
        secondChip.tag = null
        thirdChip.tag = null
        myDiamondLayout.tag = null
        createPostLayout.tag = null
        (obs[0] as LinearLayout).tag = null
        avatarImage.tag = null
        dividerTop.tag = null
        loginLayout.tag = null
        dividerBottom.tag = null
        nameText.tag = null
        diamondLayout.tag = null
        socialText.tag = null
        diamondText.tag = null
        vipBadgeImage.tag = null
        changeAvatarLayout.tag = null
        profileLayout.tag = null
        settingsLayout.tag = null
        countText.tag = null
        setRootTag(view)
        // The second argument is the sourceId handed back to onClick, so these numbers must stay
        // in step with its when branches.
        changeAvatarListener = ClickListener2(this, 5)
        notificationListener = ClickListener2(this, 1)
        socialListener = ClickListener2(this, 8)
        diamondListener = ClickListener2(this, 2)
        settingsListener = ClickListener2(this, 9)
        imageSourceListener = ClickListener2(this, 3)
        logoutListener = ClickListener2(this, 10)
        profileClickListener = ClickListener2(this, 6)
        vipBadgeListener = ClickListener2(this, 4)
        photoClickListener = ClickListener2(this, 7)
        // Sets the all bit and requests a rebind, so the first executeBindings wires every
        // listener and fills every view.
        invalidateAll()
    }

    /**
     * Maps 26 views from the inflated layout into the obs array. Views found by id land in slots
     * 19 to 25, as listed in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null,
        view,
        26,
        null,
        sViewsWithIds
    ))

    /**
     * Called from onFieldChange for registration slot 2. Only fieldId 0 marks bit 4 and returns
     * true; any other fieldId is ignored.
     */
    fun onVipChanged(state: Int) : Boolean = when (state) {
        0 -> {
            synchronized(this@UserHeaderBinding) {
                mDirtyFlags = (mDirtyFlags or 4)
            }
            true
        }
        else -> false
    }

    /**
     * Called for registration slot 0, the user LiveData. fieldId 0 marks bit 1, which makes
     * executeBindings recompute the user-derived values.
     */
    fun onUserChanged(state: Int) : Boolean = when (state) {
        0 -> {
            synchronized(this@UserHeaderBinding) {
                mDirtyFlags = (mDirtyFlags or 1)
            }
            true
        }
        else -> false
    }

    /**
     * sourceId is the number each ClickListener2 was built with in init. Every branch goes through
     * mSection?.view, so a click does nothing when no section is set or the section's view is
     * null.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                mSection?.view?.requireContext()?.let { context ->
                    context.startActivity(
                        Intent(
                            context,
                            NotificationActivity::class.java
                        )
                    )
                }
            }
            // A null isLoggedIn value does not equal true, so it counts as logged out and sends
            // the user to LoginActivity instead of MyDiamondActivity.
            2 -> {
                mSection?.view?.let { fragment ->
                    val context = fragment.requireContext()
                    if (fragment.viewModel.isLoggedIn.get() == true) {
                        context.startActivity(
                            Intent(
                                context,
                                MyDiamondActivity::class.java
                            )
                        )
                    } else {
                        context.startActivity(
                            Intent(
                                context,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
            }
            3 -> {
                mSection?.view?.startCreatePost(ViewMode.NORMAL)
            }
            // Opening the profile needs both a true login flag and a non-null user, because the
            // user is put in the intent under KEY_USER. If either is missing, the user is sent to
            // login. The context here comes from requireActivity, not requireContext.
            4 -> {
                mSection?.view?.let { fragment ->
                    val context: Context = fragment.requireActivity()
                    val viewModel = fragment.viewModel
                    val isLoggedIn = viewModel.isLoggedIn.get()
                    val user: UserModel? = viewModel.user.value
                    if (isLoggedIn == true && user != null) {
                        val intent = Intent(context, ProfileActivity::class.java)
                        intent.putExtra("KEY_USER", user)
                        context.startActivity(intent)
                    } else {
                        context.startActivity(
                            Intent(
                                context,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
            }
            // Shows a new RankFragment on each click, with an empty argument Bundle, through the
            // activity's supportFragmentManager and an empty tag.
            5 -> {
                mSection?.view?.let { fragment ->
                    val dialog = RankFragment()
                    dialog.arguments = Bundle()
                    dialog.show(
                        fragment.requireActivity().supportFragmentManager,
                        ""
                    )
                }
            }
            6 -> {
                mSection?.view?.startCreatePost(ViewMode.PHOTO)
            }
            // Sources 7 through 10 all open the same filter dialog.
            7 -> {
                mSection?.view?.showFilterDialog()
            }
            8 -> {
                mSection?.view?.showFilterDialog()
            }
            9 -> {
                mSection?.view?.showFilterDialog()
            }
            10 -> {
                mSection?.view?.showFilterDialog()
            }
            else -> Unit
        }
    }

    /**
     * Reads and clears the dirty bits under the lock. A change that arrives while binding runs
     * therefore sets fresh bits for a later pass instead of being lost. Each input block below
     * runs when its own bit, the section bit 0x10 or the all bit 0x20 is set. For example, a
     * highlight change alone gives 0x2 and enters only the 0x32 block.
     */
    override fun executeBindings() {
        var currentDirtyFlags = 0L
        synchronized(this@UserHeaderBinding) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val section: FeedViewModel? = mSection
        var avatarImageSrc: String? = null
        var diamondString: String? = null
        var vipBadgeBackground: Drawable? = null
        var highlightGetValue: String? = null
        var loginLayoutVisibility = 0
        var selectedCountGetValue: Int? = null
        var dividerBottomVisibility = 0
        var socialTextVisibility = 0
        var dividerTopVisibility = 0
        var hasSelection = false
        var diamondTextVisibility = 0
        // 0x3f covers the six input bits. The higher bits are added to the local copy inside the
        // blocks below.
        if ((currentDirtyFlags and 0x3fL) != 0L) {
            val userDirty = currentDirtyFlags and 0x31L
            if (userDirty != 0L) {
                // Re-registers slot 0 on the current section's user LiveData, so a new section
                // replaces the old observer. With no user, the diamond count is 0 and the avatar
                // source stays null, but the diamond string is still formatted.
                val user = section?.user
                updateLiveDataRegistration(0, user)
                val userGetValue: UserModel? = user?.value
                var userType: UserTypeEnum? = null
                var userDiamond = 0
                if (userGetValue != null) {
                    userType = userGetValue.type
                    userDiamond = userGetValue.diamond
                    avatarImageSrc = userGetValue.avatarLink
                }
                // A null user leaves userType null, so it counts as not VIP.
                val userIsVip = userType == UserTypeEnum.VIP
                diamondString = diamondText.resources.getString(
                    R.string.diamond_you_have,
                    userDiamond
                )
                if (userDirty != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (userIsVip) 8192L else 4096L)
                }
                // Picks one of two drawable resources by VIP status.
                vipBadgeBackground = DrawableUtils.getDrawable(
                    vipBadgeImage.context,
                    if (userIsVip) 2131231337 else 2131231329
                )
            }
            val highlightDirty = currentDirtyFlags and 0x32L
            if (highlightDirty != 0L) {
                // A null highlight makes highlightGetValueIsEmpty false, so the login layout stays
                // visible. Only an empty string hides it.
                val highlightField = section?.highlight
                updateRegistration(1, highlightField)
                highlightGetValue = highlightField?.get() as String?
                val highlightGetValueIsEmpty = highlightGetValue?.isEmpty() ?: false
                if (highlightDirty != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (highlightGetValueIsEmpty) 512L else 256L)
                }
                loginLayoutVisibility = if (highlightGetValueIsEmpty) View.GONE else View.VISIBLE
            }
            val showDiamondDirty = currentDirtyFlags and 0x34L
            if (showDiamondDirty != 0L) {
                val showDiamondField = section?.showDiamond
                updateRegistration(2, showDiamondField)
                // safeUnbox turns a null Boolean into false, so a missing showDiamond value hides
                // diamondText.
                val showDiamond = ViewDataBinding.safeUnbox(showDiamondField?.get() as Boolean?)
                if (showDiamondDirty != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (showDiamond) 2048L else 1024L)
                }
                diamondTextVisibility = if (!showDiamond) View.GONE else View.VISIBLE
            }
            val selectedCountDirty = currentDirtyFlags and 0x38L
            if (selectedCountDirty != 0L) {
                val selectedCountField = section?.selectedCount
                updateRegistration(3, selectedCountField)
                selectedCountGetValue = selectedCountField?.get() as Int?
                hasSelection = ViewDataBinding.safeUnbox(selectedCountGetValue) > 0
                if (selectedCountDirty != 0L) {
                    // 688128 includes bit 0x8000, which the count string below requires, and
                    // 344064 does not. A count of 3 therefore yields "3", while 0 or null leaves
                    // 0x8000 clear and the counter shows a dash.
                    currentDirtyFlags = currentDirtyFlags or (if (hasSelection) 688128L else 344064L)
                }
                // The two dividers are exclusive: a selection hides the top one and shows the
                // bottom one. diamondLayout follows the bottom divider further down.
                dividerTopVisibility = if (hasSelection) View.GONE else View.VISIBLE
                dividerBottomVisibility = if (hasSelection) View.VISIBLE else View.GONE
            }
            val sectionDirty = currentDirtyFlags and 0x30L
            if (sectionDirty != 0L) {
                // The feature flag is queried only when a section is set. With no section it
                // counts as off and socialText is hidden; when it is queried, an enabled
                // disable_social flag makes socialText visible.
                val disableSocial = if (section != null) {
                    FeatureFlags.getInstance().isEnabled("disable_social")
                } else {
                    false
                }
                if (sectionDirty != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (disableSocial) 128L else 64L)
                }
                socialTextVisibility = if (disableSocial) View.VISIBLE else View.GONE
            }
        }
        // Stays null unless bit 0x8000 was set above, which happens only for a positive count.
        val selectedCountString =
            if ((currentDirtyFlags and 0x8000L) != 0L && selectedCountGetValue != null) {
                selectedCountGetValue.toString()
            } else {
                null
            }
        val selectedCountDirty = currentDirtyFlags and 0x38L
        // Without a selection the counter shows a dash
        val countTextValue = if (selectedCountDirty != 0L) {
            if (!hasSelection) "-" else selectedCountString
        } else {
            null
        }
        // Listeners are vals, so they are attached only on an all pass from invalidateAll. The
        // pairing follows sourceId; for example, avatarImage gets source 1 and opens
        // NotificationActivity.
        if ((currentDirtyFlags and 0x20L) != 0L) {
            firstChip.setOnClickListener(settingsListener)
            secondChip.setOnClickListener(socialListener)
            thirdChip.setOnClickListener(logoutListener)
            myDiamondLayout.setOnClickListener(diamondListener)
            createPostLayout.setOnClickListener(imageSourceListener)
            avatarImage.setOnClickListener(notificationListener)
            vipBadgeImage.setOnClickListener(vipBadgeListener)
            changeAvatarLayout.setOnClickListener(changeAvatarListener)
            profileLayout.setOnClickListener(profileClickListener)
            settingsLayout.setOnClickListener(photoClickListener)
        }
        // Count views change only when the selectedCount, section or all bit is set.
        // countText.isSelected mirrors hasSelection.
        if (selectedCountDirty != 0L) {
            dividerTop.visibility = dividerTopVisibility
            dividerBottom.visibility = dividerBottomVisibility
            diamondLayout.visibility = dividerBottomVisibility
            BindingAdapters.setText(
                countText,
                countTextValue
            )
            countText.isSelected = hasSelection
        }
        // nameText shows the highlight value, and a null value is passed to
        // BindingAdapters.setText as is.
        if ((currentDirtyFlags and 0x32L) != 0L) {
            loginLayout.visibility = loginLayoutVisibility
            BindingAdapters.setText(
                nameText,
                highlightGetValue
            )
        }
        if ((currentDirtyFlags and 0x30L) != 0L) {
            socialText.visibility = socialTextVisibility
        }
        // The user's avatarLink is loaded into vipBadgeImage after its background is set. With no
        // user, a null source is passed to loadImage.
        if ((currentDirtyFlags and 0x31L) != 0L) {
            BindingAdapters.setText(
                diamondText,
                diamondString
            )
            vipBadgeImage.background = vipBadgeBackground
            loadImage(vipBadgeImage, avatarImageSrc)
        }
        if ((currentDirtyFlags and 0x34L) != 0L) {
            diamondText.visibility = diamondTextVisibility
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set. executeBindings clears them all at its
     * start.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this@UserHeaderBinding) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the flags with the all bit 0x20 instead of OR-ing it in. Every input mask in
     * executeBindings includes that bit, so one pass recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this@UserHeaderBinding) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 user,
     * 1 highlight, 2 showDiamond, 3 selectedCount. These map to bits 1, 2, 4 and 8, and only
     * fieldId 0 marks a change. A false return leaves the flags untouched.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onUserChanged(fieldId)
            }
            1 -> {
                return onDiamondsChanged(fieldId)
            }
            2 -> {
                return onVipChanged(fieldId)
            }
            3 -> {
                return when (fieldId) {
                    0 -> {
                        synchronized(this@UserHeaderBinding) {
                            mDirtyFlags = mDirtyFlags or 8
                        }
                        true
                    }
                    else -> false
                }
            }
        }
        return false
    }

    /**
     * Sets bit 0x10, which every input mask includes, so a new section recomputes all values and
     * re-registers the observers. 47 is the same id that setVariable accepts.
     */
    override fun setSection(section: FeedViewModel?) {
        mSection = section
        synchronized(this@UserHeaderBinding) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    /**
     * Called for registration slot 1. fieldId 0 sets bit 2, which the 0x32 mask in executeBindings
     * picks up for the highlight and nameText.
     */
    fun onDiamondsChanged(state: Int) : Boolean = when (state) {
        0 -> {
            synchronized(this@UserHeaderBinding) {
                mDirtyFlags = (mDirtyFlags or 2)
            }
            true
        }
        else -> false
    }

    /**
     * Shared by all instances and filled once. Keys are view ids and values are the obs slots that
     * mapBindings puts those views in.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131361981, 19)
            sViewsWithIds.put(2131362707, 20)
            sViewsWithIds.put(2131362320, 21)
            sViewsWithIds.put(2131362783, 22)
            sViewsWithIds.put(2131362060, 23)
            sViewsWithIds.put(2131362679, 24)
            sViewsWithIds.put(2131362803, 25)
        }
    }

    /**
     * Only variable id 47 is handled, and the cast throws if a value of another type is passed for
     * it. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 47) {
            setSection(variable as FeedViewModel?)
            return true
        }
        return false
    }

    // The header's views under the names the click and bind code use.
    val firstChip: Chip get() = chip1
    val secondChip: Chip get() = chip2
    val thirdChip: Chip get() = chip3
    val createPostLayout: LinearLayout get() = chipContainer
    val myDiamondLayout: LinearLayout get() = tabContainer
    /**
     * countText is the inherited titleText view, which shows the selection count or a dash.
     */
    val countText: TextView get() = titleText
}
