/*
 * Minimal queue contract: offer adds, poll takes and may throw IOException, plus isEmpty and
 * clear.
 */
package queue;

import java.io.IOException;

public interface SimpleQueue<T> {

    boolean offer(T value);

    boolean isEmpty();

    T poll() throws IOException;

    void clear();
}
