// Stands for Glide's ModelLoaderFactory (library internal): builds a loader from the registry.
package loaders;

public interface LoaderFactory {
    Loader createView(LoaderRegistry registry);
}
