// Stands for Glide's ModelLoader (library internal).
package loaders;

public interface Loader {
}
