/*
 * Declares the one injection call that BaseHiltFragment.injectOnce makes on its generated
 * component.
 */
package app.hilt;

public interface FragmentInjector
{
	void inject(MoreFragment fragment);
}
