/*
 * Service-level component that holds the app-wide component and an activity-scope component for
 * the long list of service injector and entry-point interfaces it implements. It defines no
 * methods beyond its constructor, so every binding it serves must be reached through these two
 * references.
 */
package app.di;

public final class ServiceComponent implements L4.ServiceInjector, L4.ServiceEntryPoint, L4.ServiceBindings,
        W4.ServiceInjector, f5.ServiceInjector, g5.ServiceInjector, h5.ServiceInjector, l5.ServiceInjector,
        o5.ServiceInjector, r5.ServiceInjector, t5.ServiceInjector, x5.ServiceInjector, z5.ServiceInjector,
        B5.ServiceInjector, D5.ServiceInjector, D5.ServiceEntryPoint, E5.ServiceInjector, F5.ServiceInjector,
        I5.ServiceInjector, K5.ServiceInjector, L5.ServiceInjector, Z5.ServiceInjector, a6.ServiceInjector,
        b6.ServiceInjector, c6.ServiceInjector, d6.ServiceInjector, e6.ServiceInjector, f6.ServiceInjector,
        k6.ServiceInjector, l6.ServiceInjector, L6.ServiceInjector, U6.ServiceInjector, Y6.ServiceInjector,
        Y6.ServiceEntryPoint, a7.ServiceInjector, c7.ServiceInjector, d7.ServiceInjector, Wb.ServiceInjector,
        Zb.GeneratedComponent {
    public final AppComponent appComponent;
    /**
     * This field holds an ActivityScopeComponent, so a service component reaches that component's
     * Activity and singleton component through it rather than through fields of its own.
     */
    public final ActivityScopeComponent activityComponent;

    public ServiceComponent(AppComponent appComponent, SingletonComponent singletonComponent, ActivityScopeComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
