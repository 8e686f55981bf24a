/*
 * On bundle start, runs a fixed sequence of calls into the common resources plug-in and prints one
 * "example:" line per result on standard output. The steps share state through the nested
 * evaluator: the extension-point step fills its list of created converters and its file content,
 * and the conversion step then registers the last converter as an OSGi service and converts that
 * content. The first step that throws skips all later steps and propagates out of start, but
 * "done" is still printed.
 */
package vellavex.commonresources.example;

import vellavex.commonresources.CommonResourcesPlugin;
import vellavex.commonresources.classpathextension.AbstractClasspathExtension;
import vellavex.commonresources.classpathextension.ClasspathExtensionManager;
import vellavex.commonresources.classpathextension.IClasspathExtension;
import vellavex.commonresources.classpathextension.IClasspathExtensionManager;
import vellavex.commonresources.extensionpoint.AbstractExtensionPointEvaluator;
import vellavex.commonresources.extensionpoint.IReferenceListener;
import vellavex.commonresources.extensionpoint.SimpleExtensionPointReader;
import vellavex.commonresources.io.CopyResourceWithRestoreOption;
import vellavex.commonresources.jarfileextension.IJarFileExtension;
import vellavex.commonresources.jcompiler.JCompilerArgs;
import vellavex.commonresources.utils.ConversionProviderUtils;
import vellavex.commonresources.utils.IConversionUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaCore;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import vi.commonresources.license.CMAccess5x;
import vi.status.nodsl.base.IResultStatus;

/**
 * Calls the common resources plug-in as a caller plug-in does and prints one line per result.
 */
public class Activator implements BundleActivator {

	/**
	 * Namespace under which the evaluator and the simple reader look up the "converters" and
	 * "unknown" extension points.
	 */
	private static final String PLUGIN_ID = "vellavex.commonresources.example";

	private static void print(String name, Object result) {
		System.out.println("example: " + name + ": " + result);
	}

	@Override
	public void start(BundleContext context) throws Exception {
		// No catch here, so a failing step aborts the rest and the framework sees the exception.
		try {
			runPlugin();
			runClasspathExtensions(context);
			// The evaluator is handed on because the conversion step needs its converters and file
			// content.
			ConverterEvaluator evaluator = runExtensionPoint();
			runConversion(context, evaluator);
			runWorkspaceRestore();
			runCompilerCompliance();
			runLicence();
		} finally {
			System.out.println("example: done");
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
	}

	private void runPlugin() {
		print("getDefault set", CommonResourcesPlugin.getDefault() != null);
		// Logs with WARNING severity, code 7 and no exception, then prints the plug-in id and
		// severity of the returned status.
		IStatus status = CommonResourcesPlugin.logStatus(IStatus.WARNING, 7, "warning logged by the example", null);
		print("logStatus", status.getPlugin() + " severity " + status.getSeverity());
	}

	private void runClasspathExtensions(BundleContext context) {
		// Registers an optional extension naming the runtime bundle, with no service properties,
		// before the manager below is queried.
		context.registerService(IClasspathExtension.class, new AbstractClasspathExtension() {
			@Override
			public String getBundleID() {
				return "org.eclipse.core.runtime";
			}

			@Override
			public boolean isOptional() {
				return true;
			}
		}, null);
		// IJarFileExtension is used as a functional interface here; the lambda supplies two
		// relative jar paths.
		IJarFileExtension jarFiles = () -> List.of("lib/first.jar", "lib/second.jar");
		context.registerService(IJarFileExtension.class, jarFiles, null);

		IClasspathExtensionManager manager = ClasspathExtensionManager.getInstance();
		print("classpath entries", manager.additionalClasspathEntries().map(Object::toString).collect(Collectors.toList()));
		print("bundle ids", manager.additionalBundleIDs().collect(Collectors.toList()));
		print("optional bundle ids", manager.getOptionalBundleIDs());
		print("jar files", manager.additionalJarFiles().collect(Collectors.toList()));
		print("additional classpaths", manager.getAdditionalClasspaths().size());
	}

	private ConverterEvaluator runExtensionPoint() throws Exception {
		ConverterEvaluator evaluator = new ConverterEvaluator();
		print("initial evaluation", evaluator.evaluate());
		// get(0) throws if registerExtension created nothing, which ends start at this point.
		print("created", evaluator._created.size() + " " + evaluator._created.get(0).getClass().getSimpleName());
		print("file", evaluator._fileContent);
		// Concatenation runs left to right, so reEvaluate runs first and the counter and list size
		// printed are those after re-evaluation.
		print("re-evaluation", evaluator.reEvaluate() + ", listener told " + evaluator._deactivated + ", created " + evaluator._created.size());
		print("unknown extension point", evaluator.evaluateUnknown());
		// Reads the same "converters" point through the simple reader, using the "class"
		// attribute, and prints only the simple class names.
		List<Object> read = SimpleExtensionPointReader.getImplementorsByExtensionPoint(PLUGIN_ID, "converters", "class");
		print("simple reader", read.stream().map(o -> o.getClass().getSimpleName()).collect(Collectors.toList()));
		return evaluator;
	}

	private void runConversion(BundleContext context, ConverterEvaluator evaluator) {
		// Takes the last converter created, which after re-evaluation is the newest one; an empty
		// list throws here.
		IConversionUtil converter = evaluator._created.get(evaluator._created.size() - 1);
		context.registerService(IConversionUtil.class, converter, null);
		// UpperCaseConversion accepts only a String with exactly FROM "text" and TO "uppercase",
		// so a String content such as "abc" converts to "ABC".
		IResultStatus<Object> converted = ConversionProviderUtils.convert(evaluator._fileContent, UpperCaseConversion.FROM, UpperCaseConversion.TO);
		print("convert", severity(converted) + " " + converted.getResult());
		// A null object fails the instanceof check in UpperCaseConversion.canConvertFromTo, so
		// only the resulting severity is printed.
		print("convert null", severity(ConversionProviderUtils.convert(null, UpperCaseConversion.FROM, UpperCaseConversion.TO)));
	}

	private void runWorkspaceRestore() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("example");
		// The project persists in the workspace, so it is created only on the first run but opened
		// every time.
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		IFile file = project.getFile("note.txt");
		// Either way the file starts from "first version", so every run starts from the same
		// content.
		if (file.exists()) {
			file.setContents(stream("first version"), IFile.FORCE, null);
		} else {
			file.create(stream("first version"), IFile.FORCE, null);
		}
		// The backup is made while the file holds "first version"; the overwrite that follows
		// gives restore a change to act on.
		CopyResourceWithRestoreOption backup = new CopyResourceWithRestoreOption(file);
		file.setContents(stream("second version"), IFile.FORCE, null);
		print("changed", read(file));
		// restore() is called before read(file), so the printed content is what restore left
		// behind.
		print("restore", backup.restore() + " " + read(file));
		print("deleteBackup", backup.deleteBackup());
	}

