/*
 * Holds one volatile, shared protobuf registry value created at class load.
 */
package app.proto.stream;

import com.google.protobuf.r_2;

public abstract class ExtensionRegistryHolder {

    public static volatile r_2 globalRegistry = r_2.a();
}
