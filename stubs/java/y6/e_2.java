// Stand-in for a datatransport log event message (library internal, not served).
package y6;

public class e_2 {
}
