/*
 * Builds the app's styled dialogs and returns them without showing them. Most public creators
 * either read fixed string resources and pass them to one of the shared builders, or inflate their
 * own data-binding layout; each then sets that layout as the view of a new AlertDialog. All of
 * them use a context wrapped in the alert dialog theme. Button listeners call small private
 * handlers that dismiss the dialog and run the caller's Runnable; some dismiss first and some run
 * the action first. showDefaultDialog instead adds a DialogFragment through the activity's
 * fragment manager, and tintTitleDivider recolours the platform title divider of an existing
 * dialog when one is found.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import app.databinding.ButtonCardBinding
import app.databinding.ButtonPanelBinding
import app.databinding.ButtonsBaseBinding
import app.databinding.ButtonsScrollBinding
import app.databinding.CardButtonBinding
import app.databinding.ScrollButtonsBinding
import app.databinding.ScrollFooterBinding
import app.databinding.ScrollableButtonsBinding
import app.databinding.TextButtonsBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog.DefaultDialogFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog.MessageDialogFragment
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The object has no fields, so each call builds a fresh binding and dialog and no dialogs share
 * state. The suppression silences a static-analysis limit on the number of functions.
 */
@Suppress("TooManyFunctions")
object AldiDialogFactory {
    /**
     * Builds a single-button dialog through createBaseDialog, with the close icon hidden. Tapping
     * the button dismisses the dialog and then runs buttonAction. The message is a SpannableString
     * made from a plain String, so it carries no spans and shows as unstyled text.
     */
    fun createConfirmDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_confirm_title)
        val alertMessage =
            SpannableString(context.getString(R.string.alert_dialog_confirm_content))
        val alertButton1Title = context.getString(R.string.alert_dialog_confirm_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            buttonAction,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Same shape as createConfirmDialog, but it reads the info title, content and button strings.
     */
    fun createInfoDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_info_title)
        val alertMessage = SpannableString(context.getString(R.string.alert_dialog_info_content))
        val alertButton1Title = context.getString(R.string.alert_dialog_info_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            buttonAction,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Uses the logout title and content, but reuses the confirm button label rather than a
     * logout-specific one.
     */
    fun createLogoutDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_logout_title)
        val alertMessage =
            SpannableString(context.getString(R.string.alert_dialog_logout_content))
        val alertButton1Title = context.getString(R.string.alert_dialog_confirm_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            buttonAction,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * No action is passed, so the button only dismisses: onOptionalActionClick skips a null
     * Runnable. The content goes through PriceHtmlUtils.toSpannedOrEmpty rather than
     * SpannableString, so it reaches the label as a Spanned.
     */
    fun createLinkInfoDialog(context: Context): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_link_info_title)
        val alertMessage =
            PriceHtmlUtils.toSpannedOrEmpty(context.getString(R.string.alert_dialog_link_info_content))
        val alertButton1Title =
            context.getString(R.string.alert_dialog_link_info_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            buttonAction = null,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Two-button dialog built by createSecondaryDialog. The empty lambda goes to button1, which
     * therefore only dismisses. buttonAction goes to button2 and runs after the dismiss.
     */
    fun createTitledLinkDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_titled_link_title)
        val alertMessage =
            PriceHtmlUtils.toSpannedOrEmpty(context.getString(R.string.alert_dialog_titled_link_content))
        val alertButton1Title = context.getString(R.string.alert_dialog_titled_link_button_one_title)
        val alertButton2Title =
            context.getString(R.string.alert_dialog_titled_link_button_two_title)
        return createSecondaryDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            alertButton2Title,
            { },
            buttonAction,
        )
    }

    /**
     * Link variant of the confirm dialog: the content goes through toSpannedOrEmpty, and there is
     * one button that dismisses and then runs buttonAction.
     */
    fun createLinkConfirmDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_confirm_link_title)
        val alertMessage =
            PriceHtmlUtils.toSpannedOrEmpty(context.getString(R.string.alert_dialog_confirm_link_content))
        val alertButton1Title = context.getString(R.string.alert_dialog_confirm_link_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            buttonAction,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Same wiring as createTitledLinkDialog, using the multi-link strings: button1 only dismisses,
     * and button2 dismisses and then runs buttonAction.
     */
    fun createTitledSecondaryDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_titled_multi_link_title)
        val alertMessage =
            PriceHtmlUtils.toSpannedOrEmpty(context.getString(R.string.alert_dialog_titled_multi_link_content))
        val alertButton1Title =
            context.getString(R.string.alert_dialog_titled_multi_link_button_one_title)
        val alertButton2Title =
            context.getString(R.string.alert_dialog_titled_multi_link_button_two_title)
        return createSecondaryDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            alertButton2Title,
            { },
            buttonAction,
        )
    }

    /**
     * Builds through createStandardDialog. The empty lambda lands on secondaryButton, labelled
     * with the button-one string, and buttonAction lands on button2, labelled with the button-two
     * string.
     */
    fun createSpannedStandardDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_spanned_title)
        val alertMessage =
            SpannableString(context.getString(R.string.alert_dialog_spanned_content))
        val alertButton1Title = context.getString(R.string.dialog_button_title_button_one)
        val alertButton2Title = context.getString(R.string.dialog_button_title_button_two)
        return createStandardDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            alertButton2Title,
            { },
            buttonAction,
        )
    }

    /**
     * Uses the button_panel layout with one visible button. For example, with title "A", text "B"
     * and button1 "OK", "A" goes into footerText, "B" into titleText and "OK" onto button2.
     * Tapping it dismisses the dialog and then runs onButtonClicked.
     */
    fun createSingleButtonDialog(
        context: Context,
        title: String,
        text: String,
        button1: String,
        onButtonClicked: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        // create() builds the dialog without showing it, so the caller must call show() on the
        // returned Dialog.
        val alertDialog: AlertDialog = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.AldiAlertDialogTheme,
            ),
        ).create()
        // The inflater is cloned with the same themed context as the dialog, so the layout's theme
        // attributes resolve against the dialog theme. The parent is null and attachToRoot is
        // false because setView attaches the root to the dialog afterwards.
        val buttonsBinding: ButtonPanelBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.button_panel,
                null,
                false,
            )
        buttonsBinding.footerText.text = title
        buttonsBinding.titleText.text = text
        buttonsBinding.button2.setText(button1)
        // button1 is hidden and button2 is shown and receives the caller's label and listener, so
        // button2 is the dialog's only working button.
        buttonsBinding.button1.hide()
        buttonsBinding.button2.show()
        alertDialog.setView(buttonsBinding.getRoot())
        // The lambda captures alertDialog, so the handler can dismiss this dialog before it runs
        // the caller's action.
        buttonsBinding.button2.setOnClickListener { onSingleButtonClick(alertDialog, onButtonClicked, it) }
        return alertDialog
    }

    /**
     * A null alertTitle reaches createBaseDialog, which then hides the caption. alertMessage may
     * be null, and the nullable is passed straight to toSpannedOrEmpty. There is no action, so the
     * single button only dismisses.
     */
    @Suppress("deprecation")
    fun createSimpleDialog(
        context: Context,
        alertTitle: String?,
        alertMessage: String?,
    ): Dialog {
        val message = PriceHtmlUtils.toSpannedOrEmpty(alertMessage)
        val alertButton1Title = context.getString(R.string.alert_dialog_link_info_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            message,
            alertButton1Title,
            buttonAction = null,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Two-button dialog on the scroll_buttons layout, with fixed dismiss and action labels.
     * secondaryButton only dismisses. button2 runs buttonAction while the dialog is still showing
     * and then dismisses it.
     */
    fun createCheckDialog(
        context: Context,
        buttonAction: Runnable,
        title: String,
        description: String,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val alertDialog: AlertDialog = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.AldiAlertDialogTheme,
            ),
        ).create()
        val buttonsBinding: ScrollButtonsBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.scroll_buttons,
                null,
                false,
            )
        buttonsBinding.footerText.text = title
        // LinkMovementMethod lets taps on clickable spans in the TextView trigger them. Here the
        // description is a plain String.
        buttonsBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        buttonsBinding.descriptionText.text = description
        buttonsBinding.secondaryButton.setText(
            context.getString(R.string.alert_dialog_choices_dismiss_title))
        buttonsBinding.button2.setText(context.getString(R.string.alert_dialog_choices_action_title))
        buttonsBinding.button2.show()
        alertDialog.setView(buttonsBinding.getRoot())
        buttonsBinding.secondaryButton.setOnClickListener { onDismissClick(alertDialog, it) }
        // The order is the reverse of the base dialog's button: the action runs first, so the
        // dialog is still on screen while it executes.
        buttonsBinding.button2.setOnClickListener { onActionThenDismissClick(buttonAction, alertDialog, it) }
        return alertDialog
    }

    /**
     * Shared single-button builder for the scroll_footer layout. A null title hides the caption.
     * showCloseIcon only sets the close icon's visibility, and both listeners are attached either
     * way. A null buttonAction or onCloseActionClick makes that control only dismiss. Example:
     * createConfirmDialog passes showCloseIcon = false, so the close button is hidden, and the
     * visible button2 dismisses and then runs buttonAction.
     */
    fun createBaseDialog(
        context: Context,
        title: String?,
        text: Spanned,
        button1: String,
        buttonAction: Runnable?,
        showCloseIcon: Boolean,
        onCloseActionClick: Runnable?,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val footerBinding: ScrollFooterBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.scroll_footer,
                null,
                false,
            )
        // Setting LinkMovementMethod lets link spans in text, for example from toSpannedOrEmpty,
        // respond to taps inside the label.
        footerBinding.label.movementMethod = LinkMovementMethod.getInstance()
        footerBinding.caption.text = title
        footerBinding.label.text = text
        footerBinding.button2.setText(button1)
        footerBinding.button2.show()
        footerBinding.closeButton.isVisible = showCloseIcon

        footerBinding.closeButton.apply {
            // The close button gets its accessibility label even when showCloseIcon has hidden it.
            ViewUtils.setAccessibilityLabel(this, context.getString(R.string.a11y_content_desc_close_dialog))
        }
        // The caption is visible only when a title is given; a null title, as from
        // createSimpleDialog, hides it.
        footerBinding.caption.isVisible = title != null
        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(footerBinding.getRoot())
        // onOptionalActionClick dismisses first and then runs buttonAction only if it is non-null.
        footerBinding.button2.setOnClickListener { onOptionalActionClick(alertDialog, buttonAction, it) }
        // This listener matters only when showCloseIcon made the button visible. A null
        // onCloseActionClick just dismisses the dialog.
        footerBinding.closeButton.setOnClickListener { onCloseActionClick(alertDialog, onCloseActionClick, it) }
        return alertDialog
    }

    /**
     * Two-button builder for the scrollable_buttons layout. button1 shows primaryTitle but runs
     * secondaryDismiss. button2 shows secondaryTitle and runs primaryAction. Both handlers dismiss
     * before running their action.
     */
    private fun createSecondaryDialog(
        context: Context,
        title: String,
        caption: Spanned,
        primaryTitle: String,
        secondaryTitle: String,
        secondaryDismiss: Runnable,
        primaryAction: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val footerBinding: ScrollableButtonsBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.scrollable_buttons,
                null,
                false,
            )
        footerBinding.footerText.text = title
        footerBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
        footerBinding.titleText.text = caption
        footerBinding.button1.setText(primaryTitle)
        footerBinding.button2.setText(secondaryTitle)
        footerBinding.button2.show()
        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(footerBinding.getRoot())
        footerBinding.button1.setOnClickListener { onSecondaryFirstClick(alertDialog, secondaryDismiss, it) }
        footerBinding.button2.setOnClickListener { onSecondarySecondClick(alertDialog, primaryAction, it) }

        // accessibility
        ViewUtils.setAccessibilityInfo(footerBinding.button1, true, ViewUtils.ButtonType.BUTTON.value, primaryTitle)
        // Each button's accessibility info is given the same title string the button displays.
        ViewUtils.setAccessibilityInfo(footerBinding.button2, true, ViewUtils.ButtonType.BUTTON.value, secondaryTitle)
        return alertDialog
    }

    /**
     * Two-button builder for the buttons_base layout. secondaryButton shows primaryTitle and runs
     * secondaryDismiss. button2 shows secondaryTitle and runs primaryAction. Both handlers dismiss
     * first.
     */
    private fun createStandardDialog(
        context: Context,
        title: String,
        caption: Spanned,
        primaryTitle: String,
        secondaryTitle: String,
        secondaryDismiss: Runnable,
        primaryAction: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val footerBinding: ButtonsBaseBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.buttons_base,
                null,
                false,
            )
        footerBinding.footerText.text = title
        footerBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
        footerBinding.titleText.text = caption
        footerBinding.secondaryButton.setText(primaryTitle)
        footerBinding.button2.setText(secondaryTitle)
        footerBinding.button2.show()
        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(footerBinding.getRoot())
        footerBinding.secondaryButton.setOnClickListener { onStandardFirstClick(alertDialog, secondaryDismiss, it) }
        footerBinding.button2.setOnClickListener { onStandardSecondClick(alertDialog, primaryAction, it) }
        return alertDialog
    }

    /**
     * Card-style two-button builder on the card_button layout. primaryButton runs
     * onButtonOneClicked and secondaryButton runs onButtonTwoClicked, each after dismissing. Its
     * only caller here is createLinkedDialog.
     */
    private fun createMessageDialog(
        context: Context,
        title: String,
        text: Spanned,
        button1Title: String,
        button2Title: String,
        onButtonOneClicked: Runnable,
        onButtonTwoClicked: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val messageBinding: CardButtonBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.card_button,
                null,
                false,
            )
        messageBinding.titleText.text = title
        messageBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        messageBinding.descriptionText.text = text
        messageBinding.primaryButton.setText(button1Title)
        messageBinding.secondaryButton.setText(button2Title)
        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(messageBinding.getRoot())
        // A transparent window background means the dialog adds no background of its own behind
        // the inflated card. The same step appears in the image, plain, primary-only and
        // two-choice dialogs.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        messageBinding.primaryButton.setOnClickListener { onMessageFirstClick(alertDialog, onButtonOneClicked, it) }
        messageBinding.secondaryButton.setOnClickListener { onMessageSecondClick(alertDialog, onButtonTwoClicked, it) }
        return alertDialog
    }

    /**
     * Option sheet with camera, photo-picker and document buttons plus a close icon, each wired to
     * its own Runnable. Every handler runs its action before dismissing. Because the dialog is not
     * cancelable, these four controls are the only way to close it.
     */
    fun createPhotoOptionsDialog(
        context: Context,
        cameraAction: Runnable,
        photoPickerAction: Runnable,
        documentAction: Runnable,
        closeAction: Runnable,
        title: String,
        description: String,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val buttonsBinding: ButtonsScrollBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.buttons_scroll,
                null,
                false,
            )

        buttonsBinding.subtitleText.text = title

        buttonsBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
        buttonsBinding.titleText.text = description
        buttonsBinding.secondButton.setText(context.getString(R.string.dialog_action_document))
        buttonsBinding.thirdButton.setText(context.getString(R.string.dialog_action_photo_picker))
        buttonsBinding.firstButton.setText(context.getString(R.string.dialog_action_camera))
        // The close control is an icon, so it gets a content description for screen readers.
        buttonsBinding.iconView.contentDescription = context.getString(R.string.cd_close_dialog)

        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(buttonsBinding.getRoot())
        // setCancelable(false) stops the back button and outside taps from dismissing the dialog,
        // so closeAction runs every time the dialog is closed through its close icon.
        alertDialog.setCancelable(false)

        buttonsBinding.secondButton.setOnClickListener { onDocumentOptionClick(documentAction, alertDialog, it) }
        buttonsBinding.thirdButton.setOnClickListener { onPhotoPickerOptionClick(photoPickerAction, alertDialog, it) }
        buttonsBinding.firstButton.setOnClickListener { onCameraOptionClick(cameraAction, alertDialog, it) }
        buttonsBinding.iconView.setOnClickListener { onCloseOptionClick(closeAction, alertDialog, it) }

        return alertDialog
    }

    fun showDefaultDialog(
        activity: FragmentActivity?,
        title: String,
        dialogText: String,
        primaryButtonText: String,
        listener: View.OnClickListener?,
    ): Dialog? {
        // The cast throws ClassCastException if build() returns something other than a
        // DefaultDialogFragment.
        val dialog =
            MessageDialogFragment.Builder(
                0,
                dialogText,
                primaryButtonText,
            )
                .setTitle(title)
                .build() as DefaultDialogFragment
        // The dialog is shown through the fragment manager rather than by show(), and the result
        // may be null.
        return showFragmentDialog(activity, dialog, listener)
    }

    /**
     * The error dialog of a screen whose loading failed: its button runs the retry action.
     */
    fun createErrorDialog(context: Context, retryAction: Runnable): Dialog {
        // Shares its title, message and button label with createErrorInfoDialog. The only
        // difference is that retryAction runs after the button dismisses the dialog.
        val alertTitle = context.getString(R.string.alert_dialog_error_info_title)
        val alertMessage =
            SpannableString(context.getString(R.string.alert_dialog_error_info_content))
        val alertButton1Title =
            context.getString(R.string.alert_dialog_confirm_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            retryAction,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Error dialog with a null action, so its single button only dismisses.
     */
    @Suppress("deprecation")
    fun createErrorInfoDialog(context: Context): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_error_info_title)
        val alertMessage =
            SpannableString(context.getString(R.string.alert_dialog_error_info_content))
        val alertButton1Title =
            context.getString(R.string.alert_dialog_confirm_button_title)
        return createBaseDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            null,
            showCloseIcon = false,
            onCloseActionClick = null,
        )
    }

    /**
     * Card dialog with an image above the title, description and one button. Tapping the button
     * dismisses the dialog and then runs onPrimaryButtonClicked.
     */
    fun createImageDialog(
        context: Context,
        imageDrawable: Drawable?,
        title: String,
        description: String,
        primaryButtonText: String,
        onPrimaryButtonClicked: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding: ButtonCardBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.button_card,
                null,
                false,
            )

        binding.subtitleText.text = title
        binding.titleText.text = description
        binding.primaryButtonText.text = primaryButtonText
        binding.primaryButtonText.show()
        var requestBuilder: RequestBuilder<Drawable>

        binding.image.let {
            // Glide.with on the image view's context ties the request to that context's lifecycle.
            // The transformation rounds only the top corners. Placeholder and error use the same
            // drawable, so it shows while the image loads and also if the load fails.
            requestBuilder =
                Glide.with(binding.image.context)
                    .load(imageDrawable)
                    .transform(RoundedCornersTransformation(60, 0, RoundedCornersTransformation.CornerType.TOP))
                    .apply(RequestOptions().placeholder(R.drawable.ic_aldi_logo_90x48).error(R.drawable.ic_aldi_logo_90x48))
            // into() starts the request and puts the result into binding.image. The listener from
            // ImageLoader is attached before the load begins.
            requestBuilder.listener(ImageLoader.createLoadListener(it)).into(binding.image)
        }

        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(binding.root)

        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.primaryButtonText.setOnClickListener { onPrimaryOnlyClick(alertDialog, onPrimaryButtonClicked, it) }
        return alertDialog
    }

    /**
     * Non-cancelable text_buttons dialog whose primary button only dismisses, so no caller
     * callback runs. secondaryButton is not touched here and stays as the layout inflates it.
     */
    fun createPlainDialog(
        context: Context,
        title: String,
        description: String,
        primaryButtonText: String,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val buttonsBinding: TextButtonsBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.text_buttons,
                null,
                false,
            )

        buttonsBinding.titleText.text = title
        buttonsBinding.descriptionText.text = description
        buttonsBinding.primaryButton.setText(primaryButtonText)

        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(buttonsBinding.getRoot())
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        buttonsBinding.primaryButton.setOnClickListener { onDismissOnlyClick(alertDialog, it) }
        return alertDialog
    }

    /**
     * Built through createMessageDialog: buttonAction runs from the primary button after the
     * dismiss, and the second button gets an empty lambda, so it only dismisses.
     */
    fun createLinkedDialog(
        context: Context,
        buttonAction: Runnable,
    ): Dialog {
        val alertTitle = context.getString(R.string.alert_dialog_linked_title)
        val alertMessage =
            PriceHtmlUtils.toSpannedOrEmpty(context.getString(R.string.alert_dialog_linked_content))
        val alertButton1Title = context.getString(R.string.alert_dialog_linked_button_one_title)
        val alertButton2Title = context.getString(R.string.dialog_button_title_button_one)
        return createMessageDialog(
            context,
            alertTitle,
            alertMessage,
            alertButton1Title,
            alertButton2Title,
            buttonAction,
            { },
        )
    }

    /**
     * Same layout and non-cancelable setup as createPlainDialog, but the primary button also runs
     * onButtonClicked after dismissing.
     */
    fun createPrimaryOnlyDialog(
        context: Context,
        title: String,
        description: String,
        primaryButtonText: String,
        onButtonClicked: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val buttonsBinding: TextButtonsBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.text_buttons,
                null,
                false,
            )

        buttonsBinding.titleText.text = title
        buttonsBinding.descriptionText.text = description
        buttonsBinding.primaryButton.setText(primaryButtonText)

        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(buttonsBinding.getRoot())
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        buttonsBinding.primaryButton.setOnClickListener { onDefaultButtonClick(alertDialog, onButtonClicked, it) }
        return alertDialog
    }

    /**
     * The text_buttons layout with both buttons active. Each button dismisses and then runs its
     * own Runnable. Since the dialog is not cancelable, one of the two callbacks always runs when
     * the user leaves it through a button.
     */
    fun createTwoChoiceDialog(
        context: Context,
        title: String,
        description: String,
        primaryButtonText: String,
        primaryButtonClicked: Runnable,
        secondaryButtonText: String,
        secondaryButtonClicked: Runnable,
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val buttonsBinding: TextButtonsBinding =
            DataBindingUtil.inflate(
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.AldiAlertDialogTheme)),
                R.layout.text_buttons,
                null,
                false,
            )

        buttonsBinding.titleText.text = title
        buttonsBinding.descriptionText.text = description
        buttonsBinding.primaryButton.setText(primaryButtonText)
        // secondaryButton is shown explicitly here; the plain and primary-only dialogs leave it as
        // the layout inflates it.
        buttonsBinding.secondaryButton.show()
        buttonsBinding.secondaryButton.setText(secondaryButtonText)

        val alertDialog: AlertDialog =
            AlertDialog.Builder(
                ContextThemeWrapper(context, R.style.AldiAlertDialogTheme),
            ).create()
        alertDialog.setView(buttonsBinding.getRoot())
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        buttonsBinding.primaryButton.setOnClickListener { onPrimaryChoiceClick(alertDialog, primaryButtonClicked, it) }
        buttonsBinding.secondaryButton.setOnClickListener { onSecondaryChoiceClick(alertDialog, secondaryButtonClicked, it) }
        return alertDialog
    }

    /**
     * Recolours the platform title divider of an existing dialog. getIdentifier returns 0 when the
     * name is not found, and titleDivider may then be null, in which case the ?. call skips the
     * tint. A null context makes the method do nothing. The colour is resolved with no theme.
     */
    fun tintTitleDivider(
        context: Context?,
        dialog: Dialog,
    ) {
        val titleDividerId =
            dialog.context.resources.getIdentifier("android:id/titleDivider", null, null)
        val titleDivider = dialog.findViewById<View>(titleDividerId)
        context?.let {
            val tintColor = ResourcesCompat.getColor(context.resources, R.color.color_gray, null)
            titleDivider?.setBackgroundColor(tintColor)
        }
    }

    /**
     * A null activity stops the ?. chain, so the fragment is never added, while the listener is
     * still set. commitAllowingStateLoss schedules the transaction without throwing when state has
     * already been saved. The returned value is fragment.dialog read right after scheduling, so
     * callers must handle null.
     */
    private fun showFragmentDialog(
        activity: FragmentActivity?,
        fragment: DefaultDialogFragment,
        listener: View.OnClickListener?,
    ): Dialog? {
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(fragment, "dialog")
            ?.commitAllowingStateLoss()
        fragment.setPrimaryClickListener { onFragmentButtonClick(listener, fragment, it) }
        return fragment.dialog
    }

    /**
     * Dismisses first, then runs the action, so any dialog the action opens comes up after this
     * one's dismiss() was requested.
     */
    private fun onMessageFirstClick(
        dialog: AlertDialog,
        onButtonOneClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonOneClicked.run()
    }

    /**
     * Second-button counterpart of onMessageFirstClick, with the same order: dismiss, then run.
     */
    private fun onMessageSecondClick(
        dialog: AlertDialog,
        onButtonTwoClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonTwoClicked.run()
    }

    /**
     * Handler for createStandardDialog's secondaryButton: it dismisses and then runs
     * secondaryDismiss.
     */
    private fun onStandardFirstClick(
        dialog: AlertDialog,
        onButtonOneClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonOneClicked.run()
    }

    /**
     * Handler for createStandardDialog's button2: it dismisses and then runs primaryAction.
     */
    private fun onStandardSecondClick(
        dialog: AlertDialog,
        onButtonTwoClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonTwoClicked.run()
    }

    /**
     * Handler for createSecondaryDialog's button1: it dismisses and then runs secondaryDismiss.
     */
    private fun onSecondaryFirstClick(
        dialog: AlertDialog,
        onButtonOneClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonOneClicked.run()
    }

    /**
     * Handler for createSecondaryDialog's button2: it dismisses and then runs primaryAction.
     */
    private fun onSecondarySecondClick(
        dialog: AlertDialog,
        onButtonTwoClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonTwoClicked.run()
    }

    /**
     * A null buttonAction, as passed by the link-info, simple and error-info dialogs, leaves only
     * the dismiss.
     */
    private fun onOptionalActionClick(
        dialog: AlertDialog,
        buttonAction: Runnable?,
        view: View,
    ) {
        dialog.dismiss()
        buttonAction?.run()
    }

    /**
     * Close-icon handler of createBaseDialog. A null closeAction, which every creator here passes,
     * makes it a plain dismiss.
     */
    private fun onCloseActionClick(
        dialog: AlertDialog,
        closeAction: Runnable?,
        view: View,
    ) {
        dialog.dismiss()
        closeAction?.run()
    }

    /**
     * Reverse order: the listener gets the clicked view while the fragment is still showing, and
     * the fragment is dismissed afterwards. A null listener just dismisses.
     */
    private fun onFragmentButtonClick(
        listener: View.OnClickListener?,
        dialog: DefaultDialogFragment,
        view: View,
    ) {
        listener?.onClick(view)
        dialog.dismiss()
    }

    /**
     * Dismisses and then runs the single button's action in createSingleButtonDialog.
     */
    private fun onSingleButtonClick(
        dialog: AlertDialog,
        buttonAction: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        buttonAction.run()
    }

    /**
     * Used by createCheckDialog's secondaryButton, which has no callback.
     */
    private fun onDismissClick(
        dialog: AlertDialog,
        view: View,
    ) {
        dialog.dismiss()
    }

    /**
     * Runs buttonAction first, while the check dialog is still showing, and then dismisses it.
     */
    private fun onActionThenDismissClick(
        buttonAction: Runnable,
        dialog: AlertDialog,
        view: View,
    ) {
        buttonAction.run()
        dialog.dismiss()
    }

    /**
     * Runs documentAction first and dismisses afterwards. If the action throws, dismiss() is never
     * reached.
     */
    private fun onDocumentOptionClick(
        documentAction: Runnable,
        dialog: AlertDialog,
        view: View,
    ) {
        documentAction.run()
        dialog.dismiss()
    }

    /**
     * Same run-then-dismiss order as the other photo options, here for the photo picker.
     */
    private fun onPhotoPickerOptionClick(
        photoPickerAction: Runnable,
        dialog: AlertDialog,
        view: View,
    ) {
        photoPickerAction.run()
        dialog.dismiss()
    }

    /**
     * Same run-then-dismiss order as the other photo options, here for the camera.
     */
    private fun onCameraOptionClick(
        cameraAction: Runnable,
        dialog: AlertDialog,
        view: View,
    ) {
        cameraAction.run()
        dialog.dismiss()
    }

    /**
     * Runs closeAction first and dismisses afterwards. Since the dialog is not cancelable, this is
     * its closing path through the close icon.
     */
    private fun onCloseOptionClick(
        closeAction: Runnable,
        dialog: AlertDialog,
        view: View,
    ) {
        closeAction.run()
        dialog.dismiss()
    }

    /**
     * Handler for the image dialog's button: it dismisses and then runs onPrimaryButtonClicked.
     */
    private fun onPrimaryOnlyClick(
        dialog: AlertDialog,
        onPrimaryButtonClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onPrimaryButtonClicked.run()
    }

    /**
     * createPlainDialog's only button handler; it dismisses and runs nothing else.
     */
    private fun onDismissOnlyClick(
        dialog: AlertDialog,
        view: View,
    ) {
        dialog.dismiss()
    }

    /**
     * Handler for createPrimaryOnlyDialog's button: it dismisses and then runs onButtonClicked.
     */
    private fun onDefaultButtonClick(
        dialog: AlertDialog,
        onButtonClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        onButtonClicked.run()
    }

    /**
     * Primary-choice handler of createTwoChoiceDialog: it dismisses and then runs
     * primaryButtonClicked.
     */
    private fun onPrimaryChoiceClick(
        dialog: AlertDialog,
        primaryButtonClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        primaryButtonClicked.run()
    }

    /**
     * Secondary-choice handler of createTwoChoiceDialog: it dismisses and then runs
     * secondaryButtonClicked.
     */
    private fun onSecondaryChoiceClick(
        dialog: AlertDialog,
        secondaryButtonClicked: Runnable,
        view: View,
    ) {
        dialog.dismiss()
        secondaryButtonClicked.run()
    }
}
