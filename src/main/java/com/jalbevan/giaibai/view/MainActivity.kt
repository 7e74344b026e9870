/*
 * Hosts the main screen: a bottom navigation bar that switches between four tab fragments sharing
 * one container. All four are added hidden at startup and only the active one is shown. onCreate
 * drops any fragments the system restored, clears two cache folders and starts the view model. It
 * then subscribes to the root-category, config and auth streams and reopens the last tab saved in
 * preferences. Notification and dynamic-link intents are handled on creation and again in
 * onNewIntent; tab selections hide the old fragment, show the new one and save its tag.
 */
package com.jalbevan.giaibai.view

import app.callbacks2.DispatchLambda
import app.files.FileCleaner
import app.base.BaseActivity
import app.base.BaseFragment
import app.bridge.ErrorHandlerWrapper
import app.bridge.LambdaAdapter
import app.databinding.MainNavBinding
import app.feed.FeedFragment
import app.home.HomeFragment
import app.repository.CallbackDispatcher2
import app.ui.DialogHelper
import app.ui.FileUtils
import app.ui.decoration.ContentFragment
import app.ads3.TicketFragment
import app.support.FeatureFlags
import webview.ClickHandler
import dialog.CategoryDialogFragment
import permission.PermissionSession
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserPermissionModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.main.MainCallback
import app.main.MainRunnable
import app.main.MainTab
import app.main.MainViewModel
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MainActivity : BaseActivity(), com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: MainNavBinding
    private val fragmentManager = supportFragmentManager
    /**
     * Keyed by MainTab tag and rebuilt in onCreate with exactly four tab fragments. It is the
     * lookup source for both the startup tab and later tab selections.
     */
    private var fragments = HashMap<String, BaseFragment>()
    /**
     * The fragment currently shown; every tab switch hides it before replacing it.
     */
    private lateinit var active: BaseFragment
    private lateinit var viewModel: MainViewModel

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned active.
     */
    fun getActiveFragment(): BaseFragment {
        return active
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove Fragments from the FragmentManager if they've been recreated
        // after the Activity was destroyed.
        val activeFragments = supportFragmentManager.fragments
        for (activeFragment in activeFragments) {
            val removeFragment = supportFragmentManager.beginTransaction()
            removeFragment.remove(activeFragment)
            removeFragment.commitAllowingStateLoss()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.main_nav)
        // The same two folders are deleted again in onDestroy, so their contents do not outlive
        // one activity instance.
        FileCleaner.delete(FileUtils.folder(this@MainActivity, "cache_images"))
        FileCleaner.delete(
            FileUtils.folder(
                this@MainActivity,
                "WTJGamFHVmZabWxzWlhNPQ=="
            )
        )
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel.attach(this)
        // Emptied right before it is handed, together with rootClassById, to the root-category
        // subscription below, so every creation starts it empty.
        BaseApplication.extraValues.apply {
            clear()
        }
        viewModel.disposables.add(
            viewModel.repository.value.listRootCategories()
                .subscribe(
                    CallbackDispatcher2(
                        DispatchLambda(18, BaseApplication.rootClassById, BaseApplication.extraValues),
                        21
                    ), ErrorHandlerWrapper(
                        24
                    )
                )
        )
        viewModel.loadData()
        // A zero or negative id means no solver class has been picked, so a dialog that cannot be
        // dismissed is shown. The same check in showActiveFragment keeps every tab hidden
        // meanwhile.
        if (viewModel.userPrefs.getSolverClassId() <= 0) {
            CategoryDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isCancelable", false)
                }
                listener = MainCallback(this@MainActivity, 3)
            }.show(supportFragmentManager, "")
        }
        fragments = hashMapOf(
            Pair(MainTab.SOLVER.tag, HomeFragment()),
            Pair(
                MainTab.SOCIAL.tag,
                if (FeatureFlags.get().isEnabled("CHECK_VN")) {
                    FeedFragment()
                } else {
                    if (BaseApplication.inVietnam) {
                        FeedFragment()
                    } else {
                        ContentFragment()
                    }
                },
            ),
                Pair(MainTab.GAME.tag, app.diamond.TicketFragment()),
            Pair(
                MainTab.TICKET.tag,
                TicketFragment()
            ))

        // Holds the tag last saved by onNavigationItemSelected; an empty or unknown value falls
        // back to the SOLVER tab.
        val defaultName = viewModel.userPrefs.prefs.getString("cache_tag_menu_bottom", "")!!
        val tab =
            MainTab.values().firstOrNull { it.tag == defaultName } ?: MainTab.SOLVER

        active = fragments[tab.tag] ?: HomeFragment()
        binding.bottomNav.menu.findItem(tab.id).isChecked =
            true
        // Each fragment is added already hidden, in its own transaction, so after this loop
        // nothing is visible until showActiveFragment shows active.
        for ((tag, fragment) in fragments) {
            fragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .hide(fragment)
                .commitAllowingStateLoss()
        }
        showActiveFragment()
        binding.bottomNav.setOnNavigationItemSelectedListener(CallbackDispatcher2(
            this@MainActivity,
            20
        ))


        // The Tasks API removes this Activity-scoped listener when the activity stops, so a late
        // result is not delivered to a stopped screen.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(
                this,
                LambdaAdapter(MainCallback(this, 0), 12)
            )
        handleIntent(intent)
        binding.logo.setOnClickListener(ClickHandler(this, 13))

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            manager.cancelAll()
        }

        // There is no observeOn here, unlike the auth stream below, so this callback runs on
        // whichever thread configState emits on.
        viewModel.disposables.add(
            BaseApplication.configState
                .subscribe(CallbackDispatcher2(
                    MainCallback(this, 1),
                    19
                ))
        )

        viewModel.disposables.add(
            BaseApplication.authStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LambdaAdapter(MainCallback(this, 2), 11)
                )
        )

        // Gson returns null for the empty default, so PermissionSession.current becomes null when
        // no model was saved.
        val jsonString = viewModel.userPrefs.prefs.getString("user_permission_model", "")
        val profileData = viewModel.userPrefs.gson
            .fromJson(jsonString, UserPermissionModel::class.java)
        PermissionSession.current = profileData
    }

    override fun onDestroy() {
        viewModel.clear()
        FileCleaner.delete(FileUtils.folder(this@MainActivity, "cache_images"))
        FileCleaner.delete(
            FileUtils.folder(
                this@MainActivity,
                "WTJGamFHVmZabWxzWlhNPQ=="
            )
        )
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        // Posting to the root view makes the runnable run on the main thread after the work
        // already queued there.
        if (intent?.hasExtra("KEY_OPEN_SOCIAL_LATEST") == true) {
            binding.root.post(MainRunnable(this, 0))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Dropping the saved fragment state keeps the system from restoring tab fragments;
        // onCreate still removes any that slip through before it adds fresh ones.
        outState.remove("android:support:fragments")
        outState.remove("android:fragments")
    }

    override fun onResume() {
        // The flags are refreshed on every resume, but the SOCIAL tab choice in onCreate only sees
        // the result on the next creation.
        app.support.FeatureFlags.get().refresh()
        super.onResume()
    }

    /**
     * postId takes precedence over body. A present notificationId must be numeric, because
     * toString().toInt() throws NumberFormatException on anything else; a missing one is skipped.
     */
    fun handleIntent(intent: Intent?) {
        if (intent?.extras != null) {
            if (intent.extras!!.containsKey("postId")) {
                val postId = intent.extras!!["postId"]
                val notificationId = intent.extras!!["notificationId"]
                // Both extras are required here: with postId but no notificationId nothing happens
                // at all. postId must also parse as an Int; for example, "42" and 42 both open
                // post 42.
                if (postId != null && notificationId != null) {
                    viewModel.markNotificationRead(notificationId.toString().toInt())
                    val postNotifyId = postId.toString().toInt()
                    val i = Intent(this, SocialDetailActivity::class.java)
                    i.putExtra("KEY_POST_ID", postNotifyId)
                    startActivity(i)
                }
            } else if (intent.extras!!.containsKey("body")) {
                val notificationId = intent.extras!!["notificationId"]
                val data = intent.extras!!.getString("body")
                if (notificationId != null) {
                    viewModel.markNotificationRead(notificationId.toString().toInt())
                }
                DialogHelper.showInfo(this, data ?: "")
            }
        }
    }

    fun showActiveFragment() {
        // Shows active only once a class id is set; before that every tab fragment stays hidden.
        if (viewModel
                .userPrefs
                .getSolverClassId() > 0
        ) {
            fragmentManager
                .beginTransaction()
                .show(active)
                .commitAllowingStateLoss()
            binding.bottomNav.post((MainRunnable(this, 1)))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Shows the chosen tab, hides the one shown before, and remembers the choice. */
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        // Returning false leaves the menu item unselected; this happens for ids that match no tab
        // and for tags with no fragment.
        val tab = MainTab.values().firstOrNull { it.id == item.itemId } ?: return false
        val fragment = fragments[tab.tag] ?: return false
        fragmentManager.beginTransaction().hide(active).show(fragment).commitAllowingStateLoss()
        active = fragment
        // onCreate reads this tag back to reopen the same tab.
        viewModel.userPrefs.prefs.edit().putString("cache_tag_menu_bottom", tab.tag).apply()
        binding.bottomNav.post(MainRunnable(this, 1))
        return true
    }
}
