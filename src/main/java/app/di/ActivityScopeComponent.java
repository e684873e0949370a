/*
 * Ties one Activity to the app-wide and singleton components and serves the many activity injector
 * and entry-point interfaces it implements. All fields are final and set once in the constructor.
 * Its two methods build fresh results on each call. classNameKeys builds a fixed map of string
 * keys. createOwnerScope builds an OwnerScope from values reached through the app component.
 */
package app.di;

import android.app.Activity;

public final class ActivityScopeComponent implements w4.ActivityInjector, x4.ActivityInjector, D4.ActivityInjector,
        P4.ActivityInjector, Q4.ActivityInjector, V4.ActivityInjector, Y4.ActivityInjector, Z4.ActivityInjector,
        c5.ActivityInjector, d5.ActivityInjector, j5.ActivityInjector, l5.ActivityInjector, n5.ActivityInjector,
        n5.ActivityEntryPoint, q5.ActivityInjector, q5.ActivityEntryPoint, r5.ActivityInjector, s5.ActivityInjector,
        t5.ActivityInjector, u5.ActivityInjector, u5.ActivityEntryPoint, F5.ActivityInjector, G5.ActivityInjector,
        R5.ActivityInjector, T5.ActivityInjector, V5.ActivityInjector, Y5.ActivityInjector, g6.ActivityInjector,
        l6.ActivityInjector, o6.ActivityInjector, s6.ActivityInjector, t6.ActivityInjector, v6.ActivityInjector,
        w6.ActivityInjector, x6.ActivityInjector, y6.ActivityInjector, A6.ActivityInjector, B6.ActivityInjector,
        C6.ActivityInjector, D6.ActivityInjector, I6.ActivityInjector, L6.ActivityInjector, M6.ActivityInjector,
        N6.ActivityInjector, O6.ActivityInjector, P6.ActivityInjector, Q6.ActivityInjector, R6.ActivityInjector,
        R6.ActivityEntryPoint, W6.ActivityInjector, Wb.ActivityInjector, Wb.ActivityEntryPoint, Xb.ActivityInjector,
        Xb.ActivityEntryPoint, Zb.GeneratedComponent {
    /**
     * Points at this same instance and is assigned before the constructor body runs, so it is
     * already set when the other fields are written.
     */
    public final ActivityScopeComponent self = this;
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    /**
     * The Activity this component was created for, stored as given with no null check.
     */
    public final Activity activity;

    public ActivityScopeComponent(AppComponent appComponent, SingletonComponent singletonComponent, Activity activity) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    /**
     * Builds a new read-only map on every call and wraps it in a ClassKeyMap, so a caller that
     * needs it often should keep the result. Every value is the same Boolean.TRUE, so the map
     * differs from call to call only in nothing and from other maps only in which keys it holds.
     */
    public final ac.ClassKeyMap classNameKeys() {
        // The expected size 69, used here and for the builder, equals the number of put calls
        // below; adding or removing an entry means changing both 69s to keep them in step with the
        // entries.
        P7.UnitHelpers.checkNonNegative(69, "expectedSize");
        P8.ReadOnlyMapBuilder builder = new P8.ReadOnlyMapBuilder(69);
        // One shared TRUE instance is reused as the value for every entry.
        Boolean bool = Boolean.TRUE;
        builder.put("t6.i", bool);
        builder.put("x4.l", bool);
        builder.put("w4.o", bool);
        builder.put("o6.h", bool);
        builder.put("C5.j", bool);
        builder.put("p6.f", bool);
        builder.put("D4.i", bool);
        builder.put("O4.v", bool);
        builder.put("M6.g", bool);
        builder.put("s6.C", bool);
        builder.put("Q4.f", bool);
        builder.put("D5.j", bool);
        builder.put("B4.h", bool);
        builder.put("C4.l", bool);
        builder.put("V4.g", bool);
        builder.put("x6.y", bool);
        builder.put("Z5.f", bool);
        builder.put("O4.J", bool);
        builder.put("W4.j", bool);
        builder.put("Y4.o", bool);
        builder.put("Z4.o", bool);
        builder.put("E5.m", bool);
        builder.put("F5.I", bool);
        builder.put("K5.e", bool);
        builder.put("d5.l", bool);
        builder.put("B6.o", bool);
        builder.put("u5.d", bool);
        builder.put("W6.f", bool);
        builder.put("j5.w", bool);
        builder.put("P6.d", bool);
        builder.put("l5.u", bool);
        builder.put("n5.r", bool);
        builder.put("u5.K", bool);
        builder.put("a7.r", bool);
        builder.put("F5.c0", bool);
        builder.put("T5.o", bool);
        builder.put("N6.j", bool);
        builder.put("J5.a", bool);
        builder.put("p6.B", bool);
        builder.put("b6.g", bool);
        builder.put("C6.h", bool);
        builder.put("s5.i", bool);
        builder.put("O6.o", bool);
        builder.put("Q5.o", bool);
        builder.put("D6.i", bool);
        builder.put("O4.i0", bool);
        builder.put("c6.i", bool);
        builder.put("Y5.e", bool);
        builder.put("Q6.k", bool);
        builder.put("U6.e", bool);
        builder.put("L5.o", bool);
        builder.put("w6.l", bool);
        builder.put("f6.o", bool);
        builder.put("g6.g", bool);
        builder.put("L6.e", bool);
        builder.put("z4.q", bool);
        builder.put("c7.n", bool);
        builder.put("v6.e", bool);
        builder.put("V5.k", bool);
        builder.put("F6.k", bool);
        builder.put("n5.w", bool);
        builder.put("L6.m", bool);
        builder.put("l6.o", bool);
        builder.put("l6.w", bool);
        builder.put("V5.t0", bool);
        builder.put("R6.j", bool);
        builder.put("A6.c", bool);
        builder.put("I6.p", bool);
        builder.put("X6.b", bool);
        return new ac.ClassKeyMap(builder.build());
    }

    /**
     * Makes a new OwnerScope on every call and caches none. It is built from the current value of
     * the app component's userRepositoryProvider and from the static ownerScopeDependency helper
     * applied to that same app component.
     */
    public final e5.OwnerScope createOwnerScope() {
        AppComponent appComponent = this.appComponent;
        return new e5.OwnerScope(appComponent.userRepositoryProvider.get(), AppComponent.ownerScopeDependency(appComponent));
    }
}
