/*
 * A stateless placement callback: invoke ignores the scope and places no child. Every use shares
 * the single INSTANCE object.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x0.Placeable;

// Places nothing.
public final class EmptyPlacement implements Function1<Placeable.PlacementScope, Unit> {
    public static final EmptyPlacement INSTANCE = new EmptyPlacement();

    @Override
    public final Unit invoke(Placeable.PlacementScope scope) {
        return Unit.INSTANCE;
    }
}
