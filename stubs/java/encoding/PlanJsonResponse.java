// Stands for a library value built from a code and an encoding (library internal).
package encoding;

public final class PlanJsonResponse {
    public final int code;
    public final Encoding encoding;

    public PlanJsonResponse(int code, Encoding encoding) {
        this.code = code;
        this.encoding = encoding;
    }
}
