package com.velnebex.core;

import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Utility methods for ".zip" files and ".zip" archives.
 * @see java.util.zip.ZipFile
 */
public final class ZipUtility implements Serializable{
	
	private static final long serialVersionUID=1L;
	
	private static Logger logger=LogManager.getLogger(ZipUtility.class);
	
	public static final String ENTIRE_ARCHIVE="";
	
	private static final String SLASH="/";
	
	private static ZipUtility instance;
	
	private ZipUtility(){
		logger.debug("ZipUtility()");
	}
	
    private Object readResolve()
    throws ObjectStreamException {
        return this;
    }
	
	public static ZipUtility getInstance(){
		if(instance==null){
			synchronized(ZipUtility.class){
				if(instance==null){
					instance=new ZipUtility();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Close failures are logged, not thrown, so this can be called from finally blocks.
	 */
	public static void close(ZipFile zipFile){
		logger.debug("close("+zipFile+")");
		if(CoreUtility.isNotNull(zipFile)){
			try{
				zipFile.close();
			}
			catch(IOException ex){
				logger.error(ex);
			}
		}
	}
	
	/**
	 * Returns true only when the file opens as a zip archive. Any IOException yields false, and
	 * the archive is always closed.
	 */
	public static boolean isZipFile(File file){
		logger.debug("+isZipFile("+file+")");
		boolean isZipFile=false;
		ZipFile zipFile=null;
		try{
			zipFile=new ZipFile(file);
			logger.debug("zipFile:"+zipFile);
			isZipFile=zipFile!=null;
		}
		catch(IOException ex){
			isZipFile=false;
			logger.error(ex);
		}
		finally{
			close(zipFile);
		}
		logger.debug("-isZipFile(), isZipFile:"+isZipFile);
		return isZipFile;
	} 
	
	public static boolean isZipFile(String filePath){
		return isZipFile(new File(filePath));
	}
	
	/**
	 * Removes at most one leading slash.
	 */
	public static String trimLeadingSlash(String path){
		return CoreUtility.isNullOrEmpty(path)||!path.startsWith(SLASH)?
			path : path.substring(1);
	}
	
	public static String trimTrailingSlash(String path){
		return CoreUtility.isNullOrEmpty(path)||!path.endsWith(SLASH)?
			path : path.substring(0,path.length()-1);
	}
	
	public static String addTrailingSlash(String path){
		return !CoreUtility.isNullOrEmpty(path)&&(path.endsWith(SLASH))?
			path :path + SLASH;
	}
	 
	 /**
	  * Normalises a path to zip directory form: "/a/b" becomes "a/b/". Null, empty and "/" all
	  * become ENTIRE_ARCHIVE, which selects the root.
	  */
	 private static String pathAsZipDir(String path){
		//If the path is null or empty or equals to "/" then treat it as entire archive : as root = "/"
		return (CoreUtility.isNullOrEmpty(path)||SLASH.equals(path))?
			ENTIRE_ARCHIVE : addTrailingSlash(trimLeadingSlash(path));
	 }
	 
	 /**
	  * True when descendant lies under ancestor's directory form but is not equal to the raw
	  * ancestor string.
	  */
	 private static boolean isAncestor(String ancestor,String descendant){
		return !descendant.equals(ancestor) && (descendant.startsWith(pathAsZipDir(ancestor)));
	 }
	
	/**
	 * @param sourceDirectory The entire directory tree under this source directory will get zipped.
	 * @param zipFile The under-construction zip file.
	 * @param recursive Descend into sub-directories and zip their files too
	 * @throws IOException
	 */
	private static final void zipDirectory(File sourceDirectory
		,ZipOutputStream zipFile,boolean recursive) throws IOException{
		logger.debug("+zipDirectory("+sourceDirectory+", "+zipFile+", "+recursive+")");
		String[] zipEntryContents=sourceDirectory.list();
		if(!CoreUtility.isNullOrEmpty(zipEntryContents)){
			for (int i = 0; i < zipEntryContents.length; i++) {
				File srcDirFile=new File(sourceDirectory,zipEntryContents[i]);
				// Subdirectories are added as their files only, and only when recursive; no entry
				// is written for the directory itself.
				if(srcDirFile.isDirectory()){
					if(recursive) zipDirectory(srcDirFile, zipFile, recursive);
					continue;
				}
				logger.debug("Writing:"+srcDirFile.getAbsolutePath());
				InputStream inputStream=IOUtility.newInputStream(srcDirFile);
				try{
					// Entry names come from File.getPath, so they carry the source directory as given
					// and the platform separator; an absolute one loses its leading slash.
					zipFile.putNextEntry(new ZipEntry(trimLeadingSlash(srcDirFile.getPath())));
					IOUtility.write(inputStream, zipFile);
				}
				finally{
					IOUtility.safeClose(inputStream);
				}
			}
		}
		logger.debug("-zipDirectory()");
	}
	
	public static final void zipDirectory(String sourceDirectory,String zipFileName
		,boolean recursive) throws IOException{
		logger.debug("+zipDirectory("+sourceDirectory+", "+zipFileName+", "+recursive+")");
		File srcDirFile=new File(sourceDirectory);
		// Fails before the output file is created when the source is not a directory.
		if(!srcDirFile.isDirectory()){
			throw new IllegalArgumentException("Not a directory:"+sourceDirectory);
		}
		ZipOutputStream zipFile=new ZipOutputStream(new FileOutputStream(zipFileName));
		try{
			zipDirectory(srcDirFile, zipFile,recursive);
		}
		finally{
			zipFile.close();
		}
		logger.debug("-zipDirectory()");
	}
	
	public static final void zipDirectory(String sourceDirectory,String zipFileName) 
		throws IOException{
		zipDirectory(sourceDirectory,zipFileName,true);
	}
	
	/**
	 * Compresses the single file at the first path into the second path. Closing the GZIP stream
	 * writes the gzip trailer, so the output is incomplete until the close.
	 */
	public static final void gzipFile(String sourceFilePath,String targetFilePath)
		throws IOException{
		logger.debug("+gzipFile("+sourceFilePath+", "+targetFilePath+")");
		InputStream inputStream=IOUtility.newInputStream(sourceFilePath);
		OutputStream outputStream=null;
		try{
			outputStream=new GZIPOutputStream(new FileOutputStream(targetFilePath));
			long writeBytes=IOUtility.write(inputStream, outputStream);
			logger.debug("writeBytes:"+writeBytes);
		}
		finally{
			IOUtility.safeClose(inputStream);
			IOUtility.safeClose(outputStream);
		}
		logger.debug("-gzipFile()");
	}
		
	/**
	 * Resolves the entry name against the directory and rejects any result that escapes it, such
	 * as "../x" or an absolute name. The separator is appended before the prefix test so that
	 * "/tmp/out2/x" does not pass for base "/tmp/out".
	 */
	private static File newFileInDirectory(String directory,String name) throws IOException{
		File base=new File(directory,"");
		File file=new File(directory,name);
		String basePath=base.getCanonicalPath();
		String filePath=file.getCanonicalPath();
		String basePrefix=basePath.endsWith(File.separator)? basePath : basePath+File.separator;
		if(!filePath.equals(basePath) && !filePath.startsWith(basePrefix)){
			throw new IOException("Zip entry is outside of the target directory:"+name);
		}
		return file;
	}
	
	public static ZipInputStream createZipInputStream(File inputFile)
		throws IOException{
		return new ZipInputStream(new BufferedInputStream(new FileInputStream(inputFile)));
	}
	
	public static ZipInputStream createZipInputStream(String zipFilePath)
		throws IOException{
		return new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)));
	}

	public static void unZip(String zipFileName,String targetDirectory) throws IOException{
		logger.debug("+unZip("+zipFileName+", "+targetDirectory+")");
		String unZipDirPath=targetDirectory;
		if(CoreUtility.isNullOrEmpty(unZipDirPath)){
			// With no target, extraction goes next to the archive. The name must then contain
			// File.separator, or substring fails before the try below and the exception reaches
			// the caller.
			unZipDirPath=zipFileName.substring(0,zipFileName.lastIndexOf(File.separator));
		}
		logger.debug("UnZipping '" + zipFileName + "' file at '" + unZipDirPath+"' folder ...");
		ZipInputStream zipInputStream=null;
		try{
			zipInputStream=createZipInputStream(zipFileName);
			ZipEntry zipEntry=null;
			OutputStream outputStream=null;
			while((zipEntry=zipInputStream.getNextEntry())!=null){
				try{
					logger.debug("Extracting:"+zipEntry);
					// Every entry name passes the containment check before anything is created on
					// disk.
					File entryFile=newFileInDirectory(unZipDirPath,zipEntry.getName());
					// Parents are created before the directory test, and a directory entry makes
					// its own folder too, so empty folders are kept.
					entryFile.getParentFile().mkdirs();
					if(zipEntry.isDirectory()){
						entryFile.mkdirs();
						continue;
					}
					outputStream=IOUtility.newBufferedOutputStream(entryFile);
					IOUtility.write(zipInputStream, outputStream);
				}
				catch(IOException ex){
					logger.error(ex);
				}
				finally{
					IOUtility.safeClose(outputStream);
				}
			}
		}		
		catch(Exception ex){
			// A missing or unreadable archive is logged and rethrown after the stream is closed.
			logger.error(ex);
			throw ex;
		}
		finally{
			IOUtility.safeClose(zipInputStream);
		}
		logger.info("UnZipped to '" + unZipDirPath + "' folder.");
		logger.debug("-unZip()");
	}
	
	public static void unZip(String zipFileName) throws IOException{
		unZip(zipFileName,null);
	}
	
	/**
	 * Removes prefix only when it leads the path, after both are normalised. For "/a/b/c" with
	 * prefix "a/b", the result is "c".
	 */
	private static String stripPrefix(String path,String prefix){
		path=trimLeadingSlash(path);
		prefix=pathAsZipDir(prefix);
		return path.startsWith(prefix)? 
			path.substring(prefix.length()):path;
	}
		
	/**
	 * Returns names of entries that lie under a given directory, relative to that directory.
	 * @param zipFile - Zip file.
	 * @param directory - A zip entry name of a directory of which child entries (entry names after the
	 *                    directory) are of interest. When this parameter is {@link ZipUtility#ENTIRE_ARCHIVE}
	 *                    then root of the archive is selected for child zip entries.
	 * @return - Sorted zip entry names under the given directory, with the directory prefix removed.
	 */
	public static String[] listZipEntries(ZipFile zipFile,String directory){
		logger.debug("+listZipEntries("+zipFile+", "+directory+")");
		Set<String> setZipEntries=new TreeSet<>();
		directory=pathAsZipDir(directory);
		Enumeration<? extends ZipEntry> zipEntries=zipFile.entries();
		while(zipEntries.hasMoreElements()){
			ZipEntry zipEntry=zipEntries.nextElement();
			String zipEntryName=zipEntry.getName();
			logger.debug("zipEntryName:"+zipEntryName);
			// Selects strict descendants of the directory. For directory "a", entries "a/", "a/x"
			// and "a/y/z" give "x" and "y/z", sorted and without duplicates by the TreeSet.
			if(isAncestor(directory, zipEntryName) && !zipEntryName.equals(directory)){
				zipEntryName=stripPrefix(zipEntryName,directory);
				setZipEntries.add(zipEntryName);
			}
		}
		String[] result=ArrayUtility.toArray(setZipEntries, String.class);
		logger.debug("-listZipEntries(), result:"+result);
		return result;
	}
	
	/**
	 * Open given zip file, return array of zip entries under given directory inside given 
	 * archive and close the archive.
	 */
	public static String[] listZipEntries(String zipFilePath,String directory) throws IOException{
		logger.debug("+listZipEntries("+zipFilePath+", "+directory+")");
		String[] zipEntries=null;
		ZipFile zipFile=null;
		try{
			zipFile=new ZipFile(zipFilePath);
			zipEntries=listZipEntries(zipFile,directory);	
		}
		finally{
			// The archive is closed even when listing fails.
			close(zipFile);
		}
		logger.debug("-listZipEntries(), zipEntries:"+zipEntries);
		return zipEntries;
	}
	
	/**
	 * Open given zip file, return array of all zip entries inside given 
	 * archive and close the archive.
	 */
	public static String[] listZipEntries(String zipFilePath) throws IOException{
		return listZipEntries(zipFilePath,null);
	}
	
	/**
	 * Keeps everything up to and including the last "/": "a/b/c" gives "a/b/". A path with no
	 * slash is returned unchanged.
	 */
	public static String unixDirName(String path){
		logger.debug("+unixDirName("+path+")");
		int slashIndex=path.lastIndexOf(SLASH);// Returns -1 if slash is not found 
		path=(slashIndex<0)? path : path.substring(0,slashIndex + 1);
		logger.debug("-unixDirName(), path:"+path);
		return path;
	}
	
	public static String unixBaseName(String path){
		// Returns "/" unchanged. Otherwise returns the text after the last slash: "a/b" gives "b"
		// and "a/" gives "".
		return (path.lastIndexOf(SLASH)<=0 && SLASH.equals(path))?
			path : path.substring(path.lastIndexOf(SLASH)+1);
	}
	
	private static void extractFileInternal(ZipFile zipOrJarFile,ZipEntry zipEntry
		,File targetFile,byte[] buffer) throws IOException{
		logger.debug("+extractFileInternal("+zipOrJarFile+", "+zipEntry+", "+targetFile+", "+buffer+")");
		InputStream inputStream=null;
		OutputStream outputStream=null;
		try{
			inputStream=zipOrJarFile.getInputStream(zipEntry);
			// An existing file at this path is overwritten.
			outputStream=new FileOutputStream(targetFile);
			IOUtility.write(inputStream, outputStream, buffer, true);
		}
		finally{
			IOUtility.safeClose(inputStream);
			IOUtility.safeClose(outputStream);
		}
		logger.debug("-extractFileInternal()");
	}
	
	private static void extractFile(ZipFile zipFile,ZipEntry zipEntry
		,String targetDirectory,String prefix,byte[] buffer) throws IOException{
		logger.debug("+extractFile("+zipFile+", "+zipEntry+", "+targetDirectory+", "
			+prefix+", "+buffer+")");
		// With no prefix, entry names are used whole under the target directory.
		if(CoreUtility.isNullOrEmpty(prefix)){
			prefix=Constants.EMPTY_STRING;
		}
		File file=new File(targetDirectory);
		if(CoreUtility.isNotNull(zipEntry)){
			file=newFileInDirectory(targetDirectory,stripPrefix(zipEntry.getName(), prefix));
			// Directory entries only create folders; no file is written for them.
			if(zipEntry.isDirectory()){
				//If it is a directory, make directory:
				file.mkdirs();
				return;
			} 
		}
		//If it's a file, then make sure the parent directory exists:
		new File(file.getParent()).mkdirs();
		extractFileInternal(zipFile,zipEntry, file, buffer);
		logger.debug("-extractFile()");
	}
	
	/**
	 * @param zipFile The zip file.
	 * @param zipEntryString Zip entry path under which zip entries need to be extracted. Example: first/second/third
	 * @param targetDirectory Directory where the extracted files would reside. Example: first/second
	 */
	public static void extractTree(ZipFile zipFile,String zipEntryString,String targetDirectory) 
		throws IOException{
		logger.debug("+extractTree("+zipFile+", "+zipEntryString+", "+targetDirectory+")");
		zipEntryString=trimLeadingSlash(zipEntryString);
		// The prefix is the parent of the selected path, so the selected directory itself is
		// recreated under the target. For "first/second/third", entry "first/second/third/x" lands
		// at target/third/x; a top-level "first" has no parent, so "first/x" lands at target/first/x.
		String prefix=zipEntryString.contains(SLASH)? unixDirName(zipEntryString) : ENTIRE_ARCHIVE;
		logger.debug("prefix:"+prefix);
		ZipEntry zipEntry=null;
		//Use byte[] as a buffer to reduce memory re-allocation
		byte[] buffer=IOUtility.newBuffer(0);
		Enumeration<? extends ZipEntry> entries=zipFile.entries();
		while(entries.hasMoreElements()){
			zipEntry=entries.nextElement();
			// Matching is a plain string prefix on the entry name.
			if(zipEntry.getName().startsWith(zipEntryString)){
				extractFile(zipFile,zipEntry, targetDirectory, prefix, buffer);
			}
		}
		logger.debug("-extractTree()");
	}

	public static void extractTree(String zipFilePath,String zipEntryName
		,String targetDirectory) throws IOException{
		logger.debug("+extractTree("+zipFilePath+", "+zipEntryName+", "+targetDirectory+")");
		ZipFile zipFile=null;
		try{
			zipFile=new ZipFile(zipFilePath);
			extractTree(zipFile, zipEntryName, targetDirectory);
		}
		catch(IOException ex){
			// The error is logged and rethrown after the archive is closed.
			logger.error("Error while extracting zip file tree!",ex);
			throw ex;
		}
		finally{
			close(zipFile);
		}
		logger.debug("-extractTree()");
	}

	/**
	 * Extracts a single zip entry into the target directory; the entry's parent path is stripped,
	 * so the file lands directly under the target directory.
	 * @param zipFile The zip file.
	 * @param zipEntry Full path of a single zip entry.
	 * @param targetDirectory Directory where the extracted file would reside. Example: first/second
	 */
	public static void extractFile(ZipFile zipFile,String zipEntry,String targetDirectory) throws IOException{
		// The lookup uses the name without a leading slash. The prefix keeps the slash, which
		// stripPrefix removes, so "/a/b.txt" extracts to target/b.txt.
		extractFile(zipFile, 
			zipFile.getEntry(trimLeadingSlash(zipEntry)), targetDirectory, 
				unixDirName(zipEntry), null);
	}
	
	public static void extractFile(String zipFilePath,String zipEntry,String targetDirectory) throws IOException{
		ZipFile zipFile=null;
		try{
			zipFile=new ZipFile(zipFilePath);
			extractFile(zipFile, zipEntry, targetDirectory);
		}
		catch(IOException ex){
			logger.error("Error while extracting zip file!",ex);
			throw ex;
		}
		finally{
			close(zipFile);
		}
	}
	
}
