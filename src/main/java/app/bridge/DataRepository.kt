package app.bridge

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * The small lambdas LambdaAdapter builds by kind (written from its calls):
 * kind 17 passes the loaded items on unchanged (the mapper step before SolverDetailCallback kind 4),
 * kind 14 is the error consumer of that load (logs it), kind 23 is the callback handed to q3.q_2.a
 * with a decoded payload (receives the result; nothing more to do).
 */
class DataRepository(val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(input: Any): Any = input

    override fun accept(value: Any) {
        if (kind == 14 && value is Throwable) Log.e("LambdaAdapter", "load failed", value)
    }
}
