package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (databinding-runtime is served by no
 * registry here). The data-binding compiler fills it with getters for binding adapters that need an
 * instance; the checked-in bindings use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
