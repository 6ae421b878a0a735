/*
 * Declares member injection for ChangeEmailFragment, which BaseHiltFragment.injectOnce calls.
 */
package app.fragment;

public interface FragmentComponent {

    void inject(ChangeEmailFragment fragment);

}
