package androidx.databinding;

/**
 * The component that the binding classes receive: every binding adapter the app calls is static,
 * so it hands on no adapter instances.
 */
public interface DataBindingComponent {
}
