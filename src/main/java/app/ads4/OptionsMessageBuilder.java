/*
 * Builder that OptionsMessage.r creates for NEW_BUILDER, passing it the default instance.
 */
package app.ads4;

import com.google.protobuf.A_2;
import com.google.protobuf.D_2;

public final class OptionsMessageBuilder extends A_2 {
    public OptionsMessageBuilder(D_2 defaultInstance) {
        super(defaultInstance);
    }
}
