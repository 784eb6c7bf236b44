package androidx.databinding;

/**
 * Normally generated, with one getter per class holding instance @BindingAdapter methods. The app
 * has none (setDebounceListener is a static adapter), so it stays empty; the runtime only needs
 * the type.
 */
public interface DataBindingComponent {
}
