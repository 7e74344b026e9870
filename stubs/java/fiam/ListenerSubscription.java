// Stand-in for Firebase in-app messaging's listener subscription (library internal): its disposal state.
package fiam;

public final class ListenerSubscription {
    public Object state;
}
