// Stand-in for an R8-named library direction enum (its library is not identified, not served): UP, DOWN, LEFT, RIGHT.
package aa;

public enum b_2 {
    UP, DOWN, LEFT, RIGHT
}