	private void runCompilerCompliance() {
		// The table is changed and written back with setOptions, so JCompilerArgs sees compliance
		// "11".
		Hashtable<String, String> options = JavaCore.getOptions();
		options.put(JavaCore.COMPILER_COMPLIANCE, "11");
		JavaCore.setOptions(options);
		print("compiler compliance set to 11", JCompilerArgs.getJavaCompilerCompliance());
		// Puts compliance back to JavaCore's default so the workspace is not left at 11.
		options.put(JavaCore.COMPILER_COMPLIANCE, JavaCore.getDefaultOptions().get(JavaCore.COMPILER_COMPLIANCE));
		JavaCore.setOptions(options);
		print("compiler compliance set to the default", JCompilerArgs.getJavaCompilerCompliance());
	}

	private void runLicence() {
		CMAccess5x access = new CMAccess5x();
		print("library folder exists", access.getWibuLibPath().isDirectory());
		print("open", access.open(1, 2, 3, 4));
		print("encrypt", access.encrypt(new byte[16], true));
		// The returned time is ignored; only the error code read next is printed.
		access.getBoxTime();
		print("getBoxTime error code", access.getLastErrorCode());
		print("close", access.close());
		print("expected library checksum bytes", access.getExpectedLibraryChecksum().length);
	}

	/**
	 * Maps OK to "OK" and CANCEL to "CANCEL"; any other severity prints its number, e.g. WARNING
	 * gives "severity 2".
	 */
	private static String severity(IStatus status) {
		return status.isOK() ? "OK" : (status.getSeverity() == IStatus.CANCEL ? "CANCEL" : "severity " + status.getSeverity());
	}

	/**
	 * Encodes as UTF-8, matching the decoding in read, so the text round-trips.
	 */
	private static InputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(IFile file) throws Exception {
		// Passing true reads the file even if the workspace is out of sync with the file system.
		try (InputStream in = file.getContents(true)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Evaluates the example's own extension point.
	 */
	private static class ConverterEvaluator extends AbstractExtensionPointEvaluator {

		/**
		 * Converters created by registerExtension; the listener removes an instance when its
		 * reference is deactivated.
		 */
		private final List<IConversionUtil> _created = new ArrayList<>();
		/**
		 * Trimmed content of the "file" resource; each configuration element overwrites it, so the
		 * last one read wins.
		 */
		private String _fileContent;
		private int _deactivated;

		/**
		 * Passed to each createExecutableExtension call; removal goes by equals and counts every
		 * deactivation, even of an instance no longer listed.
		 */
		private final IReferenceListener<IConversionUtil> _listener = reference -> {
			_deactivated++;
			_created.remove(reference);
		};

		String evaluate() {
			return severity(initialEvaluateExtensionPoint(PLUGIN_ID, "converters"));
		}

		String reEvaluate() {
			return severity(reEvaluateExtensionPoint(PLUGIN_ID, "converters"));
		}

		String evaluateUnknown() {
			// A point that is not declared, to show the returned status and its message.
			IStatus status = initialEvaluateExtensionPoint(PLUGIN_ID, "unknown");
			return severity(status) + " " + status.getMessage();
		}

		@Override
		public void registerExtension(IExtension extension) {
			// Each element has its own try, so one failure is printed and the next element is
			// still tried; if only the file read fails, the created instance stays in the list.
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				try {
					_created.add(createExecutableExtension(element, "class", IConversionUtil.class, _listener));
					URL file = getResourceAttributeAsURLFromContributingPlugin(element, "file");
					try (InputStream in = file.openStream()) {
						_fileContent = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
					}
				} catch (Exception e) {
					print("extension failed", e);
				}
			}
		}

		@Override
		public void releaseExtension(IExtension extension) {
		}
	}
}
