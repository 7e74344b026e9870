/*
 * Reacts to data-binding property changes on a create-post view model, choosing its action from
 * the kind set at construction: kind 0 re-checks content validity, and any other kind rebuilds the
 * category label from the selected category.
 */
package app.createpost;

import androidx.databinding.Observable;

import com.jalbevan.giaibai.model.CategoryModel;

public final class CategoryClickHandler extends Observable.OnPropertyChangedCallback {
    public final int kind;
    public final CreatePostViewModel owner;

    public CategoryClickHandler(CreatePostViewModel owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        switch (kind) {
            case 0:
                this.owner.updateContentValidity();
                return;
            default: {
                CreatePostViewModel owner = this.owner;
                CategoryModel category = owner.getCategory().get();
                // A null category leaves the previous label in place; otherwise the label is the
                // name, a space, then the parent id.
                if (category != null) {
                    String label = category.getName() + " " + category.getParentId();
                    owner.getCategoryLabel().set(label);
                }
                return;
            }
        }
    }
}
