package app.ui.net;

import java.util.Objects;

public final class SchedulingTransformer implements y4.f_2 {

    public final boolean flag;

    public SchedulingTransformer(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final y4.e_2 a(y4.d_2 upstream) {
        boolean flag = this.flag;
        y4.h_2 ioScheduler = p5.a_2.b;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        j5.i_2 subscribeOn = new j5.i_2<>(upstream, ioScheduler);
        y4.h_2 mainScheduler = a5.a_2.a;
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = y4.b_2.a;
        f5.b_2.a(bufferSize, "bufferSize");
        j5.f_2 observeOn = new j5.f_2<>(subscribeOn, mainScheduler, false, bufferSize);
        // Loading is shown on subscribe and hidden on the first next or on error.
        ActionConsumer onSubscribe = new ActionConsumer(flag, 0);
        d5.a_2 emptyAction = f5.a_2.b;
        y4.d_2 withSubscribe = new j5.c_2<>(observeOn, onSubscribe, emptyAction);
        // The next and error hooks are attached after observeOn, so they run on mainScheduler.
        ActionConsumer onNext = new ActionConsumer(flag, 1);
        d5.b_2<Object> emptyConsumer = f5.a_2.c;
        return withSubscribe
                .b(onNext, emptyConsumer, emptyAction, emptyAction)
                .b(emptyConsumer, new ActionConsumer(flag, 2), emptyAction, emptyAction);
    }
}
