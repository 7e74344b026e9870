// Stand-in for a library-internal data source (not served).
package data

interface DataSource
