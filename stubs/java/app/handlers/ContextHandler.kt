// Stand-in for a Firebase internal built from the platform context (not served).
package app.handlers

import app.platform.PlatformContext

class ContextHandler(val context: PlatformContext)
