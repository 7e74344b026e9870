package app.appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The window decor state of an activity's compat delegate: its action-mode bar and status guard. */
public class CompatDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public Rect insetsRect;
    public Rect localInsetsRect;
    public boolean overlayActionMode;
}
