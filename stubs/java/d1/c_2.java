// Stand-in for swiperefreshlayout's CircularProgressDrawable.Ring (private in the served class):
// e/f/g = start trim, end trim, rotation; k/l/m = their values at the cycle's start; i = the colours,
// j = the colour index (a sets it); n = whether the arrow shows.
package d1;

public final class c_2 {
    public float e;
    public float f;
    public float g;
    public float k;
    public float l;
    public float m;
    public int[] i = {0xFF000000};
    public int j;
    public boolean n;

    public final void a(int index) {
        j = index;
    }
}
