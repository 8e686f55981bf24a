package vellavex.commonresources.example;

import vellavex.commonresources.utils.IConversionUtil;

/**
 * The class contributed to the example extension point: converts text to upper case.
 */
public class UpperCaseConversion implements IConversionUtil {

	public static final String FROM = "text";
	public static final String TO = "uppercase";

	@Override
	public boolean canConvertFromTo(Object objectToConvert, String from, String to) {
		return objectToConvert instanceof String && FROM.equals(from) && TO.equals(to);
	}

	@Override
	public Object convert(Object objectToConvert) {
		return ((String) objectToConvert).toUpperCase();
	}

}
