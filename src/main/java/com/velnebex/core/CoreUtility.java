package com.velnebex.core;

import com.velnebex.core.enums.FileType;
import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

public final class CoreUtility implements Serializable {
	private static final long	serialVersionUID			= 1L;

	private static Logger       logger                      = LogManager.getLogger(CoreUtility.class, false);

	public static final String	LINE_SEPARATOR				= System.getProperty("line.separator").intern();
	public static final String	USER_HOME					= System.getProperty("user.home").intern();
	public static final String	USER_DIR					= System.getProperty("user.dir").intern();
	public static final String	OS_NAME						= System.getProperty("os.name").intern();
	public static final String	OS_VERSION					= System.getProperty("os.version").intern();

	public static final String	FILE_SEPARATOR				= System.getProperty("file.separator").intern();
	public static final String	PATH_SEPARATOR				= System.getProperty("path.separator").intern();

	public static final char[]	HEXA_DIGITS					= { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static final String	GET                         = "get".intern();
    public static final String  IS                          = "is".intern();
    public static final String  SET                         = "set".intern();

	public static final String	FILE_SCHEME					= "file:".intern();

	public static final String	WINDOWS						= "Windows".intern();
	public static final String	UNIX						= "Unix".intern();
	public static final String	LINUX						= "Linux".intern();
	public static final String	MAC							= "Mac".intern();
    /**
     * Each pattern requires an uppercase letter right after the prefix, so getName matches while
     * getter and a bare get do not.
     */
    private static final String GET_REG_EXP                 = "^get[A-Z].*".intern();
    private static final String IS_REG_EXP                  = "^is[A-Z].*".intern();
    private static final String SET_REG_EXP                 = "^set[A-Z].*".intern();
	/**
	 * This field must stay below OS_NAME, WINDOWS, USER_HOME and FILE_SEPARATOR. Static fields are
	 * initialized in the order they appear, and the OperatingSystem constructor reads those four
	 * constants while this line runs.
	 */
	private final static OperatingSystem		OS							= new OperatingSystem();

	/**
	 * Only name, drive and rootDir are fixed at construction. Every other getter reads its system
	 * property at each call and returns null when the property is absent.
	 */
	private static class OperatingSystem implements Serializable {
		private static final long	serialVersionUID	= 1L;
		private String	name;
		private String	drive;
		private String	rootDir;

		public OperatingSystem() {
			this.drive = null;
			this.name = OS_NAME;

			// contains is case-sensitive. On Windows the drive is the first token of user.home
			// split on the separator, so C:\Users\x gives C: and a root of C:\.
			if (this.name.contains(WINDOWS)) {
				this.drive = new StringTokenizer(USER_HOME, FILE_SEPARATOR).nextToken();
			}
			// Without a drive, the root is just the separator, for example /.
			this.rootDir = (isNull(this.drive) ? "" : this.drive) + FILE_SEPARATOR;
		}

		/**
		 * @return the name
		 */
		public String getName() {
			return this.name;
		}

		/**
		 * @return the drive
		 */
		public String getDrive() {
			return this.drive;
		}

		/**
		 * @return the rootDir
		 */
		public String getRootDir() {
			return this.rootDir;
		}

		/** @return the tempDir */
	    public String getTempDir() { return System.getProperty("temp.dir"); }

	    /** @return the version */
	    public String getVersion() { return System.getProperty("os.version"); }

	    /** @return the javaRuntimeName */
	    public String getJavaRuntimeName() { return System.getProperty("java.runtime.name"); }

	    /** @return the sunBootLibraryPath */
	    public String getSunBootLibraryPath() { return System.getProperty("sun.boot.library.path"); }

	    /** @return the javaVmVersion */
	    public String getJavaVmVersion() { return System.getProperty("java.vm.version"); }

	    /** @return the javaVmVendor */
	    public String getJavaVmVendor() { return System.getProperty("java.vm.vendor"); }

	    /** @return the javaVendorUrl */
	    public String getJavaVendorUrl() { return System.getProperty("java.vendor.url"); }

	    /** @return the pathSeparator */
	    public String getPathSeparator() { return System.getProperty("path.separator"); }

	    /** @return the javaVmName */
	    public String getJavaVmName() { return System.getProperty("java.vm.name"); }

	    /** @return the fileEncodingPkg */
	    public String getFileEncodingPkg() { return System.getProperty("file.encoding.pkg"); }

	    /** @return the sunJavaLauncher */
	    public String getSunJavaLauncher() { return System.getProperty("sun.java.launcher"); }

	    /** @return the userCountry */
	    public String getUserCountry() { return System.getProperty("user.country"); }

	    /** @return the sunOsPatchLevel */
	    public String getSunOsPatchLevel() { return System.getProperty("sun.os.patch.level"); }

	    /** @return the javaVmSpecificationName */
	    public String getJavaVmSpecificationName() { return System.getProperty("java.vm.specification.name"); }

	    /** @return the userDir */
	    public String getUserDir() { return System.getProperty("user.dir"); }

	    /** @return the javaRuntimeVersion */
	    public String getJavaRuntimeVersion() { return System.getProperty("java.runtime.version"); }

	    /** @return the javaAwtGraphicsEnv */
	    public String getJavaAwtGraphicsEnv() { return System.getProperty("java.awt.graphicsenv"); }

	    /** @return the javaEndorsedDirs */
	    public String getJavaEndorsedDirs() { return System.getProperty("java.endorsed.dirs"); }

	    /** @return the oSArch */
	    public String getOSArch() { return System.getProperty("os.arch"); }

	    /** @return the javaTempDir */
	    public String getJavaTempDir() { return System.getProperty("java.io.tmpdir"); }

	    /** @return the lineSeparator */
	    public String getLineSeparator() { return System.getProperty("line.separator"); }

	    /** @return the javaVmSpecificationVendor */
	    public String getJavaVmSpecificationVendor() { return System.getProperty("java.vm.specification.vendor"); }

	    /** @return the userVariant */
	    public String getUserVariant() { return System.getProperty("user.variant"); }

	    /** @return the sunJnuEncoding */
	    public String getSunJnuEncoding() { return System.getProperty("sun.jnu.encoding"); }

	    /** @return the javaLibraryPath */
	    public String getJavaLibraryPath() { return System.getProperty("java.library.path"); }

	    /** @return the javaSpecificationName */
	    public String getJavaSpecificationName() { return System.getProperty("java.specification.name"); }

	    /** @return the javaClassVersion */
	    public String getJavaClassVersion() { return System.getProperty("java.class.version"); }

	    /** @return the sunManagementCompiler */
	    public String getSunManagementCompiler() { return System.getProperty("sun.management.compiler"); }

	    /** @return the userTimezone */
	    public String getUserTimezone() { return System.getProperty("user.timezone"); }

	    /** @return the javaAwtPrinterjob */
	    public String getJavaAwtPrinterjob() { return System.getProperty("java.awt.printerjob"); }

	    /** @return the fileEncoding */
	    public String getFileEncoding() { return System.getProperty("file.encoding"); }

	    /** @return the javaSpecificationVersion */
	    public String getJavaSpecificationVersion() { return System.getProperty("java.specification.version"); }

	    /** @return the javaClassPath */
	    public String getJavaClassPath() { return System.getProperty("java.class.path"); }

	    /** @return the userName */
	    public String getUserName() { return System.getProperty("user.name"); }

	    /** @return the javaVmSpecificationVersion */
	    public String getJavaVmSpecificationVersion() { return System.getProperty("java.vm.specification.version"); }

	    /** @return the sunJavaCommand */
	    public String getSunJavaCommand() { return System.getProperty("sun.java.command"); }

	    /** @return the javaHome */
	    public String getJavaHome() { return System.getProperty("java.home"); }

	    /** @return the sunArchDataModel */
	    public String getSunArchDataModel() { return System.getProperty("sun.arch.data.model"); }

	    /** @return the userLanguage */
	    public String getUserLanguage() { return System.getProperty("user.language"); }

	    /** @return the javaSpecificationVendor */
	    public String getJavaSpecificationVendor() { return System.getProperty("java.specification.vendor"); }

	    /** @return the awtToolkit */
	    public String getAwtToolkit() { return System.getProperty("awt.toolkit"); }

	    /** @return the javaVmInfo */
	    public String getJavaVmInfo() { return System.getProperty("java.vm.info"); }

	    /** @return the javaVersion */
	    public String getJavaVersion() { return System.getProperty("java.version"); }

	    /** @return the javaExtDirs */
	    public String getJavaExtDirs() { return System.getProperty("java.ext.dirs"); }

	    /** @return the sunBootClassPath */
	    public String getSunBootClassPath() { return System.getProperty("sun.boot.class.path"); }

	    /** @return the javaVendor */
	    public String getJavaVendor() { return System.getProperty("java.vendor"); }

	    /** @return the fileSeparator */
	    public String getFileSeparator() { return System.getProperty("file.separator"); }

	    /** @return the javaVendorUrlBug */
	    public String getJavaVendorUrlBug() { return System.getProperty("java.vendor.url.bug"); }

	    /** @return the sunIoUnicodeEncoding */
	    public String getSunIoUnicodeEncoding() { return System.getProperty("sun.io.unicode.encoding"); }

	    /** @return the sunCpuEndian */
	    public String getSunCpuEndian() { return System.getProperty("sun.cpu.endian"); }

	    /** @return the sunDesktop */
	    public String getSunDesktop() { return System.getProperty("sun.desktop"); }

	    /** @return the sunCpuIsalist */
	    public String getSunCpuIsalist() { return System.getProperty("sun.cpu.isalist"); }

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			// The hash uses only the name, matching equals, which also compares only the name.
			final int prime = 31;
			int result = 1;
			result = prime * result + (isNull(this.getName()) ? 0 : this.getName().hashCode());
			return result;
		}

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(final Object object) {
			if (this == object) {
				return true;
			}
			if (isNull(object)) {
				return false;
			}
			if (getClass() != object.getClass()) {
				return false;
			}
			// Two instances are equal when their names are equal or both are null. Drive and
			// rootDir are ignored.
			final OperatingSystem other = (OperatingSystem) object;
			if (isNull(this.getName())) {
				if (isNotNull(other.getName())) {
					return false;
				}
			} else if (!this.getName().equals(other.getName())) {
				return false;
			}
			return true;
		}

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			final StringBuilder sBuilder = new StringBuilder();
			sBuilder.append("OS Name:").append(this.getName()).append(Constants.NEWLINE);
			sBuilder.append("drive:").append(this.getDrive()).append(Constants.NEWLINE);
			sBuilder.append("rootDir:").append(this.getRootDir()).append(Constants.NEWLINE);
			sBuilder.append("JavaRuntimeName:").append(this.getJavaRuntimeName()).append(Constants.NEWLINE);
			return sBuilder.toString();
		}
	}

	/**
	 * Prevent creating multiple instances on deserialization.
	 */
	private Object readResolve() throws ObjectStreamException {
		// Deserialization yields the shared instance, created when this JVM has none yet, in place
		// of the copy read from the stream.
		return getInstance();
	}

	private static CoreUtility instance;

	public static CoreUtility getInstance() {
		// The first check is unsynchronized so that calls after creation take no lock.
		if (null == CoreUtility.instance) {
			synchronized (CoreUtility.class) {
				// After acquiring lock on class, again check.
				if (null == CoreUtility.instance) {
					CoreUtility.instance = new CoreUtility();
				}
			}
		}
		return CoreUtility.instance;
	}

	private final static StringBuilder	memUsageBuilder = new StringBuilder();

	// Not allowed to create any object of this class
	// from outside.
	private CoreUtility() {
	    logger.info("CoreUtility()");
	}

	public static boolean isNull(final Object object) {
		return (null == object);
	}

	public static boolean isNotNull(final Object object) {
		return !isNull(object);
	}

	public static boolean isNullOrEmpty(final CharSequence strSequence) {
		return (isNull(strSequence) || strSequence.length() == 0);
	}

	public static boolean isNullOrEmpty(final int... numbers) {
		return (isNull(numbers) || numbers.length == 0);
	}

	public static boolean isNullOrEmpty(final char... characters) {
		return (isNull(characters) || characters.length == 0);
	}

	public static boolean isNullOrEmpty(final byte[] bytes) {
		return (isNull(bytes) || bytes.length == 0);
	}

	public static <T> boolean isNullOrEmpty(final T[] type) {
		return (isNull(type) || type.length == 0);
	}

	public static <T> boolean isNullOrEmpty(final Collection<T> collection) {
		return (isNull(collection) || collection.isEmpty() || collection.size() == 0);
	}

	public static <K, V> boolean isNullOrEmpty(final Map<K, V> map) {
		// no need of map.isEmpty().
		return (isNull(map) || map.size() == 0);
	}

	/**
	 * @param pos
	 *            int position for digit.
	 * @return the char at hexDigit[pos]. If you passed wrong position, then will throw Index Out Of Bound exception.
	 */
	public static char getHexDigitAt(final int pos) {
		// Valid positions are 0 to 15, each giving an uppercase digit; for example, 11 gives 'B'.
		if (pos < 0 || pos > 15) {
			throw new ArrayIndexOutOfBoundsException("Invalid Index:" + pos);
		}
		return CoreUtility.HEXA_DIGITS[pos];
	}

	public static boolean toBoolean(final String str) {
		// The input is trimmed, and then only "true" in any letter case gives true. Null or empty
		// gives false.
		return isNullOrEmpty(str) ? false : Boolean.valueOf(str.trim()).booleanValue();
	}

	public static int toInt(final String str) {
		// Integer.MIN_VALUE is returned for null, empty or unparseable input, so a parsed
		// "-2147483648" looks the same as a failure. The input is not trimmed, so " 5" fails.
		int result = Integer.MIN_VALUE;
		if (!isNullOrEmpty(str)) {
			try {
				result = Integer.parseInt(str);
			} catch (final NumberFormatException ex) {
				logger.error("Error while parsing string:" + str, ex);
			}
		}
		return result;
	}

	public static int toChar(final String str) {
		// This returns the code of the first character, for example 65 for "A", or 0 for null or
		// empty input.
		return isNullOrEmpty(str) ? 0: str.charAt(0);
	}

	public static long toLong(final String str) {
		// Long.MIN_VALUE is the failure sentinel, under the same rules as toInt.
		long result = Long.MIN_VALUE;
		if (!isNullOrEmpty(str)) {
			try {
				result = Long.parseLong(str);
			} catch (final NumberFormatException ex) {
				logger.error("Error while parsing string:" + str, ex);
			}
		}
		return result;
	}

	public static double toDouble(final String str) {
		// Double.MIN_VALUE is the smallest positive double (about 4.9E-324), not a negative
		// number. A returned tiny positive value therefore signals null, empty or unparseable
		// input.
		double result = Double.MIN_VALUE;
		if (!isNullOrEmpty(str)) {
			try {
				result = Double.parseDouble(str);
			} catch (final NumberFormatException ex) {
				logger.error("Error while parsing string:" + str, ex);
			}
		}
		return result;
	}

	public static float toFloat(final String str) {
		// Float.MIN_VALUE is the smallest positive float (about 1.4E-45), and it is the failure
		// sentinel here.
		float result = Float.MIN_VALUE;
		if (!isNullOrEmpty(str)) {
			try {
				result = Float.parseFloat(str);
			} catch (final NumberFormatException ex) {
				logger.error("Error while parsing string:" + str, ex);
			}
		}
		return result;
	}

	public static <T> boolean isInstanceOf(final Object object, final Class<T> klass) {
		// A null class or a null object both give false, because isInstance(null) is false.
		return isNotNull(klass) && klass.isInstance(object);
	}

	/**
	 * Creates a new instance of the class represented by this Class object. The class is instantiated as if by a new expression with an empty argument list. The class is initialized if it has not already
	 * been initialized.
	 *
	 * @param <T>
	 *            Object of the class
	 * @param klass
	 *            the <code>Class</code> object to instantiate
	 * @return A new object of the given class, or <code>null</code> if a new object could not be created.
	 */
	public static <T> T newInstance(final Class<T> klass) {
		T newInstance = null;
		// Only InstantiationException and IllegalAccessException are caught. In those cases, or
		// for a null class, null is returned.
		if (isNotNull(klass)) {
			try {
				/**
				 * The class is instantiated as if by a new expression with an empty argument list. The class is initialized if it has not already been initialized.
				 */
				newInstance = klass.newInstance();
			} catch (final InstantiationException ex) {
				logger.error(ex);
			} catch (final IllegalAccessException ex) {
			    logger.error(ex);
			}
		}
		return newInstance;
	}

	/**
	 * You need to give the full class name including the package name.
	 *
	 * @param fullClassName
	 *            full class name including parent package name.
	 * @return object for the given class name.
	 */
	public static Object newInstance(final String fullClassName) {
		Class<?> klass = null;
		try {
			klass = Class.forName(fullClassName);
		} catch (final ClassNotFoundException ex) {
            // For an unknown class name, klass stays null and the call below returns null.
            logger.error(ex);
		}
		return newInstance(klass);
	}

	/**
	 * @param object
	 *            the object
	 * @return by default jvm provides hash code, use it or return 1.
	 */
	public static int hashCode(final Object object) {
		// null maps to 1 so that callers always get a value.
		return (null == object) ? 1 : object.hashCode();
	}

	/**
	 * @param <T>
	 *            expecting runnable object
	 * @param object
	 *            of runnable type.
	 * @return true if the passed object is instance-of Runnable.
	 */
	public static <T> boolean isRunnable(final T object) {
		return isNotNull(object) && object instanceof Runnable;
	}

	/**
	 * return "resourceName" if the given "parentDirectory" is null or empty, otherwise build the path using parent directory and given name.
	 *
	 * @param parentDirectory
	 *            parent directory name
	 * @param resourceName
	 *            either file or folder name.
	 * @return the path of parent directory and given name.
	 */
	public static String pathString(final String parentDirectory, final String resourceName) {
		// If the parent already ends with the name, the parent is returned unchanged; this is a
		// plain string suffix test. For example, ("a","b") gives a/b on Unix, ("a/b","b") gives
		// a/b, and ("a/xb","b") gives a/xb.
		return isNullOrEmpty(parentDirectory) ? resourceName : (parentDirectory.endsWith(resourceName) ? parentDirectory : parentDirectory + File.separator + resourceName);
	}

	/**
	 * @param klass
	 *            interface class
	 * @return true if the passed class is interface else false.
	 */
	public static boolean isInerface(final Class<?> klass) {
		return isNull(klass) ? false : klass.isInterface();
	}

	/**
	 * @param klass
	 *            class
	 * @return true if the passed class is non-interface class else false.
	 */
	public static boolean isClass(final Class<?> klass) {
		// Anything that is not an interface counts, including arrays and primitive types.
		return isNull(klass) ? false : !isInerface(klass);
	}

	public static String getModifier(final Class<?> klass) {
		return isNull(klass) ? null : Modifier.toString(klass.getModifiers());
	}

	/**
	 * Get package of the passed class.
	 * @param klass class whose package need to find.
	 * @param packageAsDirPath return package as directory path. e.g com/velnebex/core. performed only if package is not null or empty.
	 * @param withClassName append simple class name with package name if true.
	 * @return package of the passed class. e.g com.velnebex.core. or com/velnebex/core if packageAsDirPath is true.
	 */
	public static String getPackage(final Class<?> klass, boolean packageAsDirPath, final boolean withClassName) {
	    String pkgString = isNotNull(klass) && isNotNull(klass.getPackage()) ? klass.getPackage().getName() : null;
	    // Dots become the platform separator only for a non-empty package. For example,
	    // com.velnebex.core becomes com/velnebex/core on Unix.
	    pkgString = (packageAsDirPath && !isNullOrEmpty(pkgString)) ? pkgString.replace(".", File.separator) : pkgString;
		if(withClassName) {
			pkgString = pkgString + File.separator + klass.getSimpleName();
		}
	    return pkgString;
    }

	public static String getPackage(final Class<?> klass, final boolean asDirPath) {
	    // One flag controls both the directory form and whether the simple class name is appended.
	    return getPackage(klass, asDirPath, asDirPath);
	}

	public static String getPackage(final Class<?> klass) {
	    return getPackage(klass, false);
	}

    public static String getClassName(final Class<?> klass, final boolean excludePackageName, final boolean packageNameAsDirPath) {
    	// When excludePackageName is true, packageNameAsDirPath is ignored.
    	return excludePackageName ? klass.getSimpleName().trim() : (packageNameAsDirPath ? klass.getName().replace(".", File.separator) : klass.getName());
	}

    public static String getClassName(final Class<?> klass) {
    	return getClassName(klass, true, false);
    }

    public static String getClassDirPath(final Class<?> klass, final String srcOrClassDirName, final boolean includeFileName, final boolean excludeExtension) {
    	logger.debug("+getClassDirPath(" + klass + ", " + srcOrClassDirName + ", " + includeFileName + ", " + excludeExtension + ")");
    	String classDirPath = null;
    	if(isNotNull(klass)) {
    		final StringBuilder classPathBuilder = new StringBuilder();
    		if(!isNullOrEmpty(srcOrClassDirName)) {
    			classPathBuilder.append(srcOrClassDirName).append(File.separator);
    		}

    		if(includeFileName) {
    			// With the file name, the path comes from getName, so a nested class keeps its '$'
    			// segment, for example a/B$C. The branch below uses the simple name instead.
    			classPathBuilder.append(getClassName(klass, false, true));
    			if(!excludeExtension && !isNullOrEmpty(srcOrClassDirName)) {
    				// A ".java" extension applies only to the directory names "src" and
    				// "TestCases"; any other name gets ".class". With no directory name, no
    				// extension is added.
    				String extension = StringUtility.equalsAnyArguments(srcOrClassDirName, new String[] { "src", "TestCases" }) ? ".java" : ".class";
    				classPathBuilder.append(extension);
    			}
    		} else {
    			// Without the file name the result still ends in the simple class name, because
    			// getPackage(klass, true) appends it. For example, "src" with this class gives
    			// src/com/velnebex/core/CoreUtility with no extension.
    			classPathBuilder.append(getPackage(klass, true));
    		}
    		classDirPath = classPathBuilder.toString();
    	}
    	logger.debug("-getClassDirPath(), classDirPath:" + classDirPath);
    	return classDirPath;
    }

    public static String getClassDirPath(final Class<?> klass, final String srcOrClassDirName, final boolean includeFileName) {
    	// The extension is left out exactly when the file name is left out.
    	return getClassDirPath(klass, srcOrClassDirName, includeFileName, !includeFileName);
    }

    public static String getClassDirPath(final Class<?> klass, final String srcOrClassDirName) {
    	return getClassDirPath(klass, srcOrClassDirName, false);
    }

    /**
     * verify whether the index is not negative and lesser than the given size.
     * @param index index to verify.
     * @param size size (exclusive upper bound).
     * @return true if the index is in range otherwise false.
     */
	public static boolean isValidIndex(final int index, final int size) {
	    // The valid range is 0 inclusive to size exclusive.
	    return (index > -1) && (index < size);
    }

    /**
     * verify whether both the index are lesser than the given size of an array.
     * @param <T> generics object.
     * @param elements array of object type.
     * @param srcIndex first index to verify.
     * @param dstIndex second index to verify.
     * @return true if the array is not empty and both index are within its bounds otherwise false.
     */
	public static <T> boolean isValidIndex(final T[] elements, final int srcIndex, final int dstIndex) {
	    // An empty or null array is never valid, whatever the indexes are.
	    return !isNullOrEmpty(elements) && isValidIndex(srcIndex, elements.length) && isValidIndex(dstIndex, elements.length);
    }

    public static <T> boolean isValidIndex(final int[] elements, final int srcIndex, final int dstIndex) {
	    return !isNullOrEmpty(elements) && isValidIndex(srcIndex, elements.length) && isValidIndex(dstIndex, elements.length);
    }

    /**
     * @param klass class object to get resource
     * @param fileName resource name. (file or directory)
     * @return the file path of the resource (file or directory) using class loader.
     */
    public static String getFilePath(final Class<?> klass, final String fileName) {
    	String filePath = null;
    	if(isNotNull(klass) && !isNullOrEmpty(fileName)) {
    		final URL resource = klass.getResource(fileName);
    		filePath = isNull(resource) ? null : resource.toExternalForm();
    		// The scheme is stripped from a file: URL, so "file:/a/b.xml" gives "/a/b.xml"; any
    		// other URL form, such as a jar: URL, is returned as is.
    		filePath = isNullOrEmpty(filePath) ? null : (filePath.startsWith(CoreUtility.FILE_SCHEME) ? filePath.substring(CoreUtility.FILE_SCHEME.length()) : filePath);
    	}
    	return filePath;
    }

    public static List<String> getSuperClasses(final Class<?> klass) {
    	logger.debug("+getSuperClasses(" + klass + ")");
    	if(isNull(klass)) {
    		throw new IllegalArgumentException("Invalid Parameter: " + klass);
    	}
    	final List<String> superClasses = new ArrayList<String>();
    	// The list runs from the nearest superclass outward and ends with java.lang.Object for
    	// ordinary classes. It is empty for interfaces, primitives and Object itself.
    	Class<?> superclass = klass.getSuperclass();
    	while(isNotNull(superclass)) {
    		superClasses.add(superclass.getName());
    		superclass = superclass.getSuperclass();
    	}
    	logger.debug("-getSuperClasses(), superClasses: " + superClasses);
    	return superClasses;
    }

    public static Map<String, String> getFields(final Object object) {
    	logger.debug("+getFields(" + object + ")");
    	if(isNull(object)) {
    		throw new IllegalArgumentException("Invalid Parameter: " + object);
    	}
    	final Map<String, String> fieldsMap = new HashMap<String, String>();
    	// This covers private fields but not inherited ones. HashMap iteration order is
    	// unspecified.
    	final Field[] fields = object.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
        	fieldsMap.put(fields[i].getName(), fields[i].getType().getName());
        }
        logger.debug("-getFields(), fieldsMap: " + fieldsMap);
        return fieldsMap;
    }


 public static Map<String, String> getPublicFields(final Object object) {
    	logger.debug("+getPublicFields(" + object + ")");
    	if(isNull(object)) {
    		throw new IllegalArgumentException("Invalid Parameter: " + object);
    	}
    	final Map<String, String> publicFields = new HashMap<String, String>();
    	// getFields includes inherited public fields. If a subclass field hides a superclass field
    	// with the same name, only one entry survives, depending on array order.
    	final Field[] fields = object.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
        	publicFields.put(fields[i].getName(), fields[i].getType().getName());
        }
        logger.debug("-getPublicFields(), publicFields: " + publicFields);
        return publicFields;
    }

	/**
	 * @param method
	 * @return the number of parameter of the passed method.
	 */
    public static int getParameterCount(final Method method) {
    	return isNull(method) ? 0 : method.getParameterTypes().length;
    }

    /**
     * @param method which method whose return type to match.
     * @param objectClass class to match for the return type of method
     * @return true if the passed method return type is same with the object class otherwise false
     */
    public static boolean isReturnType(final Method method, Object objectClass) {
    	// objectClass is compared with equals against a Class, so anything other than a Class
    	// gives false.
    	return isNotNull(method) && method.getReturnType().equals(objectClass);
    }

    public static boolean isGetter(final Method method) {
    	// Static methods also qualify. An isX method qualifies only when it returns primitive
    	// boolean, not Boolean.
    	if(isNotNull(method) && Modifier.isPublic(method.getModifiers()) && getParameterCount(method) == 0) { // public and parameter-count is 0 (no parameter)
    		// check by naming conventions.
    		if(method.getName().matches(GET_REG_EXP) && !isReturnType(method, void.class)) { // by naming convention as getter and should not return void
    			return true;
    		} else if(method.getName().matches(IS_REG_EXP) && isReturnType(method, boolean.class)) { // by naming convention as is and should return boolean
    			return true;
    		}
    	}
        return false;
    }

    /**
     * @param method
     *            which may be getter or setter.
     * @return true if public setter by naming convention and has only parameter and returns void otherwise false.
     */
    public static boolean isSetter(final Method method) {
    	// public setter by naming convention
    	return isNotNull(method) && Modifier.isPublic(method.getModifiers()) && isReturnType(method, void.class) && getParameterCount(method) == 1 && method.getName().matches(SET_REG_EXP);
    }

    private static final String methodNameForProperty(final String operation, final String propertyName) {
    	return (operation + StringUtility.toTitleCase(propertyName)).intern();
    }

    /**
     * A null or empty name gives null. Index 0 holds the get name and index 1 the set name; an
     * "is" name is never produced.
     */
    public static String[] getGetterAndSetterNames(final String propertyName) {
    	String[] methodNames = null;
    	if(!isNullOrEmpty(propertyName)) {
    		methodNames = new String[2];
    		methodNames[0] = methodNameForProperty(CoreUtility.GET, propertyName);
    		methodNames[1] = methodNameForProperty(CoreUtility.SET, propertyName);
    	}
    	return methodNames;
    }

    public static Method getAccessor(final Class<?> klass, final String propertyName) {
    	logger.debug("+getAccessor(" + klass + ", " + propertyName + ")");
    	Method methodAccessor = null;
    	if (isNotNull(klass)) {
        	Method[] declaredMethods = klass.getDeclaredMethods();
            for (final Method method : declaredMethods) {
            	// The match is a case-sensitive suffix on the method name. "Name" matches getName
            	// and also getUserName, but "name" matches neither. Only methods declared in klass
            	// are searched, and the first hit in getDeclaredMethods order is returned.
            	if(isGetter(method) && method.getName().endsWith(propertyName)) {
            		methodAccessor = method;
            		break;
            	}
            }
    	}
    	logger.debug("-getAccessor(), methodAccessor:" + methodAccessor);
        return methodAccessor;
    }

    public static Method getMutator(final Class<?> klass, final String propertyName) {
    	logger.debug("+getMutator(" + klass + ", " + propertyName + ")");
    	Method methodMutator = null;
    	if (isNotNull(klass)) {
        	Method[] declaredMethods = klass.getDeclaredMethods();
            for (final Method method : declaredMethods) {
            	// This uses the same suffix rule as getAccessor, applied to public one-argument
            	// void setX methods.
            	if(isSetter(method) && method.getName().endsWith(propertyName)) {
            		methodMutator = method;
            		break;
            	}
            }
    	}
    	logger.debug("-getMutator(), methodMutator:" + methodMutator);
        return methodMutator;
    }

    public static Method[] getMethods(final Class<?> klass, final Class<?> stopClass) throws Exception {
    	final List<Method> methods = new ArrayList<Method>();
    	addMethods(klass, stopClass, methods);
    	return methods.toArray(new Method[0]);
    }

    private static void addMethods(final Class<?> klass, final Class<?> stopClass, final List<Method> methods) throws Exception {
        final Method[] declaredMethods = klass.getDeclaredMethods();
        final Field[] declaredFields = klass.getDeclaredFields();
        final Map<String, Field> map = new HashMap<String, Field>();
        for (int i = 0; i < declaredFields.length; i++) {
            // Keys are lowercased, and the method name is lowercased below, so the match ignores
            // case. A field URL matches getUrl, setURL and isUrl. Parameter count and return type
            // are not checked, and every public overload with a matching name is added.
            map.put(GET + declaredFields[i].getName().toLowerCase(), declaredFields[i]);
            map.put(SET + declaredFields[i].getName().toLowerCase(), declaredFields[i]);
            map.put(IS + declaredFields[i].getName().toLowerCase(), declaredFields[i]);
        }
        for (int i = 0; i < declaredMethods.length; i++) {
            final Method method = declaredMethods[i];
            if (map.containsKey(method.getName().toLowerCase()) && Modifier.isPublic(method.getModifiers())) {
            	methods.add(method);
            }
        }
        // The walk covers klass and every superclass up to, but not including, stopClass. A null
        // stopClass means the walk goes through Object and stops there. A stopClass outside the
        // chain makes the recursion reach a null class.
        if (klass.getSuperclass() != stopClass) {
        	addMethods(klass.getSuperclass(), stopClass, methods);
        }
    }

    /**
     * Get the fields of the class and its super classes up to the stop class.
     * @param klass class to start with.
     * @param stopClass super class at which the search stops.
     * @return the collected fields.
     * @throws Exception
     */
    public static Field[] getFields(final Class<?> klass, final Class<?> stopClass) throws Exception {
    	final List<Field> fields = new ArrayList<Field>();
    	addFields(klass, stopClass, fields);
    	return fields.toArray(new Field[0]);
    }

    private static void addFields(final Class<?> klass, final Class<?> stopClass, final List<Field> fields) throws Exception {
        final Field[] declaredFields = klass.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            final Field field = declaredFields[i];
            // The modifiers are compared to exact sets, so only public static final, public static
            // and public final fields are skipped. For example, a public static volatile field or
            // a private static final field is still collected. Any name containing '$' is also
            // skipped.
            if (field.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) || field.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC) || field.getModifiers() == (Modifier.PUBLIC | Modifier.FINAL)
                    || (field.getName().indexOf('$') != -1)) {
                // skip public static/final fields and synthetic fields
            } else {
            	fields.add(declaredFields[i]);
            }
        }
        if (klass.getSuperclass() != stopClass) {
        	addFields(klass.getSuperclass(), stopClass, fields);
        }
    }

    // Returns the value of an object's property specified by the given field name.
    public static Object getPropertyValue(final String fieldName, final Object object) throws Exception {
        final String methodName = StringUtility.toTitleCase(fieldName);

        // getGetMethod tries get then is plus the title-cased name in each class. It climbs
        // superclasses but never searches Object itself.
        final Method method = getGetMethod(object.getClass(), methodName);
        if(isNull(method)) {
        	throw new NoSuchMethodException("No method found, fieldsName:" + fieldName + " , methodName get or is " + methodName + ", class :" + object.getClass().getName());
        }
        return method.invoke(object);
    }

    private static Method getGetMethod(final Class<?> klass, final String methodName) {
    	Method method = null;
        try {
            method = klass.getDeclaredMethod(GET + methodName);
        } catch (final NoSuchMethodException ex) {
            logger.error(ex);
        }
        if (isNull(method)) {
            try {
                method = klass.getDeclaredMethod(IS + methodName);
            } catch (final NoSuchMethodException ex) {
                logger.error(ex);
            }
        }
        if((isNull(method) && Object.class != klass.getSuperclass())) {
        	method = getGetMethod(klass.getSuperclass(), methodName);
        }
        return method;
    }

    /**
     * A setter is found only when a field named exactly propertyName is declared in klass or an
     * ancestor. Its single parameter type must equal that field's type. If the field exists but
     * the setter does not, the search continues upward. The stopClass itself is never searched,
     * and null means nothing was found.
     */
    private static Method getSetMethod(final Class<?> klass, final String propertyName, final Class<?> stopClass) {
        Field field = null;
        try {
            field = klass.getDeclaredField(propertyName);
        } catch (final NoSuchFieldException ne) {
            // field not exists in this class
            // search in super class
            if (klass.getSuperclass() == stopClass) {
                return null;
            }
            return getSetMethod(klass.getSuperclass(), propertyName, stopClass);
        }

        final Class<?>[] params = new Class<?>[1];
        params[0] = field.getType();
        final String methodName = methodNameForProperty(SET, propertyName);
        Method method = null;
        try {
            method = klass.getDeclaredMethod(methodName, params);
        } catch (final NoSuchMethodException e) {
            // method not exists in this class
            method = null;
            // search in super class
            if (klass.getSuperclass() == stopClass) {
                return null;
            }
            return getSetMethod(klass.getSuperclass(), propertyName, stopClass);
        }
        return method;
    }


   public static void setPropertyValue(final String propertyName, final Object value, final Object object, final Class<?> stopClass) throws Exception {

        // When no setter is found, the call does nothing. Exceptions thrown by the invoked setter
        // are logged and then rethrown.
        final Method method = getSetMethod(object.getClass(), propertyName, stopClass);
        if(isNotNull(method)) {
        	try {
        		method.invoke(object, value);
        	} catch(Exception ex) {
        		logger.error(ex);
        		throw ex;
        	}
        }
    }

    /**
     * Only fields declared directly on the source class are copied. Each one needs a get or is
     * method on the source, or the whole copy stops part way with earlier fields already set. A
     * missing setter on the target skips that field. The getter's result is handed to the setter
     * unchanged.
     */
    public static void copy(final Object sourceObject, final Object targetObject, final Class<?> stopClass) throws Exception {
        final Field[] declaredFields = sourceObject.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            final Field field = declaredFields[i];

            final Object object = getPropertyValue(field.getName(), sourceObject);

            setPropertyValue(field.getName(), object, targetObject, stopClass);
        }
    }

    public static void makeJarRunnable(final String... args) {
        logger.debug("+makeJarRunnable(" + args + ")");
        // The arguments are the input jar, the Main-Class value and the output jar path, in that
        // order.
        if (args.length != 3) {
            logger.info("\nUsage: MakeJarRunnable <jar file> <Main-Class> <output>");
        } else {
            JarInputStream jarIn = null;
            JarOutputStream jarOut = null;
            try {
                jarIn = new JarInputStream(new FileInputStream(args[0]));
                Manifest manifest = jarIn.getManifest();
                if (manifest == null) {
                    manifest = new Manifest();
                    // Without a version the manifest writes none of its main attributes.
                    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
                }
                final Attributes attrs = manifest.getMainAttributes();
                // putValue returns the previous Main-Class. If there was one, the whole JVM exits
                // with status 1 before the output file is created.
                final String oldMainClass = attrs.putValue("Main-Class", args[1]);
                if (oldMainClass != null) {
                    logger.info("Warning: old Main-Class value is: " + oldMainClass);
                    System.exit(1);
                }
                logger.info("Creating at [" + args[2] + "] ...");
                jarOut = new JarOutputStream(new FileOutputStream(args[2]), manifest);
                final byte[] buffer = IOUtility.newBuffer(0);
                JarEntry entry = null;
                while ((entry = jarIn.getNextJarEntry()) != null) {
                    // JarOutputStream already wrote the manifest passed to its constructor.
                    // Copying the input's manifest entry too would add a second entry with the
                    // same name.
                    if ("META-INF/MANIFEST.MF".equals(entry.getName())) {
                        continue; // already written
                    }
                    jarOut.putNextEntry(entry);
                    int read = -1;
                    while ((read = jarIn.read(buffer)) != -1) {
                        jarOut.write(buffer, 0, read);
                    }
                    jarOut.closeEntry();
                }
                jarOut.flush();
                jarOut.close();
                jarIn.close();
            } catch (final IOException ioEx) {
                logger.error("Error! ioEx: " + ioEx);
            }
            catch (final Exception ex) {
                logger.error("Error! ex: " + ex);
            }
            finally {
                // Closes what an error left open; closing again after the closes above does nothing.
                IOUtility.safeClose(jarOut);
                IOUtility.safeClose(jarIn);
            }
        }
        logger.debug("-makeJarRunnable()");
    }

    public static boolean isWindows() {
    	// os.name must start with the constant, ignoring case, so "Windows 10" matches. The drive
    	// detection in OperatingSystem uses contains instead.
    	return getOSName().regionMatches(true, 0, WINDOWS, 0, WINDOWS.length());
    }

    public static boolean isLinux() {
    	return LINUX.equalsIgnoreCase(getOSName());
    }

    public static boolean isMac() {
    	// "Mac OS X" matches, as a name with extra words does for isWindows.
    	return getOSName().regionMatches(true, 0, MAC, 0, MAC.length());
    }

    public static String getOSName() {
		// The name is captured once when OS is built and does not follow later changes to os.name.
		return OS.getName();
	}

	/**
     * @return the OS Drive
     */
	public static String getOSDrive() {
	    return OS.getDrive();
	}

	/**
     * @return the OS Root Directory
     */
	public static String getRootDir() {
	    return OS.getRootDir();
	}

	/**
     * @return the User Directory (It will be same as that user.dir system property)
     */
    public static String getUserDir() {
        // This reads user.dir at call time. USER_DIR holds the value captured at class
        // initialization, so the two differ if the property changes later.
        return OS.getUserDir();
    }

    /**
	 * @return the tempDir where we can create files/directories. it is OS/JVM configurable.
	 */
	public static String getTempDir() {
	    // "temp.dir" is not one of the JVM's standard properties, so this is null unless it is set
	    // explicitly. The JVM temp directory comes from getJavaTempDir.
	    return OS.getTempDir();
	}

	/**
     * @return the javaTempDir where we can create files/directories. it is JVM configurable.
     */
    public static String getJavaTempDir() {
        return OS.getJavaTempDir();
    }

    /**
     * @return the userHome
     */
    public static String getUserHome() {
        // This returns the value captured at class initialization, not the live user.home
        // property.
        return USER_HOME;
    }

    /**
     * @return the userName
     */
    public static String getUserName() {
        return OS.getUserName();
    }

    /**
     * @param rootPath
     *            pass the root path for the data store.
     */
    public static void createRootDir(final String rootPath) {
        if (isNullOrEmpty(rootPath)) {
            throw new IllegalArgumentException("Either Root Path is Null or Empty!");
        }
        final File root = new File(rootPath);
        if (!root.exists()) {
            // mkdir creates only the last path element, so the parent directories must already
            // exist.
            root.mkdir();
        }
    }

    /**
     * @param extension
     *            the extension.
     * @return the file type for known extensions, otherwise the uppercase extension, or null if the extension is null or empty.
     */
    public static String getFileTypeByExtension(final String extension) {
        if(!isNullOrEmpty(extension)) {
            if (FileType.isEquals(FileType.TXT, extension)) {
                return FileType.TXT.getFileType();
            } else if (FileType.isEquals(FileType.JAVA, extension)) {
                return FileType.JAVA.getFileType();
            } else if (FileType.isEquals(FileType.HTML, extension)) {
                return FileType.HTML.getFileType();
            } else if (FileType.isEquals(FileType.CPP, extension)) {
                return FileType.CPP.getFileType();
            } else if (FileType.isEquals(FileType.C, extension)) {
                return FileType.C.getFileType();
            } else if (FileType.isEquals(FileType.BMP, extension)) {
                return FileType.BMP.getFileType();
            } else {
                // Unknown extensions are uppercased and trimmed, so " md " becomes "MD".
                return extension.toUpperCase().trim();
            }
        }
        return null;
    }

    /**
     * @param command
     *            command
     * @param environment
     *            environment variables to add, if any
     * @param workingDir
     *            working dir
     * @return the started process or null
     * @throws IOException
     */
    public static Process createProcess(final String command, final Map<String, String> environment, final String workingDir) throws IOException {
    	logger.debug("+createProcess(" + command + ", " + environment + ", " + workingDir + ")");
    	Process process = null;
    	if (null != command && command.trim().length() > 0) {
    		// The command is split on whitespace only, with no quoting. For example, ls 'a b'
    		// becomes ls, 'a and b'. A null or blank command returns null.
    		StringTokenizer strTokenizer = new StringTokenizer(command);
    		List<String> elements = new ArrayList<String>(strTokenizer.countTokens());
    		while (strTokenizer.hasMoreTokens()) {
    			elements.add(strTokenizer.nextToken());
    		}
    		process = createProcess(elements, environment, workingDir);
    	}
    	logger.debug("-createProcess(), process: " + process);
    	return process;
    }

    /**
     * @param command
     *            command
     * @param environment
     *            environment variables to add, if any
     * @param workingDir
     *            working dir
     * @return the started process or null
     */
    public static Process createProcess(final List<String> command, final Map<String, String> environment, final String workingDir) {
        logger.debug("+createProcess(" + command + ", " + environment + ", " + workingDir + ")");
        Process process = null;
        if (!isNullOrEmpty(command)) {
            final ProcessBuilder pBuilder = new ProcessBuilder(command);
            // Merging stderr into stdout means the process's error stream yields nothing. Both
            // outputs must be read through getInputStream, for example with writeProcessOutput.
            pBuilder.redirectErrorStream(true);
            if (!isNullOrEmpty(workingDir)) {
                pBuilder.directory(new File(workingDir));
            }
            // Note that a process inherits the environment variables of its parent process.
            if (!isNullOrEmpty(environment)) {
                // These entries are added on top of the inherited environment and replace any
                // inherited value with the same key.
                pBuilder.environment().putAll(environment);
            }
            try {
                // If the process fails to start, the stack trace is printed and null is returned
                // instead of throwing.
                process = pBuilder.start();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        logger.debug("-createProcess(), process: " + process);
        return process;
    }

    /**
     * @param inputStream To read the result. You should close the stream.
     * @throws IOException
     */
    public static void writeProcessResult(final InputStream inputStream, final String msgPrefix) throws IOException {
        if (null != inputStream) {
            BufferedReader bufferedReader = IOUtility.newBufferedReader(inputStream);
            String line = null;
            System.out.println("<"+msgPrefix+">");
            // This reads until the stream ends, so it blocks until the producer closes its side.
            while ((line = bufferedReader.readLine()) != null) {
                System.out.println(line);
            }
            System.out.println("</"+msgPrefix+">");
        }
    }

    /**
     * Write the output of the process.
     */
    public static void writeProcessOutput(final Process process) throws Exception {
        if(process!=null) {
            final BufferedReader bReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            System.out.println("<ProcessResult>");
            // This blocks until the process closes its output, which normally happens when it
            // exits.
            while ((line = bReader.readLine()) != null) {
                System.out.println(line);
            }
            System.out.println("</ProcessResult>");
        }
    }

    /**
     * Write the error output of the process.
     */
    public static void writeProcessError(final Process process) throws Exception {
        if(process!=null) {
            final BufferedReader bReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line = null;
            System.out.println("<ProcessError>");
            while ((line = bReader.readLine()) != null) {
                System.out.println(line);
            }
            System.out.println("</ProcessError>");
        }
    }

    /**
     * @return the standard output stream.
     */
    public static PrintStream getStandardOutput() {
       return System.out;
     }

    /**
     * @return the standard input stream.
     */
    public static InputStream getStandardInput() {
       return System.in;
     }

    /**
     * Logs the elements at debug level, even if debug is disabled.
     * @param <T>
     *            generics
     */
    public static <T> void print(final T... elements) {
        final boolean debugEnabled = logger.isDebugEnabled();
        // Debug is forced on so the elements are always logged, and the previous setting is
        // restored only when it was off.
        if(!debugEnabled) {
            logger.setDebugEnabled(true);
        }
        for (int index = 0; index < elements.length; index++) {
            logger.debug(elements[index]);
        }
        if(!debugEnabled) {
            logger.setDebugEnabled(debugEnabled);
        }
    }

    public static void printProperties(final Properties properties) {
        if (isNotNull(properties)) {
            final Enumeration<Object> keys = properties.keys();
            while (keys.hasMoreElements()) {
                // Every key and value must be a String or the cast fails. Using get means values
                // from the defaults table are not shown.
                final String key = (String) keys.nextElement();
                final String value = (String) properties.get(key);
                System.out.println(key + Constants.COLON + value);
            }
        }
    }

    public static void printSystemProperties() {
       printProperties(System.getProperties());
    }

    public static synchronized String logMemoryUsage() {
        final Runtime runTime = Runtime.getRuntime();
        final long totalMemory = runTime.totalMemory();
        final long availMemory = runTime.freeMemory();
        // The shared builder is cleared first so each report starts empty. The figures are in
        // bytes, and used memory is total minus free. For example, a 256 MB total with 100 MB free
        // reports 156 MB used.
        memUsageBuilder.delete(0, memUsageBuilder.length());
        memUsageBuilder.append("Total Memory: ").append(totalMemory);
        memUsageBuilder.append(", Used Memory: ").append((totalMemory - availMemory));
        memUsageBuilder.append(", Available Memory: ").append(availMemory);
        return memUsageBuilder.toString();
    }

    public static void printLocalizedResources(final ResourceBundle resourceBundle) {
        if (isNotNull(resourceBundle)) {
            final Enumeration<String> keys = resourceBundle.getKeys();
            if (isNotNull(keys)) {
                String key = null;
                while (keys.hasMoreElements()) {
                    key = keys.nextElement();
                    System.out.println(key + "=" + resourceBundle.getString(key));
                }
            }
        }
    }

    public void printLine(final char printChar, final int length) {
        // Each rule starts and ends with a line break, so a blank line separates it from what was
        // printed before.
        System.out.println();
        for (int i = 0; i < length; i++) {
            System.out.print(printChar);
        }
        System.out.println();
    }

    public void printLineWithHeading(final String heading, final char printChar, final int length) {
        printLine(printChar, length + heading.length() + 2);
        // The heading is printed before the character at index length/2. With heading "AB" and
        // length 4 the middle line is "==", " AB ", "==", which is 8 characters. That equals the
        // rule width 4 + 2 + 2. When length is 0 the loop never runs and the heading is not
        // printed.
        for (int i = 0; i < length; i++) {
            if (i == length / 2) {
                System.out.print(" " + heading + " ");
            }
            System.out.print(printChar);
        }
        printLine(printChar, length + heading.length() + 2);
    }

    public static String getImagePath(final Class<?> klass, final String imageName) {
    	logger.debug("+getImagePath(" + klass + ", " + imageName + ")");
    	String imagePath = getPackage(klass);
    	logger.debug("imagePath: " + imagePath);
		// The package stays in dotted form here, and only the images segment uses slashes. For
		// example, this class gives com.velnebex.core/images/x.png.
		imagePath = imagePath + "/images/" + imageName;
		logger.debug("-getImagePath(), imagePath: " + imagePath);
		return imagePath;
	}

    public void logProperties(final Properties prop) {
        final Enumeration objEnum = prop.keys();
        while (objEnum.hasMoreElements()) {
            final Object key = objEnum.nextElement();
            // Each entry goes through print, so it is logged at debug level even when debug is
            // off.
            print(key.toString() + " = " + prop.get(key));
        }
    }

    public void getProp() {
        final Properties prop = System.getProperties();
        final String heading = "System Properties";
        // Passing the heading's own length as the width makes the rule twice the heading length
        // plus 2.
        printLineWithHeading(heading, '=', heading.length());
        logProperties(prop);
        printLineWithHeading("End of " + heading, '=', ("End of " + heading).length());
        print("\n");
        print(System.getProperties().getProperty("os.name"));
        print(System.getProperties().getProperty("os.version"));
        print(System.getProperties().getProperty("user.home"));
    }
}
