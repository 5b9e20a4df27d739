/*
 * Attaches a capturing appender to CoreUtility's log4j logger and checks that print sends each
 * argument as its own DEBUG event. It then checks that getSuperClasses logs nothing.
 */
package com.velnebex.logger;

import static org.junit.Assert.assertEquals;

import com.velnebex.core.CoreUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LoggerTest {

	@Test
	public void printLogsAtDebugWhileTheSwitchIsOffAndTheSwitchStaysOff() {
		final List<String> received = new ArrayList<String>();
		// Records "LEVEL message" per event. requiresLayout returns false, so log4j can use the
		// appender with no layout set.
		final AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(final LoggingEvent event) {
				received.add(event.getLevel() + " " + event.getMessage());
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}

			@Override
			public void close() {
			}
		};
		final org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(CoreUtility.class);
		// Setting DEBUG on this logger keeps the print events from being filtered by an inherited
		// higher level.
		log4j.setLevel(Level.DEBUG);
		log4j.addAppender(appender);
		try {
			CoreUtility.print("first", "second");
			assertEquals(Arrays.asList("DEBUG first", "DEBUG second"), received);

			received.clear();
			CoreUtility.getSuperClasses(String.class);
			assertEquals(0, received.size());
		} finally {
			// log4j loggers live for the whole process, so the appender is removed here to stop it
			// capturing events in later tests.
			log4j.removeAppender(appender);
		}
	}
}
