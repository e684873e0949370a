// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name: the real base class.
package ic;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(gc.Continuation completion) {
        super(completion);
    }
}
