/*
 * Tests compiling a single source file: success writes the class under classes in the build
 * directory, while an abort from the progress monitor, a compile error or a missing class path
 * gives false and no class file. args points the class path and the build directory at the
 * temporary directory.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vellavex.commonresources.jcompiler.JCompiler;
import vellavex.commonresources.jcompiler.JCompilerArgs;

class JCompilerTest {

	@TempDir
	Path _dir;

	/**
	 * Class path and build directory are both the temp directory, so output lands in its classes
	 * subfolder.
	 */
	private JCompilerArgs args(Path source) {
		JCompilerArgs args = new JCompilerArgs();
		args.setClassPath(_dir.toString());
		args.setBuildDir(_dir.toString());
		args.setSrcFile(source.toFile());
		return args;
	}

	@Test
	void compilesAGoodSourceIntoTheOutputDirectory() throws Exception {
		Path source = Files.writeString(_dir.resolve("Good.java"), "public class Good { int twice(int x) { return 2 * x; } }");
		JCompiler compiler = new JCompiler(args(source));

		// A null monitor is accepted.
		assertTrue(compiler.runCompile(null));
		assertTrue(Files.exists(_dir.resolve("classes/Good.class")));
	}

	@Test
	void anAbortWhileCompilingStopsTheCompile() throws Exception {
		Path source = Files.writeString(_dir.resolve("Aborted.java"), "public class Aborted {}");
		JCompiler compiler = new JCompiler(args(source));

		// beginTask runs once the compile has started, so calling abortCompile there stops it from
		// within the run.
		assertFalse(compiler.runCompile(new NullProgressMonitor() {
			@Override
			public void beginTask(String name, int totalWork) {
				compiler.abortCompile();
			}
		}));
		assertFalse(Files.exists(_dir.resolve("classes/Aborted.class")));
	}

	@Test
	void aBrokenSourceFailsWithItsErrorKept() throws Exception {
		Path source = Files.writeString(_dir.resolve("Broken.java"), "public class Broken { int x = undefinedName; }");
		JCompiler compiler = new JCompiler(args(source));

		// undefinedName cannot be resolved, so the compile fails and the kept error output names
		// it.
		assertFalse(compiler.runCompile(null));
		assertTrue(compiler.getLastErrorOutput().contains("undefinedName"), compiler.getLastErrorOutput());
		assertFalse(Files.exists(_dir.resolve("classes/Broken.class")));
	}

	@Test
	void argumentsWithoutClassPathAreRefused() throws Exception {
		JCompilerArgs args = args(Files.writeString(_dir.resolve("A.java"), "class A {}"));
		// Without a class path the compile is refused.
		args.setClassPath(null);
		JCompiler compiler = new JCompiler(args);
		// Before any run the error output is null rather than empty.
		assertNull(compiler.getLastErrorOutput());

		assertFalse(compiler.runCompile(null));
		assertFalse(Files.exists(_dir.resolve("classes/A.class")));
	}

}
