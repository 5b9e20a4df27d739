package com.velnebex.core;

import com.velnebex.core.enums.SizeUnit;
import com.velnebex.logger.LogManager;
import com.velnebex.logger.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Stream helpers. None of the write methods closes a stream, so several zip entries can be read
 * from or written into one stream.
 */
public final class IOUtility {

	private static Logger logger = LogManager.getLogger(IOUtility.class, false);

	private IOUtility() {
	}

	public static InputStream newInputStream(final File file) throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}

	public static InputStream newInputStream(final String filePath) throws IOException {
		return newInputStream(new File(filePath));
	}

	public static OutputStream newBufferedOutputStream(final File file) throws IOException {
		return new BufferedOutputStream(new FileOutputStream(file));
	}

	public static BufferedReader newBufferedReader(final InputStream inputStream) {
		return new BufferedReader(new InputStreamReader(inputStream));
	}

	/**
	 * @param size
	 *            the buffer size; 0 or less gives SizeUnit.NORMAL_BUFFER_SIZE.
	 */
	public static byte[] newBuffer(final int size) {
		return new byte[size > 0 ? size : SizeUnit.NORMAL_BUFFER_SIZE.getIntValue()];
	}

	public static long write(final InputStream inputStream, final OutputStream outputStream) throws IOException {
		return write(inputStream, outputStream, null, false);
	}

	/**
	 * Copies until the end of the input.
	 * @param buffer
	 *            the buffer to copy through; null gets a new one.
	 * @param flush
	 *            flushes the output after copying if true.
	 * @return the number of bytes copied.
	 */
	public static long write(final InputStream inputStream, final OutputStream outputStream, byte[] buffer, final boolean flush) throws IOException {
		logger.debug("+write(" + inputStream + ", " + outputStream + ", " + buffer + ", " + flush + ")");
		if (CoreUtility.isNullOrEmpty(buffer)) {
			buffer = newBuffer(0);
		}
		long bytes = 0;
		int read = -1;
		while ((read = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, read);
			bytes += read;
		}
		if (flush) {
			outputStream.flush();
		}
		logger.debug("-write(), bytes:" + bytes);
		return bytes;
	}

	/**
	 * Closes the stream; null is ignored and a failure is logged, not thrown.
	 */
	public static void safeClose(final Closeable closeable) {
		if (CoreUtility.isNotNull(closeable)) {
			try {
				closeable.close();
			} catch (final IOException ex) {
				logger.error("Error while closing:" + closeable, ex);
			}
		}
	}
}
