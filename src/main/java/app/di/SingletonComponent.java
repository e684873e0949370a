/*
 * Retained-scope component that holds the app component and a provider of RetainedLifecycleHolder
 * objects, built once in the constructor.
 */
package app.di;

public final class SingletonComponent implements Tb.RetainedComponent, Xb.RetainedInjector, Xb.RetainedEntryPoint, Zb.GeneratedComponent {
    public final SingletonComponent self = this;
    public final AppComponent appComponent;
    public final ac.Provider retainedLifecycleProvider;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // ProviderFactoryImpl alone returns a new holder on each get. Wrapping it with
        // ScopedProviders.memoize determines whether repeated calls share one holder.
        this.retainedLifecycleProvider = ac.ScopedProviders.memoize(new ProviderFactoryImpl());
    }
}
