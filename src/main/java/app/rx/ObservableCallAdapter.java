/*
 * Holds the response type and flags chosen for an HTTP call and turns each call into a reactive
 * value in adapt. adapt wraps the call in an ObservableAdapter of kind 0 and may wrap that in an
 * ObservableBridge. It then picks the outer form by the first set flag among isNullable,
 * isCompletable, isResult and isBody.
 */
package app.rx;

import http.UserApi;
import http.SocialViewModel;

import reactive.Backpressure;
import reactive.Observable;

import convert.ElementOperator;

import operators.IgnoreElementsSource;
import operators.SingleElementSource;

import java.lang.reflect.Type;

public final class ObservableCallAdapter implements SocialViewModel {

    public final Type type;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isNullable;
    public final boolean isCompletable;
    public final boolean isResult;
    public final boolean isBody;

    public ObservableCallAdapter(Type type, boolean isFlowable, boolean isSingle, boolean isNullable, boolean isCompletable, boolean isResult, boolean isBody) {
        this.type = type;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isNullable = isNullable;
        this.isCompletable = isCompletable;
        this.isResult = isResult;
        this.isBody = isBody;
    }

    @Override
    public final Type responseType() {
        return this.type;
    }

    // Wraps the call, then converts it into the requested reactive type.
    @Override
    public final Object adapt(UserApi userApi) {
        Observable observable = new ObservableAdapter(userApi, 0);
        // isFlowable comes before isSingle, so if both are set only the kind 1 bridge is applied.
        if (isFlowable) {
            observable = new ObservableBridge((ObservableAdapter) observable, 1);
        } else if (isSingle) {
            observable = new ObservableBridge((ObservableAdapter) observable, 0);
        }

        // Only the first true flag applies; for example, with isNullable and isBody both set, the
        // result is the Flowable with MISSING backpressure and isBody is ignored.
        if (isNullable) {
            return observable.toFlowable(Backpressure.MISSING);
        }
        if (isCompletable) {
            return new SingleElementSource(observable, 0);
        }
        if (isResult) {
            return new ElementOperator(observable, 2);
        }
        if (isBody) {
            return new IgnoreElementsSource(observable);
        }
        // With none of the four flags set, the possibly bridged observable is returned as is.
        return observable;
    }
}
