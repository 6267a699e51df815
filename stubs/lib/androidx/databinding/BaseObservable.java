// Stands in for the androidx data binding runtime; written for this project (com.ralvavia.rtb).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * An Observable that keeps its callbacks in a list and tells them about changes. Property id 0
 * (BR._all) means "everything changed".
 */
public class BaseObservable implements Observable {
    private transient List<OnPropertyChangedCallback> callbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }

    /** Tells every callback that all properties of this object changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells every callback that the property with the given BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        OnPropertyChangedCallback[] snapshot;
        synchronized (this) {
            if (callbacks == null || callbacks.isEmpty()) {
                return;
            }
            // A copy, so a callback may add or remove callbacks while being notified.
            snapshot = callbacks.toArray(new OnPropertyChangedCallback[0]);
        }
        for (OnPropertyChangedCallback callback : snapshot) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
