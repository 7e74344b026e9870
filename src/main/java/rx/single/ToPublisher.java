/*
 * A stateless singleton function that turns a RequestSource into a StreamPublisher by wrapping it
 * in a new PublisherAdapter, built with the constant 4, on each call.
 */
package rx.single;

import rx.core.RequestSource;
import rx.flowable.PublisherAdapter;
import rx.functions.ConsumerFunction;
import rx.streams.StreamPublisher;

public enum ToPublisher implements ConsumerFunction<RequestSource, StreamPublisher> {
    INSTANCE;

    @Override
    public StreamPublisher apply(RequestSource source) {
        PublisherAdapter adapter = new PublisherAdapter(source, 4);
        return adapter;
    }
}
