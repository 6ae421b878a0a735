package models;

import androidx.annotation.NonNull;

import app.tiles.BaseTileViewModel;

import java.util.List;

/**
 * The home screen's tiles after their product states are refreshed.
 */
public class HomeViewModel {

    @NonNull
    private final List<BaseTileViewModel> tileViewModels;

    public HomeViewModel(@NonNull List<BaseTileViewModel> tileViewModels) {
        this.tileViewModels = tileViewModels;
    }

    @NonNull
    public List<BaseTileViewModel> getTileViewModels() {
        return tileViewModels;
    }
}
