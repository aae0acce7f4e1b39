/*
 * Routes one network result to the screen that created this observer. Each constructor stores a
 * single activity together with a fixed type code, and onData switches on that code. The chosen
 * case casts the stored activity and the payload to that screen's classes, then updates the
 * screen's binding, fields, adapter or navigation. Because the activity is held as a plain Object,
 * the pairing between constructor and switch case is what keeps those casts valid. Callers must
 * build the dispatcher with their own screen's constructor and deliver the payload type that case
 * expects.
 */
package app.result;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveza.commonadapter.diff.DiffCallback;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.databinding.ActivityAgreementBinding;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.AgreementShowBean;
import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.common.model.PlateNumberInfoBean;
import com.valralix.bsm.common.model.UserInfoBean;
import com.valralix.bsm.common.ui.activity.AgreementActivity;
import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity;
import com.valralix.bsm.common.ui.adapter.KeyValueAdapter;
import com.valralix.bsm.databinding.ActivitySmsLoginBinding;
import com.valralix.bsm.model.RegisterBean;
import com.valralix.bsm.ui.activity.ForgetPwdActivity;
import com.valralix.bsm.ui.activity.MainActivity;
import com.valralix.bsm.ui.activity.NumberplateActivity;
import com.valralix.bsm.ui.activity.RegisterSuccessActivity;
import com.valralix.bsm.ui.activity.SetPWDActivity;
import com.valralix.bsm.ui.activity.SmsLoginActivity;
import com.valralix.home.databinding.ActivityOrderRecordBinding;
import com.valralix.home.databinding.ActivitySearchStationBinding;
import com.valralix.home.model.EvaluateTagBean;
import com.valralix.home.model.OrderSumBean;
import com.valralix.home.ui.activity.AppointmentRecordActivity;
import com.valralix.home.ui.activity.OrderEvaluateActivity;
import com.valralix.home.ui.activity.OrderRecordActivity;
import com.valralix.home.ui.activity.SearchStationActivity;
import com.valralix.mine.databinding.ActivityAddressBinding;
import com.valralix.mine.databinding.ActivityMessageBinding;
import com.valralix.mine.databinding.ActivityPlateInfoBinding;
import com.valralix.mine.databinding.ActivityUserInfoBinding;
import com.valralix.mine.model.MessageBean;
import com.valralix.mine.ui.activity.AddressActivity;
import com.valralix.mine.ui.activity.MessageActivity;
import com.valralix.mine.ui.activity.PlateNumberInfoActivity;
import com.valralix.mine.ui.activity.UserInfoActivity;
import com.valralix.mine.ui.adapter.AddressRoundAdapter;
import com.valralix.wallet.databinding.ActivityBalanceInfoBinding;
import com.valralix.wallet.model.BalanceBean;
import com.valralix.wallet.model.BalanceInfoBean;
import com.valralix.wallet.ui.activity.BalanceInfoActivity;
import com.valralix.wallet.ui.activity.WalletActivity;

import app.monitor.AppContextHolder;
import dialogs.ConfirmDialog;
import app.user.api.ErrorInfo;
import app.util.CommonUtils;
import app.util.ToastDispatcher;
import entity.KeyValueItem;
import location.ClickActionHandler;
import core.AppHolder;
import search.SearchTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a single observer shared by many screens. Each constructor fixes a type code from 0 to
 * 16, and onData branches on that code.
 */
public final class ResultDispatcher implements ResultObserver {

    /**
     * Held as Object so one class can serve every screen; onData casts it back to the class that
     * type selects. The reference lives as long as this observer, so the screen stays reachable
     * for that long.
     */
    public final Object activity;
    /**
     * Set only by the constructors. Codes 0 to 15 have their own cases; every other value,
     * including 16, falls to the default branch, which treats activity as a WalletActivity.
     */
    public final int type;

    /**
     * These overrides only forward to the interface defaults, so only onData changes behaviour.
     */
    @Override
    public void onSuccess(String s, Object o) {
        ResultObserver.super.onSuccess(s, o);
    }

    @Override
    public void onFailure(String s) {
        ResultObserver.super.onFailure(s);
    }

    @Override
    public void dispatchResult(ErrorInfo errorInfo) {
        ResultObserver.super.dispatchResult(errorInfo);
    }

    @Override
    public void onError(String s, int i) {
        ResultObserver.super.onError(s, i);
    }


    @Override
    public void onChanged(Object o) {
        ResultObserver.super.onChanged(o);
    }

