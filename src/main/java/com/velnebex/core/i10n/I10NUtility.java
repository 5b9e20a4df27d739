package com.velnebex.core.i10n;

import com.velnebex.core.CoreUtility;
import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <code>I10NUtility</code> looks up localized values from resource bundles and caches the loaded bundles by name.
 */
public final class I10NUtility implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LogManager.getLogger(I10NUtility.class, false);

	/**
	 * Base segment of every bundle name that getResources(Class) builds.
	 */
	private final static String RESOURCE_BUNDLE_NAME = "resources".intern();

	private final static String DOT = ".".intern();

	private static final String DOUBLE_LESS_THAN = "<<".intern();

	private static final String DOUBLE_GREATER_THAN = ">>".intern();

	/** Cache of the loaded resource bundles by name. */
	private static Map<String, I10NUtility> resourceBundles = null;

	/**
	 * Static, so once set it changes the bundle name built by every later getResources(Class)
	 * call.
	 */
	private static String defaultResourceBundleName;

	/**
	 * Static, so it prefixes the key in every instance's getValue lookup, not only in one bundle.
	 */
	private static String classNameAsKeyPrefix;
	
	private static I10NUtility instance;
	
	private  ResourceBundle resourceBundle = null;

	// BEGIN Constructors... ///////////////////////////////////////////////////////////////////////////////////////////
	private I10NUtility(String resBundleName) {
		logger.debug("+I10NUtility(" + resBundleName + ")");
		try {
			// Uses the default locale. If the bundle cannot be found, resourceBundle stays null
			// and every getValue call returns the marker form of the key.
			resourceBundle = ResourceBundle.getBundle(resBundleName);
		} catch (MissingResourceException mre) {
			logger.error("Error while finding resource bundle for '" + resBundleName + "'", mre);
		}
		logger.debug("-I10NUtility()");
	}

	/**
	 * Has no bundle, so getValue on this instance always returns the marker form of the key.
	 */
	private I10NUtility() {
		logger.info("I10NUtility()");
	}
	
	private Object readResolve() throws ObjectStreamException {
		// Deserialization hands back the shared instance rather than the object that was read,
		// creating it when this JVM has none yet.
		return getInstance();
	}
	
	public static I10NUtility getInstance(){
		if(instance == null){
			synchronized (I10NUtility.class) {
				if(instance == null){
					instance= new I10NUtility();
				}
			}
		}
		return instance;
	}


	// END Constructors... /////////////////////////////////////////////////////////////////////////////////////////////

	// BEGIN Accessors/Mutators... /////////////////////////////////////////////////////////////////////////////////////

	public static synchronized I10NUtility getResources(String resBundleName) {
		logger.debug("+getResources(" + resBundleName + ")");
		if (resourceBundles == null) {
			resourceBundles = new HashMap<String, I10NUtility>();
		}
		// One instance per bundle name. A name whose bundle failed to load is cached too.
		I10NUtility resBundle = resourceBundles.get(resBundleName);
		logger.debug("resBundle:" + resBundle);
		if (resBundle == null) {
			synchronized (I10NUtility.class) {
				if (resBundle == null) {
					resBundle = new I10NUtility(resBundleName);
				}
				logger.debug("resBundleName:" + resBundleName + ", resBundle:" + resBundle);
				resourceBundles.put(resBundleName, resBundle);
			}
		}
		logger.debug("-getResources(), resBundle:" + resBundle);
		return resBundle;
	}

	public static void setDefaultResourceBundleName(String defaultResourceBundleName) {
		I10NUtility.defaultResourceBundleName = defaultResourceBundleName;
	}

	private static boolean hasDefaultResourceBundleName() {
		return !CoreUtility.isNullOrEmpty(defaultResourceBundleName);
	}

	public static I10NUtility getResources(Class<?> klass) {
		StringBuilder bundleName = new StringBuilder();
		if (hasDefaultResourceBundleName()) {
			// With default "app" the name is "resources.app", whatever class is passed.
			bundleName.append(RESOURCE_BUNDLE_NAME).append(DOT).append(defaultResourceBundleName);
		} else {
			// Otherwise the name is the package plus ".resources." plus what
			// CoreUtility.getClassName returns.
			bundleName.append(klass.getPackage().getName()).append(DOT);
			bundleName.append(RESOURCE_BUNDLE_NAME).append(DOT).append(CoreUtility.getClassName(klass));
		}
		return I10NUtility.getResources(bundleName.toString());
	}

	public String getValue(String key, Object[] args) {
		logger.debug("+getValue(" + key + ", " + args + ")");
		String value = getValue(key);
		logger.debug("value:" + value);
		// Fills {0}, {1}, ... from args. Single quotes in the value are quoting characters to
		// MessageFormat.
		value = MessageFormat.format(value, args);
		logger.debug("-getValue(), value:" + value);
		return value;
	}

	public static void setClassNameAsKeyPrefix(String classNameAsKeyPrefix) {
		I10NUtility.classNameAsKeyPrefix = classNameAsKeyPrefix;
	}

	private static boolean hasClassNameAsKeyPrefix() {
		return !CoreUtility.isNullOrEmpty(classNameAsKeyPrefix);
	}

	private String getKeyAsValue(String key) {
		return DOUBLE_LESS_THAN + key + DOUBLE_GREATER_THAN;
	}

	/**
	 * Returns the key that getValue looks up: prefixed with classNameAsKeyPrefix when one is set.
	 */
	private static String getFullKey(String key) {
		if (hasClassNameAsKeyPrefix()) {
			StringBuilder fullKey = new StringBuilder();
			// A dot is added only if missing, so prefix "Main" and prefix "Main." both turn key
			// "title" into "Main.title".
			fullKey.append(classNameAsKeyPrefix.endsWith(".") ? classNameAsKeyPrefix : (classNameAsKeyPrefix + "."));
			fullKey.append(key);
			key = fullKey.toString();
		}
		return key;
	}

	private boolean isValueAsKey(String key, String value) {
		// True only when the value is exactly "<<" + key + ">>", with the key prefixed as getValue
		// looks it up. For example, key "Month" with value "<<Month>>" gives true, and so does
		// "<<Main.Month>>" once the prefix is "Main". A null or empty value gives false.
		return CoreUtility.isNullOrEmpty(value) ? false : (value.startsWith(DOUBLE_LESS_THAN) && value.endsWith(DOUBLE_GREATER_THAN) && value.substring(
		        DOUBLE_LESS_THAN.length(), value.length() - DOUBLE_GREATER_THAN.length()).equals(getFullKey(key)));
	}

	/**
	 * Gets the {@link String} corresponding to the specified key. And In-case if value not found for the specified key, returns key
	 * prefixed & suffixed with double less than and double greater than symbols.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return {@link String} representing the value corresponding to the key from i10n properties file.
	 */
	public String getValue(String key) {
		logger.debug("+getValue(" + key + ")");

		key = getFullKey(key);

		// The default is the marker, for example "<<Main.title>>". It is returned for a null
		// bundle, an empty key, or a key that is absent.
		String value = getKeyAsValue(key);
		try {
			if (null != resourceBundle && !CoreUtility.isNullOrEmpty(key)) {
			    value = resourceBundle.getString(key);
			}
		} catch (MissingResourceException mre) {
			/*
			 * Default value already set.
			 */
			logger.error("No value found for the key:" + key + ", using default value:" + value, mre);
		}
		logger.debug("-getValue(), value:" + value);
		return value;
	}

	public String getValue(String key, Object object) {
		// Wraps the single argument so that it fills {0}.
		return getValue(key, new Object[] { object });
	}

	/**
	 * Gets the boolean value corresponding to the specified key. And In-case if no value is found for the key, returns false.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return boolean representing the value corresponding to the key from i10n properties file.
	 */
	public boolean getValueAsBoolean(String key) {
		String value = getValue(key);
		// The marker gives false. Any other text goes to CoreUtility.toBoolean.
		return isValueAsKey(key, value) ? false : CoreUtility.toBoolean(value);
	}

	/**
	 * Gets the int value corresponding to the specified key. And In-case if no value is found for the key, returns
	 * {@link Integer#MIN_VALUE}.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return int representing the value corresponding to the key from i10n properties file.
	 */
	public int getValueAsInt(String key) {
		String value = getValue(key);
		// The marker gives the sentinel. Non-numeric text makes parseInt throw
		// NumberFormatException.
		return isValueAsKey(key, value) ? Integer.MIN_VALUE : Integer.parseInt(value);
	}

	/**
	 * Gets the long value corresponding to the specified key. And In-case if no value is found for the key, returns
	 * {@link Long#MIN_VALUE}.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return long representing the value corresponding to the key from i10n properties file.
	 */
	public long getValueAsLong(String key) {
		String value = getValue(key);
		return isValueAsKey(key, value) ? Long.MIN_VALUE : Long.parseLong(value);
	}

	/**
	 * Gets the double value corresponding to the specified key. And In-case if no value is found for the key, returns
	 * {@link Double#MIN_VALUE}.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return double representing the value corresponding to the key from i10n properties file.
	 */
	public double getValueAsDouble(String key) {
		String value = getValue(key);
		// Double.MIN_VALUE is the smallest positive double, not a negative bound.
		return isValueAsKey(key, value) ? Double.MIN_VALUE : Double.parseDouble(value);
	}

	/**
	 * Gets the float value corresponding to the specified key. And In-case if no value is found for the key, returns
	 * {@link Float#MIN_VALUE}.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return float representing the value corresponding to the key from i10n properties file.
	 */
	public float getValueAsFloat(String key) {
		String value = getValue(key);
		return isValueAsKey(key, value) ? Float.MIN_VALUE : Float.parseFloat(value);
	}

	/**
	 * Gets the first character of the value corresponding to the specified key. And In-case if no value is found for the key,
	 * returns {@link Character#MIN_VALUE}.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return char representing the value corresponding to the key from i10n properties file.
	 */
	public char getValueAsChar(String key) {
		String value = getValue(key);
		// An empty value has no first character, so it gives the same fallback as a missing key.
		return isValueAsKey(key, value) || value.isEmpty() ? Character.MIN_VALUE : value.charAt(0);
	}

	/**
	 * Gets the mnemonic corresponding to the specified key, i.e. the value of {@link #getValueAsChar(String)} as int.
	 * 
	 * @param key
	 *            {@link String} representing the key.
	 * 
	 * @return int representing the mnemonic corresponding to the key from i10n properties file.
	 */
	public int getValueAsMnemonic(String key) {
		// The char widens to its code, for example 'F' gives 70.
		return getValueAsChar(key);
	}

	public static void main(String[] args) {
		LogManager.configure("dLog4j.properties");
		I10NUtility resBundle = getResources(I10NUtility.class);
		System.out.println("region:" + resBundle.getValue("region"));
		System.out.println("language:" + resBundle.getValue("language"));
		System.out.println("keyAsValue:" + resBundle.getValueAsBoolean("Company"));

		System.out.println("Month:" + resBundle.getValueAsInt("Month"));
		System.out.println("HasGrayHair:" + resBundle.getValueAsBoolean("HasGrayHair"));
		System.out.println("valueAsMnemonic:" + resBundle.getValueAsMnemonic("valueAsMnemonic"));

	}
}
