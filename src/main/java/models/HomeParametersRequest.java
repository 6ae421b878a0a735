package models;

import androidx.annotation.NonNull;

import app.tiles.BaseTileViewModel;

import java.util.List;

/**
 * What the home screen hands to the home use case: whether the user is a guest and the tiles shown
 * now, whose carousels get their items refreshed.
 */
public class HomeParametersRequest {

    private final boolean isGuest;

    @NonNull
    private final List<BaseTileViewModel> homeViewModel;

    public HomeParametersRequest(boolean isGuest, @NonNull List<BaseTileViewModel> homeViewModel) {
        this.isGuest = isGuest;
        this.homeViewModel = homeViewModel;
    }

    public boolean isGuest() {
        return isGuest;
    }

    @NonNull
    public List<BaseTileViewModel> getHomeViewModel() {
        return homeViewModel;
    }
}
