/*
 * Shows a product safety contact received as a Parcelable argument and lets the user email it.
 * newInstance stores the view model in the arguments bundle. readArguments reads it back and
 * passes it to the injected presenter, which calls showContactInformation on this view to bind it
 * and wire the email row. The lateinit binding must arrive through setBinding before
 * showContactInformation runs, or that call throws.
 */
package app.manufacturer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.R
import app.databinding.LinkBinding2
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactViewModel
import javax.inject.Inject

class ProductSafetyContactFragment : BaseMvpFragment<LinkBinding2>(), ProductSafetyContactView {

    /**
     * readArguments checks isInitialized on this field and ignores the argument completely while
     * it is unset.
     */
    @Inject
    internal lateinit var presenter: ProductSafetyContactPresenter

    private lateinit var binding: LinkBinding2
    override fun getLayoutId(): Int
        = R.layout.link

    /**
     * Returns the lateinit presenter, so injection has to happen before the base class calls this,
     * or the access throws.
     */
    override fun createPresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun readArguments() {
        super.readArguments()
        // Arguments are only forwarded once the presenter has been injected
        if (this::presenter.isInitialized) {
            // On API 33 and later the class-typed getParcelable overload is used; either branch
            // yields null when the arguments or the key are missing.
            val productSafetyContactViewModel: ProductSafetyContactViewModel? =
                if (PermissionChecker.isSdkAtLeast33()) {
                    arguments?.getParcelable(
                        PRODUCT_SAFETY_CONTACT_MODEL_EXTRA,
                        ProductSafetyContactViewModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable(PRODUCT_SAFETY_CONTACT_MODEL_EXTRA)
                }

            // With no view model, nothing is presented.
            productSafetyContactViewModel?.run {
                presenter.presentContact(this)
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        setToolbarViewModel(
            IconButtonViewModel.builder()
                .setBackgroundColor(R.color.white)
                .setTextColor(R.color.BTFont)
                .setButtonText(getString(R.string.mabe_productsafety_contact_address))
                .setLeftIcon(R.drawable.ic_email_sticker, getString(R.string.icon_description_email))
                .build()
        )
    }

    override fun setBinding(binding: LinkBinding2) {
        this.binding = binding
    }

    override fun showContactInformation(productSafetyContactInformationViewModel: ProductSafetyContactViewModel) {
        binding.viewModel = productSafetyContactInformationViewModel
        // The handler sends to the address in the model passed to this call.
        UiUtils.setClickAction(binding.productSafetyContactEmail) {
            sendEmail(productSafetyContactInformationViewModel.productSafetyContactEmail)
        }
    }

    /**
     * Builds an ACTION_SEND intent with the address as the only EXTRA_EMAIL recipient and a blank
     * subject and body, then opens it through a chooser with an empty title.
     */
    private fun sendEmail(email: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

        emailIntent.setDataAndType(Uri.parse(email), "text/plain")

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")

        startActivity(Intent.createChooser(emailIntent, ""))
    }

    companion object {

        /**
         * Bundle key written by newInstance and read by readArguments.
         */
        private const val PRODUCT_SAFETY_CONTACT_MODEL_EXTRA = "PRODUCT_SAFETY_CONTACT_MODEL"

        @JvmStatic
        fun newInstance(productSafetyContactInformationViewModel: ProductSafetyContactViewModel): ProductSafetyContactFragment {
            return ProductSafetyContactFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PRODUCT_SAFETY_CONTACT_MODEL_EXTRA, productSafetyContactInformationViewModel)
                }
            }
        }
    }
}
