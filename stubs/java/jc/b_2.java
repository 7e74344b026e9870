// Stand-in for the WebView support library's BoundaryInterfaceReflectionUtil: a = castToSuppLibClass
// (a proxy of the given boundary interface over an invocation handler).
package jc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class b_2 {
    private b_2() {
    }

    public static Object a(Class<?> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(b_2.class.getClassLoader(), new Class<?>[] {clazz}, handler);
    }
}
