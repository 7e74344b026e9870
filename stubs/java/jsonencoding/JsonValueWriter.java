// Stand-in for the Firebase JSON encoder context (library internal): writes maps, lists and plain
// values as JSON; other objects are written as their string form.
package jsonencoding;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
                           Object fallbackEncoder, boolean ignoreNullValues) {
        // The encoder maps and fallback are ignored: objects that are not maps, iterables, numbers
        // or booleans are written as their string, where the Firebase encoder looks up its
        // registered encoders.
        this.jsonWriter = new JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter write(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && ignoreNullValues) continue;
                jsonWriter.name(String.valueOf(e.getKey()));
                write(e.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object o : (Iterable<?>) value) write(o);
            jsonWriter.endArray();
        } else {
            jsonWriter.value(value.toString());
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
