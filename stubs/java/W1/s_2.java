// Stand-in for Glide's engine Key (library internal; Glide's is package-private).
package W1;

public class s_2 {
}
