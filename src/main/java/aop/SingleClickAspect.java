package aop;

import com.blankj.utilcode.util.LogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

/**
 * Aspect of @SingleClick. lastTime and lastTag describe the last accepted call.
 */
public final class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public long lastTime;
    public String lastTag;

    private SingleClickAspect() {
    }

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The call is dropped only when it prints the same tag, "Class.method(arg1, arg2)", as the last
     * accepted one and less than value() ms have passed. lastTime and lastTag change only when a
     * call is accepted.
     */
    public Object around(ProceedingJoinPoint joinPoint, SingleClick singleClick) {
        Signature signature = joinPoint.getSignature();
        StringBuilder builder = new StringBuilder(signature.getDeclaringType().getName() + "." + signature.getName());
        builder.append("(");
        Object[] args = joinPoint.getArgs();
        for (int index = 0; index < args.length; index++) {
            if (index != 0) {
                builder.append(", ");
            }
            builder.append(args[index]);
        }
        String tag = builder.append(")").toString();
        long interval = singleClick != null ? singleClick.value() : 1000;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTime < interval && tag.equals(lastTag)) {
            LogUtils.log(LogUtils.A, "SingleClick", interval + "毫秒内发生快速点击：" + tag);
            return null;
        }
        lastTime = currentTimeMillis;
        lastTag = tag;
        try {
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            throw AnnotationMarkerAspect.<RuntimeException>sneakyThrow(throwable);
        }
    }
}
