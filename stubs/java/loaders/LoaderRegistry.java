// Stands for Glide's MultiModelLoaderFactory (library internal), handed to loader factories.
package loaders;

public class LoaderRegistry {
}
