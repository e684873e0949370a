/*
 * Stand-in for the Compose runtime's state helpers under their minified name. Java, since no Kotlin
 * file may use this package; and since test sandboxes load kotlin.* classes outside the app's class
 * loader, it names only java and kotlin types and hands on to S.StateCalls through the caller's loader.
 */
package kotlin.jvm.internal;

import kotlin.Lazy;

public final class p_2 {
    /** collectAsState(): the state, read through its value. */
    @SuppressWarnings("unchecked")
    public static Lazy<Object> D(Object flow, Object composer) {
        return (Lazy<Object>) call(composer, "collect", flow, composer);
    }

    /** mutableStateOf(value, policy) */
    public static Object O(Object value, Object policy) {
        return call(policy, "state", value, policy);
    }

    private static Object call(Object owner, String name, Object a, Object b) {
        try {
            Class<?> calls = Class.forName("S.StateCalls", true, owner.getClass().getClassLoader());
            return calls.getMethod(name, Object.class, Object.class).invoke(null, a, b);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
