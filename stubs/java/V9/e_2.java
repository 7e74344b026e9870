// Stand-in for PowerSpinner's OnSpinnerItemSelectedListener (its R8 form; PowerSpinner is not
// served): m(oldIndex, oldItem, newIndex, newItem) = onItemSelected.
package V9;

public interface e_2 {
    void m(int oldIndex, CharSequence oldItem, int newIndex, Object newItem);
}
