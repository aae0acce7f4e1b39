/*
 * Keeps a map from event name to a concurrent queue of listeners. Subscribe appends to the queue
 * for a name, post calls each queued listener in insertion order with the given data, and
 * unsubscribe removes one matching entry. OneShotListener wraps a listener so that it removes
 * itself from the bus before delegating its first call. Every public method returns the bus, so
 * calls can be chained.
 */
package app.event;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

/**
 * 事件总线
 */
public class EventBus {
    //事件监听器集合
    public ConcurrentMap<String, ConcurrentLinkedQueue<EventListener>> listeners;

    public EventBus(){
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * 发布事件
     * @param event 事件
     * @param data 数据
     */
    public EventBus post(String event, Object... data) {
        // An event with no queue yet has no subscribers, so posting it does nothing.
        ConcurrentLinkedQueue<EventListener> queue = listeners.get(event);
        if (queue != null) {
            // 事件回调
            for (EventListener listener : queue) {
                // The queue's iterator is weakly consistent, so a listener removed during this
                // loop, such as a OneShotListener, causes no ConcurrentModificationException.
                listener.call(data);
            }
        }
        return this;
    }

    /**
     * 解除注册事件侦听器，只移除第一个匹配的侦听器
     */
    public EventBus unsubscribe(String eventName, EventListener listener) {
        // 解除事件侦听
        ConcurrentLinkedQueue<EventListener> queue = listeners.get(eventName);
        if (queue != null) {
            Iterator<EventListener> iterator = queue.iterator();
            while (iterator.hasNext()) {
                EventListener item = iterator.next();
                // Also matches a OneShotListener whose wrapped listener equals the argument, so
                // the listener originally passed in can be used to remove its wrapper.
                if (listener.equals(item) || (item instanceof OneShotListener && listener.equals(((OneShotListener) item).listener))) {
                    iterator.remove();
                    // Stops at the first match; a listener subscribed twice needs two calls to be
                    // fully removed.
                    break;
                }
            }
        }
        return this;
    }

    /**
     * 注册事件侦听器
     */
    public EventBus subscribe(String eventName, EventListener listener) {
        ConcurrentLinkedQueue<EventListener> queue = listeners.get(eventName);
        if (queue == null) {
            ConcurrentLinkedQueue<EventListener> newListenerList = new ConcurrentLinkedQueue<>();
            // If another thread inserted a queue for this name first, putIfAbsent returns that
            // queue and it is used instead, so neither thread's listener is lost.
            queue = listeners.putIfAbsent(eventName, newListenerList);
            if (queue == null) {
                queue = newListenerList;
            }
        }
        queue.add(listener);
        return this;
    }

    public class OneShotListener implements EventListener {
        public final EventListener listener;
        public final String eventName;

        public OneShotListener(String eventName, EventListener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        @Override
        public void call(Object... data) {
            // Removes itself before delegating, so a post of the same event from inside the
            // wrapped listener does not reach it again.
            EventBus.this.unsubscribe(eventName, this);
            listener.call(data);
        }
    }

    /**
     * 事件监听器
     */
    public interface EventListener {
        void call(Object... data);
    }
}
