package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x0.Placeable;

// Places one measured child at the origin. Both kinds used (14: place, 15: placeRelative) do the same in this
// left-to-right host.
public final class PlacementBlock implements Function1<Placeable.PlacementScope, Unit> {
    private final Placeable placeable;

    public PlacementBlock(Placeable placeable, int kind) {
        this.placeable = placeable;
    }

    @Override
    public final Unit invoke(Placeable.PlacementScope scope) {
        scope.place(placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
