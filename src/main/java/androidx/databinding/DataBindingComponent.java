package androidx.databinding;

/**
 * Written by Android's data-binding compiler in a normal build; empty here, since the app's
 * layouts declare no binding adapters.
 */
public interface DataBindingComponent {
}
