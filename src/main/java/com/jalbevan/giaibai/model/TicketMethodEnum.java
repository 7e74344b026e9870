/*
 * Defines three ways to earn tickets. Each has a code matching its JSON name, an icon resource and
 * a title, and getDetail builds a message stating how many tickets the method awards.
 */
package com.jalbevan.giaibai.model;

import com.google.gson.annotations.SerializedName;

import com.jalbevan.giaibai.R;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntriesKt;

public enum TicketMethodEnum {
    @SerializedName("1")
    VIEW_ADS("1", R.drawable.ic_video, "Xem hết video quảng cáo"),
    @SerializedName("2")
    SHARE_FACEBOOK("2", R.drawable.ic_facebook, "Chia sẻ lên facebook"),
    @SerializedName("3")
    REVIEW_APP("3", R.drawable.ic_review, "Đánh Giá tốt cho ứng dụng");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String method;
    private final int photo;
    private final String title;

    TicketMethodEnum(String method, int photo, String title) {
        this.method = method;
        this.photo = photo;
        this.title = title;
    }

    /**
     * Picks a fixed sentence for the constant and inserts the count unchanged. For example,
     * REVIEW_APP.getDetail(2) ends with "nhận ngay 2 vé.", and zero or negative counts are
     * inserted as they are.
     */
    public final String getDetail(int tickets) {
        String detail;
        switch (this) {
            case VIEW_ADS:
                detail = "Hãy xem hết video quảng cáo nhận ngay " + tickets + " vé.";
                break;
            case SHARE_FACEBOOK:
                detail = "Chia sẻ lên Facebook với chế độ Mọi Người nhận ngay " + tickets + " vé.";
                break;
            case REVIEW_APP:
                detail = "Đánh giá tốt cho ứng dụng nhận ngay " + tickets + " vé.";
                break;
            default:
                // Reached only if a constant has no case above.
                throw new NoWhenBranchMatchedException();
        }
        return detail;
    }

    public final String getMethod() {
        return method;
    }

    public final int getPhoto() {
        return photo;
    }

    public final String getTitle() {
        return title;
    }


    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
