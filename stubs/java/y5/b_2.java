// Stand-in for Firebase's executor qualifier annotation @Lightweight (firebase-annotations, not served).
package y5;

public @interface b_2 {
}
