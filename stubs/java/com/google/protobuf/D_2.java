// Stand-in for protobuf-lite's GeneratedMessageLite under its R8 name, over the served protobuf-javalite:
// r = dynamicMethod, C = registerDefaultInstance, q = createBuilder, y = mutableCopy, h = getSerializedSize.
package com.google.protobuf;

import java.io.IOException;

/**
 * dynamicMethod passes r only the method, dropping both arguments, and h ignores its schema and
 * returns getSerializedSize().
 */
public abstract class D_2 extends GeneratedMessageLite implements a_2 {
    public abstract Object r(C_2 method);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = r(C_2.valueOf(method.name()));
        if (result instanceof r0_2) {
            r0_2 info = (r0_2) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }

    public static void C(Class type, D_2 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public final A_2 q() {
        return (A_2) createBuilder();
    }

    public static L_2 y(L_2 list) {
        return (L_2) mutableCopy(list);
    }

    public final int h(Schema schema) {
        return getSerializedSize();
    }

    @Override
    public final byte[] j() {
        return toByteArray();
    }

    @Override
    public final void l(m_2 output) throws IOException {
        writeTo(output.stream);
    }
}
