/*
 * View type for the session-expired screen that adds no members to BaseView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface SessionExpiredView : BaseView
