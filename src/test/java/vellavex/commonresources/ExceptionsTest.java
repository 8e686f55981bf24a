/*
 * Checks the messages and causes of three exception types: one gives the same default text with or
 * without a cause, one takes its message from the cause, and one keeps the text it is given.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.exceptions.FileSignException;
import vellavex.commonresources.exceptions.StacktracePersistor;
import vellavex.commonresources.utils.PossibleDeadLockException;

class ExceptionsTest {

	@Test
	void stacktracePersistorDefaultMessageFromTheBundle() {
		IOException cause = new IOException("disk");
		StacktracePersistor persistor = new StacktracePersistor(cause);
		assertEquals("Stack trace kept for later analysis.", persistor.getMessage());
		assertSame(cause, persistor.getCause());
		// Without a cause the no-argument constructor gives the same default text.
		assertEquals(persistor.getMessage(), new StacktracePersistor().getMessage());

		// Given only a cause, the message is the cause's toString: class name, a colon and its
		// message.
		assertEquals("java.io.IOException: disk", new PossibleDeadLockException(cause).getMessage());
		assertEquals("unsigned", new FileSignException("unsigned", cause).getMessage());
	}

}
