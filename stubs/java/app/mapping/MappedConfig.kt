// Stand-in for a library-internal wrapper around a configuration value (not served).
package app.mapping

import app.config.ConfigModel

class MappedConfig(val config: ConfigModel)
