/*
 * Injection contract that HiltBindingFragment casts its generated component to when populating a
 * ProductListFragment.
 */
package app.productlist;

public interface FragmentComponent {
    void inject(ProductListFragment productListFragment);
}
