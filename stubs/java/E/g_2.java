// Stand-in for a library internal (R8-named) whose listener starts a counter at zero.
package E;

public class g_2 {
}
