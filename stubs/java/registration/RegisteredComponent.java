// Stand-in for Firebase components' Component (library internal): its factory.
package registration;

public final class RegisteredComponent {
    public final ComponentCreator creator;

    public RegisteredComponent(ComponentCreator creator) {
        this.creator = creator;
    }
}
