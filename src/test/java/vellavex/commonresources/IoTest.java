/*
 * Tests copying a file over an existing one with a backup that can restore the old content or be
 * deleted, and reading several readers one after another as a single stream. Each test gets a
 * fresh temporary directory from JUnit.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vellavex.commonresources.io.CopyFileWithRestoreOption;
import vellavex.commonresources.io.SequenceReader;

class IoTest {

	@TempDir
	Path _dir;

	/**
	 * The target gets old content first so that copy has something to back up.
	 */
	private CopyFileWithRestoreOption copyOverExistingFile(Path to) throws Exception {
		Path from = Files.writeString(_dir.resolve("from.txt"), "new content");
		Files.writeString(to, "old content");
		return new CopyFileWithRestoreOption(from.toFile(), to.toFile());
	}

	@Test
	void copyOverAnExistingFileThenRestore() throws Exception {
		Path to = _dir.resolve("to.txt");
		CopyFileWithRestoreOption copy = copyOverExistingFile(to);

		assertTrue(copy.copy());
		assertEquals("new content", Files.readString(to));
		// restore brings back the old content and uses up the backup, so deleteBackup then fails.
		assertTrue(copy.restore());
		assertEquals("old content", Files.readString(to));
		assertFalse(copy.deleteBackup());
	}

	@Test
	void deleteBackupAfterCopyAndRestoreWithoutCopy() throws Exception {
		Path to = _dir.resolve("to.txt");
		CopyFileWithRestoreOption copy = copyOverExistingFile(to);
		// Before any copy there is no backup to restore.
		assertFalse(copy.restore());

		copy.copy();
		// Once the backup is deleted, restore has nothing to return to and the new content stays.
		assertTrue(copy.deleteBackup());
		assertFalse(copy.restore());
		assertEquals("new content", Files.readString(to));
	}

	@Test
	void aDirectoryOrNullIsRefused() {
		File file = _dir.resolve("file.txt").toFile();
		// A directory as source and null as target are both refused by the constructor, before any
		// copy.
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(_dir.toFile(), file));
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(file, null));
	}

	@Test
	void sequenceReaderReadsAllReadersAsOne() throws Exception {
		StringWriter out = new StringWriter();
		// The empty middle reader is passed over rather than ending the sequence early.
		try (SequenceReader reader = new SequenceReader(new StringReader("ab"), new StringReader(""), new StringReader("cd"))) {
			reader.transferTo(out);
		}
		assertEquals("abcd", out.toString());
	}

}
