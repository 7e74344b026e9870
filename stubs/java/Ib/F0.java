// Stand-in for kotlinx.coroutines' internal Waiter (a suspended channel receiver): a(segment, index)
// is invokeOnCancellation(segment, index).
package Ib;

public interface F0 {
    void a(Object segment, int index);
}
