/*
 * Resumes a FilteredCollector's emit. When resumed, it stores the incoming result and sets the
 * high bit of label, which emit can test to tell a resumption from a first call. It then calls
 * emit again with itself.
 */
package app.image;

public final class CollectContinuation extends ic.ContinuationImpl {
    public Object result;
    public int label;
    public final G1.FilteredCollector collector;

    public CollectContinuation(G1.FilteredCollector collector, gc.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
