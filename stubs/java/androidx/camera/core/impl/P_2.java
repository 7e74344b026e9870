// Stand-in for CameraX's Config (CameraX is not served): a0 = getOptionPriority, b = containsOption,
// b0 = retrieveOption with default, f = retrieveOptionWithPriority, o = retrieveOption,
// p = listOptions, z = getPriorities, Q = findOptions.
package androidx.camera.core.impl;

import java.util.Set;

public interface P_2 {
    O_2 a0(c_2 option);

    boolean b(c_2 option);

    Object b0(c_2 option, Object defaultValue);

    Object f(c_2 option, O_2 priority);

    Object o(c_2 option);

    Set<Object> p();

    Set<Object> z(c_2 option);

    /** findOptions: hands each option to the builder until it answers false. */
    default void Q(app.options.OptionsBuilder builder) {
        for (Object option : p()) {
            if (!builder.onOptionMatched(option)) {
                return;
            }
        }
    }
}
