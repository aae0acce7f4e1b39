package property

import kotlin.reflect.KProperty

/**
 * Базовый интерфейс для делегатов изменяемых свойств.
 *
 * @param T тип класса, которому принадлежит свойство
 * @param V тип значения свойства
 */
public interface ReadWriteProperty<in T, V> {
    /**
     * Возвращает значение свойства для заданного объекта.
     *
     * @param thisRef объект, для которого запрашивается значение
     * @param property метаданные свойства
     * @return значение свойства
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V

    /**
     * Устанавливает значение свойства для заданного объекта.
     *
     * @param thisRef объект, для которого устанавливается значение
     * @param property метаданные свойства
     * @param value новое значение свойства
     */
    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
