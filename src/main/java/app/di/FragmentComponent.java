/*
 * Fragment-level component that holds only the app-wide component and implements two fragment
 * injector interfaces, with no methods of its own.
 */
package app.di;

public final class FragmentComponent implements C7.FragmentInjector, F7.FragmentInjector, Zb.GeneratedComponent {
    public final AppComponent appComponent;

    public FragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
