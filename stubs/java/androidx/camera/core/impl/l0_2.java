// Stand-in for CameraX's OptionsBundle (CameraX is not served): e = EMPTY_BUNDLE, a = from,
// options kept by id with the value's priority.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike CameraX's OptionsBundle, which matches options by id and keeps a value per priority, this
 * stub matches by object identity, keeps one value, always reports OPTIONAL and ignores requested
 * priorities.
 */
public class l0_2 implements P_2 {
    public static final l0_2 e = new l0_2(new LinkedHashMap<>());

    protected final Map<c_2, Object> values;

    protected l0_2(Map<c_2, Object> values) {
        this.values = values;
    }

    public static l0_2 a(P_2 config) {
        if (config != null && l0_2.class.equals(config.getClass())) {
            return (l0_2) config;
        }
        Map<c_2, Object> copy = new LinkedHashMap<>();
        if (config != null) {
            for (Object option : config.p()) {
                copy.put((c_2) option, config.o((c_2) option));
            }
        }
        return new l0_2(copy);
    }

    @Override
    public O_2 a0(c_2 option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return O_2.OPTIONAL;
    }

    @Override
    public boolean b(c_2 option) {
        return values.containsKey(option);
    }

    @Override
    public Object b0(c_2 option, Object defaultValue) {
        return values.containsKey(option) ? values.get(option) : defaultValue;
    }

    @Override
    public Object f(c_2 option, O_2 priority) {
        return o(option);
    }

    @Override
    public Object o(c_2 option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return values.get(option);
    }

    @Override
    public Set<Object> p() {
        return Collections.unmodifiableSet(new HashSet<Object>(values.keySet()));
    }

    @Override
    public Set<Object> z(c_2 option) {
        return values.containsKey(option) ? Collections.<Object>singleton(O_2.OPTIONAL) : Collections.emptySet();
    }
}
