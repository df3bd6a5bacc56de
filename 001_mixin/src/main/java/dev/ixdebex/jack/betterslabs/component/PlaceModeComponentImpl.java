package dev.ixdebex.jack.betterslabs.component;

/**
 * A player's place mode, HORIZONTAL until it is set.
 */
public class PlaceModeComponentImpl implements PlaceModeComponent {
    private PlaceMode placeMode = PlaceMode.HORIZONTAL;

    public PlaceMode getPlaceMode() {
        return placeMode;
    }

    public void setPlaceMode(PlaceMode placeMode) {
        this.placeMode = placeMode;
    }

    public enum PlaceMode {
        HORIZONTAL, VERTICAL
    }
}
