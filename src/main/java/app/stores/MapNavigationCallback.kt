package app.stores

import app.databinding.ProductListBinding
import app.wishlist.view.BaseFragment

// ToolbarActions is an inner class of BaseFragment, so it is created with the fragment as outer instance
internal fun StoreMapFragment.createMapNavigationCallback(): BaseFragment<ProductListBinding>.ToolbarActions =
    object : BaseFragment<ProductListBinding>.ToolbarActions() {

        // Both icon clicks go straight to the presenter; no handling happens in the callback
        // itself.
        override fun onLeftIconClick() {
            presenter.onLeftIconClicked()
        }

        override fun onSecondaryIconClick() {
            presenter.onSecondaryIconClicked()
        }
    }
