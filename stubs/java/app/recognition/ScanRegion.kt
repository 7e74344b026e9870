// Stand-in for ML Kit's Text.TextBlock built from a recognised block (library internal, not served).
package app.recognition

import android.graphics.Rect

class ScanRegion(val text: String, val bounds: Rect?, val items: List<Any?>, val language: String)
