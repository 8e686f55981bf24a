/*
 * Tests the validator for empty strings: its default message and one given to it, message parts
 * filling a parameterised text, and the error for values that are not strings.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

import vellavex.commonresources.validator.StringNullOrEmptyValidator;

class ValidatorTest {

	@Test
	void emptyIsAnErrorWithTheBundleMessage() {
		StringNullOrEmptyValidator validator = new StringNullOrEmptyValidator();
		// Empty text is an error, while blank text such as one space is accepted.
		IStatus status = validator.validate("");
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals("The value must not be empty.", status.getMessage());
		assertTrue(validator.validate(" ").isOK());
	}

	@Test
	void messagePartsFillTheParameterisedMessage() {
		StringNullOrEmptyValidator validator = new StringNullOrEmptyValidator("own message");
		// null is an error too, reported with the message given to the constructor.
		assertEquals("own message", validator.validate(null).getMessage());
		// Message parts replace that message: Name fills the parameterised text to give "Name must
		// not be empty."
		validator.setMessageParts("Name");
		assertEquals("Name must not be empty.", validator.validate(null).getMessage());
	}

	@Test
	void aNonStringIsAnErrorWhateverTheMessageParts() {
		StringNullOrEmptyValidator validator = new StringNullOrEmptyValidator();
		validator.setMessageParts("Name");
		// A value that is not a string is an error whose message names its class, here
		// java.lang.Integer, whatever the message parts.
		IStatus status = validator.validate(42);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains("java.lang.Integer"), status.getMessage());
	}

}
