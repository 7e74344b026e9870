package app.ads4;

// One entry of a BatchRequest's repeated field.
public final class BatchEntry {
}
