// Stand-in for Firebase in-app messaging's InAppMessagingDismissType (library internal).
package actions;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
}
