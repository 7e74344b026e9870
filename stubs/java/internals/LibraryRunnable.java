// Stands for the private Runnable fields of library classes that R8 merged into the app's
// DispatchRunnable kinds (ViewDataBinding.mRebindRunnable, LiveData.mPostValueRunnable,
// ViewPager.mEndScrollRunnable, Glide RequestManager.addSelfToLifecycle): run(owner, field) runs
// the owner's own runnable, as the library does.
package internals;

import java.lang.reflect.Field;

public final class LibraryRunnable {
    private LibraryRunnable() {
    }

    public static void run(Object owner, String fieldName) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                ((Runnable) field.get(owner)).run();
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(fieldName + " not found in " + owner.getClass());
    }
}
