// Stands for a play-services GmsClient (library internal): hands out its connected service proxy.
package remote;

public class RemoteClient {
    private final RemoteService service;

    public RemoteClient(RemoteService service) {
        this.service = service;
    }

    public Object remoteService() {
        return service;
    }
}
