// Stand-in for a Firebase In-App Messaging fetched campaigns payload (FIAM internals are not served).
package app.payload;

public class Payload {
}
