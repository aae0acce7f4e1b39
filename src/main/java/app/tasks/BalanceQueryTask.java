/*
 * Rebuilds the arguments of an intercepted view-model call from the captured state array and posts
 * them as LiveData input. The mode field picks the call shape. Mode 0 expects a StationBatteryVM
 * and an order number, and posts the number to bookOrderNoInput. Any other mode expects a
 * BalanceInfoVM followed by an account type, fee type, trade type, start and end dates and a page
 * number. It turns these into a query map and a list of bill item codes, then posts both together.
 * Each branch casts fixed state indices, so the slots must be filled in exactly that order.
 */
package app.tasks;

import android.text.TextUtils;

import com.valralix.home.ui.viewmodel.StationBatteryVM;
import com.valralix.wallet.model.ParametersBean;
import com.valralix.wallet.ui.viewmodel.BalanceInfoVM;

import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BalanceQueryTask extends AroundClosure {

    /**
     * Selects the branch of run: 0 handles the order-number post, and every other value handles
     * the balance query.
     */
    public final int mode;

    public BalanceQueryTask(Object[] objs, int mode) {
        super(objs);
        this.mode = mode;
    }

    /**
     * Ignores its argument and reads everything from the inherited state array. Both branches
     * return null, so the closure yields no value for the intercepted call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] objects) {
        switch (mode) {
            case 0: {
                final StationBatteryVM vm = (StationBatteryVM) state[0];
                final String orderSn = (String) state[1];
                final JoinPoint call = (JoinPoint) state[2];
                // postValue hands the value to the main thread, so observers see it later, and
                // only the latest of several quick posts is delivered.
                vm.bookOrderNoInput.postValue(orderSn);
                return null;
            }
            default: {
                final BalanceInfoVM vm = (BalanceInfoVM) state[0];
                // Conversions.intValue unboxes the captured value, so state[1] and state[6] must
                // hold boxed numbers rather than Strings.
                final int accountType = Conversions.intValue(state[1]);
                final String type = (String) state[2];
                final String tradeType = (String) state[3];
                final String startDate = (String) state[4];
                final String endDate = (String) state[5];
                final int pageNum = Conversions.intValue(state[6]);
                final JoinPoint call = (JoinPoint) state[7];
                final JoinPoint.StaticPart signature = BalanceInfoVM.methodDescriptor;

                final HashMap<String, Object> parameterMap = new HashMap<>();
                // Maps the numeric account type to the name sent to the server: 1 gives fee, 2
                // gives charge and 3 gives bol. Zero, negatives or anything above 3 fall back to
                // all; for example, accountType 5 sends all.
                switch (accountType) {
                    case 1:
                        parameterMap.put("accountType", "fee");
                        break;
                    case 2:
                        parameterMap.put("accountType", "charge");
                        break;
                    case 3:
                        parameterMap.put("accountType", "bol");
                        break;
                    default:
                        parameterMap.put("accountType", "all");
                }
                // Bill item codes selected by fee type and by recharge/expense filter
                final ArrayList<String> range = new ArrayList<>();
                // Both type and tradeType must be non-null, because a switch on a null String
                // throws NullPointerException. Within each fee type, "充值" keeps only the
                // recharge-side code(s) and "支出" keeps only the spending-side code(s). Any other
                // tradeType, including an empty string, keeps both.
                switch (type) {
                    case "服务费赠送":
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_discount");
                                break;
                            case "支出":
                                range.add("discount_fee");
                                break;
                            default:
                                range.add("recharge_discount");
                                range.add("discount_fee");
                        }
                        break;
                    case "服务费":
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_change");
                                break;
                            case "支出":
                                range.add("change_ele_fee");
                                break;
                            default:
                                range.add("recharge_change");
                                range.add("change_ele_fee");
                        }
                        break;
                    case "租金":
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_bol");
                                break;
                            case "支出":
                                range.add("fixed_rental");
                                break;
                            default:
                                range.add("recharge_bol");
                                range.add("fixed_rental");
                        }
                        break;
                    case "基础电费":
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_base");
                                break;
                            case "支出":
                                range.add("base_ele_fee");
                                break;
                            default:
                                range.add("recharge_base");
                                range.add("base_ele_fee");
                        }
                        break;
                    // The combined label sends the union of the two single fee types above. For
                    // example, it sends four codes when tradeType matches neither label.
                    case "服务费+服务费赠送":
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_discount");
                                range.add("recharge_change");
                                break;
                            case "支出":
                                range.add("discount_fee");
                                range.add("change_ele_fee");
                                break;
                            default:
                                range.add("recharge_discount");
                                range.add("recharge_change");
                                range.add("discount_fee");
                                range.add("change_ele_fee");
                        }
                        break;
                    // This fee type has three recharge-side codes and five spending-side codes, so
                    // an unfiltered tradeType sends all eight.
                    case "综合换电费用":
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_composite");
                                range.add("bol_bill_discount");
                                range.add("bol_discount_year");
                                break;
                            case "支出":
                                range.add("discount_composite");
                                range.add("discount_come_qua");
                                range.add("discount_come_year");
                                range.add("come_qua_invalid");
                                range.add("come_year_invalid");
                                break;
                            default:
                                range.add("recharge_composite");
                                range.add("bol_bill_discount");
                                range.add("bol_discount_year");
                                range.add("discount_composite");
                                range.add("discount_come_qua");
                                range.add("discount_come_year");
                                range.add("come_qua_invalid");
                                range.add("come_year_invalid");
                        }
                        break;
                    // Any unlisted type, such as an empty string, sends every code for the chosen
                    // side. That is seven recharge codes, nine spending codes, or all sixteen when
                    // tradeType is unfiltered.
                    default:
                        switch (tradeType) {
                            case "充值":
                                range.add("recharge_base");
                                range.add("recharge_bol");
                                range.add("recharge_change");
                                range.add("recharge_discount");
                                range.add("recharge_composite");
                                range.add("bol_bill_discount");
                                range.add("bol_discount_year");
                                break;
                            case "支出":
                                range.add("base_ele_fee");
                                range.add("change_ele_fee");
                                range.add("discount_fee");
                                range.add("fixed_rental");
                                range.add("discount_composite");
                                range.add("discount_come_qua");
                                range.add("discount_come_year");
                                range.add("come_qua_invalid");
                                range.add("come_year_invalid");
                                break;
                            default:
                                range.add("recharge_base");
                                range.add("recharge_bol");
                                range.add("recharge_change");
                                range.add("recharge_discount");
                                range.add("base_ele_fee");
                                range.add("change_ele_fee");
                                range.add("discount_fee");
                                range.add("fixed_rental");
                                range.add("recharge_composite");
                                range.add("bol_bill_discount");
                                range.add("bol_discount_year");
                                range.add("discount_composite");
                                range.add("discount_come_qua");
                                range.add("discount_come_year");
                                range.add("come_qua_invalid");
                                range.add("come_year_invalid");
                        }
                }
                // Dates are optional: TextUtils.isEmpty treats both null and empty as absent, so
                // the key is left out rather than sent blank. The start gets midnight and the end
                // gets the last second of its day, so using the same date for both covers that
                // whole day.
                if (!TextUtils.isEmpty(startDate)) {
                    parameterMap.put("startDate", startDate + " 00:00:00");
                }
                if (!TextUtils.isEmpty(endDate)) {
                    parameterMap.put("endDate", endDate + " 23:59:59");
                }
                // Page size is fixed at 10, so pageNum selects which block of ten records the
                // query asks for.
                parameterMap.put("pageNum", pageNum);
                parameterMap.put("pageSize", 10);

                // The map and code list travel together in one ParametersBean, so an observer of
                // parameters receives the complete query in a single change.
                final ParametersBean b = new ParametersBean(parameterMap, range);
                vm.parameters.postValue(b);
                return null;
            }
        }
    }

}
