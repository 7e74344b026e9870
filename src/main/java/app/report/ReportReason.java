/*
 * Lists report reasons, each with a numeric id and a Vietnamese display title, plus a mutable
 * checked flag. The ids do not follow declaration order.
 */
package app.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportReason {

    CHEAT(31, "Gian lận."),
    POLICY_VIOLATION(1, "Vi phạm chính sách."),
    SPAM_POSTS_ANSWERS(11, "Spam bài đăng, câu trả lời."),
    OFFENSIVE_CONTENT(12, "Nội dung gây khó chịu."),
    INVALID_NAME(24, "Tên hiển thị không hợp lệ."),
    INVALID_AVATAR(25, "Ảnh đại diện không hợp lệ."),
    HAS_BEEN_HACKED(21, "Nghi ngờ tài khoản đã bị hack."),
    PROTECT_THE_ACCOUNT(22, "Tạm khóa để bảo vệ tài khoản."),
    IMPERSONATE_SOMEONE_ELSE(23, "Mạo danh người khác."),
    SPAM(26, "Tài khoản spam, tài khoản rác."),
    REVIEW_ON_THE_STORE(27, "Đánh giá gây khó chịu trên Store.");

    private final int id;
    private final String title;
    /**
     * This is not final and each constant is a single shared instance, so a value set with
     * setCheck is seen by every user of that constant until it is reset.
     */
    private boolean isCheck;

    /**
     * Built once from values() when the class loads, in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    ReportReason(int i, String str) {
        this.id = i;
        this.title = str;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isCheck() {
        return isCheck;
    }

    public final void setCheck(boolean z) {
        isCheck = z;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final ReportReasonCompanion Companion = new ReportReasonCompanion();

}
