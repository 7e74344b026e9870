/*
 * Holds one user's profile fields and builds a styled name for display. getDisplayName chains an
 * optional colored role prefix, the plain display name, then up to two inline icons chosen by the
 * private rank lookups. The role checks read the shared PermissionSession state, so the prefix
 * reflects whoever is signed in at call time. Two getters format rank and invitation time as text.
 */
package com.jalbevan.giaibai.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import androidx.core.content.ContextCompat
import permission.PermissionSession
import java.io.Serializable

data class UserModel(
    var avatarLink: String,
    var userName: String,
    var emailAddress: String,
    var isActive: Boolean,
    var fullName: String,
    var displayName: String,
    var joinDate: String,
    var id: Int,
    var level: Int,
    var diamond: Int,
    var profileId: String,
    var ticketRemain: Int,
    var vipRemainingDays: Int,
    var remainingInvitationTime: Int,
    var rank: Int,
    var type: UserTypeEnum,
    var statistics: StatisticModel?,
    var rankDiamond: Int,
) : Serializable {
    /**
     * Builds the text in a fixed order: prefix, then name, then icons; each span's offsets depend
     * on the builder's length at that step.
     */
    fun getDisplayName(context: Context, isKingRank: Boolean = false): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        var isAdmin = false
        // The role prefix is shown only when this model is the signed-in user; for anyone else
        // isAdmin stays false.
        if (this.id == PermissionSession.current?.id) {
            isAdmin = PermissionSession.current?.isCollaborator == true || PermissionSession.isQtd() || PermissionSession.current?.grantedPermissionNames?.contains(
                "Admin.Post.Ban"
            ) == true || PermissionSession.current?.grantedPermissionNames?.contains(
                "Admin.Answer.Ban"
            ) == true || PermissionSession.current?.grantedPermissionNames?.contains(
                "Admin.Answer.MarkAsAnswer"
            ) == true || PermissionSession.isQtu()
        }
        if (isAdmin) {
            // Branch order sets precedence: role 4 or more gives "Admin " even if QTU or ban
            // permissions also hold; the else label covers users who are only collaborators or
            // hold only Admin.Answer.MarkAsAnswer.
            when {
                PermissionSession.getRole() >= 4 -> {
                    builder.append("Admin ")
                }

                PermissionSession.getRole() >= 3 -> {
                    builder.append("Super ")
                }

                PermissionSession.isQtu() -> {
                    builder.append("QTU ")
                }

                PermissionSession.current?.grantedPermissionNames?.contains(
                    "Admin.Post.Ban"
                ) == true || PermissionSession.current?.grantedPermissionNames?.contains(
                    "Admin.Answer.Ban"
                ) == true -> {
                    builder.append("DND ")
                }

                PermissionSession.isQtd() -> {
                    builder.append("QTD ")
                }

                else -> {
                    builder.append("CTV ")
                }
            }
            // Applied before the name is appended, so the color covers only the prefix text
            // present at this point.
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.text_admin)
                ), 0, builder.length, 0
            )
        }
        builder.append(displayName)

        var drawableId = getDrawableIdRank()
        // A king-rank request with no statistics falls back to rankDiamond instead of yielding no
        // fish icon.
        var drawableFishId = if (isKingRank && this.statistics == null) {
            getDrawableRickIdRank(false)
        } else {
            getDrawableRickIdRank(isKingRank)
        }

        //Set rank
        if (drawableId != null) {
            // Two spaces are added but the span below covers only the last one, so the first stays
            // as a gap; for "Nam" the length becomes 5 and the icon replaces character 4 to 5.
            builder.append("  ")
            val img = ImageSpan(
                context,
                drawableId,
                ImageSpan.ALIGN_BASELINE
            )
            builder.setSpan(
                img,
                builder.length - 1,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //Set rank fish
        if (drawableFishId != null) {
            builder.append("  ")
            val img1 = ImageSpan(
                context,
                drawableFishId,
                ImageSpan.ALIGN_BASELINE
            )
            builder.setSpan(
                img1,
                builder.length - 1,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return builder
    }

    /**
     * Maps rank to an icon: 1, 2 to 5 and 6 to 10 each have one; 0, negatives and ranks above 10
     * get none, e.g. rank 7 gives diamond_2.
     */
    private fun getDrawableIdRank(): Int? {
        return when {
            rank == 1 -> {
                R.drawable.diamond_none
            }

            rank in 2..5 -> {
                R.drawable.diamond_1
            }

            rank in 6..10 -> {
                R.drawable.diamond_2
            }

            else -> null
        }
    }

    private fun getDrawableRickIdRank(isKingRank: Boolean = false): Int? {
        // With isKingRank the value comes from statistics and may be null, which matches no branch
        // and yields no icon.
        val rankId = if (isKingRank) this.statistics?.diamondRank else rankDiamond
        return when {
            rankId == 1 -> {
                R.drawable.king_fish_1
            }

            rankId in 2..5 -> {
                R.drawable.king_fish_2
            }

            rankId in 6..10 -> {
                R.drawable.king_fish_3
            }

            else -> null
        }
    }

    /**
     * Zero or negative ranks show the alternate label instead of a number.
     */
    val displayRank: String
        get() = if (rank > 0) "Hạng $rank" else "Vô hạng"

    /**
     * From 60 up the value is divided by 60 with integer division, so 150 shows "2 giờ".
     */
    val timeInviteRemain: String
        get() = if (remainingInvitationTime < 60) "$remainingInvitationTime " else "${(remainingInvitationTime / 60)} giờ"

    /** The id the user's posts are listed under: the profile id. */
    val postId: String
        get() = profileId
}
