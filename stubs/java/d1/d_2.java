// Stand-in for swiperefreshlayout's CircularProgressDrawable (its ring and fields are private in the
// served class): g = rotation count, h = finishing; a = applyTransformation, which at the end of a
// cycle moves the ring's trims to where the next cycle starts.
package d1;

public final class d_2 {
    public float g;
    public boolean h;

    public final void a(float interpolatedTime, c_2 ring, boolean lastFrame) {
        if (lastFrame) {
            ring.e = ring.k + (ring.f - ring.k) * interpolatedTime;
            ring.g = ring.m + 0.25f * interpolatedTime;
        }
    }
}
