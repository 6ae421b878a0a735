/*
 * Concrete MessageDialogFragment that Builder instantiates for every dialog it builds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

class DefaultDialogFragment : MessageDialogFragment()
