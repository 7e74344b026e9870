package com.jalbevan.giaibai.view.user

import android.os.Looper
import app.databinding.EditProfileBinding
import app.dialog.ContentDialogFragment
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun aShortNameIsRefusedAndAValidOneIsStored() {
        Backend.login("google-cuong-003", "cuong-secret")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        Backend.idleUntil { activity.viewModel.resultLiveData.value != null }
        val binding = activity.binding as EditProfileBinding
        val confirm = { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment? }

        binding.searchEdit.setText(" An   Ng ")
        binding.changeNameButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(confirm())

        binding.searchEdit.setText("  Cường   Lê Minh ")
        binding.changeNameButton.performClick()
        Backend.idleUntil { confirm()?.view != null }
        confirm()!!.binding.labelView.performClick()
        val stored = Backend.server!!.store().users[3]!!
        Backend.idleUntil { stored.changedNameTimes == 1 }
        assertEquals("Cường Lê Minh", stored.displayName)
    }
}
