// Stand-in for RxJava 3's SingleZipArray (io.reactivex.rxjava3.internal.operators.single), whose
// zipper field is package-private: `e` is the zipper that a one-source zip applies to its value.
package Wa;

public class h {
    public Object e;
}
