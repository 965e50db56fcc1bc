/*
 * Installs itself as the process-wide default handler for uncaught exceptions. On a crash it logs
 * the stack trace, then on a new thread gathers the OS level, app id and version, package name,
 * device id, model and manufacturer. It posts these, with the exception message and trace, as a
 * UTF-8 form to a crash report endpoint. The worker thread then kills the process whether or not
 * the post succeeded.
 */
package skin.editor.minecraft.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import skin.editor.minecraft.R;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Kept from construction to read resources, package info and system services when a crash
	 * arrives.
	 */
	private Context cx;

	public CrashReportHandler(Context cx) {
		this.cx = cx;
	}

	/**
	 * Replaces any existing default handler for all threads; the previous one is not chained, so
	 * it no longer runs.
	 */
	public static void attach(Context cx) {
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(cx));
	}

	/**
	 * Returns as soon as the worker thread starts; the process ends only when that thread reaches
	 * killProcess.
	 */
	public void uncaughtException(Thread thr, Throwable ex) {
		Log.d("CW3", Log.getStackTraceString(ex));
		// Send the crash report in the background, then kill the process
		Thread exceptionThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				String str = "";
 				try {

 					String os_version = Integer.toString(Build.VERSION.SDK_INT);
					String app = cx.getString(R.string.app_id);
					// Kept as "1" when the package lookup throws NameNotFoundException.
					String app_version = "1";
					try {
					    PackageInfo pInfo = cx.getPackageManager().getPackageInfo(cx.getPackageName(), 0);
					    app_version = pInfo.versionName;
					} catch (PackageManager.NameNotFoundException e) { }
					String package_name = cx.getPackageName();
					TelephonyManager telephonyManager = ((TelephonyManager)cx.getSystemService(Context.TELEPHONY_SERVICE ));
					// Stays empty when reading the device id throws SecurityException, as happens
					// without the phone-state permission.
					String device_id = "";
					try {
					    device_id = telephonyManager.getDeviceId();
					} catch (SecurityException e) { }
					String device_model = Build.MODEL;
					String device_manufacturer = Build.MANUFACTURER;
 
					String strUrl = ServerUrl.of("https://crash-reports.example:8888/app/stacktrace");

					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(strUrl);
					Log.d("CrashReportHandler", "try to launch it ->" + str); 
					List<NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(2);
					nameValuePairs.add(new BasicNameValuePair("platform", "android"));
					nameValuePairs.add(new BasicNameValuePair("os", os_version));
					nameValuePairs.add(new BasicNameValuePair("app", app));
					nameValuePairs.add(new BasicNameValuePair("app_version", app_version));
					nameValuePairs.add(new BasicNameValuePair("package", package_name));
					nameValuePairs.add(new BasicNameValuePair("device_id", device_id));
					nameValuePairs.add(new BasicNameValuePair("device_type", ""));
					nameValuePairs.add(new BasicNameValuePair("device_manufacture", device_manufacturer));
					nameValuePairs.add(new BasicNameValuePair("device_model", device_model));
					nameValuePairs.add(new BasicNameValuePair("message", ex.getMessage()));
					nameValuePairs.add(new BasicNameValuePair("stacktrace", Log.getStackTraceString(ex)));
					nameValuePairs.add(new BasicNameValuePair("created_date", cx.getString(R.string.created_date)));
					// The pairs are URL-encoded as UTF-8 into the POST body.
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
					HttpResponse response = httpClient.execute(httpPost); 
 					// Only a 200 response body is read into str for logging; any other status
 					// leaves it empty.
 					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						str = new String(EntityUtils.toByteArray(response.getEntity()), "UTF-8");
					}
				} catch (Exception e) {
				    // Any failure while gathering or sending is only logged, so control still
				    // reaches the kill below.
				    Log.e("exception_cleaner", Log.getStackTraceString(e));
				}
 				Log.d("CrashReportHandler", "str ->" + str);
				// Runs on every path, so the app never continues after an uncaught exception.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		exceptionThread.start();
	}
}
