// Stands for PowerSpinner's OnSpinnerDismissListener (com.skydoves:powerspinner, not served).
package com.skydoves.powerspinner;

public interface OnSpinnerDismissListener {
    void onDismiss();
}
