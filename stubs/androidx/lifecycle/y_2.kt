/* Stand-in for lifecycle's LifecycleCoroutineScope under its minified name. */
package androidx.lifecycle

typealias y_2 = LifecycleCoroutineScope
