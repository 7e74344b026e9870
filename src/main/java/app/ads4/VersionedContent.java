/*
 * Defines a message with an int version_ (field 1) and an i_2 content_ (field 2), and its r method
 * answers each C_2 request. It can return new instances, a builder, message info built from the
 * two field names, the shared default instance, or a lazily created parser. A static block creates
 * DEFAULT_INSTANCE and registers it through D_2.C.
 */
package app.ads4;


public final class VersionedContent extends com.google.protobuf.D_2 {
    private  int version_;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 2;
    private com.google.protobuf.i_2 content_;

    public VersionedContent() {
        // New instances start with content_ set to i_2.d instead of null.
        content_ = com.google.protobuf.i_2.d;
    }

    public static VersionedContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object r(com.google.protobuf.C_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedContent();
            }
            case NEW_BUILDER: {
                return new VersionedContentBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"version_", "content_",};
                String info = "";
                return new com.google.protobuf.r0_2(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // rechecked under the class lock, so only one B_2 parser is created.
                com.google.protobuf.m0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.B_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized as byte 1; the matching SET case stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for a C_2 constant that none of the cases above handle.
        throw new UnsupportedOperationException();
    }

    private static final VersionedContent DEFAULT_INSTANCE;

    static {
        {
            DEFAULT_INSTANCE = new VersionedContent();
        }
        com.google.protobuf.D_2.C(VersionedContent.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.m0_2 PARSER;
}
