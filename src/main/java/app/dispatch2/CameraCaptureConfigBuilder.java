/*
 * Collects camera capture options in a mutable option store exposed through the public `options`
 * field. Any mode other than 1 also tags that store with the capture target class and a unique
 * target name, while mode 1 starts with an empty store. After construction, callers add Camera2
 * request settings through setCaptureRequestOption, and each one is stored under the priority the
 * caller supplies.
 */
package app.dispatch2;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.g0_2;

import java.util.UUID;

import mapping.Camera2KeyMapper;
import target.TargetConfigKeys;

public final class CameraCaptureConfigBuilder implements CaptureConfigProvider {

    public final g0_2 options;

    public CameraCaptureConfigBuilder(int mode) {
        switch (mode) {
            default: {
                g0_2 defaults = g0_2.c();
                this.options = defaults;
                c_2 c0 = TargetConfigKeys.TARGET_CLASS;
                Class existingClass = null;
                try {
                    // An IllegalArgumentException from o is treated as an absent key, which leaves
                    // existingClass null so that absence and a stored class can be told apart.
                    existingClass = (Class) defaults.o(c0);
                } catch (IllegalArgumentException e) {
                    // absent
                }
                // A class already stored must be Camera2CaptureTarget; any other class is rejected
                // here, before the next step could overwrite it.
                if (existingClass != null && !existingClass.equals(Camera2CaptureTarget.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for "
                                    + this
                                    + ": "
                                    + existingClass);
                }
                defaults.m(TargetConfigKeys.TARGET_CLASS, Camera2CaptureTarget.class);

                c_2 b0 = TargetConfigKeys.TARGET_NAME;
                Object existingId = null;
                try {
                    existingId = defaults.o(b0);
                } catch (IllegalArgumentException e) {
                    // absent
                }
                // A name that is already present is kept, and only a missing one is generated. The
                // generated name is the canonical class name, a hyphen and a fresh random UUID, so
                // each builder gets a distinct name.
                if (existingId == null) {
                    String targetId =
                            Camera2CaptureTarget.class.getCanonicalName() + "-" + UUID.randomUUID();
                    defaults.m(TargetConfigKeys.TARGET_NAME, targetId);
                }
                break;
            }
            // Mode 1 skips both target entries, so its store holds neither a class nor a name.
            case 1: {
                this.options = g0_2.c();
                break;
            }
        }
    }

    public void setCaptureRequestOption(
            CaptureRequest.Key<?> key, Object value, O_2 priority) {
        // The Camera2 request key is turned into an option key by Camera2KeyMapper, and the value
        // is then stored as given under the supplied priority.
        c_2 option = Camera2KeyMapper.toOption(key);
        options.l(option, priority, value);
    }

    @Override
    public f0_2 getCaptureConfig() {
        throw null;
    }
}
