// Stands for PowerSpinner's dismiss lambda (not served): kind 5 dismisses the spinner's popup,
// which this stand-in spinner does not have.
package spinneractions;

import com.skydoves.powerspinner.PowerSpinnerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Unit> {
    public final PowerSpinnerView spinner;
    public final int kind;

    public DismissAction(PowerSpinnerView spinner, int kind) {
        this.spinner = spinner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
