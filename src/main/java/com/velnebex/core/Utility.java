package com.velnebex.core;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This is a utility class. 
 * It has number of common String and file methods
 * used overall the application.
 */
public class Utility 
	{
	/**
	 * Appended to a database path, e.g. "app" becomes "app.lck"; the lock is this file's
	 * existence.
	 */
	private static String DB_LOCK_FILE_EXT = ".lck";
	
	public static final String DEFAULT_FORMAT  = "yyyy-MM-dd HH:mm:ss.SSS";

  /**
   * Instance of this class.
   */
  private static Utility instance; 
  /** Utility Methods */
  static Object  traceForcedLock = new Object();
  /**
   * Set when the class is initialized; getTicks counts from here.
   */
  static long 	initialTicks = System.currentTimeMillis();
  /**
   * Starts at 0, so the first trace reports a delta equal to its total ticks.
   */
  static long		previousTicks = 0;
  
  // for testing purpose only
  public static void main(String [] args) {
    getInstance().testDate();
  }
  
  /**
   * Private Constructor; use {@link #getInstance()}.
   */
  private Utility()
  {
  }

  /**
   * Return an instance of this class
   * 
   * @return
   * an instance of this class
   */
  public static Utility getInstance()
  {
    if (instance == null)
      instance= new Utility();
    return instance;
  }
  
  /**
   * Add backslashes to character '\'' and '"'
   *
   * @param str
   *
   * @return strings with slashes
   */
  public static String addSlashes(String str) 
  {
  	// Null input yields an empty string, not null.
  	if (str == null) return("");
    StringBuffer s = new StringBuffer (str);
    for(int i = 0; i < s.length(); i++) 
    {
      // After the insert the quote sits at i+1, and the post-increment steps past it so it is not
      // escaped again, e.g. a'b becomes a\'b.
      if((s.charAt(i) == '\'') || (s.charAt(i) == '"')) 
        s.insert(i++, '\\');
    }
    return s.toString();
  }
  /**
   * The method removes leading & tralining backslashes
   * @param  input:String:String to be processed
   * @return String:String with proper slashes
  */
  public String removeLeadingTrailingBackslashes(String input)
  {
    StringBuffer buffer = new StringBuffer(input);
    StringBuffer output = new StringBuffer();
    for(int i=0 ; i< buffer.length() ; i++)
    {
      // Only the first and last characters are checked, once each: "\\a" keeps one backslash, and
      // "\" alone becomes "".
      if ((i == 0 || i == buffer.length() - 1) && (buffer.charAt(i) == '\\'))
        continue;
      else
        output.append(buffer.charAt(i));
      }
      return output.toString();
    }

  /**
   * This method replaces a particular substring with another one in a given main-string.
   * Note: This method cannot be used for replacing special characters like \n etc.
   * in the string..
   *<br> Call-ByValue: Yes mainString String
   *<br> Call-ByValue: Yes strToReplace String
   *<br> Call-ByValue: Yes replaceBy String
   *@param  mainStr  String, main string.
   *@param  strToReplace String, substring of mainString, to be replaced.
   *@param  replaceBy String, substring which strToReplace will replace.
   *@return String, desired string after replacing with strToReplace with replaceBy.
  */
  public String replaceAll(String mainStr,String strToReplace, String replaceBy)
  {
    // Plain text on both sides: "." matches only a dot, and $ or \ in replaceBy are copied as is.
    mainStr=mainStr.replace(strToReplace,replaceBy);
    return mainStr;
  }
	
	/**
	 * Checks for the existence of a file on the file system.
	 * @param fileName String, name of the file.
	 * @return boolean, true if the specified file exists. Else false.
	 */
	public boolean doesFileExists(String fileName){
		
		if ((fileName =="")||(fileName ==null)) return(false);
		
		return new File(fileName).exists();
	}

/** Creates a directory
	* @param DirName String,name of the Directory
	*/
  public boolean createDir(String DirName){
		 boolean success=true;
		 try {
		 	File f=new File(DirName);
		 	if(!f.exists()){
				// mkdir creates only the last path element; an existing path, even a plain file,
				// reports true.
				success=f.mkdir();
			}
		 }
		 catch(Exception e){
		   success=false;
		 }
		 return success;
  }

  /**
	 * Deletes a file from the File System.
	 * @param fileName java.lang.String, name of the file to delete.
	 * @return boolean, true if the specified file is deleted. Else false.
	 */
	public boolean deleteFile(String fileName){
		if (fileName == null) return (false);
		//	Open the file 
		File file  = new File(fileName);
		// Check if the file already exists
		if (!file.exists()) return (false);
		// Check if the file can be written to
		if (!file.canWrite()) return (false);
		// If the file is a folder it should be empty
		if (file.isDirectory()) {
			// A null listing is treated as empty; a non-empty directory throws instead of
			// returning false.
			String files[] = file.list();
			if (files != null && files.length > 0) {
				throw new IllegalArgumentException ("Delete: Directory not empty! fileName: "+ fileName);
			}
		}
		return (file.delete());
	}

  /** Returns a substring after the last occurrence of a given token in the given String. */
  public String getStringAfterToken(String superString, String token)
  {
	String substring = superString;
	while(substring.indexOf(token)>=0)
	{	
		// Cuts the token's length past each match start, e.g. "a::b::c" with "::" yields "c"; an
		// empty token still cuts one character, so it fails as before instead of looping forever.
		substring = substring.substring(substring.indexOf(token) + Math.max(1, token.length()),
		substring.length());
	}
	return substring;
  }
  
  public void print(Object obj)
  {
    // A null obj throws NullPointerException here.
    print(obj.toString());
  }
  public void print(String str)
  {
    System.out.println(str);
  }
  
  public boolean isDBLocked(String db) {
  	return doesFileExists(db+DB_LOCK_FILE_EXT);
  }
  public boolean unLockDB(String db) {
  	return deleteFile(db+DB_LOCK_FILE_EXT);
  }
  /**
   * Prints a trace line with the thread, elapsed ticks and the ticks
   * since the previous trace to standard output.
   * @param text text to trace
   */
	public void trace(String text) {
	
		// The lock keeps the read and update of previousTicks together, so each delta is measured
		// from exactly one earlier trace.
		synchronized (traceForcedLock) {
			long currentTicks = getTicks();
			long deltaTicks = currentTicks - previousTicks;
			previousTicks = currentTicks;
		
			StringBuffer anSb = new StringBuffer();
			// Integer addition happens before the string concatenation; hashCode % 1000 can be
			// negative, so the prefix ranges from 1 to 1999, e.g. hash 123456 gives 1456.
			anSb.append(1000 + Thread.currentThread().hashCode() % 1000 + "(" + Thread.currentThread().getName() + "): " + currentTicks + ", " + deltaTicks + ", " + text);
			System.out.println(anSb.toString());
		}
	}
	
	/**
	 * Returns the milliseconds elapsed since this class was loaded.
	 */
	public static long getTicks()
	{
		return System.currentTimeMillis() - initialTicks;
	}
  /** 
	 * Formats the given time in milliseconds with the given format,
	 * or DEFAULT_FORMAT if none is given.
	* @param format String
	* @param millis long
	* @return String
	*/
	public String parse(String format,long millis){
	
		
		// Null or empty format falls back to DEFAULT_FORMAT.
		if (format == null || format.equals("")) format = DEFAULT_FORMAT;
		
		DateFormat dateFormat = new SimpleDateFormat(format);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return dateFormat.format(calendar.getTime());
	}
	public void testDate(){
		Date date = new Date();
		
		// Date.getYear counts from 1900 and getMonth from 0, so Thursday 15 Feb 2007 prints "2007/2/15".
		String strDate = (date.getYear() + 1900) + "/" + (date.getMonth() + 1) + "/" + date.getDate();
		System.out.println(strDate);
	}	
}
