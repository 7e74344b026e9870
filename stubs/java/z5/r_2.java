// Stand-in for Firebase components' Qualified (Firebase is not served): a type under a qualifier annotation.
package z5;

public final class r_2 {
    public r_2(Class<?> qualifier, Class<?> type) {
    }
}
