package androidx.databinding;

/**
 * Written by hand, as the Android Gradle plugin would generate it: this app has no binding adapters.
 */
public interface DataBindingComponent {
}
