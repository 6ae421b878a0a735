/*
 * Pairs a landing item with a domain model; only the landing item is readable, while both fields
 * take part in equality, hashing and the string form.
 */
package models

import app.domain.model.BaseModel
import app.landing.LandingItemEntity

class MboxTileDataMapperModel(
    private val landingItemEntity: LandingItemEntity,
    private val model: BaseModel
) {

    fun getLandingItemEntity(): LandingItemEntity {
        return landingItemEntity
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MboxTileDataMapperModel) return false

        if (landingItemEntity != other.landingItemEntity) return false
        if (model != other.model) return false

        return true
    }

    /**
     * Combines the two hashes as 31 * item hash + model hash, matching the fields compared by
     * equals.
     */
    override fun hashCode(): Int {
        var result = landingItemEntity.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString(): String {
        return "MboxTileDataMapperModel(landingItemEntity=$landingItemEntity, model=$model)"
    }
}
