// Stand-in for KProgressHUD.Style (com.kaopiz:kprogresshud, not served).
package com.kaopiz.kprogresshud;

public enum g_2 {
    SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
}
