/*
 * Pairs a ProviderHost with an int index under the ProviderSource interface; both are final and
 * fixed at construction.
 */
package app.di;

public final class IndexedHolder implements U1.ProviderSource {
    public final int index;
    public final ProviderHost owner;

    public IndexedHolder(ProviderHost owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
