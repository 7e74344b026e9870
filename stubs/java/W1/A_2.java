// Stand-in for Glide's engine Resource (library internal).
package W1;

public interface A_2 {
}
