/*
 * Around-closure body that turns a page number into a paging map with a fixed page size of 10. It
 * posts the map to InformationVM.queryParams, whose observers react to the new value.
 */
package app.tasks;

import com.valralix.home.ui.viewmodel.InformationVM;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InformationTask extends AroundClosure {

    public InformationTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        InformationVM proxy = (InformationVM) state[0];
        int page = Conversions.intValue(state[1]);
        JoinPoint call = (JoinPoint) state[2];

        JoinPoint.StaticPart joinPoint = InformationVM.getArticleStaticPart;

        HashMap<String, Object> params = new HashMap<>();
        // page is sent unchanged, with no bounds check.
        params.put("pageNum", page);
        params.put("pageSize", 10);
        proxy.queryParams.postValue(params);
        return null;
    }
}
