/*
 * Static helpers for the camera code. One group assembles strings and mostly appends to a caller's
 * StringBuilder. Another reads options from the config that an r0_2 host returns through i(), or
 * from a J0_2 use-case config with fixed defaults. mergeConfigs layers one P_2 option set over
 * another, merging the frame-rate range field by field. writeFlashExif turns a capture result's
 * flash state into EXIF Flash and LightSource attributes.
 */
package app.dispatch2;

import android.os.Parcel;

import androidx.camera.core.impl.J0_2;
import androidx.camera.core.impl.L0_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.u_2;

import app.callbacks.CallbackRouter;

import com.google.firebase.perf.util.m_2;

import common.DebugLog;
import common.ExifData;

import java.util.Objects;
import java.util.Set;

import metrics.RequestMetricBuilder;
import range.FrameRateRange;
import range.RangeBound;
import remote.RemoteObject;
import remote.RemoteObjectStub;
import reporting.MetricReporter;

public abstract class CameraCompatUtils {

    // ========== String building helpers ==========

    public static String appendIntThenString(StringBuilder sb, int value, String suffix) {
        // Appends to the caller's builder in place and returns the builder's whole text, so
        // earlier content is part of the result and the builder keeps the additions.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongThenString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String prependToBuilder(StringBuilder sb, String prefix) {
        // Leaves sb unchanged and builds a new string with the prefix first; prefix "a" with sb
        // holding "b" gives "ab".
        return new StringBuilder(prefix).append(sb).toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String s1) {
        return new StringBuilder().append(s1);
    }

    public static Object getOptionValue(r0_2 host, c_2 key) {
        // o returns the raw stored value with no default, unlike b0 below.
        return host.i().o(key);
    }
    public static Object retrieveOption(r0_2 host, c_2 key, Object defaultValue) {
        // b0 returns defaultValue when the key has no stored value, which is the same pattern the
        // J0_2 getters use.
        return host.i().b0(key, defaultValue);
    }

    public static Object getOptionWithPriority(r0_2 host, c_2 key, O_2 priority) {
        // Looks up the value stored for the key at the given priority level.
        return host.i().f(key, priority);
    }

