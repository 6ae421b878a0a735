package app.marketing.consent

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.databinding.SwitchRowBinding3

// The names MarketingConsentFragment reads a consent tile's views under: the switch, the footer
// text under it, and the divider and spacer shown with that text.

internal val SwitchRowBinding3.filterSwitch: SwitchCompat get() = toggle
internal val SwitchRowBinding3.filterText: TextView get() = value
internal val SwitchRowBinding3.filterDivider: View get() = separator
internal val SwitchRowBinding3.filterSpace: View get() = bottomDivider
