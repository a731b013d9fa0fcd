package androidx.databinding;

/**
 * The app's data binding component. The data binding compiler generates this interface with one
 * getter per class of instance binding adapters; the app has none, so it has no members.
 */
public interface DataBindingComponent {
}
