/*
 * Shows notification categories as tabs over a ViewPager. Signed-out users get only the SYSTEM
 * tab. Opening the screen clears the app's posted notifications on API 23 and above.
 */
package com.jalbevan.giaibai.view.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.DividerTabBinding
import com.jalbevan.giaibai.R
import app.base.BaseActivity
import app.notify.CategoryTab
import notifications.NotificationViewModel
import app.ui.adapter.TabPagerAdapter

class NotificationActivity : BaseActivity() {

    lateinit var viewModel: NotificationViewModel
    lateinit var binding: DividerTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.device_tab)
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]

        val pagerAdapter = TabPagerAdapter(supportFragmentManager, 1).also{
            // Starts the adapter with an empty fragment cache.
            it.fragments = SparseArray()
            it.tabs = CategoryTab.values()
            // The user is read once, at creation, so a later sign-in does not add tabs until the
            // activity is recreated.
            val user = viewModel.userLiveData.value
            if (user == null) it.tabs = arrayOf(CategoryTab.SYSTEM)
        }

        binding.pager.adapter = pagerAdapter
        // Called after the adapter is set so the TabLayout takes its tabs from the pager.
        binding.tabs.setupWithViewPager(binding.pager)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below API 23 the posted notifications stay in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) notificationManager.cancelAll()
    }
}
