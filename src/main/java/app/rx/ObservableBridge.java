/*
 * Wraps an ObservableAdapter and on subscribe passes the observer to it through a wrapper. Kind 0
 * uses ObserverWrapper and any other kind uses TypedDelegate.
 */
package app.rx;

import wrap.ObserverWrapper;

import reactive.Observable;
import reactive.Observer;

import app.view.TypedDelegate;

public final class ObservableBridge extends Observable {

    public final int kind;
    public final ObservableAdapter source;

    public ObservableBridge(ObservableAdapter source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (kind) {
            case 0:
                source.subscribe(new ObserverWrapper(observer, 1));
                return;
            default:
                source.subscribe(new TypedDelegate(observer, 8));
        }
    }
}
