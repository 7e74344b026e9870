/*
 * Subclass that passes a message's default instance straight to its superclass constructor.
 */
package app.ads4;

import com.google.protobuf.A_2;
import com.google.protobuf.D_2;

public final class MessageWrapperC extends A_2 {
    public MessageWrapperC(D_2 defaultInstance) {
        super(defaultInstance);
    }
}
