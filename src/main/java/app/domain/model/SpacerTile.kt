package app.domain.model

import app.tiles.BaseTileViewModel

/**
 * An empty tile that only takes up space in the tile list.
 */
class SpacerTile : BaseTileViewModel()
