package reflection.util

import reflection.ReflectedClass
import reflection.ReflectedFunction

/** 获取函数集合 */
fun ReflectedClass<*>.getFunctions(): Collection<ReflectedFunction<*>> = members.mapNotNull { it as? ReflectedFunction<*> }
