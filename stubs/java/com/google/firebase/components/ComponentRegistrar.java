// Stand-in for Firebase components' ComponentRegistrar (Firebase components are not served).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
