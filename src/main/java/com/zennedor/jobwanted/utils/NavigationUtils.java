/*
 * Launches turn-by-turn driving routes in external map apps through URI intents, checking first
 * that the target package is installed. When it is not, a toast is shown and nothing is started.
 * The Gaode and Tencent launchers add an optional origin, while the Baidu launcher uses only the
 * destination, converted with gaoDeToBaidu before the URI is built.
 */
package com.zennedor.jobwanted.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.zennedor.library.utils.IToastUtils;

public class NavigationUtils {
    /**
     * 高德地图包名
     */
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";

    /**
     * 百度地图包名
     */
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 腾讯地图包名
     */
    private static final String PN_TENCENT_MAP = "com.tencent.map";


    /**
     * 检查应用是否存在
     */
    public static boolean isInstallPackage(String packageName) {
        // Installation is checked through AppUtils by package name; each isInstall method just
        // passes in one of the constants above.
        return AppUtils.isAppInstalled(packageName);
    }

    /**
     * 是否已安装高德地图客户端
     */
    public static boolean isInstallGD() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 是否已安装百度地图客户端
     */
    public static boolean isInstallBD() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 是否已安装腾讯地图客户端
     */
    public static boolean isInstallTE() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 使用腾讯地图进行导航。
     * 参数:
     * context 上下文。
     * slat  起点纬度，为0时不设置起点
     * slon  起点经度
     * sname 起点名称
     * dlat  终点纬度
     * dlon  终点经度
     * dname 终点名称
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isInstallTE()) {
            IToastUtils.showToast("未安装腾讯地图");
            return;
        }

        StringBuilder loc = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=sampleapp");
        // A zero start latitude is the signal to leave out the origin, so the app plans from its
        // own location. The names are appended without URL encoding.
        if (slat != 0) loc.append("&from=").append(sname).append("&fromcoord=").append(slat).append(",").append(slon);

        // With dname "A", dlat 30.5 and dlon 104.1, this appends "&to=A&tocoord=30.5,104.1".
        loc.append("&to=").append(dname).append("&tocoord=").append(dlat).append(",").append(dlon);
        String url = loc.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to the Tencent map package, so no other app can answer the
        // qqmap URI.
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }


    /**
     * 使用百度地图进行导航，只使用终点。
     * 参数:
     * context 上下文。
     * slat  起点纬度
     * slon  起点经度
     * sname 起点名称
     * dlat  终点纬度（高德坐标，会转换为百度坐标）
     * dlon  终点经度（高德坐标，会转换为百度坐标）
     * dname 终点名称
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {

        if (!isInstallBD()) {
            IToastUtils.showToast("未安装百度地图");
            return;
        }
        // The start parameters are ignored here. The destination passes through gaoDeToBaidu,
        // whose results are placed in latitude then longitude order, and no package is set, so any
        // handler of the baidumap scheme may open it.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + gaoDeToBaidu(dlat, dlon)[0] + "," + gaoDeToBaidu(dlat, dlon)[1] + "|name:" + dname + "&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


    /**
     * 高德坐标转百度坐标，返回 [纬度, 经度]
     */
    private static Double[] gaoDeToBaidu(Double lat, Double lon) {
        Double[] location = new Double[2];
        Double x = lon, y = lat;
        // Longitude is treated as x and latitude as y. The radius and angle are then nudged by
        // small sine and cosine terms before the fixed offsets are added. At lat 0 and lon 0, z is
        // 0 and theta is 0.000003, so the result is [0.006, 0.0065].
        Double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        Double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        location[0] = z * Math.sin(theta) + 0.006; //lat
        location[1] = z * Math.cos(theta) + 0.0065;//lon
        return location;
    }


    /**
     * 使用高德地图进行导航。
     * 参数:
     * context 上下文。
     * slat  起点纬度，为0时不设置起点
     * slon  起点经度
     * sname 起点名称
     * dlat  终点纬度
     * dlon  终点经度
     * dname 终点名称
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {

        if (!isInstallGD()) {
            IToastUtils.showToast("未安装高德地图");
            return;
        }
        StringBuilder loc = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
        //起点
        if (slat != 0) loc.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=").append(slon);

        loc.append("&dlat=").append(dlat) //终点纬度
                .append("&dlon=").append(dlon) //终点经度
                .append("&dname=").append(dname) //终点名称
                .append("&dev=0") //是否偏移(0:lat 和 lon 是已经加密后的,不需要国测加密; 1:需要国测加密)
                .append("&t=0");
        String url = loc.toString();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent is pinned to the Gaode map package, so it is handled only by the app whose
        // installation was just checked.
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

    }
}
