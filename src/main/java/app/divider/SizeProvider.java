package app.divider;

public interface SizeProvider {
    /**
     * Divider thickness in pixels; when set, it overrides a drawable's intrinsic height.
     */
    public int getSize();
}
