// Stand-in for Firebase in-app messaging's fetched campaign (not served): a = the message to show,
// b = the trigger that fired it.
package p6;

public class n_2 {
    public Object a;
    public Object b;
}
