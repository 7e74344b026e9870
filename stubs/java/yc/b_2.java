// Stand-in for Koin's BeanDefinition (Koin 1.x, not served): f = its module path, whose
// a(other) = isVisible (the other path is this one or one of its parents).
package yc;

public class b_2 extends definitions.Definition {
    public static class Path {
        public final String name;
        public final Path parent;

        public Path(String name, Path parent) {
            this.name = name;
            this.parent = parent;
        }

        public boolean a(Path other) {
            for (Path p = this; p != null; p = p.parent) {
                if (p.name.equals(other.name)) return true;
            }
            return false;
        }
    }

    public Path f = new Path("", null);
}
