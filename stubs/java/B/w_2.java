// Stand-in for a CameraX config builder (CameraX is not served) that configs are asked to fill.
package B;

public class w_2 {
}
