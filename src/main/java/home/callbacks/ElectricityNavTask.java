package home.callbacks;

import com.valralix.home.ui.activity.FindElectricityActivity;
import com.valralix.home.ui.fragment.HomeFragment;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ElectricityNavTask extends AroundClosure {

    public ElectricityNavTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objs) {
        // Expects state[0] to be a HomeFragment and state[1] a JoinPoint; any other order fails
        // the casts. Always returns null.
        HomeFragment fragment = (HomeFragment) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        fragment.startActivityTo(FindElectricityActivity.class);
        return null;
    }
}
