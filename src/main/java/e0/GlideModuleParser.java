package e0;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

/**
 * 通过反射按类名加载并实例化 GlideModule 实现。
 */
@Deprecated
public final class GlideModuleParser {
    /**
     * Loads name, calls its no-arg constructor and returns it as GlideModule. Every failure ends in an
     * exception, so null is never returned.
     */
    public static GlideModule parseModule(String name) {
        Class<?> instanceClz = null;
        try {
            instanceClz = Class.forName(name);
            Object instance = instanceClz.getDeclaredConstructor().newInstance();
            // A class that loads but does not implement GlideModule fails here with its instance in the
            // message, not with a ClassCastException at the cast.
            if (!(instance instanceof GlideModule)) {
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
            }
            return (GlideModule) instance;
        } catch (ClassNotFoundException e) {
            // A missing class is reported as IllegalArgumentException. Every other failure is
            // wrapped by throwInstantiateGlideModuleException in RuntimeException.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        } catch (InstantiationException e) {
            throwInstantiateGlideModuleException(instanceClz, e);
        } catch (IllegalAccessException e) {
            throwInstantiateGlideModuleException(instanceClz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiateGlideModuleException(instanceClz, e);
        } catch (InvocationTargetException e) {
            throwInstantiateGlideModuleException(instanceClz, e);
        }
        // throwInstantiateGlideModuleException always throws, so this line is only reached in form
        // and keeps the method from ending without a return.
        throw null;
    }

    public static void throwInstantiateGlideModuleException(Class<?> instanceClz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + instanceClz, e);
    }
}
