// Stand-in for a library's styled-text marker type (not served).
package app.text

interface StyledText : CharSequence
