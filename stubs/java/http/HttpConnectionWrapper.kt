// Stand-in for a library-internal HTTP connection wrapper (not served).
package http

import java.net.HttpURLConnection

class HttpConnectionWrapper(val connection: HttpURLConnection)
