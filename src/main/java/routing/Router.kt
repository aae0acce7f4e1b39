package routing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import injection.FieldItem

/**
 * The router's injection and service lookup as the generated `*__TheRouter__Autowired` classes and
 * the screens call them: inject(obj) runs the injector generated for obj's class, which asks each
 * parser of parserList for each field's value; get(cls) returns the service registered for cls.
 */
object Router {

    /** Reads a field's value for a target; null when it has none. */
    fun interface Parser {
        fun parse(target: Any, item: FieldItem): Any?
    }

    /** The screen's extras (an activity's intent, a fragment's arguments) by the field's key. */
    @JvmStatic
    val parserList: MutableList<Parser> = mutableListOf(Parser { target, item ->
        val extras: Bundle? = when (target) {
            is Activity -> target.intent?.extras
            is androidx.fragment.app.Fragment -> target.arguments
            else -> null
        }
        if (item.key.isEmpty()) null else extras?.get(item.key)
    })

    private val services = HashMap<Class<*>, Any>()

    /** Injects every activity as it is created, before its onCreate reads the fields. */
    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = inject(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Runs the injector generated for obj's class, if there is one. */
    @JvmStatic
    fun inject(obj: Any) {
        val injector = try {
            Class.forName(obj.javaClass.name + "__TheRouter__Autowired")
        } catch (e: ClassNotFoundException) {
            return
        }
        try {
            injector.getMethod("autowiredInject", Any::class.java).invoke(null, obj)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // A required field left unset fails the screen, as the injector's own call would.
            throw e.targetException
        }
    }

    @JvmStatic
    fun <T> register(cls: Class<T>, service: T) {
        services[cls] = service as Any
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(cls: Class<T>): T? = services[cls] as T?
}
