// Stand-in for PowerSpinner's popup resize task (PowerSpinner is not served): the spinner whose
// popup it sizes.
package app.spinner;

import com.skydoves.powerspinner.PowerSpinnerView;

public class PopupResizer {
    public final PowerSpinnerView spinnerView;

    public PopupResizer(PowerSpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }
}
