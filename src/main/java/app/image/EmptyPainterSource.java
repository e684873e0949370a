/*
 * PainterSource with no painter, shared through INSTANCE. painter() returns null, every
 * EmptyPainterSource equals every other, and hashCode is a fixed constant, so equal instances
 * always hash alike.
 */
package app.image;

import n0.Painter;

public final class EmptyPainterSource extends PainterSource {
    public static final EmptyPainterSource INSTANCE = new EmptyPainterSource();

    @Override
    public final Painter painter() {
        // Callers that draw from a PainterSource must handle this null result.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyPainterSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1515560141;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
