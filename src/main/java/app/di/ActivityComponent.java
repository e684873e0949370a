/*
 * Holds the app-wide component and one activity-scope component for the screen injector and
 * entry-point interfaces it implements. It defines nothing beyond its constructor, so these two
 * references carry all of its state.
 */
package app.di;

public final class ActivityComponent implements B5.ScreenInjector, E5.ScreenInjector, S5.ScreenInjector, p6.ScreenInjector,
        p6.ScreenEntryPoint, p6.ScreenBindings, p6.ScreenMembersInjector, p6.ScreenDependencies, Y6.ScreenInjector,
        Zb.GeneratedComponent {
    public final AppComponent appComponent;
    public final ActivityScopeComponent activityComponent;

    public ActivityComponent(AppComponent appComponent, ActivityScopeComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
