package reflection.util

import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/** 获取函数集合 */
fun KClass<*>.getFunctions(): Collection<KFunction<*>> = members.mapNotNull { it as? KFunction<*> }
