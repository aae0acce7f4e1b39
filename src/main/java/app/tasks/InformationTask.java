package app.tasks;

import com.valralix.home.ui.viewmodel.InformationVM;

import java.util.HashMap;

import app.monitor.y_2;

public class InformationTask extends s7.a_2 {

    public InformationTask(Object[] args) {
        super(args);
    }

    @Override
    public Object b(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = a;
        // Expects {view model, page, call}; only paging is posted, always at 10 per page.
        InformationVM proxy = (InformationVM) state[0];
        int page = y_2.f(state[1]);
        q7.a_2 call = (q7.a_2) state[2];

        q7.a_2.a_3 joinPoint = InformationVM.getArticleJoinPoint;

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        proxy.queryParams.postValue(params);
        return null;
    }
}