    @Override
    public final void onData(Object o) {
        // Each case casts o itself, so a payload of another type throws ClassCastException. Cases
        // that test for null skip their work on a null payload. Cases 0, 11, 12, 13 and 15 call
        // methods on it directly and need a non-null payload.
        switch (type) {
            case 0: {
                AgreementActivity agreementActivity = (AgreementActivity) activity;
                // The content string is rendered as HTML in utf-8 with a null base URL, so
                // relative links inside it have no base to resolve against.
                AgreementShowBean bean = (AgreementShowBean) o;
                ((ActivityAgreementBinding) agreementActivity.binding).browserView
                        .loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
                break;
            }
            case 1: {
                BindPlateNumberActivity bindActivity = (BindPlateNumberActivity) activity;
                CommonBean bean = (CommonBean) o;
                // A null bean is ignored without any message. Otherwise 200 closes this screen,
                // 1005 opens a confirm dialog, and any other code toasts the server message.
                if (bean != null) {
                    int code = bean.getCode();
                    // 1005: the plate number is already bound to another account
                    if (code == 1005) {
                        AppContextHolder.getContext().getString(R.string.common_web_tip);
                        AppContextHolder.getContext().getString(R.string.confirm);
                        // The dialog is shown on AppHolder's topActivity rather than the bound
                        // activity. Its click handler receives both the activity and the bean that
                        // carried code 1005.
                        ClickActionHandler handler = new ClickActionHandler(bindActivity, bean);
                        if (TextUtils.isEmpty("\u6682\u4e0d\u7ed1\u5b9a")) {
                            new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "\u524d\u53bb\u89e3\u7ed1",
                                    "\u6e29\u99a8\u63d0\u793a",
                                    "\u5f53\u524d\u8f66\u724c\u5df2\u88ab\u7ed1\u5b9a\uff0c\u5982\u786e\u8ba4\u8981\u7ed1\u5b9a\u81f3\u672c\u8d26\u53f7\uff0c\u9700\u5148\u8fdb\u884c\u89e3\u7ed1\u3002",
                                    false, handler).show();
                        } else {
                            new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "\u524d\u53bb\u89e3\u7ed1",
                                    "\u6e29\u99a8\u63d0\u793a",
                                    "\u5f53\u524d\u8f66\u724c\u5df2\u88ab\u7ed1\u5b9a\uff0c\u5982\u786e\u8ba4\u8981\u7ed1\u5b9a\u81f3\u672c\u8d26\u53f7\uff0c\u9700\u5148\u8fdb\u884c\u89e3\u7ed1\u3002",
                                    "\u6682\u4e0d\u7ed1\u5b9a", false, handler, null).show();
                        }
                    } else if (code == 200) {
                        // Success only closes the bind screen; nothing is shown to the user.
                        bindActivity.finish();
                    } else {
                        ToastDispatcher.postToast(bean.getMessage());
                    }
                }
                break;
            }
            case 2: {
                ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) activity;
                RegisterBean bean = (RegisterBean) o;
                if (bean != null) {
                    // Opens the password screen in reset mode, passing the id and mobile from the
                    // result and the int that getIntExtra returns for source. It then finishes
                    // this screen, so back navigation skips it.
                    SetPWDActivity.start(forgetPwdActivity, bean.getId(), null, "reset", bean.getMobile(),
                            forgetPwdActivity.getIntExtra("source"));
                    forgetPwdActivity.finish();
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) activity;
                CommonBean bean = (CommonBean) o;
                // Same three-way split on code as case 1, including the dialog for 1005; only the
                // success step differs, toggling the main menu.
                if (bean != null) {
                    int code = bean.getCode();
                    // 1005: the plate number is already bound to another account
                    if (code == 1005) {
                        AppContextHolder.getContext().getString(R.string.common_web_tip);
                        AppContextHolder.getContext().getString(R.string.confirm);
                        ClickActionHandler handler = new ClickActionHandler(mainActivity, bean);
                        if (TextUtils.isEmpty("\u6682\u4e0d\u7ed1\u5b9a")) {
                            new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "\u524d\u53bb\u89e3\u7ed1",
                                    "\u6e29\u99a8\u63d0\u793a",
                                    "\u5f53\u524d\u8f66\u724c\u5df2\u88ab\u7ed1\u5b9a\uff0c\u5982\u786e\u8ba4\u8981\u7ed1\u5b9a\u81f3\u672c\u8d26\u53f7\uff0c\u9700\u5148\u8fdb\u884c\u89e3\u7ed1\u3002",
                                    false, handler).show();
                        } else {
                            new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "\u524d\u53bb\u89e3\u7ed1",
                                    "\u6e29\u99a8\u63d0\u793a",
                                    "\u5f53\u524d\u8f66\u724c\u5df2\u88ab\u7ed1\u5b9a\uff0c\u5982\u786e\u8ba4\u8981\u7ed1\u5b9a\u81f3\u672c\u8d26\u53f7\uff0c\u9700\u5148\u8fdb\u884c\u89e3\u7ed1\u3002",
                                    "\u6682\u4e0d\u7ed1\u5b9a", false, handler, null).show();
                        }
                    } else if (code == 200) {
                        mainActivity.toggleMenu();
                    } else {
                        ToastDispatcher.postToast(bean.getMessage());
                    }
                }
                break;
            }
            case 4: {
                NumberplateActivity numberplateActivity = (NumberplateActivity) activity;
                CommonBean bean = (CommonBean) o;
                // Same three-way split on code as case 1; here success moves on to the
                // registration-success screen.
                if (bean != null) {
                    int code = bean.getCode();
                    // 1005: the plate number is already bound to another account
                    if (code == 1005) {
                        AppContextHolder.getContext().getString(R.string.common_web_tip);
                        AppContextHolder.getContext().getString(R.string.confirm);
                        ClickActionHandler handler = new ClickActionHandler(numberplateActivity, bean);
                        if (TextUtils.isEmpty("\u6682\u4e0d\u7ed1\u5b9a")) {
                            new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "\u524d\u53bb\u89e3\u7ed1",
                                    "\u6e29\u99a8\u63d0\u793a",
                                    "\u5f53\u524d\u8f66\u724c\u5df2\u88ab\u7ed1\u5b9a\uff0c\u5982\u786e\u8ba4\u8981\u7ed1\u5b9a\u81f3\u672c\u8d26\u53f7\uff0c\u9700\u5148\u8fdb\u884c\u89e3\u7ed1\u3002",
                                    false, handler).show();
                        } else {
                            new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "\u524d\u53bb\u89e3\u7ed1",
                                    "\u6e29\u99a8\u63d0\u793a",
                                    "\u5f53\u524d\u8f66\u724c\u5df2\u88ab\u7ed1\u5b9a\uff0c\u5982\u786e\u8ba4\u8981\u7ed1\u5b9a\u81f3\u672c\u8d26\u53f7\uff0c\u9700\u5148\u8fdb\u884c\u89e3\u7ed1\u3002",
                                    "\u6682\u4e0d\u7ed1\u5b9a", false, handler, null).show();
                        }
                    } else if (code == 200) {
                        // The mobile and password are read from this screen's string params at
                        // this moment and handed to the success screen before this one finishes.
                        RegisterSuccessActivity.start(numberplateActivity,
                                numberplateActivity.getStringParam("currentMobile"),
                                numberplateActivity.getStringParam("password"));
                        numberplateActivity.finish();
                    } else {
                        ToastDispatcher.postToast(bean.getMessage());
                    }
                }
                break;
            }

            // The payload is ignored; any result moves straight on to MainActivity.
            case 5:
                ((RegisterSuccessActivity) activity).startActivityTo(MainActivity.class);
                break;
            case 6: {
                SmsLoginActivity smsLoginActivity = (SmsLoginActivity) activity;
                // The payload is ignored: a fixed toast is shown, then the countdown view on the
                // binding is started.
                ToastDispatcher.postToast("\u53d1\u9001\u6210\u529f");
                ((ActivitySmsLoginBinding) smsLoginActivity.binding).countdownView.start();
                break;
            }
            case 7: {
                AppointmentRecordActivity recordActivity = (AppointmentRecordActivity) activity;
                ToastDispatcher.postToast("\u53d6\u6d88\u9884\u7ea6\u6210\u529f");
                // After the fixed toast, the list is reloaded from page 1, so the changed record
                // is refetched rather than edited in place.
                recordActivity.loadPage(1);
                break;
            }
            // Only stores the tags on the activity. Nothing is redrawn here, so the screen must
            // read evaluateTag itself when it needs the tags.
            case 8:
                ((OrderEvaluateActivity) activity).evaluateTag = (EvaluateTagBean) o;
                break;
            case 9: {
                OrderRecordActivity orderRecordActivity = (OrderRecordActivity) activity;
                OrderSumBean bean = (OrderSumBean) o;
                if (bean != null) {
                    ActivityOrderRecordBinding binding = (ActivityOrderRecordBinding) orderRecordActivity.binding;
                    // The count is placed between two fixed literals, so a count of 12 becomes the
                    // prefix, then 12, then the suffix. Money and elect both go through
                    // CommonUtils.formatAmount before display.
                    binding.countText.setText("\u5171" + bean.getCount() + "\u7b14");
                    binding.moneyText.setText(CommonUtils.formatAmount(bean.getMoney()));
                    binding.electText.setText(CommonUtils.formatAmount(bean.getElect()));
                }
                break;
            }
            case 10: {
                SearchStationActivity searchActivity = (SearchStationActivity) activity;
                List list = (List) o;
                // The list is stored even when null or empty, so historyList always matches the
                // last result. With entries, the history row is shown (0 is View.VISIBLE) and
                // filled through a SearchTagAdapter, with the activity as tag click listener.
                // Otherwise it is hidden with 8, View.GONE, which also frees its space.
                searchActivity.historyList = list;
                ActivitySearchStationBinding binding = (ActivitySearchStationBinding) searchActivity.binding;
                if (list != null && list.size() > 0) {
                    binding.rlHistroy.setVisibility(0);
                    binding.flowLayout.setAdapter(new SearchTagAdapter(list));
                    binding.flowLayout.setOnTagClickListener(searchActivity);
                } else {
                    binding.rlHistroy.setVisibility(8);
                }
                break;
            }
            case 11: {
                AddressActivity addressActivity = (AddressActivity) activity;
                PoiResult result = (PoiResult) o;
                ActivityAddressBinding binding = (ActivityAddressBinding) addressActivity.binding;
                // Shows the search list and the position icon, hides the round list and clears the
                // search box before the new results go in.
                binding.ivPosition.setVisibility(0);
                binding.rvRound.setVisibility(8);
                binding.rvSearch.setVisibility(0);
                binding.edtSearch.setText("");
                ArrayList<PoiItem> pois = result.getPois();
                AddressRoundAdapter roundAdapter = addressActivity.roundAdapter;
                // The selection is reset to the first row before the new items are set. That way
                // the selected index refers to the new list, not to a row of the previous one.
                if (roundAdapter.selectedPosition != 0) {
                    roundAdapter.selectedPosition = 0;
                }
                roundAdapter.setList(pois);
                // Scrolling is skipped for a null or empty list, where position 0 does not exist.
                if (pois != null && pois.size() > 0) {
                    binding.rvSearch.scrollToPosition(0);
                }
                break;
            }
            case 12: {
                MessageActivity messageActivity = (MessageActivity) activity;
                MessageBean bean = (MessageBean) o;
                ActivityMessageBinding binding = (ActivityMessageBinding) messageActivity.binding;
                List<MessageBean.ListDTO> list = bean.getList();
                // The page number comes from the response. Page 1 clears the old messages and
                // finishes the pull-to-refresh; any other page appends and finishes load-more.
                messageActivity.currentPage = bean.getPageNum();
                if (messageActivity.currentPage == 1) {
                    messageActivity.messageList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (list != null) {
                    messageActivity.messageList.addAll(list);
                }
                // pendingMessages holds a copy of messageList from the previous call. When both
                // are non-empty, DiffUtil computes row-level changes and sends them to the
                // adapter; otherwise the whole adapter is refreshed.
                if (!messageActivity.pendingMessages.isEmpty() && !messageActivity.messageList.isEmpty()) {
                    DiffUtil.calculateDiff(new DiffCallback(messageActivity.messageList, messageActivity.pendingMessages))
                            .dispatchUpdatesTo(messageActivity.adapter);
                } else {
                    messageActivity.adapter.notifyDataSetChanged();
                }
                // The snapshot is taken after dispatching, so the next call compares against what
                // the adapter now shows.
                messageActivity.pendingMessages.clear();
                messageActivity.pendingMessages.addAll(messageActivity.messageList);
                // Load-more stays on while fewer items are held than the total. For example, total
                // 25 with 10 loaded enables it; once a third page brings the count to 25, it is
                // turned off.
                binding.refreshLayout.setEnableLoadMore(messageActivity.messageList.size() < bean.getTotal());
                break;
            }
            case 13: {
                PlateNumberInfoActivity plateActivity = (PlateNumberInfoActivity) activity;
                PlateNumberInfoBean bean = (PlateNumberInfoBean) o;
                ActivityPlateInfoBinding binding = (ActivityPlateInfoBinding) plateActivity.binding;
                int code = bean.getCode();
                // On code 200 the plate value is stored on the activity and split for the tip text
                // into its first two characters and the rest. For example, AB12345 gives AB and
                // 12345, so the value needs at least two characters.
                if (code == 200) {
                    plateActivity.plateNumber = bean.getData();
                    binding.container.setBackgroundResource(R.mipmap.platenumber_bg);
                    binding.textPlate.setText("\u5f53\u524d\u8f66\u724c");
                    binding.textTip.setVisibility(0);
                    binding.textTip
                            .setText(String.format(plateActivity.getString(R.string.show_plate_number),
                                    plateActivity.plateNumber.substring(0, 2), plateActivity.plateNumber.substring(2)));
                    binding.image.setImageResource(R.mipmap.platenumber_img);
                    binding.textDesc.setBackgroundResource(R.drawable.btn_not_enable_gray_bg);
                    binding.textDesc.setText("\u89e3\u7ed1\u5f53\u524d\u8f66\u724c");
                    binding.textDesc.setTextColor(plateActivity.getColor(R.color.black80));
                } else if (code == 1011) {
                    // 1011: no plate number bound to this account
                    binding.container.setBackgroundResource(R.mipmap.no_platenumber_bg);
                    binding.textPlate.setText("\u5f53\u524d\u672a\u7ed1\u5b9a\u8f66\u8f86");
                    // 4 is View.INVISIBLE, so the tip keeps its space in the layout while hidden.
                    binding.textTip.setVisibility(4);
                    binding.image.setImageResource(R.mipmap.no_platenumber_img);
                    binding.textDesc.setBackgroundResource(R.drawable.btn_enable_bg);
                    binding.textDesc.setText("\u7ed1\u5b9a\u724c\u7167");
                    binding.textDesc.setTextColor(plateActivity.getColor(R.color.white));
                } else {
                    // Any other code leaves the current layout as it is and only toasts the
                    // message.
                    ToastDispatcher.postToast(bean.getMessage());
                }
                break;
            }
            case 14: {
                UserInfoActivity userInfoActivity = (UserInfoActivity) activity;
                UserInfoBean bean = (UserInfoBean) o;
                if (bean != null) {
                    // Rows are built in a fixed order: nickname, account type, masked phone,
                    // default fleet if any, then plate number. The nickname and plate rows carry
                    // an arrow icon.
                    ArrayList<KeyValueItem> list = new ArrayList<>();
                    list.add(new KeyValueItem("\u8d26\u6237\u6635\u79f0", bean.getNickname(), R.mipmap.ic_value_arrow));
                    String userType = bean.getUserType();
                    if (userType != null) {
                        // A visitor clears fleets, while the fleet and driver roles take fleets
                        // from the bean. An unrecognised non-null role adds no type row and leaves
                        // fleets at its earlier value. A null role adds a type row with a fixed
                        // literal.
                        switch (userType) {
                            case "ROLE_VISITOR":
                                userInfoActivity.fleets = null;
                                list.add(new KeyValueItem("\u8d26\u6237\u7c7b\u578b", "\u6e38\u5ba2"));
                                break;
                            case "ROLE_FLEET":
                                list.add(new KeyValueItem("\u8d26\u6237\u7c7b\u578b", "\u8f66\u961f\u7528\u6237"));
                                userInfoActivity.fleets = bean.getFleets();
                                break;
                            case "ROLE_DRIVER":
                                userInfoActivity.fleets = bean.getFleets();
                                list.add(new KeyValueItem("\u8d26\u6237\u7c7b\u578b", "\u53f8\u673a\u7528\u6237"));
                                break;
                            default:
                                break;
                        }
                    } else {
                        list.add(new KeyValueItem("\u8d26\u6237\u7c7b\u578b", "\u672a\u77e5"));
                    }
                    // The raw mobile is kept on the activity; only the CommonUtils.hidePhone
                    // result is shown.
                    userInfoActivity.mobile = bean.getMobile();
                    list.add(new KeyValueItem("\u624b\u673a\u53f7", CommonUtils.hidePhone(userInfoActivity.mobile)));
                    List<UserInfoBean.FleetsDTO> fleets = userInfoActivity.fleets;
                    // Only the first fleet with the default flag gets a row, and none do if no
                    // fleet has the flag. For example, with three fleets and the second as
                    // default, that fleet's row carries the check icon.
                    if (fleets != null && fleets.size() > 0) {
                        // show the default fleet; a check icon is offered when more than one fleet exists
                        for (UserInfoBean.FleetsDTO dto : userInfoActivity.fleets) {
                            if (dto.isDefaultOrNot()) {
                                if (userInfoActivity.fleets.size() == 1) {
                                    list.add(new KeyValueItem("\u8f66\u961f\u540d\u79f0", dto.getFleetName()));
                                } else {
                                    list.add(new KeyValueItem("\u8f66\u961f\u540d\u79f0", dto.getFleetName(),
                                            R.mipmap.ic_value_check));
                                }
                                break;
                            }
                        }
                    }
                    list.add(new KeyValueItem("\u8f66\u8f86\u724c\u7167", bean.getPlateNumber(), R.mipmap.ic_value_arrow));
                    // A new adapter is created on every result, and the activity itself receives
                    // the item clicks.
                    BaseQuickAdapter adapter = new KeyValueAdapter(R.layout.item_user_info, list);
                    ((ActivityUserInfoBinding) userInfoActivity.binding).recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(userInfoActivity);
                }
                break;
            }
            case 15: {
                BalanceInfoActivity balanceInfoActivity = (BalanceInfoActivity) activity;
                BalanceInfoBean bean = (BalanceInfoBean) o;
                ActivityBalanceInfoBinding binding = (ActivityBalanceInfoBinding) balanceInfoActivity.binding;
                List<BalanceInfoBean.ListDTO> list = bean.getList();
                // Same paging rules as case 12 but without a diff: the adapter is always fully
                // refreshed. Load-more stays enabled while dataList holds fewer items than the
                // total.
                balanceInfoActivity.pageNum = bean.getPageNum();
                if (balanceInfoActivity.pageNum == 1) {
                    balanceInfoActivity.dataList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (list != null) {
                    balanceInfoActivity.dataList.addAll(list);
                }
                balanceInfoActivity.adapter.notifyDataSetChanged();
                binding.refreshLayout.setEnableLoadMore(balanceInfoActivity.dataList.size() < bean.getTotal());
                break;
            }
            default: {
                // Reached for code 16 and any code without its own case. The balance is stored
                // even while hidden; showBalance runs only when balanceVisible is true.
                WalletActivity walletActivity = (WalletActivity) activity;
                walletActivity.balance = (BalanceBean) o;
                if (walletActivity.balanceVisible) {
                    walletActivity.showBalance();
                }
                break;
            }
        }
    }

    /**
     * Each constructor ties one screen class to one code. A new screen needs both a constructor
     * with an unused code and a matching case; without the case, the default branch casts it to
     * WalletActivity and throws.
     */
    public ResultDispatcher(AgreementActivity activity) {
        this.type = 0;
        this.activity = activity;
    }

    public ResultDispatcher(BindPlateNumberActivity activity) {
        this.type = 1;
        this.activity = activity;
    }

    public ResultDispatcher(ForgetPwdActivity activity) {
        this.type = 2;
        this.activity = activity;
    }

    public ResultDispatcher(MainActivity activity) {
        this.type = 3;
        this.activity = activity;
    }

    public ResultDispatcher(NumberplateActivity activity) {
        this.type = 4;
        this.activity = activity;
    }

    public ResultDispatcher(RegisterSuccessActivity activity) {
        this.type = 5;
        this.activity = activity;
    }

    public ResultDispatcher(SmsLoginActivity activity) {
        this.type = 6;
        this.activity = activity;
    }

    public ResultDispatcher(AppointmentRecordActivity activity) {
        this.type = 7;
        this.activity = activity;
    }

    public ResultDispatcher(OrderEvaluateActivity activity) {
        this.type = 8;
        this.activity = activity;
    }

    public ResultDispatcher(OrderRecordActivity activity) {
        this.type = 9;
        this.activity = activity;
    }

    public ResultDispatcher(SearchStationActivity activity) {
        this.type = 10;
        this.activity = activity;
    }

    public ResultDispatcher(AddressActivity activity) {
        this.type = 11;
        this.activity = activity;
    }

    public ResultDispatcher(MessageActivity activity) {
        this.type = 12;
        this.activity = activity;
    }

    public ResultDispatcher(PlateNumberInfoActivity activity) {
        this.type = 13;
        this.activity = activity;
    }

    public ResultDispatcher(UserInfoActivity activity) {
        this.type = 14;
        this.activity = activity;
    }

    public ResultDispatcher(BalanceInfoActivity activity) {
        this.type = 15;
        this.activity = activity;
    }

    public ResultDispatcher(WalletActivity activity) {
        this.type = 16;
        this.activity = activity;
    }
}
