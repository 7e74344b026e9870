// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper.DBRefHolder (internal): the database
// wrapper once opened.
package a1;

public class d_2 {
    public Object a;
}
