package android.databinding;

/**
 * The app's binding component. Its layouts use no binding adapters of their own, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
