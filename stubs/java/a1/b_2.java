// Stand-in for sqlite-framework's FrameworkSQLiteDatabase query lambda (internal): c = the
// SupportSQLiteQuery, whose c(program) = bindTo.
package a1;

public class b_2 {
    public interface Query {
        void c(Object program);
    }

    public Query c;
}
