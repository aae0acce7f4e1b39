/*
 * Adds disposal and an int-based findIndex lookup to the SimpleQueue contract.
 */
package queue;

import io.reactivex.rxjava3.disposables.Disposable;

public interface IndexedQueue<T> extends Disposable, SimpleQueue<T> {
    int findIndex(int request);
}
