// Stand-in for Firebase's executor qualifier annotation @Background (firebase-annotations, not served).
package y5;

public @interface a_2 {
}
