package home.callbacks;

import com.valralix.home.ui.activity.FindElectricityActivity;
import com.valralix.home.ui.fragment.HomeFragment;

import calls.ApiMethodCall;

import tasks.ArgsTask;

public class ElectricityNavTask extends ArgsTask {

    public ElectricityNavTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objs) {
        // Expects args[0] to be a HomeFragment and args[1] an ApiMethodCall; any other order fails
        // the casts. Always returns null.
        HomeFragment fragment = (HomeFragment) args[0];
        ApiMethodCall joinPoint = (ApiMethodCall) args[1];
        fragment.launchActivity(FindElectricityActivity.class);
        return null;
    }
}
