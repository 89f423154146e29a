package androidx.databinding;

/**
 * Empty: the app and its base library have no instance binding adapters, only static ones.
 */
public interface DataBindingComponent {
}
