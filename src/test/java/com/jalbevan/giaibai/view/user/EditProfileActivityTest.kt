/*
 * Robolectric tests of the edit-profile screen for user 3. The @Before step starts the backend,
 * signs the user in, opens the screen and waits until resultLiveData holds the loaded profile.
 * Each test drives one change through a ConfirmDialog and checks its effect in three places. The
 * first is the stored user's change counter and field. The second is the InfoDialog that follows,
 * and the third is the user model cached in UserPrefs.
 */
package com.jalbevan.giaibai.view.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import app.storage.UserPrefs
import app.databinding.EditProfileBinding
import app.dialog.ContentDialogFragment
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    private lateinit var activity: EditProfileActivity
    private lateinit var binding: EditProfileBinding

    /** Cường, signed in, on his edit-profile screen once his profile is loaded. */
    @Before
    fun start() {
        Backend.start()
        Backend.login("google-cuong-003", "cuong-secret")
        activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // resultLiveData is non-null once the profile has loaded, which the tests need before
        // touching the fields.
        Backend.idleUntil { activity.viewModel.resultLiveData.value != null }
        binding = activity.binding as EditProfileBinding
    }

    @Test
    fun aShortNameIsRefusedAndAValidOneIsStored() {
        // The lambda returns null while no fragment has the ConfirmDialog tag.
        val confirm = { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment? }

        // A name refused here never reaches a confirm: only the main looper is drained, and no
        // ConfirmDialog may appear.
        binding.searchEdit.setText(" An   Ng ")
        binding.changeNameButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(confirm())

        // Surrounding spaces are trimmed and inner runs of spaces become one before storing, as
        // the assertion below shows.
        binding.searchEdit.setText("  Cường   Lê Minh ")
        binding.changeNameButton.performClick()
        Backend.idleUntil { confirm()?.view != null }
        // labelView is the confirm dialog's accept control.
        confirm()!!.binding.labelView.performClick()
        val stored = Backend.server!!.store().users[3]!!
        // changedNameTimes in the store counts accepted renames.
        Backend.idleUntil { stored.changedNameTimes == 1 }
        assertEquals("Cường Lê Minh", stored.displayName)
        // The screen tells of it, shows its header again and keeps the new name.
        Backend.idleUntil { activity.supportFragmentManager.findFragmentByTag("InfoDialog") != null && binding.headerLayout.visibility == View.VISIBLE }
        // The cached user in UserPrefs also takes the new name.
        Backend.idleUntil { UserPrefs(activity).userModel()!!.displayName == "Cường Lê Minh" }
    }

    @Test
    fun aPickedAvatarIsShownAndUploaded() {
        // The upload control stays disabled until an image is picked.
        assertFalse(binding.titleText.isEnabled)

        // The avatar opens the picker once the camera may be used; an image is picked.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        binding.avatarContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker launch is recorded by the shadow and answered below with the same intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "face.png")
        // A real 40 by 40 PNG is written to the cache so the screen has an image it can decode.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file comes back as the result intent's data URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // A pick enables upload and shows the image in iconView.
        Backend.idleUntil { binding.titleText.isEnabled && binding.iconView.drawable != null }

        binding.titleText.performClick()
        val confirm = { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment? }
        Backend.idleUntil { confirm()?.view != null }
        confirm()!!.binding.labelView.performClick()
        val stored = Backend.server!!.store().users[3]!!
        // A finished upload raises changedAvatarTimes and disables the upload control again.
        Backend.idleUntil { stored.changedAvatarTimes == 1 && !binding.titleText.isEnabled }
        assertTrue(stored.avatarLink.isNotEmpty())
        // The screen tells of it, and the stored user (the tabs' and the own profile's) takes the new avatar.
        Backend.idleUntil { activity.supportFragmentManager.findFragmentByTag("InfoDialog") != null }
        // The cached user in UserPrefs takes the stored avatar link.
        Backend.idleUntil { UserPrefs(activity).userModel()!!.avatarLink == stored.avatarLink }
    }
}
