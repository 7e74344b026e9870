// Stand-in for a Firebase internal built from the platform context (not served).
package app.loaders

import app.platform.PlatformContext

class ContextLoader(val context: PlatformContext)
