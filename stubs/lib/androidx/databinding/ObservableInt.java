// Stands in for the androidx data binding runtime; written for this project (com.ralvavia.rtb).
package androidx.databinding;

import java.io.Serializable;

/** An observable int. set() notifies (with id 0) only when the value changes. */
public class ObservableInt extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
