// Stands for Koin's DefinitionOverrideException (Koin 1.x, not served).
package overrides;

public class DefinitionOverrideException extends RuntimeException {
    public DefinitionOverrideException(String message, int kind) {
        super(message);
    }
}
