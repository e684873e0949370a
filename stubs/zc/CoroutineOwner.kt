// kotlinx.coroutines' CoroutineScope under its minified name.
package zc

typealias CoroutineOwner = kotlinx.coroutines.CoroutineScope
