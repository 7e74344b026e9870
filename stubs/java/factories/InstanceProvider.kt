// Stand-in for a library-internal provider (not served).
package factories

interface InstanceProvider
