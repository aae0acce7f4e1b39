/*
 * Offers three external map apps for driving directions to a destination and launches the chosen
 * one through its URI scheme. The constructor labels each option, adding （安装） when that app's
 * package is missing. onClick dismisses the dialog and builds the app's route URI from the
 * destination, plus the origin when originPoint is set. It then starts an ACTION_VIEW intent. If
 * launching throws, openUrl opens that app's store page instead.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.services.core.LatLonPoint;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;

import style.DialogStyles;

/**
 * 地图选择渲染
 */
public final class MapNavigationDialog extends BaseDialog.Builder<MapNavigationDialog> {

    public final String destName;      // 目的地名称
    public final String destLat;       // 目的地纬度
    public final String destLng;       // 目的地经度
    public final String originName;    // 起点名称
    public final LatLonPoint originPoint; // 起点坐标（可能为 null）

    public MapNavigationDialog(Activity activity,
                               String destName,
                               String destLat,
                               String destLng,
                               String originName,
                               LatLonPoint originPoint) {
        super(activity);
        this.destName = destName;
        this.destLat = destLat;
        this.destLng = destLng;
        this.originName = originName;
        this.originPoint = originPoint;

        // 基本行为配置
        setContentView(R.layout.dialog_map_menu_select);
        setAnimStyle(DialogStyles.ANIM_BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimEnabled(true);

        // 显示/隐藏与文本设置
        final int id_tv_tencent = R.id.tv_tencent;
        final int id_tv_gaode = R.id.tv_gaode;
        final int id_tv_baidu = R.id.tv_baidu;

        TextView tvTencent = (AppCompatTextView) findViewById(id_tv_tencent);
        TextView tvGaode = (AppCompatTextView) findViewById(id_tv_gaode);
        TextView tvBaidu = (AppCompatTextView) findViewById(id_tv_baidu);

        // Installation is checked once, when the dialog is built. The click branches try the URI
        // whether or not the app was found.
        String tencentText = (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.map")) ? "腾讯地图" : "腾讯地图（安装）";
        String gaodeText = (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.autonavi.minimap")) ? "高德地图" : "高德地图（安装）";
        String baiduText = (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.baidu.BaiduMap")) ? "百度地图" : "百度地图（安装）";

        tvTencent.setText(tencentText);
        tvGaode.setText(gaodeText);
        tvBaidu.setText(baiduText);

        setOnClickListener(R.id.tv_cancel, id_tv_tencent, id_tv_gaode, id_tv_baidu, R.id.iv_close);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Close and cancel only dismiss. Every other branch also dismisses before launching, so
        // the dialog is gone even if the launch fails.
        if (id == R.id.tv_cancel || id == R.id.iv_close) {
            dismiss();
            return;
        }

        if (id == R.id.tv_tencent) {
            // 腾讯地图
            dismiss();
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("qqmap://map/routeplan?type=drive");
                // Names are percent-encoded with Uri.encode, while coordinates are appended as the
                // raw strings passed in. For example, destLat "30.1" and destLng "120.2" give
                // tocoord=30.1,120.2.
                sb.append("&to=").append(Uri.encode(destName));
                sb.append("&tocoord=").append(destLat).append(",").append(destLng);
                // originName is used only together with a non-null originPoint.
                if (originPoint != null) {
                    sb.append("&from=").append(Uri.encode(originName));
                    sb.append("&fromcoord=").append(originPoint.getLatitude()).append(",").append(originPoint.getLongitude());
                }
                sb.append("&referer=").append("呼唤");

                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                // startActivity throws when no activity handles the scheme, which lands here and
                // opens the store page instead.
                openUrl("https://sj.qq.com/appdetail/com.tencent.map");
            }
            return;
        }

        if (id == R.id.tv_gaode) {
            // 高德地图
            dismiss();
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("amapuri://route/plan/?");
                sb.append("dlat=").append(destLat);     // 目的地纬度
                sb.append("&dlon=").append(destLng);    // 目的地经度
                sb.append("&dname=").append(Uri.encode(destName));  // 目的地名称
                if (originPoint != null) {
                    sb.append("&slat=").append(originPoint.getLatitude());
                    sb.append("&slon=").append(originPoint.getLongitude());
                    sb.append("&sname=").append(Uri.encode(originName));
                }
                sb.append("&dev=").append(0);
                sb.append("&t=").append(0);

                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                openUrl("https://sj.qq.com/appdetail/com.autonavi.minimap");
            }
            return;
        }

        if (id == R.id.tv_baidu) {
            // 百度地图
            dismiss();
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("baidumap://map/direction?");
                // The destination is one value of the form latlng:lat,lng|name:encodedName, and a
                // present origin uses the same form.
                sb.append("destination=latlng:").append(destLat).append(",").append(destLng);
                sb.append("|name:").append(Uri.encode(destName));
                if (originPoint != null) {
                    sb.append("&origin=latlng:").append(originPoint.getLatitude()).append(",").append(originPoint.getLongitude());
                    sb.append("|name:").append(Uri.encode(originName));
                }
                sb.append("&mode=").append("driving");

                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                openUrl("https://sj.qq.com/appdetail/com.baidu.BaiduMap");
            }
            return;
        }
    }

    /**
     * Opens the given page with a plain ACTION_VIEW intent and leaves the choice of handler to the
     * system.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }
}
