/*
 * Per-ViewModel component that keeps the app component and the SavedStateHandle for one ViewModel
 * and creates 69 SwitchingProvider objects. Each provider receives the same app component, this
 * component and a distinct literal index from 0 to 68. The index is the only argument that differs
 * between them, so each field's number must stay equal to the index it was built with. The static
 * factory at the end builds an OrderPaymentRepository from bindings reached through the app
 * component, not through any of the switching providers.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponent implements Wb.ViewModelInjector, Zb.GeneratedComponent {
    public final AppComponent appComponent;
    /**
     * Stored as given with no null check and exposed to code that holds this component; it is
     * fixed for the component's lifetime.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * provider0 through provider68 are all final and each is assigned exactly once in the
     * constructor, in index order. One field per index gives every binding a fixed provider object
     * that code holding the component can reach directly, and each lives as long as this component
     * does.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;
    public final SwitchingProvider provider42;
    public final SwitchingProvider provider43;
    public final SwitchingProvider provider44;
    public final SwitchingProvider provider45;
    public final SwitchingProvider provider46;
    public final SwitchingProvider provider47;
    public final SwitchingProvider provider48;
    public final SwitchingProvider provider49;
    public final SwitchingProvider provider50;
    public final SwitchingProvider provider51;
    public final SwitchingProvider provider52;
    public final SwitchingProvider provider53;
    public final SwitchingProvider provider54;
    public final SwitchingProvider provider55;
    public final SwitchingProvider provider56;
    public final SwitchingProvider provider57;
    public final SwitchingProvider provider58;
    public final SwitchingProvider provider59;
    public final SwitchingProvider provider60;
    public final SwitchingProvider provider61;
    public final SwitchingProvider provider62;
    public final SwitchingProvider provider63;
    public final SwitchingProvider provider64;
    public final SwitchingProvider provider65;
    public final SwitchingProvider provider66;
    public final SwitchingProvider provider67;
    public final SwitchingProvider provider68;

    /**
     * Assigns appComponent and savedStateHandle first, then builds the providers. Each
     * SwitchingProvider receives this while the constructor is still running. So a provider
     * created early sees every later provider field still null until the constructor returns. Any
     * provider must therefore wait until construction ends before it reads sibling fields through
     * the component.
     */
    public ViewModelComponent(AppComponent appComponent, SingletonComponent singletonComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Each call passes the same two references plus a literal index equal to the field's
        // number; for example, provider37 is built with 37. Since each field is assigned
        // independently, only the pairing of field and index matters, not the order of these
        // lines.
        this.provider0 = new SwitchingProvider(appComponent, this, 0);
        this.provider1 = new SwitchingProvider(appComponent, this, 1);
        this.provider2 = new SwitchingProvider(appComponent, this, 2);
        this.provider3 = new SwitchingProvider(appComponent, this, 3);
        this.provider4 = new SwitchingProvider(appComponent, this, 4);
        this.provider5 = new SwitchingProvider(appComponent, this, 5);
        this.provider6 = new SwitchingProvider(appComponent, this, 6);
        this.provider7 = new SwitchingProvider(appComponent, this, 7);
        this.provider8 = new SwitchingProvider(appComponent, this, 8);
        this.provider9 = new SwitchingProvider(appComponent, this, 9);
        this.provider10 = new SwitchingProvider(appComponent, this, 10);
        this.provider11 = new SwitchingProvider(appComponent, this, 11);
        this.provider12 = new SwitchingProvider(appComponent, this, 12);
        this.provider13 = new SwitchingProvider(appComponent, this, 13);
        this.provider14 = new SwitchingProvider(appComponent, this, 14);
        this.provider15 = new SwitchingProvider(appComponent, this, 15);
        this.provider16 = new SwitchingProvider(appComponent, this, 16);
        this.provider17 = new SwitchingProvider(appComponent, this, 17);
        this.provider18 = new SwitchingProvider(appComponent, this, 18);
        this.provider19 = new SwitchingProvider(appComponent, this, 19);
        this.provider20 = new SwitchingProvider(appComponent, this, 20);
        this.provider21 = new SwitchingProvider(appComponent, this, 21);
        this.provider22 = new SwitchingProvider(appComponent, this, 22);
        this.provider23 = new SwitchingProvider(appComponent, this, 23);
        this.provider24 = new SwitchingProvider(appComponent, this, 24);
        this.provider25 = new SwitchingProvider(appComponent, this, 25);
        this.provider26 = new SwitchingProvider(appComponent, this, 26);
        this.provider27 = new SwitchingProvider(appComponent, this, 27);
        this.provider28 = new SwitchingProvider(appComponent, this, 28);
        this.provider29 = new SwitchingProvider(appComponent, this, 29);
        this.provider30 = new SwitchingProvider(appComponent, this, 30);
        this.provider31 = new SwitchingProvider(appComponent, this, 31);
        this.provider32 = new SwitchingProvider(appComponent, this, 32);
        this.provider33 = new SwitchingProvider(appComponent, this, 33);
        this.provider34 = new SwitchingProvider(appComponent, this, 34);
        this.provider35 = new SwitchingProvider(appComponent, this, 35);
        this.provider36 = new SwitchingProvider(appComponent, this, 36);
        this.provider37 = new SwitchingProvider(appComponent, this, 37);
        this.provider38 = new SwitchingProvider(appComponent, this, 38);
        this.provider39 = new SwitchingProvider(appComponent, this, 39);
        this.provider40 = new SwitchingProvider(appComponent, this, 40);
        this.provider41 = new SwitchingProvider(appComponent, this, 41);
        this.provider42 = new SwitchingProvider(appComponent, this, 42);
        this.provider43 = new SwitchingProvider(appComponent, this, 43);
        this.provider44 = new SwitchingProvider(appComponent, this, 44);
        this.provider45 = new SwitchingProvider(appComponent, this, 45);
        this.provider46 = new SwitchingProvider(appComponent, this, 46);
        this.provider47 = new SwitchingProvider(appComponent, this, 47);
        this.provider48 = new SwitchingProvider(appComponent, this, 48);
        this.provider49 = new SwitchingProvider(appComponent, this, 49);
        this.provider50 = new SwitchingProvider(appComponent, this, 50);
        this.provider51 = new SwitchingProvider(appComponent, this, 51);
        this.provider52 = new SwitchingProvider(appComponent, this, 52);
        this.provider53 = new SwitchingProvider(appComponent, this, 53);
        this.provider54 = new SwitchingProvider(appComponent, this, 54);
        this.provider55 = new SwitchingProvider(appComponent, this, 55);
        this.provider56 = new SwitchingProvider(appComponent, this, 56);
        this.provider57 = new SwitchingProvider(appComponent, this, 57);
        this.provider58 = new SwitchingProvider(appComponent, this, 58);
        this.provider59 = new SwitchingProvider(appComponent, this, 59);
        this.provider60 = new SwitchingProvider(appComponent, this, 60);
        this.provider61 = new SwitchingProvider(appComponent, this, 61);
        this.provider62 = new SwitchingProvider(appComponent, this, 62);
        this.provider63 = new SwitchingProvider(appComponent, this, 63);
        this.provider64 = new SwitchingProvider(appComponent, this, 64);
        this.provider65 = new SwitchingProvider(appComponent, this, 65);
        this.provider66 = new SwitchingProvider(appComponent, this, 66);
        this.provider67 = new SwitchingProvider(appComponent, this, 67);
        // After this last assignment every provider field is non-null. This is the earliest point
        // at which every sibling a provider might read through this component is set.
        this.provider68 = new SwitchingProvider(appComponent, this, 68);
    }

    /**
     * Static, so it takes the component as an argument instead of using this. It makes a new
     * OrderPaymentRepository on each call and caches nothing, so two calls give two distinct
     * repositories.
     */
    public static G4.OrderPaymentRepository createOrderPaymentRepository(ViewModelComponent viewModelComponent) {
        AppComponent appComponent = viewModelComponent.appComponent;
        // The first argument comes from the static orderPaymentDependency helper and the second
        // from apiProvider.get(). Whether repeated calls share that second object depends on
        // apiProvider, not on this method.
        return new G4.OrderPaymentRepository(AppComponent.orderPaymentDependency(appComponent), appComponent.apiProvider.get());
    }
}
