/*
 * Tile type with no state of its own beyond BaseTileViewModel.
 */
package app.domain.model

import app.tiles.BaseTileViewModel

class EmptyTileModel : BaseTileViewModel()
