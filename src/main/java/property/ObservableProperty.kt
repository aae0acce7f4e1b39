package property

import kotlin.reflect.KProperty

/**
 * Реализация свойства, к которому можно привязать колбэк,  
 * который вызывается, когда к свойству обращаются для изменения его значения.
 *
 * @param V тип свойства
 * @param initialValue начальное значение свойства
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    /**
     * Backing storage; it is read and written only through getValue and setValue.
     */
    private var value = initialValue

    /**
     * Вызывается перед изменением значения свойства.
     *
     * @param property свойство
     * @param oldValue старое значение
     * @param newValue новое значение
     * @return true, если значение может быть изменено, false — чтобы запретить изменение
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * Вызывается после изменения значения свойства.
     *
     * @param property свойство
     * @param oldValue старое значение
     * @param newValue новое значение
     */
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    /**
     * Возвращает значение свойства.
     *
     * @param thisRef объект, для которого запрашивается значение
     * @param property метаданные свойства
     * @return значение свойства
     */
    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    /**
     * Устанавливает значение свойства, вызывая соответствующие обработчики.
     *
     * @param thisRef объект, для которого устанавливается значение
     * @param property метаданные свойства
     * @param value новое значение свойства
     */
    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false from beforeChange drops the write: the old value stays and afterChange is not
        // called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The value is assigned before afterChange, so a read inside that callback already returns
        // newValue.
        this.value = value
        afterChange(property, oldValue, value)
    }
}
