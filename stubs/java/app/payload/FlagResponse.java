// Stand-in for a Firebase In-App Messaging fetch response's flag list (FIAM internals are not served).
package app.payload;

import java.util.List;

public interface FlagResponse {
    List<?> flagList();
}
