// Stand-in for lifecycle's ViewModelInitializer (its members are internal to lifecycle-viewmodel):
// a view model class and the function that makes it from CreationExtras.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public class Initializer {
    public final Class<? extends ViewModel> modelClass;
    public final Function1<CreationExtras, ? extends ViewModel> initializer;

    public Initializer(Class<? extends ViewModel> modelClass, Function1<CreationExtras, ? extends ViewModel> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
