package common

import androidx.fragment.app.Fragment

/**
 * Fragment class of the app screens that have no screen of their own (links, sharing, help).
 */
class RefreshableFragment : Fragment()
