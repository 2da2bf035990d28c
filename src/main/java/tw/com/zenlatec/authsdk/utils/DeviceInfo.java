/*
 * Builds a readable device name from the build's manufacturer and model, dropping the manufacturer
 * when the model already starts with it and upper-casing the first letter.
 */
package tw.com.zenlatec.authsdk.utils;

import android.os.Build;

import java.util.Locale;

public abstract class DeviceInfo {

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;

		// The prefix test ignores case in the default locale, so manufacturer "abc" with model
		// "abc x1" yields "Abc x1".
		if (model.toLowerCase(Locale.getDefault()).startsWith(
				manufacturer.toLowerCase(Locale.getDefault()))) {
			//if model name starts with the manufacturer name, return the capitalized model
			if (model.length() == 0) {
				return "";
			}
			char first = model.charAt(0);
			if (Character.isUpperCase(first)) {
				return model;
			} else {
				return Character.toUpperCase(first) + model.substring(1);
			}
		} else {
			//otherwise return the capitalized manufacturer + " " + model
			StringBuilder phoneModelBuilder = new StringBuilder();
			if (manufacturer.length() == 0) {
				manufacturer = "";
			} else {
				char first = manufacturer.charAt(0);
				if (!Character.isUpperCase(first)) {
					manufacturer = Character.toUpperCase(first) + manufacturer.substring(1);
				}
			}
			// Otherwise both are joined with a space, so "abc" and "Z9" give "Abc Z9".
			phoneModelBuilder.append(manufacturer).append(" ").append(model);
			return phoneModelBuilder.toString();
		}
	}
}
