// Stands for a library encoding option (library internal).
package encoding;

public enum Encoding {
    DEFAULT
}
