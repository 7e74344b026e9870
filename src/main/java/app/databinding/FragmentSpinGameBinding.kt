/*
 * Connects the spin-game views to a SpinViewModel through dirty bits. Each observable in the model
 * is registered under a slot number. A change in one of them sets a bit in mDirtyFlags, and
 * executeBindings later reads and clears those bits to update text, visibility, enabled state and
 * background in one pass. A new state or invalidateAll also sets bits and requests that pass. Four
 * click listeners call back into onClick with an id, which casts the model's view to
 * SpinGameActivity and then opens a screen, starts a spin through the repository, or shows a
 * message.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.base.BaseView
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.BR
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.luckywheel.WheelView
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import app.viewmodel.spin.SpinViewModel
import app.support.DrawableUtils
import toast.ToastFactory
import app.ui.DialogHelper

/**
 * Binds the spin-game layout to a SpinViewModel and routes its four click listeners back through
 * onClick by id.
 */
class FragmentSpinGameBinding private constructor(
    rootView: View,
    bindings: Array<out Any?>
) : LuckyWheelBinding(null, rootView, bindings[7] as AppCompatTextView, bindings[12] as ImageView, 
    bindings[1] as LinearLayout, bindings[11] as WheelView, bindings[6] as ShimmerFrameLayout), 
    ClickHandler {
    
    /**
     * One bit per input: 0x1 subtitle, 0x2 logged-in flag, 0x4 user, 0x8 ticket count, 0x10
     * spinning flag, 0x20 state, 0x40 full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings is true before the first pass. The field is only read or written inside
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    /**
     * Each listener carries the id that onClick switches on, and executeBindings attaches them
     * only when bit 0x40 is set.
     */
    val spinClick: ClickListener2
    val menuClick: ClickListener2
    val stopClick: ClickListener2
    val historyClick: ClickListener2
    
    /**
     * These views come from slots 2, 3, 4, 5, 8 and 9 of the mapBindings array, assigned in init.
     */
    val diamondText: TextView
    val subtitleText: TextView
    val diamondContainer: LinearLayout
    val coinText: TextView
    val stopButton: LinearLayout
    val historyButton: LinearLayout
    
    /**
     * mapBindings walks the layout under rootView and fills a 13-slot array. Views are placed by
     * their binding tags, and sViewsWithIds supplies slots 10 to 12 by view id.
     */
    constructor(rootView: View) 
        : this(rootView, ViewDataBinding.mapBindings(
            null,
            rootView,
            13,
            null,
            sViewsWithIds
        ))
    
    init {
        // Clears the tags that mapBindings used to locate each view, so they no longer carry
        // binding markers.
        titleView.setTag(null)
        container.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        diamondText = bindings[2] as TextView
        diamondText.setTag(null)
        subtitleText = bindings[3] as TextView
        subtitleText.setTag(null)
        diamondContainer = bindings[4] as LinearLayout
        diamondContainer.setTag(null)
        coinText = bindings[5] as TextView
        coinText.setTag(null)
        stopButton = bindings[8] as LinearLayout
        stopButton.setTag(null)
        historyButton = bindings[9] as LinearLayout
        historyButton.setTag(null)
        shimmerLayout.setTag(null)
        
        // Marks the root view as owned by this binding. The listeners are created after this, and
        // invalidateAll comes last so the first pass sees every field set.
        setRootTag(rootView)
        // The ids given here are the viewId cases in onClick: 1 menu, 2 spin, 3 stop, 4
        // history.
        spinClick = ClickListener2(this, 2)
        menuClick = ClickListener2(this, 1)
        stopClick = ClickListener2(this, 3)
        historyClick = ClickListener2(this, 4)
        
        invalidateAll()
    }
    
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Since 0x40 is in every mask tested in executeBindings, the
            // next pass recomputes and reapplies every view, including the click listeners.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }
    
    /**
     * Bit 0x20 is in every mask that reads the model, so all bound values are re-read from the new
     * state. Variable id 47 is the same id that setVariable accepts.
     */
    override fun setState(state: SpinViewModel?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }
    
    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 subtitle, 1
     * logged-in, 2 user, 3 ticket count, 4 spinning.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeSubtitle(fieldId)
        1 -> onChangeLoggedIn(fieldId)
        2 -> onChangeDiamonds(fieldId)
        3 -> onChangeCoins(fieldId)
        4 -> if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            true
        } else false
        else -> false
    }
    
    /**
     * Like the other onChange methods, this marks its bit only for BR._all. Any other field id
     * returns false and leaves the flags unchanged.
     */
    fun onChangeSubtitle(fieldId: Int): Boolean = 
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else false
    
    fun onChangeLoggedIn(fieldId: Int): Boolean = 
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        } else false
    
    fun onChangeDiamonds(fieldId: Int): Boolean = 
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        } else false
    
    fun onChangeCoins(fieldId: Int): Boolean = 
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        } else false
    
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during the pass
            // therefore sets fresh bits for the next pass and is not lost.
            dirty = mDirtyFlags
            mDirtyFlags = 0L
        }
        
        val state = this.state
        var subtitle: String? = null
        var ticketRemain = 0
        var ticketRemainField: ObservableInt? = null
        val diamondText: String?
        val coinText: String?
        val backgroundDrawable: Drawable?
        var spinText: String? = null
        var subtitleVisible = 0
        var isLoggedIn = false
        var diamondVisible = 0
        val spinTextEnabled: Boolean
        val backgroundBoolean: Boolean
        val coinVisibleBool: Boolean
        
        // 0x7f covers every input bit. When none is set, the else branch leaves the texts null and
        // the button disabled, but every write below is also masked off.
        if ((dirty and 0x7fL) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE. The diamond views start out gone, and the
            // logged-in block below can make them visible.
            diamondVisible = 8
            if ((dirty and 0x61L) != 0L) {
                val subtitleField = state?.subtitle
                updateRegistration(0, subtitleField)
                subtitle = subtitleField?.get()
                // A null subtitle does not count as empty, so the subtitle view stays visible.
                // Only an empty string hides it.
                val isEmpty = subtitle?.isEmpty() ?: false
                if ((dirty and 0x61L) != 0L) {
                    dirty = dirty or if (isEmpty) 0x1000L else 0x800L
                }
                subtitleVisible = if (isEmpty) 8 else 0
            }
            
            if ((dirty and 0x6aL) != 0L) {
                val loggedInField = state?.isLoggedIn
                updateRegistration(1, loggedInField)
                // safeUnbox turns a null Boolean, from a missing state or field, into false.
                isLoggedIn = ViewDataBinding.safeUnbox(loggedInField?.get())
                if ((dirty and 0x62L) != 0L) {
                    dirty = dirty or if (isLoggedIn) 0x4400L else 0x2200L
                }
                if ((dirty and 0x62L) != 0L) {
                    // The button label is one of two fixed strings chosen by login state. The
                    // diamond views are made visible only for a logged-in user.
                    spinText = if (isLoggedIn) "Quay Ngay" else "Đăng Nhập"
                    if (isLoggedIn) {
                        diamondVisible = 0
                    }
                } else {
                    diamondVisible = 0
                }
                // Local bit 0x100 means logged in with a login, ticket, state or full change
                // pending. Only this bit lets the ticket check below run, so a logged-out user
                // always gets the grey background.
                dirty = if ((dirty and 0x6aL) != 0L) {
                    if (isLoggedIn) {
                        dirty or 0x100L
                    } else {
                        dirty or 0x80L
                    }
                } else dirty
            } else {
                diamondVisible = 0
            }
            
            diamondText = if ((dirty and 0x64L) != 0L) {
                val userLiveData = state?.user
                updateLiveDataRegistration(2, userLiveData)
                // A missing state, a missing user or a null value all show 0 diamonds.
                val diamondValue = userLiveData?.value?.diamond ?: 0
                this.diamondText.resources.getString(R.string.value, diamondValue)
            } else null
            
            coinText = if ((dirty and 0x68L) != 0L) {
                ticketRemainField = state?.ticketRemain
                updateRegistration(3, ticketRemainField)
                ticketRemain = ticketRemainField?.get() ?: 0
                this.coinText.resources.getString(R.string.value, ticketRemain)
            } else null
            
            spinTextEnabled = if ((dirty and 0x70L) != 0L) {
                val spinningField = state?.isSpinning
                updateRegistration(4, spinningField)
                // The button is enabled exactly when no spin is running. A null spinning flag
                // unboxes to false, which leaves the button enabled.
                !ViewDataBinding.safeUnbox(spinningField?.get())
            } else false
        } else {
            diamondText = null
            coinText = null
            spinTextEnabled = false
        }
        
        if ((dirty and 0x100L) != 0L) {
            if (state != null) {
                ticketRemainField = state.ticketRemain
            }
            updateRegistration(3, ticketRemainField)
            // Example: logged in with ticketRemain 3 gives true. With 0 tickets, or with no state
            // so that the field is null, the comparison falls back to 0 > 0 and gives false.
            coinVisibleBool = (ticketRemainField?.get() ?: ticketRemain) > 0
        } else {
            coinVisibleBool = false
        }
        
        // Example: logged in with 3 tickets selects ic_game_button. Logged in with 0 tickets, or
        // logged out, selects ic_grey.
        backgroundBoolean = (dirty and 0x6aL) != 0L && isLoggedIn && coinVisibleBool
        
        if ((dirty and 0x6aL) != 0L) {
            dirty = if (backgroundBoolean) {
                dirty or 0x10000L
            } else {
                dirty or 0x8000L
            }
        }
        
        backgroundDrawable = if ((dirty and 0x6aL) != 0L) {
            DrawableUtils.getDrawable(
                titleView.context,
                if (backgroundBoolean) R.drawable.ic_game_button else R.drawable.ic_grey
            )
        } else null
        
        // Each write below runs only when one of its input bits is set. For example, a
        // subtitle-only change (0x1) matches only the 0x61 mask and touches just the subtitle
        // view.
        if ((dirty and 0x70L) != 0L) {
            this.titleView.isEnabled = spinTextEnabled
        }
        
        if ((dirty and 0x6aL) != 0L) {
            this.titleView.background = backgroundDrawable
        }
        
        if ((dirty and 0x40L) != 0L) {
            this.titleView.setOnClickListener(spinClick)
            this.container.setOnClickListener(menuClick)
            this.stopButton.setOnClickListener(stopClick)
            this.historyButton.setOnClickListener(historyClick)
        }
        
        if ((dirty and 0x62L) != 0L) {
            BindingAdapters.setText(this.titleView, spinText)
            // The diamond text and its container share one visibility, applied only on login,
            // state or full changes.
            this.diamondText.visibility = diamondVisible
            this.diamondContainer.visibility = diamondVisible
        }
        
        if ((dirty and 0x64L) != 0L) {
            BindingAdapters.setText(this.diamondText, diamondText)
        }
        
        if ((dirty and 0x61L) != 0L) {
            this.subtitleText.visibility = subtitleVisible
            BindingAdapters.setText(this.subtitleText, subtitle)
        }
        
        if ((dirty and 0x68L) != 0L) {
            BindingAdapters.setText(this.coinText, coinText)
        }
    }
    
    /**
     * Every case casts vm.view to SpinGameActivity, which throws ClassCastException for any other
     * view. With no state set, every click does nothing.
     */
    override fun onClick(viewId: Int, view: View?) {
        when (viewId) {
            // Ids 1 and 3 behave the same: both call openDiamondOrLogin on the activity.
            1 -> state?.let { vm ->
                val activity = vm.view as SpinGameActivity
                activity.openDiamondOrLogin()
            }
            2 -> state?.let { vm ->
                val activity = vm.view as SpinGameActivity
                // Login and tickets are read from the activity's own viewModel, not from vm.
                // Comparing with true treats a null login value as logged out, which opens
                // LoginActivity.
                if (activity.viewModel.isLoggedIn.get() == true) {
                    val viewModel = activity.viewModel
                    if (viewModel.ticketRemain.get() > 0) {
                        (viewModel.view as BaseView).showLoading()
                        val eventId = viewModel.event.value?.id ?: ""
                        val observer = viewModel.repository.spin(eventId).subscribe(
                            { result -> viewModel.onSpinSuccess(result) },
                            { error -> viewModel.onSpinError(error) }
                        )
                        viewModel.compositeDisposable.add(observer)
                    } else {
                        DialogHelper.showErrorMessage(
                            activity,
                            activity.getString(R.string.not_enough_ticket)
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            3 -> state?.let { vm ->
                val activity = vm.view as SpinGameActivity
                activity.openDiamondOrLogin()
            }
            4 -> state?.let { vm ->
                val activity = vm.view as SpinGameActivity
                // The spinning check runs first. While a spin runs, history stays closed and a
                // toast is shown, even for a logged-in user.
                if (activity.viewModel.isSpinning.get() == true) {
                    ToastFactory.makeText(activity, "Đang quay không thể mở").show()
                } else if (activity.viewModel.isLoggedIn.get() == true) {
                    activity.startActivity(Intent(activity, ActivityHistoryActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
        }
    }
    
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // These views get slots 10 to 12 in the array that mapBindings fills.
            put(R.id.container, 10)
            put(R.id.wheel, 11)
            put(R.id.frame, 12)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 47 is accepted, and it goes through setState. Any other id returns
        // false so the caller knows it was not handled.
        if (variableId != 47) return false
        setState(variable as SpinViewModel?)
        return true
    }
}
