// Stand-in for Firebase in-app messaging's model Action (library internal).
package actions;

public class MessageAction {
    public String actionUrl;
}
