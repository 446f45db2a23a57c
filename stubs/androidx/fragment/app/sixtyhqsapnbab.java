// Stand-in for an androidx host activity type that no served androidx package has.
package androidx.fragment.app;

public class sixtyhqsapnbab extends FragmentActivity {
}
