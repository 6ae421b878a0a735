package app.domain.model

import app.landing.LandingItemEntity

/**
 * A tile whose content comes from an Adobe Target mbox; the mbox name is the entity's.
 */
class MboxTileModel(val mboxContent: LandingItemEntity) : BaseModel() {
    val mboxName: String?
        get() = mboxContent.mboxName
}
