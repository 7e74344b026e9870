// Stand-in for Firebase In-App Messaging's cached-payload source (FIAM internals are not served):
// the payload as a Maybe, empty when there is none.
package app.reactive;

import io.reactivex.rxjava3.core.Maybe;

public final class SourceFactory {
    private SourceFactory() {
    }

    public static Maybe<Object> from(Object payload) {
        return payload == null ? Maybe.empty() : Maybe.just(payload);
    }
}
