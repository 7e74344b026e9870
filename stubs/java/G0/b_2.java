// Stand-in for androidx.datastore-preferences' file producer lambda (datastore is not served):
// invoke() gives the store's file.
package G0;

public interface b_2 {
    Object invoke();
}
