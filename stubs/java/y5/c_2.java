// Stand-in for Firebase's executor qualifier annotation @Blocking (firebase-annotations, not served).
package y5;

public @interface c_2 {
}
