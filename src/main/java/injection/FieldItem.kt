package injection

/** One field a generated injector fills: the extra's key, the class and field it belongs to. */
class FieldItem(val key: String, val className: String, val fieldName: String, val description: String)
