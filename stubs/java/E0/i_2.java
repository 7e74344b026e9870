// Stand-in for an androidx.datastore internal (datastore is not served) that a store lambda hands
// on.
package E0;

public class i_2 {
}
