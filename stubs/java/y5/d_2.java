// Stand-in for Firebase's executor qualifier annotation @UiThread (firebase-annotations, not served).
package y5;

public @interface d_2 {
}
