/*
 * Every PageHelper value type must implement this to return its contents as an untyped list.
 */
package app.pagehelper

interface LoadListProvider {
    fun getLoadList(): List<Any>
}
