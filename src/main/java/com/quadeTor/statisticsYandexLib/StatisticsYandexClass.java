/*
 * Bridges the app's statistics calls to the YandexMetrica SDK. The constructor switches reporting
 * on when it is given an activity, and setActive rebuilds and reactivates the SDK configuration
 * whenever the active or crash-reporting flag changes. The post and flush methods forward screens,
 * events and purchases, while several interface methods are empty or return fixed values.
 */
package com.quadeTor.statisticsYandexLib;

import android.app.Activity;
import android.support.annotation.Keep;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.b;

import java.util.Currency;

@Keep
public class StatisticsYandexClass {

	private Activity    m_activity;
    private boolean     m_active;
	private boolean     m_reportUncaughtExceptions;
	private String      m_appKey;

    public StatisticsYandexClass(Activity activity, String appKey, long dispatchInterval) {
		m_activity = activity;
		m_active = false;
		m_reportUncaughtExceptions = false;
		m_appKey = appKey;
		System.out.println(this + ".StatisticsYandexClass()");
		if (m_activity != null) setActive(true, true);
    }

	public boolean isSupported() { return true; }
	
	public boolean getActive() { return m_active; }
	public void setActive(boolean active, boolean reportUncaughtExceptions) {

		// Does nothing when neither flag changes, so repeated calls do not reactivate the SDK.
		if ((getActive() == active) && (m_reportUncaughtExceptions == reportUncaughtExceptions)) return;

		// Buffered events are flushed only on a switch from active to inactive, before the SDK is
		// reconfigured.
		if (getActive() && !active) YandexMetrica.sendEventsBuffer();
		
        // An inactive configuration is built with an empty key in place of the stored one.
        String appKey = "";
        if (active) appKey = m_appKey;
        final YandexMetricaConfig.Builder builder;
        try {
            builder = YandexMetricaConfig.newConfigBuilder(appKey);
        } catch (Exception e) {
    		// If the builder rejects the key, nothing is activated and both stored flags keep
    		// their old values.
    		return;
        }
        builder.withCrashReporting(reportUncaughtExceptions);
        if (active) builder.withLogs();
        builder.withNativeCrashReporting(reportUncaughtExceptions);
        builder.withLocationTracking(active);
        YandexMetrica.activate(m_activity, builder.build());
        YandexMetrica.enableActivityAutoTracking(m_activity.getApplication());
		
		// The flags are recorded only after activation, so a later call with the same arguments
		// tries again.
		m_active = active;
		m_reportUncaughtExceptions = reportUncaughtExceptions;
	}

	public long getDispatchInterval() { return 0; }
	public void setDispatchInterval(long interval) {}

	public void writeLog(int level, String text) {}

	public void postScreen(String name) { YandexMetrica.reportEvent(name, ""); }
	/**
	 * The category becomes the event name, and the action and label fill the label and value
	 * fields of a JSON string.
	 */
	public void postEvent(String category, String action, String label) { YandexMetrica.reportEvent(category, "{\"label\":\"" + action +  "\", \"value\":\"" + label + "\"}"); }
	public void postApplicationLaunchParameters(String referrer) {}

    public void postErrorInformation(String description, boolean fatal) {}

    public void postPurchasesInformation(String [] productData, long length) {

		if (length == 6) // Правильное количество параметров.
		{
			try {
				String sku = productData[0];
	        	String title = productData[1];
	        	String orderId = productData[2];
	        	String priceCurrency = productData[3];
	        	String priceValue = productData[4];
	        	String quantity = productData[5];
			    // Index 4 must hold a whole number and index 5 an integer. Any parse failure,
			    // unknown currency code or revenue error is swallowed by the catch below, and
			    // nothing is reported.
			    long priceMicros = Long.parseLong(priceValue);
			    int quantityInt = Integer.parseInt(quantity);
			    YandexMetrica.reportRevenue(b.a(priceMicros, Currency.getInstance(priceCurrency)).a(title).a(quantityInt).
			    	b("{\"source\":\"Google Play\"}").a());
			}
			catch (Exception e) {
			}
		}
    }    
	
	public void postExtension(String context) {}

	public void flush() {
        YandexMetrica.sendEventsBuffer();
	}
	
}
