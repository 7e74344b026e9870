package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource for a context, vectors included. */
public final class DrawableUtils {
  private DrawableUtils() {}

  public static Drawable getDrawable(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }
}
