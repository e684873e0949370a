/*
 * Provider whose get builds a new RetainedLifecycleHolder on every call and keeps no instance of
 * its own.
 */
package app.di;

public final class ProviderFactoryImpl implements ac.Provider {
    @Override
    public final Object get() {
        return new Wb.RetainedLifecycleHolder();
    }
}
