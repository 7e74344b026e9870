// Stand-in for a CameraX future callback (CameraX is not served): told the result or the failure.
package X;

public interface i_2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
