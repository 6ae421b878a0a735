package zennetix

import org.threeten.bp.f

/**
 * Name and date may be null; subcategories is one string, not a list.
 */
data class ZenneTixDateModel(val id: String, val name: String?, val date: f?, val subcategories: String)
