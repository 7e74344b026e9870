// Stand-in for a Firebase Messaging component handle (Firebase Messaging is not served).
package app.components;

public class MessagingComponent {
}
