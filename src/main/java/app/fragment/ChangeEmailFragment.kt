package app.fragment

import app.databinding.EditFormBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/**
 * The change-email form, opened from the my-account screen.
 */
class ChangeEmailFragment : BaseHiltFragment<EditFormBinding>(), ChangeEmailView {

    private lateinit var binding: EditFormBinding

    override fun getLayoutResId(): Int = R.layout.fragment_change_email

    override fun getBasePresenter(): BasePresenter<*, *>? = null

    override fun setBinding(binding: EditFormBinding) {
        this.binding = binding
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangeEmailFragment = ChangeEmailFragment()
    }
}
