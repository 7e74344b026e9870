// Stand-in for ML Kit text recognition's internal block result (library internal, not served).
package app.vision

import android.graphics.Rect

class TextBlock(val text: String, val bounds: Rect?, val items: List<Any?>)
