/*
 * Returns the given classes as a list, in argument order.
 */
package collection

fun classList(vararg classes: Class<*>): List<Class<*>> = classes.toList()
