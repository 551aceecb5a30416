/*
 * Checks whether a package is installed and opens an app. It prefers a view intent for a URL,
 * limited to that package, and falls back to the package's launcher activity. openAppOrUrl asks
 * createViewIntent for an intent that some activity can handle. When that returns null, launchApp
 * looks up the package's launcher entry and starts it in a new task. If the package cannot be
 * found, nothing is started and no error reaches the caller.
 */
package com.garrilix.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class AppLaunchUtils2 {

    /**
     * A null context, an empty name, or any exception from the lookup, including
     * NameNotFoundException, gives false.
     */
    public static boolean isAppInstalled(Context context,String pkgName){
        boolean isInstalled = false;
        if(context == null || TextUtils.isEmpty(pkgName)){
            return isInstalled;
        }
        try{
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            isInstalled = pkgInfo != null;
        }catch (Exception e){
        }
        return isInstalled;
    }

    /**
     * Returns null when there is no URL or no activity in pkgName can open it, so the caller falls
     * back to launching the app.
     */
    private static Intent createViewIntent(Context context, String pkgName, String url){
        if(context == null || TextUtils.isEmpty(pkgName) || url == null){
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // pkgName was already checked as non-empty, so the package is always set and only that
        // app's activities can match.
        if(!TextUtils.isEmpty(pkgName)){
            intent.setPackage(pkgName);
        }
        intent.setData(Uri.parse(url));
        // NEW_TASK lets a context that is not an Activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(canResolveIntent(context,intent)){
            return intent;
        }
        return null;
    }

    private static boolean canResolveIntent(Context context, Intent intent){
        if(context == null || intent == null){
            return false;
        }
        boolean result = false;
        // A non-empty result means startActivity has a target. A null or empty list gives false.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        if(list !=null && list.size() >0){
            result = true;
        }
        return result;
    }

    public static void launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return;
        }

        // The query is limited to the package's launcher entries. If there are several, the first
        // one returned is used.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

        // 没有启动页的应用不会返回任何结果
        ResolveInfo resolveInfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
        if (resolveInfo != null) {
            String pkg = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(pkg, className);

            intent.setComponent(cn);
            // setFlags replaces any flags with NEW_TASK alone, which a context that is not an
            // Activity needs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public static void openAppOrUrl(Context context, String pkgName, String url) {
            if (context == null || TextUtils.isEmpty(pkgName)) {
            return;
        }
        // Exceptions from startActivity or the lookups, such as ActivityNotFoundException, are
        // printed and not rethrown.
        try{
            Intent intent = createViewIntent(context,pkgName,url);
            if(intent != null){
                context.startActivity(intent);
            }else{
                launchApp(context,pkgName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
