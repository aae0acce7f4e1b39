package aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click or start method that SingleClickAspect guards against a quick repeat.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * Interval in milliseconds within which a second call with the same arguments is dropped.
     */
    long value() default 1000;
}
