/* Stand-in for kotlin's Lazy under its minified name. */
package cc

typealias h_2<T> = Lazy<T>
