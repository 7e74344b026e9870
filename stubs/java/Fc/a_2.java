// Stand-in for EasyImage's chooser type setting (EasyImage is JitPack-only, not served).
package Fc;

public class a_2 {
}
