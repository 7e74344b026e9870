// Stand-in for what a library-internal factory builds from a source and a provider (not served).
package instances

import data.DataSource
import factories.InstanceProvider

class FactoryResult(val source: DataSource, val provider: InstanceProvider)
