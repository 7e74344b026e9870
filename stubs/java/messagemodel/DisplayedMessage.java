// Stand-in for Firebase in-app messaging's InAppMessage model (library internal).
package messagemodel;

public class DisplayedMessage {
}
