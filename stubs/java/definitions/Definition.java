// Stands for Koin's BeanDefinition (Koin 1.x, not served): whether it may override an earlier one.
package definitions;

public class Definition {
    public boolean canOverride;
}
