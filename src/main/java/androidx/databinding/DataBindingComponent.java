package androidx.databinding;

// Generated per app by the data binding compiler (the runtime jar leaves it out); the app has no binding adapters.
public interface DataBindingComponent {
}
