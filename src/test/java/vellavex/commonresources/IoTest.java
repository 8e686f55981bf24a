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

	@Test
	void copyOverAnExistingFileThenRestore() throws Exception {
		Path from = Files.writeString(_dir.resolve("from.txt"), "new content");
		Path to = Files.writeString(_dir.resolve("to.txt"), "old content");
		CopyFileWithRestoreOption copy = new CopyFileWithRestoreOption(from.toFile(), to.toFile());

		assertTrue(copy.copy());
		assertEquals("new content", Files.readString(to));
		assertTrue(copy.restore());
		assertEquals("old content", Files.readString(to));
		assertFalse(copy.deleteBackup());
	}

	@Test
	void deleteBackupAfterCopyAndRestoreWithoutCopy() throws Exception {
		Path from = Files.writeString(_dir.resolve("from.txt"), "new content");
		Path to = Files.writeString(_dir.resolve("to.txt"), "old content");
		CopyFileWithRestoreOption copy = new CopyFileWithRestoreOption(from.toFile(), to.toFile());
		assertFalse(copy.restore());

		copy.copy();
		assertTrue(copy.deleteBackup());
		assertFalse(copy.restore());
		assertEquals("new content", Files.readString(to));
	}

	@Test
	void aDirectoryOrNullIsRefused() {
		File file = _dir.resolve("file.txt").toFile();
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(_dir.toFile(), file));
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(file, null));
	}

	@Test
	void sequenceReaderReadsAllReadersAsOne() throws Exception {
		StringWriter out = new StringWriter();
		try (SequenceReader reader = new SequenceReader(new StringReader("ab"), new StringReader(""), new StringReader("cd"))) {
			reader.transferTo(out);
		}
		assertEquals("abcd", out.toString());
	}

}
