package androidx.databinding;

/**
 * The app's binding component: only static binding adapters are used, so it has no members.
 */
public interface DataBindingComponent {
}
