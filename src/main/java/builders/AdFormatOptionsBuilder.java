/*
 * A final builder whose constructor only hands its default instance to the superclass.
 */
package builders;

import com.google.protobuf.A_2;
import com.google.protobuf.D_2;

public final class AdFormatOptionsBuilder extends A_2 {
    public AdFormatOptionsBuilder(D_2 defaultInstance) {
        super(defaultInstance);
    }
}
