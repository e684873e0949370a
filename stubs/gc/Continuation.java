// Stand-in for kotlin.coroutines.Continuation under its minified name.
package gc;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
