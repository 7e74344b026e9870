package app.ads4;

// One entry of an OptionsMessage's repeated field.
public final class OptionEntry {
}
