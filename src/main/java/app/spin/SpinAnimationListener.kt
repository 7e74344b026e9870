/*
 * Responds to Animator lifecycle events for one of two kinds of target, chosen by mode. With mode
 * 0, the end of the animation logs a message and runs the target as a DispatchRunnable. With any
 * other mode, the target is a WheelView. Start sets the wheel's rotating flag and end clears it.
 * If the wheel has a rotate listener, end then reads the spin result, credits any prize to the
 * current user, saves the user and shows a result or lose dialog.
 */
package app.spin

import android.animation.Animator
import android.os.Bundle
import app.callbacks.DispatchRunnable
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.luckywheel.WheelView
import com.jalbevan.giaibai.model.EventResultModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.EventPrizeTypeEnum
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import app.dialog.EventResultDialogFragment
import app.dialog.LoseDialogFragment
import listeners.SpinResultCallback
import logging.DebugLog
import utils.JsonUtils

/**
 * Mode 0 finishes a screen flash by running its target; any other mode drives a lucky wheel.
 */
class SpinAnimationListener(target: Any, mode: Int) : Animator.AnimatorListener {
  /**
   * Only 0 selects the flash path; every other value, including negatives, selects the wheel path.
   */
  val mode: Int = mode
  /**
   * Cast on each event to DispatchRunnable or WheelView according to mode, so a mismatched target
   * throws ClassCastException.
   */
  val target: Any = target

  private fun resetAnimation(animator: Animator) {
  }

  private fun prepareAnimation(animator: Animator) {
  }

  private fun releaseAnimation(animator: Animator) {
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    when (mode) {
      0 -> {
        DebugLog.log("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd")
        (target as DispatchRunnable).run()
      }
      else -> {
        val wheelView = target as WheelView
        wheelView.isRotating = false
        // Without a rotate listener the end event stops here, with no prize, no dialog and no
        // change to isSpinning.
        val listener = wheelView.rotateListener
        if (listener != null) {
          val callback = listener as SpinResultCallback
          val activity = callback.activity as SpinGameActivity
          activity.viewModel.isSpinning.update(false)
          val eventResult = callback.eventResult as EventResultModel
          // MISS leads to the lose dialog; every other type, including types not matched below,
          // leads to the result dialog.
          if (eventResult.type != EventPrizeTypeEnum.MISS) {
            // A null user skips crediting and saving but the result dialog is still shown.
            val user = activity.viewModel.userState.current() as UserModel?
            if (user != null) {
              // Apply the won prize to the current user before saving it
              if (eventResult.type == EventPrizeTypeEnum.DIAMOND) {
                val diamond = user.diamond
                // With 5 won and 20 held, the user ends with 25; VIP days and tickets add the same
                // way.
                user.diamond = eventResult.diamond + diamond
              } else if (eventResult.type == EventPrizeTypeEnum.VIP_DAY) {
                val vipRemainingDays = user.vipRemainingDays
                user.vipRemainingDays = eventResult.vipDay + vipRemainingDays
                // Set to VIP whatever the user's previous type was.
                user.type = UserTypeEnum.VIP
              } else if (eventResult.type == EventPrizeTypeEnum.TICKET) {
                val ticketRemain = user.ticketRemain
                user.ticketRemain = eventResult.ticket + ticketRemain
              }
              // Runs even when no branch above matched, which stores the user unchanged.
              activity.viewModel.userStore().save(user)
              BaseApplication.refreshUser.emit(true)
            }
            // Any exception while building or showing the dialog is caught and dropped, so the
            // listener still returns normally.
            try {
              JsonUtils.gson
              val eventResultDialog = EventResultDialogFragment()
              val bundle = Bundle()
              bundle.putSerializable("KEY_EVENT_RESULT", eventResult)
              eventResultDialog.arguments = bundle
              eventResultDialog.showDialog(activity.dialogManager(), "EventResultDialog")
            } catch (exception: Exception) {
            }
          } else {
            try {
              JsonUtils.gson
              val loseText = activity.getString(R.string.lose_text)
              val loseDialog = LoseDialogFragment()
              val bundle = Bundle()
              bundle.putString("KEY_LOSE", loseText)
              loseDialog.arguments = bundle
              loseDialog.showDialog(activity.dialogManager(), "LoseDialog")
            } catch (exception: Exception) {
            }
          }
        }
      }
    }
  }

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationStart(animation: Animator) {
    // Only the wheel mode reacts to start; this flag is cleared again in onAnimationEnd.
    when (mode) {
      0 -> {
      }
      else -> {
        (target as WheelView).isRotating = true
      }
    }
  }
}