    public static StringBuilder newBuilderWithLong(String s1, long val, String s2) {
        return new StringBuilder(s1).append(val).append(s2);
    }
    public static StringBuilder newBuilderWithPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }
    public static StringBuilder newBuilderWithTriple(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static RemoteObject asBinderInterface(Parcel parcel) {
        // The parcel is recycled right after the binder is read, so the caller must not use it
        // afterwards.
        RemoteObject result = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static float mapFloatRange(float value, float v1, float v2, float v3) {
        // Subtracts v1, scales by v2 and adds v3; for example, value 5, v1 1, v2 2 and v3 10 give
        // (5-1)*2+10 = 18.
        return (value - v1) * v2 + v3;
    }

    public static void applyMetricAndFinish(m_2 metric, RequestMetricBuilder output,
            RequestMetricBuilder connection) {
        // Copies the metric's c() reading onto output through setTime, then finishes the
        // connection builder through MetricReporter.
        output.setTime(metric.c());
        MetricReporter.finish(connection);
    }

    // ========== HashMap factory ==========

    public static java.util.HashMap singletonStringMap(String key, String value) {
        java.util.HashMap map = new java.util.HashMap<>();
        map.put(key, value);
        return map;
    }

    // ========== r0_2 camera config query helpers ==========

    public static void setCameraCallback(r0_2 host, app.options.OptionsBuilder cb) {
        host.i().Q(cb);
    }

    // ========== J0_2 camera use case config helpers ==========

    public static L0_2 getSessionProcessor(J0_2 config) {
        // Uses o with no default and casts the F0 value to L0_2.
        return (L0_2) config.o(J0_2.F0);
    }

    public static UserApi getDefaultCaptureSession(J0_2 config) {
        // Falls back to UserApi.DEFAULT when m0 is unset, and requireNonNull then throws
        // NullPointerException if the value obtained is null.
        UserApi session = (UserApi)config.b0(X_2.m0,
                UserApi.DEFAULT);
        Objects.requireNonNull(session);
        return session;
    }

    public static int getVideoStabilizationMode(J0_2 config) {
        // Unboxes the stored Integer and returns 0 when G0 is unset; the two getters below follow
        // the same pattern.
        return (Integer) config.b0(J0_2.G0, 0);
    }

    public static int getSurfaceOccupancyPriority(J0_2 config) {
        return (Integer) config.b0(J0_2.B0, 0);
    }

    public static int getPreviewStabilizationMode(J0_2 config) {
        return (Integer) config.b0(J0_2.H0, 0);
    }

    public static boolean isHighResolutionDisabled(J0_2 config) {
        // Both flags default to false when their option is unset.
        return (Boolean) config.b0(J0_2.E0, Boolean.FALSE);
    }

    public static boolean isZslDisabled(J0_2 config) {
        return (Boolean) config.b0(J0_2.D0, Boolean.FALSE);
    }

    public static Set getOptionPriorities(r0_2 host, c_2 key) {
        return host.i().z(key);
    }
    public static O_2 getOptionType(r0_2 host, c_2 key) {
        // a0 gives the O_2 priority the key is stored under, which mergeOption passes along when
        // it copies values.
        return host.i().a0(key);
    }

    // ========== checked/unchecked cast helpers ==========

    public static void throwIfNonNull(Object obj) {
        // Throws ClassCastException for any non-null argument and returns normally only for null.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static ClassCastException newClassCastFromIterator(java.util.Iterator it) {
        // Calls next() and getClass() on the first element, so an exhausted iterator or a null
        // element throws before the exception is built. The exception is returned, not thrown.
        it.next().getClass();
        return new ClassCastException();
    }

    public static void appendFourValues(StringBuilder sb, int i1, String s2,
            int i2, String s4) {
        // Appends i1, s2, i2 and s4 in that order onto the caller's builder; 3, "x", 4, "y" adds
        // "3x4y".
        sb.append(i1);
        sb.append(s2);
        sb.append(i2);
        sb.append(s4);
    }

    public static String concatThreeStrings(String p1, String p2, String p3) {
        return new StringBuilder(p1).append(p2).append(p3).toString();
    }

    public static String concatFragment(String prefix, androidx.fragment.app.Fragment frag, String suffix) {
        return new StringBuilder(prefix).append(frag).append(suffix).toString();
    }
    public static String concatMixedFive(String p1, int i, String p2, int i2, String p4) {
        return new StringBuilder(p1).append(i).append(p2).append(i2).append(p4).toString();
    }

    // ========== String concat helpers ==========

    public static String concatLongAndString(long val1, String str) {
        // The string comes first despite the parameter order, so 7 and "n=" give "n=7".
        return new StringBuilder(str).append(val1).toString();
    }
    public static String concatIntsAndStrings(int val1, int val2, String str1, String str2) {
        // Interleaves the parts as str1, val1, str2, val2; 1, 2, "a", "b" give "a1b2".
        return new StringBuilder(str1).append(val1).append(str2).append(val2).toString();
    }

    // ========== Numeric helpers ==========

    public static int scaleAndOffset(int v, int mul, int div, int add) {
        // Multiplies before dividing, so integer division truncates once: v 7, mul 3, div 2, add 1
        // give 21/2+1 = 11.
        return v * mul / div + add;
    }

    public static int addToEncodedSize(int value, int a, int b, int c) {
        return androidx.datastore.preferences.protobuf.k_2.M(value) + a + b + c;
    }

    public static int hashWithOffset(int offset, int multiplier, String s) {
        // Adds offset before multiplying, giving (hashCode + offset) * multiplier.
        return (s.hashCode() + offset) * multiplier;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }
    public static String concatThreeStringsPlain(String a, String b, String c) {
        return a + b + c;
    }

    // Pattern: if primary == null && secondary == null -> l0_2.e
    //          else create g0_2 from secondary (or empty), merge primary options

    public static androidx.camera.core.impl.l0_2 mergeConfigs(
            androidx.camera.core.impl.P_2 primary,
            androidx.camera.core.impl.P_2 secondary) {
        if (primary == null && secondary == null) {
            // With both inputs null, the shared l0_2.e is returned and no store is built.
            return androidx.camera.core.impl.l0_2.e;
        }
        androidx.camera.core.impl.g0_2 merged;
        if (secondary != null) {
            // Secondary is copied as the base so that options present only there survive; primary
            // entries are then written over it.
            merged = androidx.camera.core.impl.g0_2.d(secondary);
        } else {
            merged = androidx.camera.core.impl.g0_2.c();
        }
        if (primary != null) {
            // Each key in primary goes through mergeOption, which stores primary's priority and
            // value over the base.
            for (androidx.camera.core.impl.c_2 option
                    : (Set<androidx.camera.core.impl.c_2>) (Set) primary.p()) {
                mergeOption(merged, secondary, primary, option);
            }
        }
        // The mutable store is wrapped by l0_2.a before it is returned.
        return androidx.camera.core.impl.l0_2.a(merged);
    }

    // Primary values win; for the range option, unset parts fall back to the secondary value.
    public static void mergeOption(androidx.camera.core.impl.g0_2 merged,
            androidx.camera.core.impl.P_2 secondary,
            androidx.camera.core.impl.P_2 primary,
            androidx.camera.core.impl.c_2 option) {
        // Only the Z_2.v0 option gets field-level merging; every other key takes primary's stored
        // value as it is.
        if (Objects.equals(option,
                androidx.camera.core.impl.Z_2.v0)) {
            FrameRateRange fpsRange2 =
                    (FrameRateRange) primary
                            .b0(option, null);
            FrameRateRange fpsRange1 = secondary == null ? null
                    : (FrameRateRange) secondary.b0(option, null);
            androidx.camera.core.impl.O_2 optPriority = primary.a0(option);
            // Null bounds and a type of 0 in the primary range are filled from the secondary
            // range. For example, a primary with unset lower, upper U and type 0 merged with a
            // secondary with lower L and type 2 gives (L, U, 2).
            if (fpsRange2 != null) {
                if (fpsRange1 != null) {
                    RangeBound lower =
                            fpsRange2.lower == null
                                    ? fpsRange1.lower
                                    : fpsRange2.lower;
                    RangeBound upper =
                            fpsRange2.upper == null
                                    ? fpsRange1.upper
                                    : fpsRange2.upper;
                    int type =
                            fpsRange2.type == 0
                                    ? fpsRange1.type
                                    : fpsRange2.type;
                    fpsRange2 = new FrameRateRange(lower, upper, type);
                }
            } else {
                // Primary has the key but no range value, so the secondary range, which may be
                // null, is stored instead.
                fpsRange2 = fpsRange1;
            }
            // The priority always comes from primary, even when the value came from secondary.
            merged.l(
                    option, optPriority, fpsRange2);
        } else {
            merged.l(
                    option, primary.a0(option),
                    primary.o(option));
        }
    }

    public static Set getOptionKeySet(r0_2 host) {
        // p gives the host config's key set, the same kind of set mergeConfigs iterates on
        // primary.
        return host.i().p();
    }

    public static boolean hasOption(r0_2 host, c_2 key) {
        return host.i().b(key);
    }

    // ========== flash state → EXIF write ==========

    public static void writeFlashExif(
            u_2 tagInfo, ExifData exifData) {
        t_2 flashState = tagInfo.n();
        // UNKNOWN writes nothing, so any existing Flash and LightSource attributes are left as
        // they were.
        if (flashState == t_2.UNKNOWN) {
            return;
        }
        int flashExif;
        // FIRED maps to 1, READY to 0 and NONE to 32; any other state is logged and writes
        // nothing.
        switch (flashState) {
            case FIRED:
                flashExif = 1;
                break;
            case READY:
                flashExif = 0;
                break;
            case NONE:
                flashExif = 32;
                break;
            default:
                DebugLog.warn(
                        "ExifData",
                        "Unknown flash state: " + flashState);
                return;
        }
        // Bit 0 of the EXIF flash value marks that the flash fired.
        boolean flashFired = (flashExif & 1) == 1;
        // Of the three mapped values, only 1 has bit 0 set, so only FIRED also records LightSource
        // as 4 before the Flash tag.
        if (flashFired) {
            exifData.setAttribute(
                    "LightSource",
                    String.valueOf(4),
                    exifData.attributes);
        }
        // Flash is written as a decimal string; NONE, for example, gives "32".
        exifData.setAttribute(
                "Flash", String.valueOf(flashExif),
                exifData.attributes);
    }

    public static void fillMetadata(u_2 result, app.metadata.MetadataBuilder builder) {
        // Copies only the flash state from the result into the builder.
        builder.setFlashState(result.n());
    }

}
